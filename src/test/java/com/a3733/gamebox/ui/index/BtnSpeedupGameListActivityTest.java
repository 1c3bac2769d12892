/*
 * Tests that action code 1009 routes to two different screens: ActionRouter starts
 * BtnSpeedupGameSjwListActivity and ActionRouter2 starts BtnSpeedupGameListActivity. The second
 * screen is then built and its paging checked against a MockWebServer that logs each request as
 * path plus "?" plus body. Only a request ending in "?page=1" gets two games; later pages get code
 * 0. After load more, the first page's items must remain, and the screen is saved as a PNG by the
 * static save helper.
 */
package com.a3733.gamebox.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import app.adpopup.ActionRouter;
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

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.sjw.activity.action.BtnSpeedupGameSjwListActivity;

/** Action 1009 lists the speed-up games page by page; a failed next page keeps the first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BtnSpeedupGameListActivityTest {

    private MockWebServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // With a body of just page=1, the logged entry reads "/path?page=1", which is what
                // the suffix test and the assert below expect.
                String path = request.getPath() + "?" + request.getBody().readUtf8();
                requests.add(path);
                return new MockResponse().setBody(path.endsWith("?page=1")
                        ? "{\"code\":1,\"data\":{\"list\":[{\"id\":\"5\",\"title\":\"加速三国\"},"
                        + "{\"id\":\"6\",\"title\":\"加速西游\"}]}}"
                        : "{\"code\":0,\"msg\":\"服务繁忙\"}");
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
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
    public void action1009ListsTheSpeedUpGames() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(1009);
        // The same action goes through both routers; getNextStartedActivity removes each intent it
        // returns, so the read at the next line cannot return this one again.
        ActionRouter.route(caller, action);
        assertEquals(BtnSpeedupGameSjwListActivity.class.getName(),
                shadowOf(caller).getNextStartedActivity().getComponent().getClassName());
        ActionRouter2.dispatchAction(caller, action);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(BtnSpeedupGameListActivity.class.getName(), intent.getComponent().getClassName());

        BtnSpeedupGameListActivity screen = Robolectric.buildActivity(BtnSpeedupGameListActivity.class, intent)
                .setup().visible().get();
        // Waits for both adapter data and drawn rows.
        idleUntil(() -> screen.adapter.getItems().size() == 2 && screen.recyclerView.getChildCount() > 0);
        // The first request must carry nothing but page=1.
        assertEquals("/" + ApiEndpoints2.speedUpList + "?page=1", requests.get(0));
        assertEquals("加速三国", screen.adapter.getItems().get(0).getTitle());
        // Calls load more directly; the page 2 request gets the failure body.
        screen.onLoadMore();
        idleUntil(() -> requests.toString().contains("?page=2"));
        // Lets the failure response be handled before counting, so the check sees its effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.adapter.getItems().size());
        save(screen, "speedup-list");
    }

    /**
     * Draws the window's decor view into an ARGB bitmap and writes it to
     * target/screens/<name>.png. createBitmap rejects zero sizes, so a view that has not been laid
     * out gives a 1×1 image instead of an exception.
     */
    static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs returns false when the folder already exists, which is harmless here.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
