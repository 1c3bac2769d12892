/*
 * Tests that action 28 opens MoreCollectListActivity, whose first fragment lists collections
 * fetched from a MockWebServer. The dispatcher records each request as its path plus its form
 * body. A request containing page=1& gets two collections; any other gets an empty list. The test
 * waits until the fragment's adapter holds both entries, then checks the first request's fields
 * and the second title.
 */
package com.a3733.cwbgamebox.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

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

import com.a3733.cwbgamebox.ui.gamedetail.UpGameDetailCollectionListFragment;
import com.a3733.gamebox.bean.BeanAction;

/** Action 28 lists the collections of its id. */
@RunWith(RobolectricTestRunner.class)
public class MoreCollectListActivityTest {

    private MockWebServer server;
    /**
     * Copy-on-write because the server thread adds entries while the test thread reads them.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath() + "?" + request.getBody().readUtf8();
                requests.add(path);
                // page=1& needs another field after page, so page=10 and a trailing page=1 both
                // get the empty list; the collection request matches because type follows page.
                return new MockResponse().setBody(path.contains("page=1&")
                        ? "{\"code\":1,\"data\":{\"list\":[{\"id\":\"9\",\"title\":\"Space games\",\"game_list\":[]},"
                        + "{\"id\":\"10\",\"title\":\"Card games\",\"game_list\":[]}]}}"
                        : "{\"code\":1,\"data\":{\"list\":[]}}");
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Requests still in flight are answered before the base URL is cleared and the server
        // stops.
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /**
     * Idles the main looper, then retries every 10 ms for up to 10 seconds, and asserts the
     * condition at the end so a timeout fails the test.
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
    public void action28ListsTheCollectionsOfItsId() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(28);
        action.setExtraId("3");
        // extraId 3 is what reaches the request as type=3.
        action.setText1("精选合集");
        ActionRouter2.dispatchAction(caller, action);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        MoreCollectListActivity screen = Robolectric.buildActivity(MoreCollectListActivity.class, intent).setup().visible().get();
        // The list is taken as the activity's first fragment, so adding another fragment before it
        // would make this cast fail.
        UpGameDetailCollectionListFragment list = (UpGameDetailCollectionListFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // adapter can be null until the fragment sets it up, hence the null check before its items
        // are read.
        idleUntil(() -> list.adapter != null && list.adapter.getItems().size() == 2);
        // Fields arrive as page then type, the same order that lets page=1& match in the
        // dispatcher.
        assertEquals("/" + ApiEndpoints2.upCollectList + "?page=1&type=3", requests.get(0));
        assertEquals("Card games", list.adapter.getItems().get(1).getTitle());
    }
}
