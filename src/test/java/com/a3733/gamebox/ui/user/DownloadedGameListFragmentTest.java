/*
 * Checks that games downloaded through DownloadManager appear, in download order, on the second
 * tab of MyGameTabActivity. A MockWebServer stands in for both the API and the APK host. setUp
 * points ApiEndpoints at it and empties the download list. The test then starts two downloads,
 * waits until the server has seen two requests, opens the tab screen on index 1 and reads the
 * titles out of the fragment's adapter. tearDown empties the downloads again, lets in-flight
 * requests settle, then clears the base URL and stops the server.
 */
package com.a3733.gamebox.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.api.ApiEndpoints;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadManager;

import java.util.ArrayList;
import java.util.List;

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

/** My games, "playing" tab: the games the user downloaded through the app. */
@RunWith(RobolectricTestRunner.class)
public class DownloadedGameListFragmentTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // game() builds download URLs such as /game31.apk, so downloads get a three-byte
                // "apk" body. Every other API path gets a success envelope with an empty list, so
                // no server list adds games of its own.
                if (request.getPath().endsWith(".apk")) {
                    return new MockResponse().setBody("apk");
                }
                return new MockResponse().setBody("{\"code\":1,\"data\":{\"list\":[]}}");
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
        // Downloads left behind by an earlier test would also show on the tab and break the exact
        // two-title assertion.
        DownloadManager.getInstance().removeAll(true);
    }

    @After
    public void tearDown() throws Exception {
        DownloadManager.getInstance().removeAll(true);
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        // This runs only after settleRequests, so requests still in flight go to this server
        // rather than to a cleared base URL.
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    private BeanGame game(String id, String title, String classId) {
        BeanGame game = new BeanGame();
        game.setId(id);
        game.setTitle(title);
        game.setClassid(classId);
        game.setExtraTag(new ArrayList<>()); // the games of the API carry their tag list
        // Each id gets its own package name, e.g. "31" gives com.example.notinstalled31, so the
        // two downloads never share a package.
        game.setPackageName("com.example.notinstalled" + id);
        // The download URL points at the mock server and ends in .apk, which selects the "apk"
        // branch of the dispatcher.
        game.setDownA(server.url("/game" + id + ".apk").toString());
        return game;
    }

    @Test
    public void playingTabListsTheDownloadedGames() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadManager.getInstance().download(caller, game("31", "Star Sea", "1"));
        DownloadManager.getInstance().download(caller, game("32", "Iron Road", "2"));
        // Polls every 10 ms for up to 10 s of wall time until both download requests have reached
        // the server. On timeout it falls through without failing, and the title assertion reports
        // the problem instead.
        long end = System.currentTimeMillis() + 10_000;
        while (server.getRequestCount() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }

        // start only records an intent on the caller's shadow. The next line replays that intent
        // into a real activity, so the tab index 1 arrives through the intent.
        MyGameTabActivity.start(caller, 1);
        MyGameTabActivity tabs = Robolectric.buildActivity(MyGameTabActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Runs the main-looper work posted during setup, such as fragment creation and list
        // loading, before the pager and adapter are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tabs.mViewPager.getCurrentItem());
        DownloadedGameListFragment playing = (DownloadedGameListFragment) tabs.mPagerAdapter.getItem(1);
        assertTrue(playing.isShown());

        List<String> titles = new ArrayList<>();
        for (BeanGame shown : playing.adapter.getItems()) {
            titles.add(shown.getTitle());
        }
        // The expected order is the order of the two download calls above.
        assertEquals(List.of("Star Sea", "Iron Road"), titles);
    }
}
