/*
 * Robolectric tests for the game rank screen. In setUp, a MockWebServer starts and the shared
 * ApiEndpoints base URL is pointed at it; the server answers the tab-list endpoint with three tabs
 * and every other request with an empty list. tearDown settles late requests, resets the URL to
 * null and stops the server. The first test starts the screen with ranking type "new" and checks
 * the hosted MainUpHomeRankFragment lands on that tab. The second points the URL at ApiServer,
 * runs SplashActivity so app settings load, then checks the fragment's hint flipper. Both tests
 * wait through idleUntil.
 */
package com.a3733.gamebox.ui.game.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.SplashActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import manager.AppSettings;
import server.ApiServer;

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
import org.robolectric.RuntimeEnvironment;

import com.a3733.cwbgamebox.ui.rank.MainUpHomeRankFragment;

/** A tag's ranking opens the rank page at the tab of its ranking type. */
@RunWith(RobolectricTestRunner.class)
public class GameRankMainActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matched by path suffix so the base URL prefix does not matter; the served order
                // is hot, new, good, which puts "new" at index 1.
                if (request.getPath().endsWith(ApiEndpoints2.tabUpRankingV2024)) {
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"tabList\":[{\"order\":\"hot\",\"title\":\"热门\"},"
                            + "{\"order\":\"new\",\"title\":\"新游\"},{\"order\":\"good\",\"title\":\"好评\"}]}}");
                }
                // Rank list pages and any other call get an empty list, so the fragment has
                // nothing to show but no failure to handle.
                return new MockResponse().setBody("{\"code\":1,\"data\":{\"list\":[]}}");
            }
        });
        server.start();
        // url() needs the bound port, so this must follow start(); the base URL lives in a
        // singleton, which is why tearDown resets it.
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /**
     * Polls for up to 10 seconds: each round drains the paused main looper so posted callbacks
     * run, then sleeps 10 ms so network threads can deliver. The closing assert fails the test
     * when the condition never held instead of returning quietly.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // One drain before the first check so work already queued counts.
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void rankingTypeOpensItsTab() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric records the intent start builds rather than launching it;
        // getNextStartedActivity reads it back so the screen is built from the same extras.
        GameRankMainActivity.start(caller, "new");
        GameRankMainActivity screen = Robolectric.buildActivity(GameRankMainActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().visible().get();
        // The rank fragment has to be the first fragment the activity adds.
        MainUpHomeRankFragment fragment = (MainUpHomeRankFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The tabs come from the mock's tabList, so a count of 3 shows that response was applied.
        idleUntil(() -> fragment.tabLayout != null && fragment.tabLayout.getTabCount() == 3);
        assertEquals(1, fragment.viewPager.getCurrentItem());
    }

    /** The settings the server hands out at the start (the stand-in's catalogue) give the rank page its search hints. */
    @Test
    public void settingsLoadedAtTheStartGiveTheSearchHints() throws Exception {
        ApiServer standIn = ApiServer.start();
        // This test only; the finally block stops ApiServer and tearDown still resets the URL.
        ApiEndpoints.getInstance().setBaseUrl(standIn.url());
        try {
            // With the guide flag already set, SplashActivity runs without it; commit writes
            // synchronously, so the flag is in place before the activity reads it.
            RuntimeEnvironment.getApplication().getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE)
                    .edit().putBoolean(SplashActivity.KEY_GUIDE_SHOWN, true).commit();
            Robolectric.buildActivity(SplashActivity.class).setup();
            // Advances the paused clock five seconds so delayed splash work runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            idleUntil(() -> AppSettings.getInstance().getSearchHintList().size() == 2);
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            GameRankMainActivity.start(caller, "1");
            GameRankMainActivity screen = Robolectric.buildActivity(GameRankMainActivity.class,
                    shadowOf(caller).getNextStartedActivity()).setup().visible().get();
            MainUpHomeRankFragment fragment = (MainUpHomeRankFragment) screen.getSupportFragmentManager().getFragments().get(0);
            // The view exists only once onCreateView has run, so findViewById below needs this
            // wait.
            idleUntil(() -> fragment.getView() != null);
            ViewFlipper hints = fragment.getView().findViewById(R.id.vst);
            assertEquals(2, hints.getChildCount());
            assertEquals("星辰传说", ((TextView) hints.getCurrentView().findViewById(R.id.tvTitle)).getText().toString());
        } finally {
            // AppSettings is a singleton, so the loaded hints would otherwise reach later tests.
            AppSettings.getInstance().saveConfig("{}");
            standIn.stop();
        }
    }
}
