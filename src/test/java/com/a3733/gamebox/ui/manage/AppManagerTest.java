/*
 * Tests the app manager path from Settings against a MockWebServer that serves a short body for
 * .apk paths and an empty list for all else. Two games are downloaded to FINISH through the
 * singleton DownloadManager. The manager is opened from Settings and its download tab checked;
 * tapping a row's button must give an install intent through the FileProvider. Deleting all must
 * show the empty text centred in the list's area. setUp and tearDown both clear download tasks,
 * and setUp zeroes ClickUtils' static lastClickTime so state from other tests cannot leak in.
 */
package com.a3733.gamebox.ui.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.api.ApiEndpoints;

import com.a3733.cwbgamebox.ui.home.NewAppManagerActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadManager;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.ui.etc.SettingsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowDialog;

import util.ClickUtils;

/** Settings > app manager: the manager opens on its download tab, a finished package installs through the FileProvider, and 删除全部 leaves 没有下载记录 in the middle of the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppManagerTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The three-byte body lets each download finish at once; only the URLs game()
                // builds end in .apk.
                if (request.getPath().endsWith(".apk")) {
                    return new MockResponse().setBody("apk");
                }
                return new MockResponse().setBody("{\"code\":1,\"data\":{\"list\":[]}}");
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
        // DownloadManager is process-wide, so tasks from earlier tests would otherwise add rows.
        DownloadManager.getInstance().removeAll(true);
        // The field is private static, so reflection is used to set it; setLong gets null as its
        // target because the field is static.
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
    }

    @After
    public void tearDown() throws Exception {
        DownloadManager.getInstance().removeAll(true);
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /**
     * Builds a minimal downloadable game whose package is not installed and whose URL points at
     * this server; id "41" gives /game41.apk and package com.example.notinstalled41.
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
    public void settingsOpenTheManagerAndAFinishedPackageInstallsThroughTheFileProvider() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadManager.getInstance().download(caller, game("41", "Star Sea"));
        DownloadManager.getInstance().download(caller, game("42", "Iron Road"));
        // Both tasks must reach FINISH so each row offers install rather than progress.
        idleUntil(() -> DownloadManager.getInstance().getAllTasks().stream()
                .filter(info -> info.getState() == DownloadManager.FINISH).count() == 2);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.itemAppManager).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(NewAppManagerActivity.class.getName(), next.getComponent().getClassName());

        // Built from the recorded intent so it carries whatever extras Settings added.
        NewAppManagerActivity manager = Robolectric.buildActivity(NewAppManagerActivity.class, next).setup().visible().get();
        DownloadFragment downloads = (DownloadFragment) manager.mTabAdapter.getItem(0);
        // Waits for two adapter items and two drawn rows, since the row is read from the recycler
        // below.
        idleUntil(() -> downloads.adapter != null && downloads.adapter.getItemCount() == 2
                && downloads.mRecyclerView.getChildCount() == 2);
        assertEquals(0, manager.mViewPager.getCurrentItem());
        assertEquals(4, manager.mTabAdapter.getCount());
        // Lets 100 ms of posted work run so the screenshot shows the settled layout.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        save(manager, "app-manager");

        View row = downloads.mRecyclerView.getChildAt(0);
        // The first drawn row is taken to show the first task in getAllTasks.
        DownloadInfo shown = DownloadManager.getInstance().getAllTasks().get(0);
        row.findViewById(R.id.downloadButton).performClick();
        Intent install = shadowOf(manager).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.a3733.gamebox.fileprovider", install.getData().getAuthority());
        // The content URI's path must end in the downloaded file's name, so the intent points at
        // that package.
        assertTrue(install.getData().getPath(), install.getData().getPath().endsWith(new File(shown.getTargetPath()).getName()));

        // 删除全部 empties the list: 没有下载记录 sits in the middle of the list's room
        com.a3733.gamebox.ui.WelfareScreenTest.resetTapGuards();
        downloads.getView().findViewById(R.id.btnDelAll).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the empty layout is shown and carries the no-records text after the confirm
        // button is tapped.
        idleUntil(() -> downloads.emptyLayout.isShown() && "没有下载记录".contentEquals(downloads.emptyLayout.getEmptyTextView().getText()));
        save(manager, "app-manager-empty");
        // The empty text's centre must lie within 2 px of the swipe layout's centre.
        assertEquals(centreY(downloads.mSwipeLayout), centreY(downloads.emptyLayout.getEmptyTextView()), 2);
    }

    /**
     * Window top plus half the height; a top of 200 and a height of 600 give 500.
     */
    private static int centreY(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1] + view.getHeight() / 2;
    }

    /**
     * Unlike the 1×1 fallback in the speed-up test, a view that is not laid out gives a 1080×1920
     * bitmap.
     */
    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth() > 0 ? root.getWidth() : 1080,
                root.getHeight() > 0 ? root.getHeight() : 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
