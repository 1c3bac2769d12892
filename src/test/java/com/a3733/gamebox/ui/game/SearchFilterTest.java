/*
 * Checks that the sort and size choices on the search screen run the search again with the chosen
 * values. The dispatcher answers the plain search and the order=2 search with two games plus the
 * sortList and sizeList that fill btnOrder and btnSize. It titles the games "Hero" or "New" to
 * tell which request produced the shown list, and it answers the size-3 search with a failure. The
 * test picks the second sort from the popup menu, then the second size from the panel, and finally
 * checks that the failed size search leaves the two games shown.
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
import android.widget.PopupMenu;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import java.io.File;
import java.io.FileOutputStream;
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
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Search results take the sort (btnOrder) and size (btnSize) that the first answer lists; a failed search
 * with a new size keeps the shown games.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchFilterTest {

    /**
     * Filter lists added to each successful search answer; the first entry of each is what the
     * buttons show before any choice.
     */
    private static final String FILTERS = "\"sortList\":[{\"id\":\"1\",\"title\":\"综合\"},{\"id\":\"2\",\"title\":\"最新\"}],"
            + "\"sizeList\":[{\"id\":\"0\",\"title\":\"全部\"},{\"id\":\"3\",\"title\":\"100M以内\"}]";
    /**
     * Prefix of the first-page search for Hero that stops right at the sizeId value, so a size id
     * and an order can be appended, e.g. SEARCH + "3&order=2".
     */
    private static final String SEARCH = "/" + ApiEndpoints2.search + "?page=1&listRows=20&keyword=Hero&sizeId=";

    private MockWebServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath() + "?" + request.getBody().readUtf8();
                requests.add(path);
                // Exact matches, so only searches with an empty sizeId get games here.
                if (path.equals(SEARCH + "&order=") || path.equals(SEARCH + "&order=2")) {
                    // The title prefix lets the test tell from the first row whether the order=2
                    // answer replaced the list.
                    String title = path.endsWith("=2") ? "New" : "Hero";
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"list\":[{\"id\":\"5\",\"title\":\"" + title
                            + " One\"},{\"id\":\"6\",\"title\":\"" + title + " Two\"}]," + FILTERS + "}}");
                }
                // Size 3 together with order 2 gets code 0, the failure the last step relies on.
                if (path.startsWith(SEARCH + "3&order=2")) {
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"暂无此大小的游戏\"}");
                }
                return new MockResponse().setBody("{\"code\":1,\"data\":{\"list\":[]}}");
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
     * Same polling as in the other search tests: idle, then check every 10 ms for up to 10 s, and
     * fail by assertion on timeout.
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
    public void sortAndSizeButtonsSearchAgainWithThem() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The keyword is passed in at start, and the test then waits for results without typing or
        // pressing search.
        SearchActivity.start(caller, null, null, null, "Hero");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().visible().get();
        SearchResultFragment games = (SearchResultFragment) search.pagerAdapter.getItem(0);
        // The wait also covers btnOrder turning visible, which the text checks on both buttons
        // need.
        idleUntil(() -> games.adapter != null && games.adapter.getItems().size() == 2
                && search.btnOrder.getVisibility() == View.VISIBLE);
        assertEquals("综合", search.btnOrder.getText().toString());
        assertEquals("全部", search.btnSize.getText().toString());

        search.btnOrder.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(2, menu.getMenu().size());
        // The menu's click listener comes from Robolectric's shadow and is called directly with
        // item 1, 最新, in place of a tap.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        // A first row titled "New One" shows that the order=2 answer replaced the list.
        idleUntil(() -> games.adapter.getItems().size() == 2
                && "New One".equals(((com.a3733.gamebox.bean.BeanGame) games.adapter.getItems().get(0)).getTitle()));
        assertEquals("最新", search.btnOrder.getText().toString());

        search.btnSize.performClick();
        assertEquals(View.VISIBLE, search.sizeFilter.getVisibility());
        ViewGroup panel = (ViewGroup) search.sizeFilter.getChildAt(0);
        shadowOf(Looper.getMainLooper()).idle();
        save(search, "search-filters");
        ((ViewGroup) panel.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(View.GONE, search.sizeFilter.getVisibility());
        assertEquals("100M以内", search.btnSize.getText().toString());
        // The new search sends sizeId=3 and keeps order 2, which matches the failing answer.
        idleUntil(() -> requests.contains(SEARCH + "3&order=2"));
        // Sleeps and idles once more so the failure answer is handled before the check that both
        // games are still listed.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, games.adapter.getItems().size());
    }

    /**
     * Draws the decor view to a PNG; each side is at least 1 because Bitmap.createBitmap rejects a
     * zero width or height.
     */
    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
