/*
 * Runs ClassifyFragment inside a plain FragmentActivity against a MockWebServer. The server
 * answers the category list with two top categories, and the game list with two games per
 * sub-category on page 1 and an empty list on other pages. Every game-list form body is logged in
 * order, so tests can check the sub-category, order, size and page each load asked for. One test
 * picks a sub-category in the side list and checks the new load and titles; the other maps class
 * ids to pager pages.
 */
package com.a3733.gamebox.ui.gamehall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.bean.BeanGame;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Classify screen: a category page lists the games of the sub-category the user picks. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyChildFragmentTest {

    /**
     * Category 5 holds sub-categories 51 and 52 and category 6 holds none, so the pager gets two
     * pages.
     */
    private static final String CATEGORIES = "{\"code\":1,\"data\":{\"classList\":["
            + "{\"id\":\"5\",\"title\":\"Role play\",\"gameCate\":[{\"id\":\"51\",\"title\":\"Action\"},"
            + "{\"id\":\"52\",\"title\":\"Turn based\"}]},"
            + "{\"id\":\"6\",\"title\":\"Cards\"}]}}";

    private MockWebServer server;
    /** The form of each game-list request, in order. */
    private final List<String> listRequests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String form = request.getBody().readUtf8();
                if (path.equals("/" + ApiEndpoints2.cateList)) {
                    return new MockResponse().setBody(CATEGORIES);
                }
                if (path.equals("/" + ApiEndpoints2.getGameList)) {
                    listRequests.add(form);
                    // Keeps only the typeId value: the form
                    // "typeId=52&order=1&gameId=&sizeId=0&page=1" gives "52".
                    String type = form.replaceAll(".*typeId=(\\w+).*", "$1");
                    // A page counts as page 1 only when "&page=1" ends the form or is followed by
                    // "&", so page=10 gets the empty list. For type 51, page 1 gives ids 511 and
                    // 512 with titles "Game 51a" and "Game 51b".
                    String list = form.matches(".*&page=1(&.*)?")
                            ? "{\"id\":\"" + type + "1\",\"title\":\"Game " + type + "a\"},"
                            + "{\"id\":\"" + type + "2\",\"title\":\"Game " + type + "b\"}" : "";
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"list\":[" + list + "]}}");
                }
                // Any other endpoint gets code 1 with empty data.
                return new MockResponse().setBody("{\"code\":1,\"data\":{}}");
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /**
     * Polls for up to 10 s of wall time, sleeping 10 ms so that server threads can deliver, then
     * runs the main looper's due tasks. The final assert fails the test if the condition never
     * held.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Titles are read in adapter order, so the list compares equal only when both the games and
     * their order match.
     */
    private static List<String> titles(ClassifyChildFragment page) {
        List<String> titles = new ArrayList<>();
        for (BeanGame game : page.gameListAdapter.getItems()) {
            titles.add(game.getTitle());
        }
        return titles;
    }

    @Test
    public void pickedSubCategoryLoadsItsGames() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClassifyFragment classify = ClassifyFragment.newInstance(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, classify).commitNow();
        // Waits until the category reply has built the pager with its two pages.
        idleUntil(() -> classify.pagerAdapter != null && classify.pagerAdapter.getCount() == 2);
        assertEquals("Role play", classify.tabLayout.getTabAt(0).getText().toString());

        // Page 0 belongs to category 5, so it opens on sub-category 51.
        ClassifyChildFragment page = (ClassifyChildFragment) classify.pagerAdapter.getItem(0);
        idleUntil(() -> page.gameListAdapter != null && page.gameListAdapter.getItems().size() == 2);
        // the page opens on its first sub-category, hot order, all sizes
        assertEquals("typeId=51&order=1&gameId=&sizeId=0&page=1", listRequests.get(0));
        assertEquals(List.of("Game 51a", "Game 51b"), titles(page));

        RecyclerView side = page.rv_index;
        // The side list is measured at exactly 300 by 1920 and laid out, so the holder at position
        // 1 exists for the tap.
        side.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        side.layout(0, 0, 300, 1920);
        // Marks how many requests came before the tap, so only the later ones are searched.
        int asked = listRequests.size();
        side.findViewHolderForAdapterPosition(1).itemView.performClick();
        idleUntil(() -> titles(page).contains("Game 52a"));
        // the first page's load-more may still go out meanwhile, so the first request for 52 is checked
        assertEquals("typeId=52&order=1&gameId=&sizeId=0&page=1", listRequests.subList(asked, listRequests.size())
                .stream().filter(form -> form.startsWith("typeId=52")).findFirst().orElse(null));
        assertEquals(List.of("Game 52a", "Game 52b"), titles(page));
    }

    @Test
    public void classIdSelectsItsOwnPage() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClassifyFragment classify = ClassifyFragment.newInstance(false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, classify).commitNow();
        idleUntil(() -> classify.pagerAdapter != null && classify.pagerAdapter.getCount() == 2);
        // Class id 6 is the second category, so page 1; going back to id 5 checks the other
        // direction as well.
        classify.setGameHallViewPagerClassIndex("6");
        assertEquals(1, classify.viewPager.getCurrentItem());
        classify.setGameHallViewPagerClassIndex("5");
        assertEquals(0, classify.viewPager.getCurrentItem());
    }
}
