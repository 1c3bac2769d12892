/*
 * Drives the pick-up screen end to end under Robolectric against a local MockWebServer. Each test
 * launches PickUpHomeActivity through its own start method, waits for one tab's list fragment to
 * fill from the server, and checks the exact request that tab sent. The dispatcher records every
 * request as its path plus form body, and both tests match against that record. setUp has to run
 * before any screen opens so the app's API base already points at the server. tearDown settles
 * pending calls before the server goes away.
 */
package com.a3733.gamebox.ui.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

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
import org.robolectric.annotation.GraphicsMode;

import com.a3733.gamebox.ui.WelfareScreenTest;

/** The pick-up screen, opened as the app opens it, lists the pick-up offers of the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickUpHomeActivityTest {

    /**
     * An instance field rather than a constant because it embeds WelfareScreenTest.image(600, 600)
     * as the game's titlepic. It holds one offer whose game title is Hero.
     */
    private final String oneOffer = "{\"code\":1,\"data\":{\"list\":[{\"id\":3,\"rmb\":\"8\",\"paySum\":\"120\","
            + "\"gameArea\":\"S2\",\"xhDays\":\"30\",\"updateTime\":\"1700000000\",\"platforms\":[],"
            + "\"game\":{\"id\":\"5\",\"title\":\"Hero\",\"titlepic\":\"" + WelfareScreenTest.image(600, 600) + "\"}}]}}";
    /**
     * Answer for every request except the first list page, so later pages and other calls add no
     * rows.
     */
    private static final String NO_OFFERS = "{\"code\":1,\"data\":{\"list\":[]}}";

    private MockWebServer server;
    /**
     * Written from the server's dispatcher thread and read from the test thread, hence a
     * copy-on-write list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Appending the form body after "?" turns each POST into one comparable string,
                // such as the jianlouList path followed by
                // "?page=1&listType=0&dataType=1&gameId=".
                String path = request.getPath() + "?" + request.getBody().readUtf8();
                requests.add(path);
                // Only page 1 of the pick-up list gets the offer, whatever its listType, so each
                // tab ends up with exactly one row.
                return new MockResponse().setBody(path.startsWith("/" + ApiEndpoints2.jianlouList + "?page=1&")
                        ? oneOffer : NO_OFFERS);
            }
        });
        server.start();
        // Set before any activity starts, so the very first load already reaches this server.
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /**
     * Polls for up to ten seconds. Each pass sleeps 10 ms so network threads can deliver, then
     * runs the main looper's queued work. The closing assertion fails the test if time ran out.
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
    public void pickUpTabListsTheOffersOfTheServer() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent that start records is built into the real screen, so it opens with the same
        // extras the app would give it.
        PickUpHomeActivity.start(caller);
        PickUpHomeActivity screen = Robolectric.buildActivity(PickUpHomeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        PickUpHomeFragment fragment = screen.fragment;
        // The adapter may not exist yet, so it is null-checked before its one row from page 1 is
        // counted.
        idleUntil(() -> fragment.adapter != null && fragment.adapter.getItems().size() == 1);
        // The first request belongs to the offers tab: listType 0, dataType 1 and an empty gameId.
        assertEquals("/" + ApiEndpoints2.jianlouList + "?page=1&listType=0&dataType=1&gameId=", requests.get(0));
        assertEquals("Hero", fragment.adapter.getItems().get(0).getGame().getTitle());
    }

    @Test
    public void dynamicsTabListsTradesInReadableRows() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PickUpHomeActivity.start(caller);
        PickUpHomeActivity screen = Robolectric.buildActivity(PickUpHomeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().visible().get();

        // Clicking the tab's own view selects it as a tap would; that fragment then loads with
        // listType 1.
        screen.tabLayout.getTabAt(1).view.performClick();
        PickUpHomeFragment dynamics = (PickUpHomeFragment) screen.pagerAdapter.getItem(1);
        idleUntil(() -> dynamics.adapter != null && dynamics.adapter.getItems().size() == 1);
        assertTrue(requests.toString(), requests.contains("/" + ApiEndpoints2.jianlouList + "?page=1&listType=1&dataType=1&gameId="));
        WelfareScreenTest.layout(screen.getWindow().getDecorView());
        android.view.View icon = dynamics.getView().findViewById(com.a3733.gamebox.R.id.ivGameIcon);
        // After a real layout pass the icon is 64 dp tall in pixels. At a density of 2.0 that is
        // 128.
        assertEquals(Math.round(64 * screen.getResources().getDisplayMetrics().density), icon.getHeight());
        WelfareScreenTest.report(screen, "PickUpDynamics");
    }
}
