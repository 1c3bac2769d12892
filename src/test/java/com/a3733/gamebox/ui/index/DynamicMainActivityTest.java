package com.a3733.gamebox.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.MainSocialFragment;

import java.time.Duration;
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

/** Home action 1010 opens the social tabs; the square tab lists the posts of api/dynamic/find; a post opens its detail with comments. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class DynamicMainActivityTest {

    private static final String TWO_POSTS = "{\"code\":1,\"data\":{\"list\":["
            + "{\"id\":1,\"content\":\"hello\",\"replyCount\":2,\"images\":[],\"user\":{\"userId\":5,\"nickname\":\"Ann\"}},"
            + "{\"id\":2,\"content\":\"world\",\"images\":[],\"user\":{\"userId\":6,\"nickname\":\"Bob\"}}]}}";
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath() + "?" + request.getBody().readUtf8();
                if (path.startsWith("/" + ApiEndpoints2.dynamicFind + "?page=1")) {
                    return new MockResponse().setBody(TWO_POSTS);
                }
                if (path.startsWith("/" + ApiEndpoints2.dynamicDetail + "?id=1")) {
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"followed\":0,\"dynamic\":"
                            + "{\"id\":1,\"content\":\"hello\",\"replyCount\":2,\"images\":[],\"user\":{\"userId\":5,\"nickname\":\"Ann\"}}}}");
                }
                if (path.startsWith("/" + ApiEndpoints2.commentsNew + "?classId=102&sourceId=1&order=1&page=1")) {
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"cmtSum\":2,\"comments\":["
                            + "{\"commentId\":\"31\",\"content\":\"nice\",\"user\":{\"userId\":\"7\",\"nickname\":\"Cat\"}},"
                            + "{\"commentId\":\"32\",\"content\":\"cool\",\"user\":{\"userId\":\"8\",\"nickname\":\"Dan\"}}]}}");
                }
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"没有更多\"}");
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void squareTabListsPosts() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(1010);
        ActionRouter2.dispatchAction(caller, action);
        DynamicMainActivity screen = Robolectric.buildActivity(DynamicMainActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().visible().get();
        MainSocialFragment social = (MainSocialFragment) screen.getSupportFragmentManager().getFragments().get(0);
        social.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Dynamic2SquareFragment square = null;
        for (Fragment f : social.getChildFragmentManager().getFragments()) {
            if (f instanceof Dynamic2SquareFragment) {
                square = (Dynamic2SquareFragment) f;
            }
        }
        Dynamic2SquareFragment found = square;
        idleUntil(() -> found.adapter != null && found.adapter.getItems().size() == 2);
        assertEquals("world", found.adapter.getItems().get(1).getContent());

        // tapping a post opens its detail: the post, then its comments
        found.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dynamic2SquareDetailActivity detail = Robolectric.buildActivity(Dynamic2SquareDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().visible().get();
        idleUntil(() -> detail.adapter.getItems().size() == 3);
        assertEquals("nice", detail.adapter.getItems().get(1).getContent());
        android.view.View root = detail.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        new java.io.File("target/screens").mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/screens/Dynamic2SquareDetailActivity.png")) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
