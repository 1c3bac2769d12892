/*
 * Hosts UpIndexFragment in a bare activity against a MockWebServer and checks the swap button on a
 * home feed section. The dispatcher answers indexV2 page 1 with one section (id 7, two games,
 * button shown), upSpMore for id 7 page 2 with two more games, other upSpMore calls with code 0,
 * and the rest with an empty list. The test waits for the section's four rows and taps its button.
 * It calls onLoadMore whenever the fragment is idle until six rows exist, then counts the game and
 * title rows.
 */
package com.a3733.cwbgamebox.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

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

import com.a3733.cwbgamebox.adapter.UpIndexItemAdapter;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.UpHomeSelectIndex;

/** The home feed's "换一换" on a section: the section's next page comes in as game rows. */
@RunWith(RobolectricTestRunner.class)
public class UpIndexFragmentTest {

    /**
     * One section of view type 18 with isShowBtn true; the test expects it to become four adapter
     * items, one of them a title row and two of them game rows.
     */
    private static final String SECTION = "{\"code\":1,\"data\":[{\"viewType\":18,\"id\":\"7\",\"headerTitle\":\"热门\","
            + "\"isShowBtn\":true,\"gameList\":[{\"id\":\"1\",\"title\":\"One\"},{\"id\":\"2\",\"title\":\"Two\"}]}]}";
    private static final String NEXT_GAMES = "{\"code\":1,\"data\":{\"gameList\":[{\"id\":\"3\",\"title\":\"Three\"},"
            + "{\"id\":\"4\",\"title\":\"Four\"}]}}";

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
                if (path.startsWith("/" + ApiEndpoints2.indexV2 + "?page=1&")) {
                    return new MockResponse().setBody(SECTION);
                }
                // This narrower upSpMore match has to come before the general one below, or page 2
                // would also get code 0.
                if (path.startsWith("/" + ApiEndpoints2.upSpMore + "?id=7&page=2")) {
                    return new MockResponse().setBody(NEXT_GAMES);
                }
                if (path.startsWith("/" + ApiEndpoints2.upSpMore)) {
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"没有更多了\"}");
                }
                return new MockResponse().setBody("{\"code\":1,\"data\":[]}");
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
    public void swapOnASectionAddsTheNextPagesGamesAsRows() throws Exception {
        // Made visible so the recycler view lays out rows and the button can be found in a bound
        // row.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        UpIndexFragment fragment = UpIndexFragment.Companion.newInstance("0");
        // commitNow attaches the fragment at once, so its recycler view and adapter can be read on
        // the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        UpIndexItemAdapter adapter = (UpIndexItemAdapter) fragment.recyclerView.getAdapter();
        // Waits for the four items and for tvBtn to be bound into a row, since the click needs a
        // real view.
        idleUntil(() -> adapter.getItems().size() == 4 && fragment.recyclerView.findViewById(R.id.tvBtn) != null);

        fragment.recyclerView.findViewById(R.id.tvBtn).performClick();
        // the list asks for more once the load it may have started itself is over
        idleUntil(() -> {
            // Six items means the two next-page games were added to the four (4 + 2).
            if (adapter.getItems().size() == 6) {
                return true;
            }
            // The condition runs on every 10 ms poll, so onLoadMore may be called more than once;
            // any request other than id 7 page 2 gets the code-0 reply.
            if (!fragment.isLoading()) {
                fragment.onLoadMore();
            }
            return false;
        });
        assertTrue(requests.toString(), requests.contains("/" + ApiEndpoints2.upSpMore + "?id=7&page=2"));

        List<String> games = new ArrayList<>();
        int headers = 0;
        // Only game and title rows are counted; items of other view types are skipped.
        for (UpHomeSelectIndex.DataBean bean : adapter.getItems()) {
            if (bean.getViewType() == UpIndexItemAdapter.TYPE_GAME) {
                games.add(bean.getGame().getTitle());
            } else if (bean.getViewType() == UpIndexItemAdapter.TYPE_TITLE) {
                headers++;
            }
        }
        // The titles show the new games appended after the section's own, in order.
        assertEquals("[One, Two, Three, Four]", games.toString());
        // The swap adds no second title row.
        assertEquals(1, headers);
    }
}
