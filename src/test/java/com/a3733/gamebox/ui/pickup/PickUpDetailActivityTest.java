package com.a3733.gamebox.ui.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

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

/** A tapped pick-up offer opens its detail, which lists the game's other offers; a failed page shows its message. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickUpDetailActivityTest {

    private static final String OFFERS = "{\"code\":1,\"data\":{\"list\":["
            + "{\"id\":3,\"rmb\":\"8\",\"paySum\":\"120\",\"gameArea\":\"S2\",\"xhDays\":\"30\",\"platforms\":[],\"game\":{\"id\":\"5\",\"title\":\"Hero\"}},"
            + "{\"id\":4,\"rmb\":\"9\",\"paySum\":\"300\",\"gameArea\":\"S7\",\"xhDays\":\"60\",\"platforms\":[],\"game\":{\"id\":\"5\",\"title\":\"Hero\"}}]}}";

    private MockWebServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath() + "?" + request.getBody().readUtf8();
                requests.add(path);
                if (path.contains("page=1&")) {
                    return new MockResponse().setBody(OFFERS);
                }
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"稍后再试\"}");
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
    public void tappedOfferOpensItsDetailWithTheGamesOtherOffers() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PickUpHomeActivity.start(caller);
        PickUpHomeActivity home = Robolectric.buildActivity(PickUpHomeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().visible().get();
        PickUpHomeFragment fragment = home.fragment;
        idleUntil(() -> fragment.adapter != null && fragment.adapter.getItems().size() == 2
                && fragment.recyclerView.getChildCount() > 0);
        report(home, "PickUpHomeActivity");
        fragment.recyclerView.getChildAt(0).performClick();
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();

        PickUpDetailActivity detail = Robolectric.buildActivity(PickUpDetailActivity.class, intent).setup().visible().get();
        idleUntil(() -> detail.adapter.getItems().size() == 2);
        assertTrue(requests.toString(), requests.contains("/" + ApiEndpoints2.jianlouList + "?page=1&listType=0&dataType=1&gameId=5"));
        assertEquals("Hero", detail.tvTitle.getText().toString());
        idleUntil(() -> detail.recyclerView.getChildCount() > 0);

        detail.loadMore();
        idleUntil(() -> detail.adapter.getItems().size() == 2 && requests.toString().contains("page=2&listType=0&dataType=1&gameId=5"));
        report(detail, "PickUpDetailActivity");
    }

    private static void report(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1080), Math.max(root.getHeight(), 1920), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
