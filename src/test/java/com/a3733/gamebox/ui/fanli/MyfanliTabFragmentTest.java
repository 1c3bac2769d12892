/*
 * Hosts MyfanliTabFragment in a bare activity against a MockWebServer, checking its page loads and
 * the states of its empty layout. The dispatcher answers page 1 with whatever firstPage holds and
 * any other page with an empty list. Each test swaps firstPage before triggering a load. One test
 * covers a full first load followed by a refresh that comes back empty. The other covers a server
 * error on the first load and a retry from the error view.
 */
package com.a3733.gamebox.ui.fanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A recycler screen (BaseRecyclerFragment) loading its pages through ApiManager. */
@RunWith(RobolectricTestRunner.class)
public class MyfanliTabFragmentTest {

    /**
     * data is a bare array here, not a list field. The second record, Weekly, is the one checked
     * by title.
     */
    private static final String TWO_ITEMS = "{\"code\":1,\"data\":["
            + "{\"activityTitle\":\"First charge\",\"status\":1,\"statusStr\":\"pending\",\"statusColor\":\"#ff6600\"},"
            + "{\"activityTitle\":\"Weekly\",\"status\":4,\"statusStr\":\"rejected\",\"statusColor\":\"#999999\"}]}";
    private static final String NO_ITEMS = "{\"code\":1,\"data\":[]}";

    private MockWebServer server;
    private MyfanliTabFragment fragment;
    /** The path and form of each request, in order. */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /** The answer to page 1; later pages are empty. */
    private volatile MockResponse firstPage;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String form = request.getBody().readUtf8();
                requests.add(request.getPath() + "?" + form);
                // page is the last form field, as in tabType=2&page=1, so endsWith picks out page
                // 1 only. firstPage is volatile because this runs on the server's thread while the
                // test thread replaces it.
                return form.endsWith("page=1") ? firstPage : new MockResponse().setBody(NO_ITEMS);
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
     * commitNow attaches the fragment at once, so its views and first load have started by the
     * time show returns.
     */
    private void show(MyfanliTabFragment f) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        fragment = f;
    }

    /**
     * Rebuilds a request in the dispatcher's path?form format so it can be compared with the
     * recorded requests.
     */
    private static String request(String form) {
        return "/" + ApiEndpoints2.rebateMine + "?" + form;
    }

    /** Runs the main looper until done holds right after a run (a load started by it would show). */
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
    public void firstLoadFillsTheListAndRefreshWithNoItemsShowsTheEmptyState() throws Exception {
        firstPage = new MockResponse().setBody(TWO_ITEMS);
        // Tab 2 is sent as tabType=2 in the first request.
        show(MyfanliTabFragment.newInstance(2));

        // First shown: the empty layout shows loading while page 1 of this tab is asked for.
        assertEquals(View.VISIBLE, fragment.emptyLayout.getVisibility());
        // Loading clears only after the answer has been handled, so the list and page can be
        // checked directly afterwards.
        idleUntil(() -> !fragment.recyclerView.isLoading());
        assertEquals(request("tabType=2&page=1"), requests.get(0));
        assertEquals(2, fragment.adapter.getItems().size());
        assertEquals("Weekly", fragment.adapter.getItems().get(1).getActivityTitle());
        assertEquals(View.GONE, fragment.emptyLayout.getVisibility());
        assertFalse(fragment.recyclerView.isLoading());

        // Refresh starts again at page 1, and an empty page 1 replaces the list.
        firstPage = new MockResponse().setBody(NO_ITEMS);
        int asked = requests.size();
        // setRefreshing(true) stands in for a pull gesture. The check below that it goes false
        // shows that the finished load clears it.
        fragment.swipeRefreshLayout.setRefreshing(true);
        fragment.refreshList();
        idleUntil(() -> !fragment.recyclerView.isLoading());
        // Exactly one request follows, and it goes back to page 1.
        assertEquals(List.of(request("tabType=2&page=1")), requests.subList(asked, requests.size()));
        // After a page 1 answer, even an empty one, page reads 2. After the failed load in the
        // other test it stays 1, which is why the retry asks for page 1 again.
        assertEquals(2, fragment.page);
        assertTrue(fragment.adapter.getItems().isEmpty());
        assertFalse(fragment.swipeRefreshLayout.isRefreshing());
        assertEquals(View.VISIBLE, fragment.emptyLayout.getVisibility());
        // With no items, the empty layout's first child is its empty view rather than its error
        // view.
        assertSame(fragment.emptyLayout.emptyView, fragment.emptyLayout.getChildAt(0));
    }

    @Test
    public void failedFirstLoadShowsErrorAndTappingItRetriesTheSamePage() throws Exception {
        // A 500 status fails the load without any body.
        firstPage = new MockResponse().setResponseCode(500);
        show(MyfanliTabFragment.newInstance(0));
        idleUntil(() -> !fragment.recyclerView.isLoading());
        assertEquals(List.of(request("tabType=0&page=1")), requests);
        assertEquals(1, fragment.page);
        assertEquals(View.VISIBLE, fragment.emptyLayout.getVisibility());
        assertSame(fragment.emptyLayout.errorView, fragment.emptyLayout.getChildAt(0));

        firstPage = new MockResponse().setBody(TWO_ITEMS);
        // Tapping the error view retries, and request 1 is page 1 of the same tab again.
        fragment.emptyLayout.errorView.performClick();
        idleUntil(() -> !fragment.recyclerView.isLoading());
        assertEquals(request("tabType=0&page=1"), requests.get(1));
        assertEquals(2, fragment.adapter.getItems().size());
        assertEquals(View.GONE, fragment.emptyLayout.getVisibility());
    }
}
