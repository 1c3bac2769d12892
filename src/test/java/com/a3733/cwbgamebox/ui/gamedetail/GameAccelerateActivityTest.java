/*
 * Checks with Robolectric that starting an installed game leads to GameAccelerateActivity before
 * the game runs, when accelerate_switch is stored in AppSettings. Both tests fake an installed
 * package through the shadow PackageManager and save the config first. The first test reaches the
 * router through the game detail screen, fed by a MockWebServer. The second calls
 * ActionRouter2.launchGame directly and drives the acceleration screen's progress by advancing the
 * main looper clock. tearDown resets the config, lets pending requests finish and clears the base
 * URL, so later tests in the same process start from the same state.
 */
package com.a3733.cwbgamebox.ui.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints;
import manager.AppSettings;

import com.a3733.cwbgamebox.ui.home.cdetail.CommonGameDetailActivity;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.GameDetailTest;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** With the accelerator on, starting an installed game goes through the speed-up screen first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameAccelerateActivityTest {

    @After
    public void tearDown() throws Exception {
        // Replaces the switch config set by each test with an empty object, because the
        // AppSettings singleton lasts across tests in the same run.
        AppSettings.getInstance().saveConfig("{}");
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        // The URL is cleared only after settleRequests, so requests already sent can still be
        // answered first.
        ApiEndpoints.getInstance().setBaseUrl(null);
    }

    /** The detail's 打开 of an installed game starts it through ActionRouter2.launchGame: the speed-up screen first. */
    @Test
    public void detailOpenOfAnInstalledGameGoesThroughTheAccelerator() throws Exception {
        AppSettings.getInstance().saveConfig("{\"accelerate_switch\":1,\"is_hw_channel\":true}");
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.starquest";
        // This package name matches the packageName in the detail reply below; that match is what
        // lets the detail button read 打开.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        MockWebServer server = new MockWebServer();
        // A single queued response answers the detail request, whose id 5 and classid 1 match the
        // start call below.
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"data\":{\"detail\":{\"id\":\"5\",\"classid\":\"1\","
                + "\"title\":\"Star Quest\",\"packageName\":\"com.example.starquest\",\"downA\":\"http://localhost/a.apk\"},"
                + "\"tabControl\":{\"info\":true}}}"));
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Under Robolectric this only records an intent on the host; the test replays it into
        // CommonGameDetailActivity, the screen it targets.
        GameDetailActivity.start(host, "5", "1");
        CommonGameDetailActivity detail = Robolectric.buildActivity(CommonGameDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible().get();
        // Polls for up to 10 seconds. Each pass sleeps 20 ms so the network reply can arrive on
        // its own thread, then advances the paused main looper by 500 ms so the posted UI update
        // runs.
        long end = System.currentTimeMillis() + 10_000;
        while (!"打开".equals(detail.getDownloadButton().getText().toString()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // Fails here, rather than clicking a download button, if the text never reached 打开 before
        // the deadline.
        assertEquals("打开", detail.getDownloadButton().getText().toString());

        detail.getDownloadButton().performClick();

        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(GameAccelerateActivity.class.getName(), next.getComponent().getClassName());
        server.shutdown();
    }

    /**
     * Follows the acceleration screen through its whole run: title shown and button locked,
     * partial progress after half a second, then 100%, mask hidden, and the green button closing
     * the screen.
     */
    @Test
    public void installedGameIsSpedUpThenStarted() throws Exception {
        AppSettings.getInstance().saveConfig("{\"accelerate_switch\":1,\"is_hw_channel\":true}");
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.starquest";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        BeanGame game = new BeanGame();
        game.setId("5");
        game.setTitle("Star Quest");
        game.setPackageName("com.example.starquest");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        ActionRouter2.launchGame(host, game);

        Intent next = shadowOf(host).getNextStartedActivity();
        GameAccelerateActivity activity = Robolectric.buildActivity(GameAccelerateActivity.class, next).setup().visible().get();
        assertEquals("Star Quest", activity.binding.tvGameName.getText().toString());
        // The green button stays disabled until the progress completes.
        assertFalse(activity.binding.btnGreen.isEnabled());
        // Half a second of looper time must leave progress strictly between 0 and 100, which shows
        // it advances over time rather than jumping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.progress > 0 && activity.progress < 100);
        // The screenshot is taken mid-run, while the mask and partial progress are still shown.
        GameDetailTest.save(activity, "GameAccelerate");

        // Three more seconds, 3.5 in total, must be enough for progress to reach 100%.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("100%", activity.binding.tvProgress.getText().toString());
        assertEquals(View.GONE, activity.binding.llSpeedMask.getVisibility());
        assertTrue(activity.binding.btnGreen.isEnabled());
        activity.binding.btnGreen.performClick();
        // A click after completion finishes the acceleration screen.
        assertTrue(activity.isFinishing());
    }
}
