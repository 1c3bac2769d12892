/*
 * Runs cloud play screens against a MockWebServer that records each request as path, "?" and form,
 * and answers by endpoint. SDK init returns CONFIG only for game 7. The device list returns
 * LOADING for e3 until the retry. Uninstall always fails with a message, and any other path gets
 * HTTP 500. setUp starts the utility library, clears ClickUtils' last click time, starts the
 * server and logs a user in; tearDown reverses this. The tests cover three paths: a game from
 * queue through play to exit, then a refused game; a cloud phone opened from the mine tab's device
 * list; and a phone through a busy step and a game message.
 */
package com.a3733.lib_hmycloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;
import app.cloud.CloudMagic;

import com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudGameViewFragment2;
import com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudOnHookActivity;
import com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudPlayActivity;
import com.a3733.cwbgamebox.widget.dialog.HmyQueueDialog;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.MainMySelfNewFragment;
import com.a3733.lib_hmycloud.menu.GameMenuSetting1Fragment;
import com.blankj.utilcode.util.Utils;
import com.privilin.hmcp.widgets.HmcpVideoView;

import hmy.cloud.HmyCloudManager;
import manager.UserManager;

import java.lang.reflect.Field;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import util.ClickUtils;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Cloud play on the stand-in services (no picture): a game from the home grid's action 58 queues, loads, plays with
 * its menu and reports its play time; a refused game shows the server's message; a cloud phone connects and ends
 * only when the user leaves, opened from the mine tab's 云挂机 device list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloudPlayTest {

    /** Game 7 plays on the queue channel "priority 2", so the service puts two players ahead of it. */
    private static final String CONFIG = "{\"code\":1,\"data\":{\"bid\":\"b1\",\"channel_id\":\"c1\",\"game_id\":\"7\","
            + "\"game_name\":\"Star\",\"once_token\":\"ot1\",\"report_play_time\":60,\"portrait\":0,\"priority\":2,"
            + "\"priority_list\":[{\"priority\":0,\"title\":\"普通通道\"},{\"priority\":2,\"title\":\"快速通道\"}],"
            + "\"cloud_user\":{\"play_time\":3600}}}";
    /**
     * Any init whose form lacks "id=7" gets this answer: code 0 and the message the first test
     * expects as a toast.
     */
    private static final String REFUSED = "{\"code\":0,\"msg\":\"该游戏暂不支持云玩\"}";
    /**
     * Answers every cloud user request.
     */
    private static final String CLOUD_USER = "{\"code\":1,\"time\":1700000000,\"data\":{\"play_time\":3600,\"end_time\":0}}";
    /**
     * Answers every play report, whatever its reportType.
     */
    private static final String PLAYED = "{\"code\":1,\"data\":{\"play_time\":3540}}";
    /**
     * Lists two devices: e1 holds game 9 titled Farm, and e2 has expire_code 2 and no game. The
     * second test expects two tabs and an empty game list on e2.
     */
    private static final String EQUIPMENT = "{\"code\":1,\"data\":{\"list\":[{\"id\":\"e1\",\"expire_code\":0,"
            + "\"game\":{\"id\":\"9\",\"title\":\"Farm\"}},{\"id\":\"e2\",\"expire_code\":2}],"
            + "\"info\":{\"uid\":\"u7\",\"server_token\":\"0123456789abcdef0123456789abcdef-tk\",\"title\":\"Farm\"}}}";

    /** Device e3 is busy: its one loading step runs out, and a retry (the third request) finds it free. */
    private static final String LOADING = "{\"code\":1,\"data\":{\"error_msg\":\"设备繁忙\",\"loading_config_list\":"
            + "[{\"ask_interval\":1,\"loading_text\":\"加载中\",\"loading_tip\":\"排队中\"}]}}";

    /**
     * Answers the mine tab's module request. The second entry, action 32, is the one the second
     * test taps at adapter position 1.
     */
    private static final String MODULAR = "{\"code\":1,\"data\":{\"list\":[{\"action\":4,\"title\":\"我的礼包\"},"
            + "{\"action\":32,\"title\":\"云挂机\",\"is_need_login\":true}]}}";

    /**
     * Created and started in setUp, and shut down in tearDown.
     */
    private MockWebServer server;
    /**
     * A CopyOnWriteArrayList, because the dispatcher adds entries on the server's threads while
     * the tests read them on the main thread.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // the utility library starts itself from its manifest provider, which Robolectric does not create
        Utils.init(RuntimeEnvironment.getApplication());
        // a new run of the app: no tap has gone through yet
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        // setAccessible lets reflection write the field whatever its access. setLong with a null
        // target works only because the field is static.
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Dropping the leading "/" lets the path match the endpoint constants. It also
                // makes recorded entries start with those constants, as sent() and the uninstall
                // check expect.
                String path = request.getPath().substring(1);
                String form = request.getBody().readUtf8();
                requests.add(path + "?" + form);
                if (path.equals(ApiEndpoints2.cloudSdkInit)) {
                    // The check is a substring match, so any form containing "id=7" gets the
                    // config.
                    return new MockResponse().setBody(form.contains("id=7") ? CONFIG : REFUSED);
                } else if (path.equals(ApiEndpoints2.cloudUserInfo)) {
                    return new MockResponse().setBody(CLOUD_USER);
                } else if (path.equals(ApiEndpoints2.cloudReportPlay)) {
                    return new MockResponse().setBody(PLAYED);
                } else if (path.equals(ApiEndpoints2.myModularV3)) {
                    return new MockResponse().setBody(MODULAR);
                } else if (path.equals(ApiEndpoints2.cloudUninstallApp)) {
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"云设备离线，暂不能移除\"}");
                } else if (path.equals(ApiEndpoints2.cloudEquipList)) {
                    // Only e3 is ever busy. A form containing "currentSunCount=3" is treated as
                    // the retry and gets the device list.
                    boolean busy = form.contains("equipId=e3") && !form.contains("currentSunCount=3");
                    return new MockResponse().setBody(busy ? LOADING : EQUIPMENT);
                }
                // Endpoints not listed above get a 500 with no body.
                return new MockResponse().setResponseCode(500);
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
        // Logs in before each test, so every screen built in the test sees user 7 with token
        // "t0k".
        login();
    }

    /**
     * Sets a fixed user on UserManager directly, without a network login.
     */
    private static void login() {
        BeanUser user = new BeanUser();
        user.setUserId("7");
        user.setUsername("alice");
        user.setToken("t0k");
        UserManager.getInstance().setUser(user);
    }

    @After
    public void tearDown() throws Exception {
        // Logs out so that the next test starts from its own login.
        UserManager.getInstance().logout(null);
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    @Test
    public void gridActionQueuesLoadsPlaysWithItsMenuAndExits() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances 1.5 seconds of looper time so that the main screen's start-up work runs.
        idle();
        login(); // the start settles the stored login (none here); the user logs in on the home screen
        // Action 58 with game "7" asks for cloud play; the init request gets CONFIG.
        ActionRouter2.dispatchAction(main, action(58, "7"));
        // Waits until the queue dialog is on screen and showing.
        idleUntil(() -> queueDialog() != null && queueDialog().isShowing());

        // queued: status 13 shows two players ahead on the chosen channel; the queue moves up, then 16 and the wait for streaming
        HmyQueueDialog queue = queueDialog();
        // The rank starts at 2. tvServer shows the priority_list title whose priority equals
        // CONFIG's priority 2.
        assertEquals("2", queue.getBinding().tvRank.getText().toString());
        assertEquals("快速通道", queue.getBinding().tvServer.getText().toString());
        report(queue.getWindow().getDecorView(), "cloud-queue");
        // The test moves the looper on by one STEP_MILLIS at a time. It expects rank 1 after the
        // first step and a started activity after the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HmcpVideoView.STEP_MILLIS));
        idleUntil(() -> "1".equals(queue.getBinding().tvRank.getText().toString()));
        assertTrue(queue.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HmcpVideoView.STEP_MILLIS));
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);

        Intent loading = shadowOf(main).getNextStartedActivity();
        assertEquals(HmyLoadingActivity.class.getName(), loading.getComponent().getClassName());
        HmyLoadingActivity loadingActivity = Robolectric.buildActivity(HmyLoadingActivity.class, loading).setup().get();
        // Waits for both the play screen intent and a play report with reportType=1. The manager
        // must then be in game and the loading screen finishing.
        idleUntil(() -> shadowOf(loadingActivity).peekNextStartedActivity() != null && sent("reportType=1"));
        assertTrue(HmyCloudManager.getInstance().isInGame());
        assertTrue(loadingActivity.isFinishing());

        // The controller is kept so that the play screen can be paused, stopped and destroyed
        // after the exit.
        ActivityController<NewHmyPlayActivity> controller = Robolectric.buildActivity(NewHmyPlayActivity.class,
                shadowOf(loadingActivity).getNextStartedActivity()).setup();
        NewHmyPlayActivity play = controller.get();
        // The play screen must reuse the manager's video view rather than make a new one, and hold
        // it three parents below playView.
        assertSame(HmyCloudManager.getInstance().getVideoView(), play.playView.videoView);
        assertSame(play.playView, play.playView.videoView.getParent().getParent().getParent());
        idle();
        report(play, "cloud-play");

        // back opens the game menu: play time, the three picture levels, network switch, continue, exit
        play.onBackPressed();
        idle();
        assertTrue(play.playView.gameMenuTool.isShowing());
        GameMenuSetting1Fragment settings = (GameMenuSetting1Fragment) play.playView.gameMenuTool.switcher.getFragments().get(0);
        // 59 minutes agrees with PLAYED's play_time: 3540 / 60 = 59.
        assertEquals("59分钟", settings.mBinding.remainingTime.getText().toString());
        RecyclerView clarity = settings.mBinding.rvClarity;
        assertEquals(3, clarity.getAdapter().getItemCount());
        report(play, "cloud-menu");
        // The first clarity row selects 超清; the video view's resolution and a toast both confirm
        // the switch.
        clarity.getChildAt(0).performClick();
        idle();
        assertEquals("超清", play.getHmcpVideoView().getCurResolution().name);
        assertEquals("已切换超清画质", ShadowToast.getTextOfLatestToast());
        // The ping toggle hides the ping label on the play view.
        settings.mBinding.showPingIv.performClick();
        assertEquals(View.GONE, play.playView.getBinding().gamePing.getVisibility());
        settings.mBinding.continueGame.performClick();
        assertFalse(play.playView.gameMenuTool.isShowing());

        // exit: the menu's exit asks once, the session ends (status 3) and the end of play is reported
        play.onBackPressed();
        // Back reopens the menu. Its exit button asks through a dialog, and that dialog's tvSure
        // confirms the exit.
        play.playView.gameMenuTool.binding.outGame.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        assertTrue(play.isFinishing());
        // The play screen is taken through the rest of its lifecycle before the test waits for the
        // reportType=3 report.
        controller.pause().stop().destroy();
        idleUntil(() -> sent("reportType=3"));
        assertTrue(HmyCloudManager.getInstance().isIdle());
        assertNull(HmyCloudManager.getInstance().getVideoView());

        // another game that the server refuses: its message, and no session
        ActionRouter2.dispatchAction(main, action(58, "8"));
        // Game "8" gets REFUSED, and its msg is expected as a toast with no video view set up.
        idleUntil(() -> "该游戏暂不支持云玩".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(HmyCloudManager.getInstance().getVideoView());
    }

    @Test
    public void cloudPhoneConnectsAndEndsOnlyWhenLeft() throws Exception {
        // the mine tab's 云挂机 entry (action 32) lists the user's devices; the first one's game opens on it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        login();
        // Tapping the mine tab makes currentFragment the MainMySelfNewFragment that is cast below.
        main.findViewById(R.id.tab_view_mine).performClick();
        idle();
        RecyclerView grid = ((MainMySelfNewFragment) main.currentFragment).binding.rvChip;
        // Adapter position 1 is MODULAR's action 32 entry, which needs a login; the login was done
        // just above.
        idleUntil(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent onHook = shadowOf(main).getNextStartedActivity();
        assertEquals(CloudOnHookActivity.class.getName(), onHook.getComponent().getClassName());
        CloudOnHookActivity host = Robolectric.buildActivity(CloudOnHookActivity.class, onHook).setup().get();
        CloudGameViewFragment2 devices = host.fragment;
        // The device list loads from EQUIPMENT, and currentEquipment is set once the answer
        // arrives.
        idleUntil(() -> devices.currentEquipment != null);
        assertEquals(2, devices.tabLayout.getTabCount());
        RecyclerView games = host.findViewById(R.id.rvGame);
        idle();
        report(host, "cloud-on-hook");
        // The first row shows the title of e1's game.
        assertEquals("Farm", ((TextView) games.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        // the second device has run out of time and holds no game
        devices.tabLayout.getTabAt(1).select();
        // Selecting tab 1 makes e2 current; e2 holds no game, so the list is empty.
        assertEquals("e2", host.getCurrentEquipment().getId());
        assertEquals(0, games.getAdapter().getItemCount());
        devices.tabLayout.getTabAt(0).select();
        idle();
        // removing the game from the device asks first; an offline device keeps it
        games.getChildAt(0).findViewById(R.id.tvRemove).performClick();
        idle();
        // The confirm dialog's negative button reads 取消. Confirming sends the uninstall request,
        // which always fails here.
        assertEquals("取消", ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "云设备离线，暂不能移除".equals(ShadowToast.getTextOfLatestToast()));
        // The failure message lists every recorded request. The uninstall form must begin with
        // device e1 and game 9.
        assertTrue("requests: " + requests, requests.stream().anyMatch(r -> r.startsWith(ApiEndpoints2.cloudUninstallApp + "?equipId=e1&gameId=9")));
        // Tapping the game row starts CloudPlayActivity with the extra "id" set to "e1".
        games.getChildAt(0).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals("e1", started.getStringExtra("id"));

        ActivityController<CloudPlayActivity> controller = Robolectric.buildActivity(CloudPlayActivity.class, started).setup();
        CloudPlayActivity phone = controller.get();
        // Waits until the phone is streaming and its SDK view is visible.
        idleUntil(() -> phone.isClouding() && phone.binding.llSdkView.getVisibility() == View.VISIBLE);
        // Two minutes of looper time pass, after which the phone must still be connected with no
        // tip dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(phone.isClouding());
        assertNull(phone.getTipDialog());
        report(phone, "cloud-phone");

        // Back asks first; only btnCommit on that dialog finishes the screen, and the session ends
        // once the screen is destroyed.
        phone.onBackPressed();
        assertTrue(phone.getDialog().isShowing());
        phone.getDialog().findViewById(R.id.btnCommit).performClick();
        assertTrue(phone.isFinishing());
        controller.pause().stop().destroy();
        assertFalse(phone.isClouding());
    }

    @Test
    public void cloudPhoneKeepsItsOrientationAndEachTipItsOwnCancel() throws Exception {
        idle(); // the device has been up a moment, as ClickFilter's half second assumes
        // Device e3 stays busy in the dispatcher until the retry request.
        ActivityController<CloudPlayActivity> controller = Robolectric.buildActivity(CloudPlayActivity.class,
                new Intent().putExtra("id", "e3")).setup();
        CloudPlayActivity phone = controller.get();
        // The phone screen must ask for portrait orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, phone.getRequestedOrientation());
        // the loading step runs out: leave (cancel) or retry (确定); the retry connects
        idleUntil(() -> "排队中".equals(phone.binding.tvMsg.getText().toString()));
        // A second of looper time lets the loading step's ask_interval of 1 run out, after which
        // the tip dialog is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleUntil(() -> phone.getTipDialog() != null && phone.getTipDialog().isShowing());
        // Another second passes before the tap, keeping it apart from the screen's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // btnCommit retries. The retry is answered with EQUIPMENT, so the phone connects.
        phone.getTipDialog().findViewById(R.id.btnCommit).performClick();
        idleUntil(phone::isClouding);
        // the game in the cloud asks to open 福利中心; cancel stays in the game
        CloudMagic.INSTANCE.dispatchTransparentMsg(100, "{\"actionCode\":30}", null);
        idleUntil(() -> phone.getTipDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        phone.getTipDialog().findViewById(R.id.btnCancel).performClick();
        assertFalse(phone.isFinishing());
        assertTrue(phone.isClouding());
        controller.pause().stop().destroy();
    }

    /**
     * Builds the action a grid entry carries: the given code and a game with the given id, titled
     * Star.
     */
    private static BeanAction action(int code, String gameId) {
        BeanGame game = new BeanGame();
        game.setId(gameId);
        game.setTitle("Star");
        BeanAction action = new BeanAction();
        action.setActionCode(code);
        action.setGame(game);
        return action;
    }

    /**
     * Returns the last HmyQueueDialog among the shown dialogs, or null if none is showing. The
     * loop keeps overwriting, so the latest dialog wins.
     */
    private static HmyQueueDialog queueDialog() {
        HmyQueueDialog queue = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof HmyQueueDialog) queue = (HmyQueueDialog) d;
        }
        return queue;
    }

    /**
     * True when any recorded play report's form contains the given text, e.g. "reportType=3". This
     * works because recorded entries start with the endpoint, without a slash.
     */
    private boolean sent(String form) {
        for (String r : requests) {
            if (r.startsWith(ApiEndpoints2.cloudReportPlay) && r.contains(form)) return true;
        }
        return false;
    }

    /**
     * Runs the main looper through 1.5 seconds of looper time, including delayed tasks due within
     * it.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /**
     * Polls like the MyStars helper, but a failure also lists every recorded request.
     */
    private void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("requests: " + requests, done.getAsBoolean());
    }

    private static void report(Activity activity, String name) throws Exception {
        report(activity.getWindow().getDecorView(), name);
    }

    /**
     * Draws root into an ARGB_8888 bitmap and writes it as target/screens/<name>.png, creating the
     * folder if needed. A side of zero falls back to 1080 wide or 1920 high; for example, width 0
     * and height 2000 gives a 1080 by 2000 image.
     */
    private static void report(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth() > 0 ? root.getWidth() : 1080,
                root.getHeight() > 0 ? root.getHeight() : 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
