/*
 * Tests VideoRecommendActivity, opened through ActionRouter2 action 1021, against a MockWebServer.
 * The dispatcher records each request as its path, then "?", then its form body, and answers by
 * prefix. Page 1 of videoList returns two videos. The comment list of video 11 returns one
 * comment. Any other commentsNew call returns a count of 25. collect returns status 1, and
 * everything else returns code 0. setUp also installs a user with token "t1", and tearDown logs
 * that user out. Both tests start from openFeed, which returns only once the first page shows the
 * count 25.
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

import androidx.recyclerview.widget.RecyclerView;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.adapter.viewholder.video.VideoRecommendRecyclerItemHolder;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.WelfareScreenTest;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import manager.UserManager;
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

/** Home action 1021 opens the video feed: pages fill the pager, swipe moves on, like and comment count reach the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoRecommendActivityTest {

    private static final String TWO_VIDEOS = "{\"code\":1,\"data\":{\"gameList\":["
            + "{\"id\":\"11\",\"title\":\"Dragon\",\"videoUrl\":\"http://v/1.mp4\",\"yxftitle\":\"RPG\"},"
            + "{\"id\":\"12\",\"title\":\"Knight\",\"videoUrl\":\"http://v/2.mp4\",\"yxftitle\":\"ACT\"}]}}";
    private MockWebServer server;
    /**
     * The dispatcher writes from server threads while the tests read on the test thread, hence a
     * copy-on-write list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * A 400x400 image served as the commenter's avatar, so the dialog test can check that it is
     * drawn at 36 dp and not at its own size.
     */
    private String avatarImage;

    @Before
    public void setUp() throws Exception {
        avatarImage = WelfareScreenTest.image(400, 400);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Appending the form body after "?" turns POST parameters into a query-like
                // string. Prefix checks such as "?pageNo=1" therefore depend on the order in which
                // the app sends its fields.
                String path = request.getPath() + "?" + request.getBody().readUtf8();
                requests.add(path);
                // Only page 1 returns videos; a request for any later page falls through to the
                // code-0 answer.
                if (path.startsWith("/" + ApiEndpoints2.videoList + "?pageNo=1")) {
                    return new MockResponse().setBody(TWO_VIDEOS);
                }
                // This specific branch must come before the generic commentsNew branch. The list
                // request begins "sourceId=11&"; the count request begins "classId=0&" and so
                // falls through to the next branch. The trailing "&" stops ids such as 110 from
                // matching.
                if (path.startsWith("/" + ApiEndpoints2.commentsNew + "?sourceId=11&")) {
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"cmtSum\":1,\"comments\":[{\"commentId\":\"5\","
                            + "\"content\":\"打击感很好\",\"createTime\":\"1700000000\",\"images\":[],"
                            + "\"user\":{\"nickname\":\"Bob\",\"avatar\":\"" + avatarImage + "\"}}]}}");
                }
                // Any other comments call, including the classId=0 count request, gets cmtSum 25,
                // which openFeed waits to see in tvMessage.
                if (path.startsWith("/" + ApiEndpoints2.commentsNew)) {
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"cmtSum\":25}}");
                }
                if (path.startsWith("/" + ApiEndpoints2.collect + "?")) {
                    return new MockResponse().setBody("{\"code\":1,\"msg\":\"ok\",\"data\":{\"status\":1}}");
                }
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"没有更多\"}");
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
        BeanUser user = new BeanUser();
        user.setToken("t1");
        // Like and comment calls run with a logged-in user. Its token "t1" stays set until
        // tearDown logs out.
        UserManager.getInstance().setUser(user);
    }

    @After
    public void tearDown() throws Exception {
        UserManager.getInstance().logout(null);
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /**
     * Runs pending main-looper work once, then polls every 10 ms, each time moving the looper
     * clock on 200 ms so delayed posts also run. The wall-clock limit is 10 s. The final assert
     * fails the test if the condition never held.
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

    private static VideoRecommendRecyclerItemHolder holder(VideoRecommendActivity screen, int position) {
        // ViewPager2 keeps its RecyclerView as child 0. findViewHolderForAdapterPosition returns
        // null for pages not yet laid out, so callers check for null.
        RecyclerView inner = (RecyclerView) screen.viewPager2.getChildAt(0);
        return (VideoRecommendRecyclerItemHolder) inner.findViewHolderForAdapterPosition(position);
    }

    private static String text(VideoRecommendRecyclerItemHolder holder, int id) {
        return ((android.widget.TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** Home action 1021 opens the feed; it is shown once the first video's comment count is in. */
    private static VideoRecommendActivity openFeed() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(1021);
        ActionRouter2.dispatchAction(caller, action);
        VideoRecommendActivity screen = Robolectric.buildActivity(VideoRecommendActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().visible().get();
        idleUntil(() -> holder(screen, 0) != null && "25".contentEquals(text(holder(screen, 0), com.a3733.gamebox.R.id.tvMessage)));
        return screen;
    }

    @Test
    public void videoFeedShowsPagesSwipesAndLikes() throws Exception {
        VideoRecommendActivity screen = openFeed();
        VideoRecommendRecyclerItemHolder first = holder(screen, 0);
        assertEquals("@Dragon", text(first, com.a3733.gamebox.R.id.tvTitle));
        // Each video page fills the full height of the pager.
        assertEquals(screen.viewPager2.getHeight(), first.itemView.getHeight());
        // On failure the message lists every recorded request. This asserts that the count request
        // for video 11 starts with classId=0.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("/" + ApiEndpoints2.commentsNew
                + "?classId=0&sourceId=11&")));
        // The rendered feed is written as a PNG under target/screens, creating the folder when it
        // is missing.
        File dir = new File("target/screens");
        dir.mkdirs();
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "VideoRecommendActivity.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ((com.like.LikeButton) first.itemView.findViewById(com.a3733.gamebox.R.id.likeBtn)).performClick();
        // After the tap, the test waits for the button to show as liked, then checks that the
        // collect request carried classId=3 and sourceId=11.
        idleUntil(() -> ((com.like.LikeButton) first.itemView.findViewById(com.a3733.gamebox.R.id.likeBtn)).isLiked());
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("/" + ApiEndpoints2.collect + "?classId=3&sourceId=11")));

        // Passing false jumps straight to page 1 with no scroll animation. The wait that follows
        // confirms the second video, "@Knight", is bound there.
        screen.viewPager2.setCurrentItem(1, false);
        idleUntil(() -> holder(screen, 1) != null && "@Knight".contentEquals(text(holder(screen, 1), com.a3733.gamebox.R.id.tvTitle)));
        assertEquals(1, screen.viewPager2.getCurrentItem());
    }

    @Test
    public void commentCountOpensTheCommentsWithASmallAvatar() throws Exception {
        VideoRecommendActivity screen = openFeed();

        // Tapping the count opens the holder's bottom sheet. Its comment request starts
        // "sourceId=11&", so it gets Bob's comment.
        holder(screen, 0).itemView.findViewById(com.a3733.gamebox.R.id.tvMessage).performClick();
        android.app.Dialog dialog = holder(screen, 0).bottomSheetDialog;
        idleUntil(() -> {
            // On each poll the dialog's decor view is passed to WelfareScreenTest.layout before
            // the nickname lookup, so the check sees the dialog's current content.
            WelfareScreenTest.layout(dialog.getWindow().getDecorView());
            return dialog.findViewById(com.a3733.gamebox.R.id.tvUserNickname) != null
                    && "Bob".contentEquals(((android.widget.TextView) dialog.findViewById(com.a3733.gamebox.R.id.tvUserNickname)).getText());
        });
        View avatar = dialog.findViewById(com.a3733.gamebox.R.id.ivUserAvatar);
        // 36 dp converted to pixels with the screen density: 36 at density 1.0, 72 at 2.0. The
        // next line requires a square.
        assertEquals(Math.round(36 * screen.getResources().getDisplayMetrics().density), avatar.getWidth());
        assertEquals(avatar.getWidth(), avatar.getHeight());
        WelfareScreenTest.report(dialog.getWindow(), "VideoCommentDialog");
    }
}
