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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.api.ApiEndpoints;

import com.a3733.gamebox.R;
import com.a3733.gamebox.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start as Android runs it: App, the manifest's launcher activity, and on to MainActivity with its
 * bottom tabs. Prints what each screen shows and saves a PNG of each under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private static final int[] TABS = {R.id.tab_view_main, R.id.tab_view_rank, R.id.tab_view_fuli, R.id.tab_view_mine};

    private MockWebServer server;

    /** The API answers from this machine; every request gets a server error, so screens show their error states. */
    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500);
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    @Test
    public void launcherGoesOnToMainActivityWithItsTabs() throws Exception {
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
        report(main, "main");

        for (int i = 0; i < TABS.length; i++) {
            View tab = main.findViewById(TABS[i]);
            assertNotNull(tab);
            tab.performClick();
            idle();
            Fragment shown = main.currentFragment;
            assertNotNull(shown);
            assertTrue(shown.isAdded() && shown.getView() != null);
            report(main, "tab" + (i + 1) + "-" + shown.getClass().getSimpleName());
        }
    }

    /** Starts the intent's activity and follows it while it finishes itself and starts the next. */
    private Activity start(Intent intent) throws Exception {
        assertNotNull(intent);
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) cls, intent).setup().get();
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
