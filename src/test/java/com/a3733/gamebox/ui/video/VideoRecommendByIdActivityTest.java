/*
 * Opens GameCollectMainActivity for collection 5 against a MockWebServer and taps the first video
 * thumbnail. It then builds the VideoRecommendByIdActivity that the tap started. The test waits
 * until the first page shows comment count 25, then checks the title, the page height and the
 * count request's parameters, and saves a screenshot. The dispatcher records path plus form body.
 * It answers page 1 of collection 5 with two games, every commentsNew call with 25, and anything
 * else with code 0.
 */
package com.a3733.gamebox.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.viewholder.video.VideoRecommendByIdRecyclerItemHolder;
import com.a3733.gamebox.ui.collect.GameCollectMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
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

/** A game collection's video thumbnail opens the video feed of that game, which plays it and loads its comment count. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoRecommendByIdActivityTest {

    /**
     * The homeCollect fields match the bean that the test passes to start. Each game carries both
     * videoUrl and videoThumb, which the thumbnail and the feed use.
     */
    private static final String COLLECT = "{\"code\":1,\"data\":{\"homeCollect\":{\"id\":\"5\",\"title\":\"动作合集\","
            + "\"color\":\"#FFFFFF\",\"fontColor\":\"#333333\"},\"games\":["
            + "{\"id\":\"11\",\"title\":\"Dragon\",\"videoUrl\":\"http://v/1.mp4\",\"videoThumb\":\"http://v/1.jpg\"},"
            + "{\"id\":\"12\",\"title\":\"Knight\",\"videoUrl\":\"http://v/2.mp4\",\"videoThumb\":\"http://v/2.jpg\"}]}}";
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
                // Only page 1 of collection 5 matches. Later pages get the code-0 fallback, so the
                // list stays at two games.
                if (path.startsWith("/" + ApiEndpoints2.gameCollect + "?collectId=5&page=1")) {
                    return new MockResponse().setBody(COLLECT);
                }
                if (path.startsWith("/" + ApiEndpoints2.commentsNew)) {
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"cmtSum\":25}}");
                }
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"没有更多\"}");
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

    /**
     * Same waiting scheme as in the other video test: 10 ms sleeps, 200 ms of looper time per
     * step, and a 10 s wall-clock limit.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(done.getAsBoolean());
    }

    private static VideoRecommendByIdRecyclerItemHolder holder(VideoRecommendByIdActivity screen, int position) {
        RecyclerView inner = (RecyclerView) screen.viewPager2.getChildAt(0);
        return (VideoRecommendByIdRecyclerItemHolder) inner.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void collectionVideoOpensTheGameVideoFeed() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The bean is built with Gson from the same fields the server returns. Its id "5" is what
        // makes the screen's request match "collectId=5&page=1".
        com.a3733.gamebox.bean.homepage.BeanHomeCollect homeCollect = new com.google.gson.Gson().fromJson(
                "{\"id\":\"5\",\"title\":\"动作合集\",\"color\":\"#FFFFFF\",\"fontColor\":\"#333333\"}",
                com.a3733.gamebox.bean.homepage.BeanHomeCollect.class);
        GameCollectMainActivity.start(caller, homeCollect, null);
        GameCollectMainActivity collect = Robolectric.buildActivity(GameCollectMainActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().visible().get();
        // The wait also requires an imgThumb view to exist. findViewById returns the first match
        // in the view tree, which the later asserts expect to be Dragon's, id 11.
        idleUntil(() -> collect.adapter.getItems().size() == 2 && collect.findViewById(R.id.imgThumb) != null);
        collect.findViewById(R.id.imgThumb).performClick();
        VideoRecommendByIdActivity screen = Robolectric.buildActivity(VideoRecommendByIdActivity.class,
                shadowOf(collect).getNextStartedActivity()).setup().visible().get();

        // The screen counts as loaded only once page 0 is bound and its count request has answered
        // 25.
        idleUntil(() -> holder(screen, 0) != null
                && "25".contentEquals(((TextView) holder(screen, 0).itemView.findViewById(R.id.tvMessage)).getText()));
        assertEquals("@Dragon", ((TextView) holder(screen, 0).itemView.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(screen.viewPager2.getHeight(), holder(screen, 0).itemView.getHeight());
        // The count request for Dragon must send classId=0 followed by sourceId=11.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("/" + ApiEndpoints2.commentsNew
                + "?classId=0&sourceId=11&")));
        // The screenshot is written as a PNG under target/screens, creating the folder when it is
        // missing.
        File dir = new File("target/screens");
        dir.mkdirs();
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "VideoRecommendByIdActivity.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
