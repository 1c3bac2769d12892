/*
 * Exercises the search flow, from the home tab's search box to a game detail, against a local
 * MockWebServer. setUp sends each request to a fixed JSON answer chosen by its path and form body,
 * and records it, so the test can both feed the screens and check what they sent. tearDown settles
 * pending requests before it resets the base URL and stops the server. The test types a keyword to
 * get suggestions, runs the search, walks the three result tabs and opens a game. It then clears
 * the box and checks the tag page with the new history entry. report saves a window as a PNG under
 * target/screens.
 */
package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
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
import org.robolectric.annotation.GraphicsMode;

import com.a3733.cwbgamebox.ui.home.cdetail.CommonGameDetailActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;

/** The home search box: typing asks for suggestions, a search fills the game, video and gift tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchActivityTest {

    /**
     * Suggestion answer with three list entries, one topBean wrapper and two titled games, which
     * is why the suggestion adapter is expected to hold exactly 3 items.
     */
    private static final String SUG = "{\"code\":1,\"data\":{\"list\":[{\"topBean\":{\"game\":[{\"id\":\"5\",\"title\":\"Hero\"}]}},"
            + "{\"id\":\"5\",\"mainTitle\":\"Hero\",\"subtitle\":\"HD\"},{\"id\":\"6\",\"mainTitle\":\"Hero Two\"}]}}";
    /**
     * Two games for the first search page; the games tab waits for exactly this count.
     */
    private static final String GAMES = "{\"code\":1,\"data\":{\"list\":[{\"id\":\"5\",\"classid\":\"1\",\"title\":\"Hero\"},"
            + "{\"id\":\"6\",\"classid\":\"1\",\"title\":\"Hero Two\"}]}}";
    /**
     * Body for any request the dispatcher does not match, so those screens get an empty list
     * rather than an error.
     */
    private static final String EMPTY = "{\"code\":1,\"data\":{\"list\":[]}}";
    /**
     * Hot-search answer with three games.
     */
    private static final String HOT = "{\"code\":1,\"data\":{\"hot_search_game\":[{\"id\":5,\"classid\":\"1\",\"title\":\"Hero\"},"
            + "{\"id\":6,\"classid\":\"1\",\"title\":\"Hero Two\"},{\"id\":7,\"classid\":\"1\",\"title\":\"Blade\"}]}}";
    /**
     * Search index answer with two games, one type and an empty collect list.
     */
    private static final String INDEX = "{\"code\":1,\"data\":{\"game\":[{\"id\":\"5\",\"classid\":\"1\",\"title\":\"Hero\"},"
            + "{\"id\":\"6\",\"classid\":\"1\",\"title\":\"Hero Two\"}],\"type\":[{\"id\":\"1\",\"title\":\"角色\"}],\"collect\":[]}}";

    private MockWebServer server;
    /**
     * Copy-on-write because the dispatcher adds entries from the server's thread while the test
     * reads them on its own thread.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The form body is appended after a "?" so each request is recorded and matched as
                // one string, e.g. "/" + search +
                // "?page=1&listRows=20&keyword=Hero&sizeId=&order=".
                String path = request.getPath() + "?" + request.getBody().readUtf8();
                requests.add(path);
                if (path.startsWith("/" + ApiEndpoints2.searchSug + "?")) {
                    return new MockResponse().setBody(SUG);
                }
                // Only page 1 gets the games; any later page falls through to EMPTY, which keeps
                // the list at two.
                if (path.startsWith("/" + ApiEndpoints2.search + "?page=1&")) {
                    return new MockResponse().setBody(GAMES);
                }
                if (path.startsWith("/" + ApiEndpoints2.searchHotList + "?")) {
                    return new MockResponse().setBody(HOT);
                }
                if (path.startsWith("/" + ApiEndpoints2.searchIndex + "?")) {
                    return new MockResponse().setBody(INDEX);
                }
                if (path.startsWith("/" + ApiEndpoints2.getGameCardList + "?")) {
                    // A code of 0 with a message is what the gift tab is later expected to show as
                    // its error text, 礼包维护中.
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"礼包维护中\"}");
                }
                return new MockResponse().setBody(EMPTY);
            }
        });
        server.start();
        // Points the shared ApiEndpoints singleton at the mock server; the null reset in tearDown
        // undoes this for later tests.
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /**
     * Idles the main looper once, then polls every 10 ms, idling each time, until the condition
     * holds or 10 s pass. The final assert makes a timeout fail the test instead of letting it
     * continue.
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

    @Test
    public void homeSearchBoxSuggestsThenShowsResultTabsAndOpensAGame() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment and its view exist only after work run on the looper, so the test
        // waits for them before clicking the search box.
        idleUntil(() -> main.mTab1Fragment != null && main.mTab1Fragment.getView() != null);
        main.mTab1Fragment.getView().findViewById(R.id.rlSearch).performClick();
        // The click only records the started intent; the test builds SearchActivity from that
        // intent itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().visible().get();

        search.etSearch.setText("Hero");
        // Three items matches the three list entries in SUG.
        idleUntil(() -> search.adapter.getItemCount() == 3);
        assertEquals(View.VISIBLE, search.layoutQuickSearch.getVisibility());
        // The last recorded request must carry the typed keyword as its whole form body.
        assertTrue(requests.get(requests.size() - 1), requests.get(requests.size() - 1).endsWith("?keyword=Hero"));

        search.btnSearch.performClick();
        assertEquals(View.GONE, search.layoutQuickSearch.getVisibility());
        assertEquals(View.VISIBLE, search.layoutResult.getVisibility());
        // The three pages are taken in order as games, videos and gifts.
        assertEquals(3, search.pagerAdapter.getCount());
        SearchResultFragment games = (SearchResultFragment) search.pagerAdapter.getItem(0);
        SearchResultFragment videos = (SearchResultFragment) search.pagerAdapter.getItem(1);
        SearchResultFragment gifts = (SearchResultFragment) search.pagerAdapter.getItem(2);
        idleUntil(() -> games.adapter.getItems().size() == 2);
        search.viewPager.setCurrentItem(1);
        // The video and gift waits check their fragment fields for null before use, as those pages
        // are first shown only here.
        idleUntil(() -> videos.adapter != null && videos.adapter.getItems().size() == 2);
        report(search, "SearchActivity-videos");
        search.viewPager.setCurrentItem(2);
        idleUntil(() -> gifts.emptyLayout != null && gifts.emptyLayout.errorTextView != null
                && "礼包维护中".equals(gifts.emptyLayout.errorTextView.getText().toString()));
        search.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The exact string fixes the field order and the empty sizeId and order values that the
        // first search sends.
        assertTrue(requests.toString(), requests.contains("/" + ApiEndpoints2.search + "?page=1&listRows=20&keyword=Hero&sizeId=&order="));
        report(search, "SearchActivity-results");

        // Measures and lays out the list at a fixed 1080x1600 so that child 0 exists to be
        // clicked.
        games.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        games.recyclerView.layout(0, 0, 1080, 1600);
        games.recyclerView.getChildAt(0).performClick();
        // The detail launch is awaited first, then checked to target CommonGameDetailActivity.
        idleUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(CommonGameDetailActivity.class.getName(), detail.getComponent().getClassName());

        // clearing the box shows the tag page again, the new search first in its history, and the hot tabs below
        search.etSearch.setText("");
        // Lets half a second of main-looper time pass so time-based work after the text change
        // runs before the tag page is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, search.searchTagLayout.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.layoutHistoryRecord).getVisibility());
        ViewGroup history = search.findViewById(R.id.mFastFlowLayout);
        assertEquals("Hero", ((TextView) history.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(3, ((TabLayout) search.findViewById(R.id.bottomTabLayout)).getTabCount());
        // A nonzero height shows that the bottom pager was laid out beneath the tag page.
        assertTrue(search.findViewById(R.id.bottomViewPager).getHeight() > 0);
        report(search, "SearchActivity-tags");
    }

    /**
     * Draws the decor view into a bitmap of at least 1080x1920, so a window that is not yet laid
     * out still gives an image, and writes it as a full-quality PNG named after the screen.
     */
    private static void report(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1080), Math.max(root.getHeight(), 1920), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
