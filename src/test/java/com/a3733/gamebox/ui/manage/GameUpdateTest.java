/*
 * Runs a full user path against ApiServer. It fakes the install of two games at older versions and
 * downloads the old 2.9 package of one of them. It then registers and logs in, goes from splash
 * through the Mine tab and "我的游戏" to the manager's update tab, and checks both rows read "更新".
 * Tapping one row must download the catalogue's version until the button reads "安装". setUp resets
 * tap guards, the one-key login time and download tasks; tearDown clears downloads, logs out and
 * stops the server. findText and idleUntil come from AppStartTest.
 */
package com.a3733.gamebox.ui.manage;

import static org.junit.Assert.assertEquals;
import static com.a3733.gamebox.ui.AppStartTest.findText;
import static com.a3733.gamebox.ui.AppStartTest.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import app.api.ApiEndpoints;

import com.a3733.cwbgamebox.ui.home.NewAppManagerActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadManager;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.SplashActivity;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.question.mine.MyQuestionActivityTest;

import manager.UserManager;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Mine tab → 我的游戏 → 去更新: an installed game of an older version reads 更新, and a tap downloads the new one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameUpdateTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        WelfareScreenTest.resetTapGuards();
        // A static field, so it is set back to 0 here to keep a time left by another test from
        // affecting login.
        LoginActivity.lastOneKeyLoginTime = 0;
        server = ApiServer.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url());
        DownloadManager.getInstance().removeAll(true);
    }

    @After
    public void tearDown() throws Exception {
        DownloadManager.getInstance().removeAll(true);
        UserManager.getInstance().logout(null);
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.stop();
    }

    @Test
    public void outdatedGamesReadUpdateAndATapDownloadsTheNewVersion() throws Exception {
        // 星辰传说 and 龙城霸业 are older than the catalogue's 1.2.0 and 3.0.1
        install("demo.game.xingchen", "1.0.0");
        install("demo.game.longcheng", "2.9");
        // 龙城霸业's finished package is the 2.9 one it was installed from: no update, so still 更新 (not 安装)
        BeanGame old = new BeanGame();
        old.setId("102");
        old.setTitle("龙城霸业");
        old.setPackageName("demo.game.longcheng");
        old.setVersion("2.9");
        old.setDownA(server.url() + "download/102.apk");
        // Records a finished task for id 102 at version 2.9, the same version installed above.
        DownloadManager.getInstance().download(RuntimeEnvironment.getApplication(), old);
        idleUntil(() -> DownloadManager.getInstance().getDownloadInfo("102").getState() == DownloadManager.FINISH);
        RuntimeEnvironment.getApplication().getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(SplashActivity.KEY_GUIDE_SHOWN, true).commit();
        // Registering through the server first lets the password login with the same pair succeed.
        MyQuestionActivityTest.post(server, "api/user/register", "username", "updater01", "password", "update123");
        UserManager.getInstance().loginByPassword(null, "updater01", "update123", true, null);
        idleUntil(() -> UserManager.getInstance().isLogin());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peek leaves the intent in place; the next line takes it with getNextStartedActivity.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.tab_view_mine).performClick();
        idleUntil(() -> findText(main.getWindow().getDecorView(), "我的游戏") != null);
        findText(main.getWindow().getDecorView(), "我的游戏").performClick();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The cast only succeeds if NewAppManagerActivity is an AppManagerActivity; mTabLayout and
        // mTabAdapter are then read through it.
        AppManagerActivity manager = (AppManagerActivity) Robolectric.buildActivity(
                NewAppManagerActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        findText(manager.mTabLayout, manager.getString(R.string.to_update)).performClick();
        // Index 3 of the tab adapter is the update tab opened by the click above.
        UpdateFragment updates = (UpdateFragment) manager.mTabAdapter.getItem(3);
        // Waiting for the second title as well as the count of 2 ensures both rows are bound
        // before they are read.
        idleUntil(() -> updates.adapter != null && updates.adapter.getItemRealityCount() == 2 && findText(updates.getView(), "龙城霸业") != null);
        View first = rowOf(updates, "星辰传说");
        TextView button = first.findViewById(R.id.downloadButton);
        assertEquals("更新", button.getText().toString());
        assertEquals("更新", ((TextView) rowOf(updates, "龙城霸业").findViewById(R.id.downloadButton)).getText().toString());
        WelfareScreenTest.report(manager, "GameUpdate");

        button.performClick();
        // The label changes to "安装" once the new package has downloaded.
        idleUntil(() -> "安装".contentEquals(button.getText()));
        // Task 101 must hold version 1.2.0, the catalogue's, rather than the installed 1.0.0.
        assertEquals("1.2.0", DownloadManager.toBeanGame(DownloadManager.getInstance().getDownloadInfo("101")).getVersion());
        assertEquals("64KB (100%)", ((TextView) first.findViewById(R.id.tvInfo2)).getText().toString());
        WelfareScreenTest.report(manager, "GameUpdateDownloaded");
    }

    /**
     * Adds a package that has only a name and versionName to Robolectric's shadow package manager,
     * enough for version comparison.
     */
    private static void install(String packageName, String version) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = version;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The list row that shows the game's name. */
    private static View rowOf(UpdateFragment updates, String title) {
        // Climbs from the title view until its parent is the recycler, which makes it the row.
        // findText returns null when the title is missing, and the first getParent call then
        // throws.
        View view = findText(updates.getView(), title);
        while (view.getParent() != updates.mRecyclerView) {
            view = (View) view.getParent();
        }
        return view;
    }
}
