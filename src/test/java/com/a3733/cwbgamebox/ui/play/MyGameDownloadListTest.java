/*
 * Tests the play manager's game lists: downloaded games as rows, paused downloads with their state
 * and progress, the empty downloads page opened from the home, and launching an installed game
 * from 在玩. Most tests use a MockWebServer whose dispatcher serves throttled 64 KB bodies for /slow
 * paths, a tiny body for other .apk paths, one tab, and one installed game on the first 在玩 page.
 * setUp and tearDown both clear DownloadManager so no test sees another's downloads. The home test
 * swaps in ApiServer and goes through splash and MainActivity instead. Because downloads and
 * requests run on other threads, the tests loop real sleeps with main looper idling until the
 * views they need appear.
 */
package com.a3733.cwbgamebox.ui.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;
import manager.AppSettings;
import util.FormatUtils;

import com.a3733.cwbgamebox.ui.home.MainPlayActivity;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadManager;
import com.blankj.utilcode.util.Utils;
import com.a3733.gamebox.ui.AppStartTest;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.SplashActivity;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.ui.game.GameDetailTest;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The first tab of the play manager: the games downloaded through the app, one row each. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyGameDownloadListTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body is zeros sent 4096 bytes per 100 ms, so 65536 bytes take 16 steps,
                // about 1.6 s. That leaves time to pause a download part way through.
                if (request.getPath().startsWith("/slow")) {
                    // 64 KB at 40 KB a second; a late one answers after a second
                    return new MockResponse().setBody(new Buffer().write(new byte[64 * 1024])).throttleBody(4096, 100, TimeUnit.MILLISECONDS)
                            .setHeadersDelay(request.getPath().contains("late") ? 1000 : 0, TimeUnit.MILLISECONDS);
                }
                // Any other .apk path gets the three-byte body "apk", so the first test's
                // downloads end almost at once.
                if (request.getPath().endsWith(".apk")) {
                    return new MockResponse().setBody("apk");
                }
                // endsWith is used because the recorded path keeps its leading slash.
                if (request.getPath().endsWith(ApiEndpoints2.playingTabList)) {
                    return new MockResponse().setBody("{\"code\":1,\"data\":[{\"id\":\"1\",\"name\":\"我的游戏\"}]}");
                }
                if (request.getPath().endsWith(ApiEndpoints2.playingMyGame)) {
                    // 在玩 (second id 1) holds one installed game; the other tabs and later pages are empty
                    boolean playing = request.getBody().readUtf8().contains("second_id=1&page=1");
                    return new MockResponse().setBody(playing ? "{\"code\":1,\"data\":[{\"viewType\":75,\"headerTitle\":\"最近在玩\","
                            + "\"gameList\":[{\"id\":\"33\",\"classid\":\"1\",\"title\":\"Sky Port\",\"packageName\":\"com.example.skyport\"}]}]}"
                            : "{\"code\":1,\"data\":[]}");
                }
                // All remaining endpoints answer code 0, a failed response.
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"none\"}");
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
        // Both tests that download start from an empty DownloadManager, with true passed as shown.
        DownloadManager.getInstance().removeAll(true);
    }

    @After
    public void tearDown() throws Exception {
        DownloadManager.getInstance().removeAll(true);
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /**
     * Builds a game whose package name no test installs and whose download URL is "/game<id>.apk"
     * on the mock server; for example game("31", ...) downloads /game31.apk.
     */
    private BeanGame game(String id, String title) {
        BeanGame game = new BeanGame();
        game.setId(id);
        game.setTitle(title);
        game.setClassid("1");
        game.setExtraTag(new ArrayList<>());
        game.setPackageName("com.example.notinstalled" + id);
        game.setDownA(server.url("/game" + id + ".apk").toString());
        return game;
    }

    @Test
    public void downloadedGamesShowAsRows() throws Exception {
        // visible() attaches the window so views get laid out; collectShownTitles skips views of
        // zero height.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        DownloadManager.getInstance().download(activity, game("31", "Star Sea"));
        DownloadManager.getInstance().download(activity, game("32", "Iron Road"));

        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MyGameFragment.newInstance()).commitNow();
        MyGameFragment myGames = (MyGameFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Selects the tab at index 1, where the test expects the downloaded games to be listed.
        myGames.tabLayout.getTabAt(1).select();
        List<String> shown = new ArrayList<>();
        // Polls for up to 10 s of real time until both titles are shown; the assertion after the
        // loop prints what was found if time ran out.
        long end = System.currentTimeMillis() + 10_000;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Cleared every round so titles from an earlier layout pass don't count.
            shown.clear();
            collectShownTitles(activity.findViewById(android.R.id.content), shown);
        } while (!(shown.contains("Star Sea") && shown.contains("Iron Road")) && System.currentTimeMillis() < end);
        GameDetailTest.save(activity, "MyGameDownloadList");

        assertTrue(shown.toString(), shown.contains("Star Sea") && shown.contains("Iron Road"));
    }

    /** 下载管理 opened on paused downloads (360dp wide): each row reads 已暂停 on one line and its progress, none for one paused before its size was known. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void pausedRowsReadTheirStateAndProgress() throws Exception {
        BeanGame half = game("34", "Half Way");
        half.setVersion("1.0.20250601");
        half.setDownA(server.url("/slow34.apk").toString());
        BeanGame early = game("35", "Early Stop");
        // The late URL holds its headers back 1 s, so pausing it at once leaves a download whose
        // size was never known.
        early.setDownA(server.url("/slow-late35.apk").toString());
        DownloadManager downloads = DownloadManager.getInstance();
        downloads.download(RuntimeEnvironment.getApplication(), half);
        downloads.download(RuntimeEnvironment.getApplication(), early);
        downloads.pause("35");
        // Waits until some bytes of the half download have arrived, then pauses it and keeps the
        // byte count for the expected progress text.
        AppStartTest.idleUntil(() -> downloads.getDownloadInfo("34").getDownloadLength() > 0);
        downloads.pause("34");
        long have = downloads.getDownloadInfo("34").getDownloadLength();

        MainPlayActivity activity = Robolectric.buildActivity(MainPlayActivity.class).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        AppStartTest.idleUntil(() -> AppStartTest.findText(root, "下载管理") != null);
        AppStartTest.findText(root, "下载管理").performClick();
        AppStartTest.idleUntil(() -> AppStartTest.findText(root, "Half Way") != null && AppStartTest.findText(root, "Early Stop") != null);
        WelfareScreenTest.report(activity, "MyGamePausedRows");

        View row = rowOf(root, "Half Way", R.id.tvStatus);
        assertEquals("已暂停", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        // At the configured 360dp width the state must still fit on one line.
        assertEquals(1, ((TextView) row.findViewById(R.id.tvStatus)).getLineCount());
        // Progress reads as the formatted bytes held so far, then "/", then the full size; 65536
        // bytes show as 64KB.
        assertEquals(FormatUtils.formatSize(have) + "/64KB", ((TextView) row.findViewById(R.id.tvDProgress)).getText().toString());
        assertEquals("继续下载", ((TextView) row.findViewById(R.id.downloadBtn)).getText().toString());
        row = rowOf(root, "Early Stop", R.id.tvStatus);
        assertEquals("已暂停", ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
        // With no known size the paused row hides its progress text.
        assertEquals(View.GONE, row.findViewById(R.id.tvDProgress).getVisibility());
    }

    /** From the home's 我的游戏: an empty 下载管理 shows its placeholder and the 游戏推荐 under their title; a 在玩 row's ⋯ lists its operations. */
    @Test
    public void emptyDownloadsAndARowsOperationsFromTheHome() throws Exception {
        // ApiServer replaces the mock server for this test; the finally block settles requests and
        // stops it even when an assertion fails.
        ApiServer api = ApiServer.start();
        try {
            ApiEndpoints.getInstance().setBaseUrl(api.url());
            WelfareScreenTest.resetTapGuards();
            // The guide flag is stored before splash starts; the test then waits for splash to
            // start its next activity, which is built as MainActivity.
            RuntimeEnvironment.getApplication().getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE)
                    .edit().putBoolean(SplashActivity.KEY_GUIDE_SHOWN, true).commit();
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can
            // still take it on the next line.
            AppStartTest.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
            AppStartTest.idleUntil(() -> main.findViewById(R.id.ivMyGame) != null);
            main.findViewById(R.id.ivMyGame).performClick();
            MainPlayActivity play = Robolectric.buildActivity(MainPlayActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
            View root = play.getWindow().getDecorView();
            AppStartTest.idleUntil(() -> AppStartTest.findText(root, "下载管理") != null);
            AppStartTest.findText(root, "下载管理").performClick();
            AppStartTest.idleUntil(() -> AppStartTest.findText(root, "游戏推荐") != null && AppStartTest.findText(root, "龙城霸业") != null);
            WelfareScreenTest.report(play, "MyGameDownloadsEmpty");
            View empty = rowOf(root, "暂无数据", R.id.ivEmpty).findViewById(R.id.ivEmpty);
            // The placeholder must be horizontally centred: its centre equals half its parent's
            // width, e.g. 540 for a 1080-pixel parent, using integer division.
            assertEquals(((View) empty.getParent()).getWidth() / 2, empty.getLeft() + empty.getWidth() / 2);
            View recommend = rowOf(root, "游戏推荐", R.id.rvGame);
            // The recommendation title block must end at or above the top of the game list.
            assertTrue(recommend.findViewById(R.id.llTop).getBottom() <= recommend.findViewById(R.id.rvGame).getTop());

            AppStartTest.findText(root, "在玩").performClick();
            AppStartTest.idleUntil(() -> shownView(root, R.id.ivMore) != null);
            shownView(root, R.id.ivMore).performClick();
            AppStartTest.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
            Dialog operations = ShadowDialog.getLatestDialog();
            WelfareScreenTest.report(operations.getWindow(), "MyGameMoreOperate");
            View top = AppStartTest.findText(operations.getWindow().getDecorView(), "置顶");
            View shortcut = AppStartTest.findText(operations.getWindow().getDecorView(), "将游戏图标添加到主屏幕");
            // The 置顶 and shortcut entries must draw their icons at the same width and height.
            assertEquals(shortcut.findViewById(R.id.ivIcon).getWidth(), top.findViewById(R.id.ivIcon).getWidth());
            assertEquals(shortcut.findViewById(R.id.ivIcon).getHeight(), top.findViewById(R.id.ivIcon).getHeight());
        } finally {
            WelfareScreenTest.settleRequests();
            api.stop();
        }
    }

    /** The row (the nearest parent holding the view of the id) that shows the text. */
    private static View rowOf(View root, String text, int id) {
        View view = AppStartTest.findText(root, text);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The play manager's 我的游戏 tab opens on 在玩: an installed game's row starts it with 启动 (accelerator off: the game itself). */
    @Test
    public void playingTabStartsAnInstalledGame() throws Exception {
        // Empty config, the state in which the test expects 启动 to launch the game itself.
        AppSettings.getInstance().saveConfig("{}");
        // Initialises the utilcode Utils with the application before the activity uses it.
        Utils.init(RuntimeEnvironment.getApplication());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.skyport";
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Installs the package the mock's 在玩 game names and gives it an activity with a
        // MAIN/LAUNCHER filter. A launch intent for it then resolves to that component.
        packages.installPackage(info);
        ComponentName launcher = new ComponentName("com.example.skyport", "com.example.skyport.Main");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
        MainPlayActivity activity = Robolectric.buildActivity(MainPlayActivity.class).setup().visible().get();
        View start = null;
        long end = System.currentTimeMillis() + 10_000;
        while (start == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            start = shownStartButton(activity.getWindow().getDecorView());
        }
        GameDetailTest.save(activity, "MyGamePlaying");
        assertTrue(start != null);

        start.performClick();

        // The launch is read from the application's shadow rather than the activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(launcher, next.getComponent());
    }

    private static View shownStartButton(View view) {
        return shownView(view, R.id.startBtn);
    }

    private static View shownView(View view, int id) {
        // Invisible or zero-height views are pruned with their whole subtree, so only views on
        // screen can match; the search is depth-first and returns the first hit.
        if (view.getVisibility() != View.VISIBLE || view.getHeight() == 0) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownView(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row titles that are on screen with room to show. */
    private static void collectShownTitles(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE || view.getHeight() == 0) {
            return;
        }
        // Every visible tvTitle adds its text, so rows repeating a title add it more than once.
        if (view.getId() == R.id.tvTitle && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectShownTitles(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
