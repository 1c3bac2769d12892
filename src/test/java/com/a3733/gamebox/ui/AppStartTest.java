package com.a3733.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.api.ApiEndpoints;

import com.a3733.gamebox.R;
import com.a3733.gamebox.app.App;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.LoginVerifyCodeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import manager.UserManager;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start as Android runs it, against the stand-in server (stubs/server): App, the manifest's launcher
 * activity, and on to MainActivity with its bottom tabs, showing the catalogue on the home and classify tabs;
 * then the mine tab's sign-in through the login screen with a user registered at the server. Prints what each
 * screen shows and saves a PNG of each under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class AppStartTest {

    private static final int[] TABS = {R.id.tab_view_main, R.id.tab_view_rank, R.id.tab_view_fuli, R.id.tab_view_mine};
    private static final String USERNAME = "starter01";
    private static final String PASSWORD = "start123";

    private ApiServer server;
    private ActivityController<? extends Activity> lastController;

    /** The API and the H5 pages answer from the stand-in server on this machine. */
    @Before
    public void setUp() throws Exception {
        server = ApiServer.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url());
        System.setProperty("gamebox.h5BaseUrl", server.url());
        System.setProperty("gamebox.webAppBaseUrl", server.url());
    }

    @After
    public void tearDown() throws Exception {
        UserManager.getInstance().logout(null);
        ApiEndpoints.getInstance().setBaseUrl(null);
        System.clearProperty("gamebox.h5BaseUrl");
        System.clearProperty("gamebox.webAppBaseUrl");
        server.stop();
    }

    @Test
    public void launcherGoesOnToMainActivityShowsTheCatalogueAndSignsIn() throws Exception {
        register(USERNAME, PASSWORD);
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);

        Activity activity = start(launch);
        // the first start shows the guide once; its last page goes on to MainActivity
        if (activity instanceof WelcomeActivity) {
            WelcomeActivity welcome = (WelcomeActivity) activity;
            welcome.viewPager.setCurrentItem(WelcomeActivity.BG_IMAGES.length - 1, false);
            idle();
            welcome.pages.get(WelcomeActivity.BG_IMAGES.length - 1).findViewById(R.id.tvComeIn).performClick();
            idle();
            activity = start(shadowOf(welcome).getNextStartedActivity());
        }
        assertEquals(MainActivity.class, activity.getClass());
        MainActivity main = (MainActivity) activity;
        ActivityController<? extends Activity> mainController = lastController;
        report(main, "main");

        // each tab: home shows the catalogue's games, classify its categories and their games, mine the signed-out state
        String[][] expected = {{"热门推荐", "星辰传说"}, {"策略经营", "星辰传说"}, {}, {"登录/注册"}};
        for (int i = 0; i < TABS.length; i++) {
            View tab = main.findViewById(TABS[i]);
            assertNotNull(tab);
            tab.performClick();
            idle();
            Fragment shown = main.currentFragment;
            assertNotNull(shown);
            assertTrue(shown.isAdded() && shown.getView() != null);
            List<String> wanted = Arrays.asList(expected[i]);
            idleUntil(() -> texts(main.getWindow().getDecorView()).containsAll(wanted));
            report(main, "tab" + (i + 1) + "-" + shown.getClass().getSimpleName());
        }

        // the mine tab's login row opens the SMS login (one-key login is unsupported here); its 密码登录 opens the
        // password screen, where the registered user signs in
        main.findViewById(R.id.llLoginStatus).performClick();
        idle();
        Intent smsIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginVerifyCodeActivity.class.getName(), smsIntent.getComponent().getClassName());
        mainController.pause().stop();
        ActivityController<LoginVerifyCodeActivity> smsController =
                Robolectric.buildActivity(LoginVerifyCodeActivity.class, smsIntent).setup();
        LoginVerifyCodeActivity sms = smsController.get();
        idle();
        report(sms, "login-sms");
        View toPassword = findText(sms.getWindow().getDecorView(), sms.getString(R.string.password_login));
        assertNotNull(toPassword);
        toPassword.performClick();
        idle();
        Intent loginIntent = shadowOf(sms).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        smsController.pause().stop().destroy();
        ActivityController<LoginActivity> loginController = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup();
        LoginActivity login = loginController.get();
        ((TextView) login.findViewById(R.id.etUsername)).setText(USERNAME);
        ((TextView) login.findViewById(R.id.etPassword)).setText(PASSWORD);
        ((CompoundButton) login.findViewById(R.id.cbCheck)).setChecked(true);
        report(login, "login");
        login.findViewById(R.id.btnLogin).performClick();
        idleUntil(() -> UserManager.getInstance().isLogin() && login.isFinishing());
        assertEquals(USERNAME, UserManager.getInstance().getUser().getUsername());
        loginController.pause().stop().destroy();
        mainController.restart().resume();
        // the signed-in mine tab shows the user and the function grid (api/user/myModularV3)
        idleUntil(() -> texts(main.getWindow().getDecorView()).containsAll(Arrays.asList(USERNAME, "我的礼包")));
        report(main, "tab4-signed-in");
    }

    /** Registers a user at the server, as the app's register screen would. */
    private void register(String username, String password) throws Exception {
        Request request = new Request.Builder().url(server.url() + "api/user/register")
                .post(new FormBody.Builder().add("username", username).add("password", password).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"code\":1"));
        }
    }

    /** Starts the intent's activity and follows it while it finishes itself and starts the next. */
    private Activity start(Intent intent) throws Exception {
        assertNotNull(intent);
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ActivityController<Activity> controller = Robolectric.buildActivity((Class<Activity>) cls, intent).setup();
        lastController = controller;
        Activity activity = controller.get();
        idle();
        report(activity, cls.getSimpleName());
        if (activity.isFinishing()) {
            return start(shadowOf(activity).getNextStartedActivity());
        }
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Runs the main looper while the server answers, until done holds (at most 15 s). */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /** The view showing the text, or the nearest clickable parent of it. */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View v = view;
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v.isClickable() ? v : view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void report(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("[start] " + name + " (" + activity.getClass().getName() + "): " + texts);
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                System.out.println("[start]   fragment " + f.getClass().getName() + (f.isVisible() ? " (shown)" : ""));
            }
        }
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
