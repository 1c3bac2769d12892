/*
 * Opens a game's hot comments, follows the first comment into its replies screen, and checks the
 * replies request, the rows, the date text and the reply total. It then taps the order switch and
 * expects a reload in the other order. A MockWebServer dispatcher answers page 1 of hot comments
 * for game 77 and page 1 of replies, and refuses everything else. Every request is recorded as its
 * path plus form body so assertions can match whole parameter strings.
 */
package com.a3733.gamebox.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.game.GameHotCommentsActivity;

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

import util.TimeUtils;

/** A game's hot comment opens its detail, which lists the replies and reloads them in the other order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentRepliesActivityTest {

    /**
     * Format template for a comment's user; the two placeholders take the user id and the
     * nickname.
     */
    private static final String USER = "\"user\":{\"userId\":\"%s\",\"nickname\":\"%s\"}";
    /**
     * Two hot comments on game 77; comment 31 (Ann) has a replyCount of 2, which the replies
     * screen shows as its total.
     */
    private static final String HOTS = "{\"code\":1,\"data\":{\"cmtSum\":2,\"comments\":["
            + "{\"commentId\":\"31\",\"sourceId\":\"77\",\"viewType\":2,\"content\":\"好玩\",\"replyCount\":2,\"createTime\":\"1699990000\"," + String.format(USER, "1", "Ann") + "},"
            + "{\"commentId\":\"32\",\"sourceId\":\"77\",\"viewType\":2,\"content\":\"一般\"," + String.format(USER, "2", "Bob") + "}]}}";
    /**
     * Two replies, by Cid and Dee, with unix-second createTimes 1700000000 and 1700100000.
     */
    private static final String REPLIES = "{\"code\":1,\"data\":{\"replies\":["
            + "{\"commentId\":\"41\",\"sourceId\":\"77\",\"content\":\"同意\",\"createTime\":\"1700000000\"," + String.format(USER, "3", "Cid") + "},"
            + "{\"commentId\":\"42\",\"sourceId\":\"77\",\"content\":\"不同意\",\"createTime\":\"1700100000\"," + String.format(USER, "4", "Dee") + "}]}}";

    private MockWebServer server;
    /**
     * Written on the server's dispatcher thread and read on the test thread, so a copy-on-write
     * list is used.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The form body goes after "?" so a POST reads like one query string.
                String path = request.getPath() + "?" + request.getBody().readUtf8();
                requests.add(path);
                // Hot comments answer only page 1 for game 77.
                if (path.startsWith("/" + ApiEndpoints2.commentHots + "?gameId=77&page=1&")) {
                    return new MockResponse().setBody(HOTS);
                }
                // Replies answer page 1 in either order, since the order parameter is not checked.
                if (path.startsWith("/" + ApiEndpoints2.commentReplies + "?") && path.contains("&page=1&")) {
                    return new MockResponse().setBody(REPLIES);
                }
                // Code 0 answers every later page and every other call, so lists stop paging after
                // their first page.
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"没有更多了\"}");
            }
        });
        server.start();
        // Set before the first screen starts, so its first load reaches this server.
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /**
     * Polls for up to ten seconds: each pass sleeps 10 ms for network threads, then advances the
     * looper 100 ms so delayed posts run too. The final assertion fails the test on timeout.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Measuring and laying out the list at 1080 by 1920 makes it bind view holders; without that
     * the position lookup finds none and the call fails.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void hotCommentOpensItsRepliesInEitherOrder() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the hot list for game id "77", the sourceId the replies request must carry.
        GameHotCommentsActivity.start(caller, "77");
        GameHotCommentsActivity hot = Robolectric.buildActivity(GameHotCommentsActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Both hot comments mark page 1 as loaded.
        idleUntil(() -> hot.adapter.getItems().size() == 2);

        // Position 0 is comment 31, whose show-detail view opens the replies screen.
        row(hot.recyclerView, 0).findViewById(R.id.tvShowDetail).performClick();
        Intent next = shadowOf(hot).getNextStartedActivity();
        // Made visible so the decor view gets a real size for the drawing below.
        CommentRepliesActivity screen = Robolectric.buildActivity(CommentRepliesActivity.class, next).setup().visible().get();
        // Three rows: the replies screen puts comment 31 ahead of its two replies.
        idleUntil(() -> screen.adapter.getItems().size() == 3);
        assertTrue(requests.toString(), requests.contains("/" + ApiEndpoints2.commentReplies
                + "?classId=103&sourceId=77&commentId=31&page=1&listRows=20&order=1"));
        // Row 1 is the first reply, by Cid.
        assertEquals("Cid", screen.adapter.getItems().get(1).getUser().getNickname());
        // Advances the looper a full second so delayed work finishes before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the laid-out decor view into a bitmap and saves it as a PNG under target/screens.
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/CommentRepliesActivity.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // the first reply heads the list with the comment's reply total; a reply's unix time reads as a date
        assertEquals("全部2条回复", ((TextView) row(screen.recyclerView, 1).findViewById(R.id.tvRepliesCount)).getText().toString());
        // The createTime is in seconds, so 1700000000 becomes 1700000000000 ms before formatting
        // with the date pattern.
        assertEquals(TimeUtils.formatMillis(1700000000000L, TimeUtils.DATE_FORMAT),
                ((TextView) row(screen.recyclerView, 1).findViewById(R.id.tvCreatedAt)).getText().toString());
        // The order switch sits on the first reply's row.
        row(screen.recyclerView, 1).findViewById(R.id.tvOrder).performClick();
        // The reload keeps comment 31 and page 1 but asks for order 2.
        idleUntil(() -> requests.stream().anyMatch(r -> r.endsWith("&commentId=31&page=1&listRows=20&order=2")));
        // The screen's current order is now "2", matching the request sent.
        assertEquals("2", screen.getOrder());
    }
}
