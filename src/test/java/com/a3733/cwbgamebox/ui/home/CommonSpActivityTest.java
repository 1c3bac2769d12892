/*
 * Dispatches actions 51 and 26 through ActionRouter2 and checks that the screens they open load
 * sections from a MockWebServer. The server's dispatcher records each request as its path plus its
 * form body. A request ending in page=1 gets one section of two games; every other request gets a
 * code 0 error. showsTheSections waits for the first page, asks for the next, and checks that the
 * failure leaves the list unchanged. save draws the window to a PNG under target/screens.
 */
package com.a3733.cwbgamebox.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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

import com.a3733.cwbgamebox.adapter.OnlinePlayListAdapter;
import com.a3733.cwbgamebox.adapter.UpIndexItemAdapter;
import com.a3733.gamebox.bean.BeanAction;

/**
 * Action 51 opens a special topic with the sections of getSpIndexData for its extraId; action 26 opens
 * 在线玩 with the online-play sections. A failed next page keeps what was shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonSpActivityTest {

    /**
     * showsTheSections expects this single section to become four adapter items, with the first
     * game, 星辰, at index 1.
     */
    private static final String SECTION = "{\"code\":1,\"data\":[{\"viewType\":18,\"id\":\"7\",\"headerTitle\":\"暑期推荐\","
            + "\"gameList\":[{\"id\":\"1\",\"title\":\"星辰\"},{\"id\":\"2\",\"title\":\"大海\"}]}]}";

    private MockWebServer server;
    /**
     * Copy-on-write because the dispatcher adds from the server's thread while the test reads on
     * the main thread.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The form body is appended after ?, so posted fields read like a query; the
                // topic's first page gives /path?id=9&page=1.
                String path = request.getPath() + "?" + request.getBody().readUtf8();
                requests.add(path);
                // endsWith requires page=1 to be the last field: page=2 and page=10 both get the
                // error reply.
                return new MockResponse().setBody(path.endsWith("page=1") ? SECTION
                        : "{\"code\":0,\"msg\":\"服务繁忙\"}");
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Pending requests settle before the base URL is cleared and the server shut down, so none
        // is cut off mid-flight.
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /**
     * Runs queued main-looper work, then polls every 10 ms for up to 10 seconds so replies from
     * other threads can post back. The final assert fails the test if the condition never held.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the intent the router started on caller, so the test can build the target screen
     * from it; action 26 passes a null extraId and text1 unchanged.
     */
    private Intent route(Activity caller, int code, String extraId, String text1) {
        BeanAction action = new BeanAction();
        action.setActionCode(code);
        action.setExtraId(extraId);
        action.setText1(text1);
        ActionRouter2.dispatchAction(caller, action);
        return shadowOf(caller).getNextStartedActivity();
    }

    private void showsTheSections(UpIndexFragment fragment) throws Exception {
        UpIndexItemAdapter adapter = (UpIndexItemAdapter) fragment.recyclerView.getAdapter();
        // Also waits for child views, so the list is laid out before the screenshot.
        idleUntil(() -> adapter.getItems().size() == 4 && fragment.recyclerView.getChildCount() > 0);
        assertEquals("星辰", adapter.getItems().get(1).getGame().getTitle());
        // onLoadMore asks for page 2, which the dispatcher answers with the error reply.
        fragment.onLoadMore();
        idleUntil(() -> requests.toString().contains("page=2"));
        // One more idle lets the error reply be handled before the count is read; a count of 4
        // still means the first page was kept.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, adapter.getItems().size());
    }

    @Test
    public void action51ShowsTheTopicsSections() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = route(caller, 51, "9", "暑期专题");
        CommonSpActivity screen = Robolectric.buildActivity(CommonSpActivity.class, intent).setup().visible().get();
        showsTheSections(screen.fragment);
        // requests.get(0) is the first request made, so the topic's data call must come before any
        // other.
        assertEquals("/" + ApiEndpoints2.spIndexData + "?id=9&page=1", requests.get(0));
        save(screen, "common-sp");
    }

    @Test
    public void action26ShowsTheOnlinePlaySections() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = route(caller, 26, null, null);
        OnlinePlaySynthesisActivity screen = Robolectric.buildActivity(OnlinePlaySynthesisActivity.class, intent)
                .setup().visible().get();
        // The cast in showsTheSections also needs this adapter to be an UpIndexItemAdapter.
        assertTrue(screen.fragment.recyclerView.getAdapter() instanceof OnlinePlayListAdapter);
        showsTheSections(screen.fragment);
        assertEquals("/" + ApiEndpoints2.gameListByKey + "?type=26&page=1", requests.get(0));
        save(screen, "online-play");
    }

    /**
     * Draws the decor view into an ARGB bitmap of at least 1x1, because createBitmap throws on a
     * zero size from an unlaid view. It then writes the bitmap as a full-quality PNG, creating
     * target/screens when missing.
     */
    static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
