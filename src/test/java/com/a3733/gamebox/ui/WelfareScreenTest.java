package com.a3733.gamebox.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.adpopup.ClickFilter;
import app.api.ApiEndpoints;
import app.api.ApiManager;
import manager.UserManager;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import util.ClickUtils;

import cn.luhaoming.libraries.base.HMBaseAdapter;

import com.a3733.gamebox.bean.BeanUser;

/**
 * Base of the welfare screen tests: a local server answering each path with the body put in
 * {@link #answers} (else an empty list), a signed-in user, and the steps a user takes.
 */
public abstract class WelfareScreenTest {

    /**
     * Keyed by the path without its leading slash. Concurrent, because the server answers on its
     * own threads.
     */
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    /** Each request as "path?form", in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public MockWebServer server;
    public AppCompatActivity host;

    /** A new run of the app: no tap has gone through the tap guards yet. */
    public static void resetTapGuards() throws Exception {
        // The tap guards' times are private statics, reached by reflection; setLong(null, …) sets
        // a static field. A rename fails here with NoSuchFieldException.
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        Field lastFilteredClick = ClickFilter.class.getDeclaredField("lastClickTime");
        lastFilteredClick.setAccessible(true);
        lastFilteredClick.setLong(null, 0L);
    }

    @Before
    public void startServer() throws Exception {
        resetTapGuards();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Drops the leading slash, so the path matches the keys of answers. A query string
                // stays part of the path.
                String path = request.getPath().substring(1);
                String form = request.getBody().readUtf8();
                requests.add(path + "?" + form);
                // lists have one page: a later page is empty
                boolean laterPage = form.matches("(.*&)?page=([2-9]|\\d\\d+)(&.*)?");
                String body = laterPage ? null : answers.get(path);
                return new MockResponse().setBody(body != null ? body : "{\"code\":1,\"data\":{\"list\":[]}}");
            }
        });
        server.start();
        // The base URL ends in "/", so the app's relative paths follow it directly.
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
        BeanUser user = new BeanUser();
        user.setUserId("7");
        user.setUsername("alice");
        user.setToken("t0k");
        // The user is set directly, with no login request.
        UserManager.getInstance().setUser(user);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void stopServer() throws Exception {
        UserManager.getInstance().logout(null); // its refresh event may send requests: they answer here too
        settleRequests();
        // Cleared before shutdown, so a later request cannot reach the closed server.
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /** Lets the app's requests still on their way answer within this test, so none answers into the next one. */
    public static void settleRequests() throws Exception {
        Field client = ApiManager.class.getDeclaredField("client");
        client.setAccessible(true);
        // Calls are counted on the app's own OkHttp dispatcher, which is what holds its in-flight
        // requests.
        okhttp3.Dispatcher calls = ((OkHttpClient) client.get(ApiManager.getInstance())).dispatcher();
        // Gives up after 5 seconds without failing, so a request that never ends does not hang the
        // test.
        long end = System.currentTimeMillis() + 5_000;
        // Runs at least once: an answer can already be waiting to be delivered on the main looper.
        do {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        } while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end);
        // Runs callbacks posted after the last call finished.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Fails after 10 seconds. The message lists every request, to show what the app asked for.
        long end = System.currentTimeMillis() + 10_000;
        // Idles once first, so a condition that is already true returns without sleeping.
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("requests: " + requests, done.getAsBoolean());
    }

    public boolean sent(String pathAndForm) {
        for (String r : requests) {
            // A prefix match: "api/x?a=1" also matches a request sent with "a=12".
            if (r.startsWith(pathAndForm)) {
                return true;
            }
        }
        return false;
    }

    /** The list's row of the given item, after its header if it has one. */
    public static View row(RecyclerView list, HMBaseAdapter<?> adapter, int item) {
        return row(list, item + adapter.getHeaderCount());
    }

    /** Builds the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertTrue(intent.getComponent().getClassName(), expected.getName().equals(intent.getComponent().getClassName()));
        // Built without visible(), unlike the activities above.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static void layout(View view) {
        // Exact 1080×1920, so rows exist and sizes are fixed even in a window that was never
        // attached.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    public static View row(RecyclerView list, int position) {
        layout(list);
        // A position not bound after layout, such as one beyond the screen, gives a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A plain PNG of the given size as a data URL, for the images a server sends. */
    public static String image(int width, int height) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFCC8844);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // NO_WRAP keeps the Base64 on one line, as a data URL needs.
        return "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }

    /** Saves a PNG of the activity's window under target/screens. */
    public static void report(Activity activity, String name) throws Exception {
        report(activity.getWindow(), name);
    }

    /** Saves a PNG of the window (an activity's or a dialog's) under target/screens. */
    public static void report(Window window, String name) throws Exception {
        View root = window.getDecorView();
        layout(root);
        // Pre-draw listeners run first, so views that update themselves there are drawn updated.
        root.getViewTreeObserver().dispatchOnPreDraw();
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // A later report with the same name overwrites the file.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
