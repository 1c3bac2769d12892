/*
 * Walks the sandbox flow of the online-play screen from end to end under Robolectric with native
 * graphics. setUp fakes the backend with a MockWebServer dispatcher, logs a user in and installs
 * two launchable phone games in the shadow package manager. The tests open MainPlayActivity and
 * add a game through AddSandBoxGameActivity. They then check that the library's sandbox list shows
 * the game, that tapping it launches the game through SandBoxSplashActivity, and that a gallery
 * image becomes its icon. Helpers poll the main looper while network answers arrive and save
 * screenshots to target/screens.
 */
package com.a3733.cwbgamebox.ui.gameLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;
import app.appinfo.AppInfo;
import app.cloud.PluginAppLoader;

import com.a3733.cwbgamebox.adapter.UpSandBoxAdapter;
import com.a3733.cwbgamebox.ui.home.MainPlayActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.widget.dialog.PluginIconSettingDialog;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import manager.UserManager;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Online-play manager, library tab: add a phone game to the sandbox, see it in the sandbox item, open it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SandboxGameTest {

    /**
     * Answers every API call for the test; setUp makes its URL the base URL.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // a new run of the app: no tap has gone through yet
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // Passing null as the target writes the static field, and setAccessible allows the write
        // whatever the field's visibility.
        lastClick.setLong(null, 0L);
        server = new MockWebServer();
        // One dispatcher answers all requests by path suffix, so the order in which screens make
        // their requests does not matter.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The body is read once here for the page check below.
                String form = request.getBody().readUtf8();
                if (path.endsWith(ApiEndpoints2.playingTabList)) {
                    // A single tab with id 2, named 游戏库 (game library) and marked selected.
                    return new MockResponse().setBody("{\"code\":1,\"data\":[{\"id\":\"2\",\"name\":\"游戏库\",\"isSelect\":true}]}");
                }
                if (path.endsWith(ApiEndpoints2.gameLibrary)) {
                    // Matching page=1& or a trailing page=1 keeps page=10 from counting as the
                    // first page. Page 1 holds one section of viewType 34 titled 我的沙盒游戏 (my
                    // sandbox games), and later pages answer with an empty list.
                    return new MockResponse().setBody(form.contains("page=1&") || form.endsWith("page=1")
                            ? "{\"code\":1,\"data\":[{\"viewType\":34,\"headerTitle\":\"我的沙盒游戏\"}]}"
                            : "{\"code\":1,\"data\":[]}");
                }
                if (path.endsWith(ApiEndpoints2.installedApps)) {
                    // Lists two packages that phoneApp never installs.
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"list\":[{\"id\":\"8\",\"title\":\"Other\",\"packageName\":\"com.example.other\"},"
                            + "{\"id\":\"9\",\"title\":\"Else\",\"packageName\":\"com.example.else\"}]}}");
                }
                if (path.endsWith(ApiEndpoints2.gameInfoV2024)) {
                    // Game info fails with code 0 and the message 没有该游戏 (no such game).
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"没有该游戏\"}");
                }
                // Every other endpoint gets code 1 with an empty list.
                return new MockResponse().setBody("{\"code\":1,\"data\":{\"list\":[]}}");
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
        BeanUser user = new BeanUser();
        user.setUserId("7");
        user.setUsername("alice");
        user.setToken("t0k");
        // Logs in user 7 before any screen starts.
        UserManager.getInstance().setUser(user);
        phoneApp("com.example.starsea", "Star Sea");
        phoneApp("com.example.ironroad", "Iron Road");
    }

    @After
    public void tearDown() throws Exception {
        UserManager.getInstance().logout(null);
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        // Pending requests are settled first, while the server can still answer them. Only then is
        // the base URL cleared and the server stopped.
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /** A game installed on the phone, with its launcher activity. */
    private static void phoneApp(String packageName, String label) throws Exception {
        // The label is set through nonLocalizedLabel, so the package manager reports it without
        // needing a string resource.
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.nativeLibraryDir = "/data/app/" + packageName + "/lib/arm64";
        shadowOf(app.getPackageManager()).installPackage(info);
        // A MAIN/LAUNCHER filter makes GameActivity the package's launcher activity, which is the
        // component the first test expects the splash screen to start.
        ComponentName main = new ComponentName(packageName, packageName + ".GameActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // One idle before the first check runs work that is already queued, so a condition that is
        // already met costs no sleep.
        shadowOf(Looper.getMainLooper()).idle();
        // Answers from MockWebServer arrive on other threads, so the loop sleeps 10 ms between
        // idles for up to 10 seconds.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Asserting the condition again makes a timeout fail the test instead of falling through.
        assertTrue(done.getAsBoolean());
    }

    private static View find(View view, int id) {
        // The search is depth-first and pre-order: the view itself is checked before its children
        // and the first match wins. Null means no view in the tree has the id.
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView sandboxList(Activity activity) {
        // Returns null until the library tab has inflated the sandbox list, which is why callers
        // wait with idleUntil.
        return (RecyclerView) find(activity.getWindow().getDecorView(), R.id.rvSandbox);
    }

    @Test
    public void aPhoneGameAddedToTheSandboxShowsInTheLibraryAndOpens() throws Exception {
        // visible() attaches the window, so views get laid out and measured.
        MainPlayActivity play = Robolectric.buildActivity(MainPlayActivity.class).setup().visible().get();
        idleUntil(() -> sandboxList(play) != null);
        // No sandbox game exists at the start.
        assertEquals(0, sandboxList(play).getAdapter().getItemCount());

        find(play.getWindow().getDecorView(), R.id.tvAdd).performClick();
        Intent next = shadowOf(play).getNextStartedActivity();
        assertEquals(AddSandBoxGameActivity.class.getName(), next.getComponent().getClassName());
        AddSandBoxGameActivity add = Robolectric.buildActivity(AddSandBoxGameActivity.class, next).setup().visible().get();
        List<String> names = new ArrayList<>();
        for (AppInfo app : add.adapter.getItems()) {
            names.add(app.appName);
        }
        // Iron Road comes before Star Sea, the opposite of the install order in setUp. This order
        // matches both the labels and the package names.
        assertEquals(List.of("Iron Road", "Star Sea"), names);
        // Advancing the clock 100 ms lets posted layout work finish before the screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        save(add, "sandbox-add");
        RecyclerView phoneApps = add.findViewById(R.id.recyclerView);
        // Child 1 is the second row, Star Sea, as the package check further down confirms. Picking
        // a row finishes the add screen.
        phoneApps.getChildAt(1).performClick();
        assertTrue(add.isFinishing());

        // The new game reaches the play screen's list asynchronously, so the test waits for one
        // item.
        idleUntil(() -> sandboxList(play).getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        save(play, "sandbox-library");
        RecyclerView shown = sandboxList(play);
        assertEquals("com.example.starsea", ((UpSandBoxAdapter) shown.getAdapter()).getItem(0).packageName);

        // A tap on the row content opens the splash screen rather than the game itself.
        find(shown.getChildAt(0), R.id.clContent).performClick();
        Intent splash = shadowOf(play).getNextStartedActivity();
        assertEquals(SandBoxSplashActivity.class.getName(), splash.getComponent().getClassName());
        Robolectric.buildActivity(SandBoxSplashActivity.class, splash).setup();
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 10_000;
        Intent game = null;
        // The game is started from the application rather than from the play activity, so the loop
        // reads the application's started intents. It advances the clock 200 ms per turn for up to
        // 10 seconds until an intent appears.
        while (game == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            game = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(game);
        // The component is the launcher activity that phoneApp registered for Star Sea.
        assertEquals(new ComponentName("com.example.starsea", "com.example.starsea.GameActivity"), game.getComponent());
    }

    @Test
    public void anImagePickedFromTheGalleryBecomesTheSandboxGamesIcon() throws Exception {
        MainPlayActivity play = Robolectric.buildActivity(MainPlayActivity.class).setup().visible().get();
        idleUntil(() -> sandboxList(play) != null);
        find(play.getWindow().getDecorView(), R.id.tvAdd).performClick();
        AddSandBoxGameActivity add = Robolectric.buildActivity(AddSandBoxGameActivity.class,
                shadowOf(play).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((RecyclerView) add.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        idleUntil(() -> sandboxList(play).getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppInfo game = ((UpSandBoxAdapter) sandboxList(play).getAdapter()).getItem(0);
        // A 64 by 64 solid red PNG in the cache directory serves as the gallery image.
        File png = new File(play.getCacheDir(), "icon.png");
        Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // onResult is called with a LocalMedia for the PNG, the form in which the picker hands
        // back a chosen image.
        pickFromRowPopup(play).onResult(new ArrayList<>(List.of(LocalMedia.generateLocalMedia(png.getPath(), "image/png"))));
        // The icon path is stored under the game's package name and user id.
        assertEquals(png.getPath(), PluginAppLoader.INSTANCE.getModIcon(game.packageName, game.userId));
        idleUntil(() -> {
            Drawable icon = ((ImageView) find(sandboxList(play).getChildAt(0), R.id.ivIcon)).getDrawable();
            // Reading pixel (8, 8) shows that the row displays the decoded red image rather than
            // some other bitmap.
            return icon instanceof BitmapDrawable && ((BitmapDrawable) icon).getBitmap().getPixel(8, 8) == Color.RED;
        });
        save(play, "sandbox-icon");

        pickFromRowPopup(play).onCancel();
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled pick leaves the earlier icon in place.
        assertEquals(png.getPath(), PluginAppLoader.INSTANCE.getModIcon(game.packageName, game.userId));
    }

    /** Long-presses the first sandbox row, taps 修改图标 and then the gallery; the picker's pending listener. */
    private static OnResultCallbackListener<LocalMedia> pickFromRowPopup(MainPlayActivity play) {
        find(sandboxList(play).getChildAt(0), R.id.clContent).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        View popup = ((UpSandBoxAdapter) sandboxList(play).getAdapter()).getPopup().getContentView();
        // A height above 0 shows the entry is laid out, not merely present in the tree.
        assertTrue(find(popup, R.id.ll_icon_mod).getHeight() > 0);
        find(popup, R.id.ll_icon_mod).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PluginIconSettingDialog && dialog.isShowing());
        assertTrue(find(dialog.getWindow().getDecorView(), R.id.llGallery).getHeight() > 0);
        // the picker ignores a start within 600 ms of the device's boot clock, which starts near 0 here
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        find(dialog.getWindow().getDecorView(), R.id.llGallery).performClick();
        // Tapping the gallery entry closes the dialog and starts the picker activity.
        assertTrue(!dialog.isShowing());
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(play).getNextStartedActivity().getComponent().getClassName());
        // The listener is read from the picker's shared config after the click that started the
        // picker.
        return SelectorProviders.getInstance().getSelectorConfig().onResultCallListener;
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // An unmeasured view gets a 1080 by 1920 bitmap, so createBitmap never sees a zero size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth() > 0 ? root.getWidth() : 1080,
                root.getHeight() > 0 ? root.getHeight() : 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path lands under the working directory of the test run. The result of
        // mkdirs is not checked, and a folder that already exists is fine.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
