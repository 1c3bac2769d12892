/*
 * Drives the collection detail screen against a MockWebServer whose dispatcher plays the API:
 * collection info, a comment list built from the shared comments list, replies, posting, report
 * categories and reports. setUp seeds two comments and signs in user 3, "alice". The first post is
 * refused with code 0. Each later post decodes its content and puts a comment by alice at the head
 * of the list, so the next page-1 fetch returns three. openCommentTab opens the screen the way its
 * action does and waits for both comments. Each test then clicks through the screens, waits with
 * idleUntil, and compares the recorded "path?body" strings.
 */
package com.a3733.cwbgamebox.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;
import manager.UserManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.luhaoming.libraries.base.HMBaseAdapter;

import com.a3733.cwbgamebox.ui.home.simulator.SimulatorCommentFragment;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.ui.AppStartTest;
import com.google.android.material.tabs.TabLayout;

/** A collection's comment tab lists its comments; writing one is refused once (code 0), then posted and listed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class CollectionCommentTest {

    /**
     * The upCollectInfo answer: collection 1701 with one game. openCommentTab waits until
     * screen.collect has been filled from it before switching tabs.
     */
    private static final String COLLECTION = "{\"code\":1,\"data\":{\"info\":{\"id\":\"1701\",\"title\":\"仙侠合集\","
            + "\"subtitle\":\"回合仙侠精选\",\"desc\":\"精选仙侠题材游戏\",\"upInfo\":{\"userId\":4,\"nickname\":\"Ann\",\"isFocus\":0},"
            + "\"game_list\":[{\"id\":\"101\",\"title\":\"星辰传说\"}]}}}";

    /**
     * Started in setUp and shut down in tearDown; tearDown also clears the base URL that setUp
     * pointed at it.
     */
    private MockWebServer server;
    /**
     * Each request as "path?form body", in arrival order. It is written on the server's thread and
     * read by the test, hence the copy-on-write list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * The comment objects served on page 1, newest first. A successful post inserts at index 0,
     * which is why the refreshed list shows the new comment first.
     */
    private final List<String> comments = new CopyOnWriteArrayList<>();
    /**
     * Counts commentSubmit calls, so the handler can refuse exactly the first one and the test can
     * check that an empty post sent none.
     */
    private int submits;

    /**
     * One comment object. The same id fills both commentId and user.userId; classId 105 and
     * sourceId 1701 are fixed, playTime is empty and there are no replies. For example,
     * comment("1", "玩家小明", "还想看更多回合制。") yields commentId "1" by user "1".
     */
    private static String comment(String id, String nickname, String content) {
        return "{\"commentId\":\"" + id + "\",\"classId\":105,\"sourceId\":\"1701\",\"user\":{\"userId\":\"" + id
                + "\",\"nickname\":\"" + nickname + "\"},\"content\":\"" + content
                + "\",\"createTime\":\"1765400000\",\"playTime\":\"\",\"replies\":[]}";
    }

    @Before
    public void setUp() throws Exception {
        // Only the first seeded comment gets replyCount 2, spliced in before "replies". The detail
        // screen later shows that total as 共2条评论.
        comments.add(comment("2", "老玩家", "这个合集的仙侠游戏都不错。").replace("\"replies\"", "\"replyCount\":2,\"replies\""));
        comments.add(comment("1", "玩家小明", "还想看更多回合制。"));
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body is read once here; the path loses its leading slash, so entries read
                // like commentsNew + "?classId=105&...&page=1", the form the asserts compare.
                String body = request.getBody().readUtf8();
                String path = request.getPath().substring(1);
                requests.add(path + "?" + body);
                if (path.equals(ApiEndpoints2.upCollectInfo)) {
                    return new MockResponse().setBody(COLLECTION);
                }
                if (path.equals(ApiEndpoints2.commentsNew)) {
                    // Only page 1 carries comments; any other page returns an empty array, which
                    // ends the list. cmtSum always counts the whole list.
                    String page = "1".equals(param(body, "page")) ? String.join(",", comments) : "";
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"cmtSum\":" + comments.size() + ",\"comments\":["
                            + page + "],\"hots\":[],\"tops\":[]}}");
                }
                if (path.equals(ApiEndpoints2.commentReplies)) {
                    // Two replies on page 1, none on later pages. The detail test waits for the
                    // page-2 request and the NO_MORE state this empty page causes.
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"replies\":[" + ("1".equals(param(body, "page"))
                            ? comment("21", "路人甲", "同感") + "," + comment("22", "路人乙", "我也觉得") : "") + "]}}");
                }
                if (path.equals(ApiEndpoints2.commentSubmit)) {
                    // The first post gets code 0 with a message; the screen must stay open and
                    // show that message as a toast.
                    if (++submits == 1) {
                        return new MockResponse().setBody("{\"code\":0,\"msg\":\"评论太频繁，请稍后再试\"}");
                    }
                    String content = param(body, "content");
                    // The content arrives Base64-encoded in the form. Decoding it as UTF-8 makes
                    // the listed comment read exactly as typed, e.g. "合集选得好".
                    comments.add(0, comment("3", "alice", new String(Base64.decode(content, Base64.DEFAULT), StandardCharsets.UTF_8)));
                    return new MockResponse().setBody("{\"code\":1,\"msg\":\"评论成功\"}");
                }
                if (path.equals(ApiEndpoints2.reportCate)) {
                    return new MockResponse().setBody("{\"code\":1,\"data\":[{\"id\":\"1\",\"title\":\"色情低俗\"},{\"id\":\"2\",\"title\":\"广告\"}]}");
                }
                if (path.equals(ApiEndpoints2.report)) {
                    // Category 1 is refused with code 0, and any other category is accepted. This
                    // lets one dialog show both a refusal and a success.
                    return new MockResponse().setBody("1".equals(param(body, "category"))
                            ? "{\"code\":0,\"msg\":\"今日举报次数已用完\"}" : "{\"code\":1,\"msg\":\"举报成功\"}");
                }
                // Any endpoint not handled above answers code 0 "unknown".
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"unknown\"}");
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
        // User 3 "alice" matches the author the submit handler gives to new comments.
        BeanUser user = new BeanUser();
        user.setUserId("3");
        user.setUsername("alice");
        UserManager.getInstance().setUser(user);
    }

    @After
    public void tearDown() throws Exception {
        // Signs out so later tests start without this user.
        UserManager.getInstance().logout(null);
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /**
     * Returns the URL-decoded value of the first name=value pair in a form body, or null when the
     * name is absent. Callers compare with "1".equals(...), so a missing page reads as "not page
     * 1". For example, "classId=105&page=2" with name "page" gives "2".
     */
    private static String param(String body, String name) {
        for (String pair : body.split("&")) {
            if (pair.startsWith(name + "=")) {
                try {
                    return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper once, then polls every 10 ms for up to 10 seconds, running the looper
     * after each sleep so that posted callbacks and network results land. If the condition is
     * still false at the deadline, the final assert fails.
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

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Draws the decor view onto a bitmap of at least 1080×1920, so a view with zero size still
        // yields an image. It is saved as target/screens/<name>.png; nothing reads it back.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1080), Math.max(root.getHeight(), 1920), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The collection opened as its action opens it, on its comment tab with the two comments shown. */
    private static SimulatorCommentFragment openCommentTab() throws Exception {
        // The action is dispatched from a bare activity; the intent it started is then used to
        // build the detail screen, as a real tap would.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(1045);
        action.setExtraId("1701");
        action.setText1("仙侠合集");
        ActionRouter2.dispatchAction(caller, action);
        UpCollectionDetailsActivity screen = Robolectric.buildActivity(UpCollectionDetailsActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().visible().get();
        idleUntil(() -> screen.collect != null);

        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        idleUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.flComment) != null);
        SimulatorCommentFragment fragment = (SimulatorCommentFragment) screen.getSupportFragmentManager().findFragmentById(R.id.flComment);
        // Ready once the list exists and its adapter holds the two seeded comments.
        idleUntil(() -> fragment.recyclerView != null && items(fragment).size() == 2);
        return fragment;
    }

    private static List<?> items(SimulatorCommentFragment fragment) {
        // Assumes the list's adapter is an HMBaseAdapter; getItems gives the loaded comments in
        // display order.
        return ((HMBaseAdapter<?>) fragment.recyclerView.getAdapter()).getItems();
    }

    /** A comment's report dialog sends the picked reason for that comment; only an accepted report reads as reported. */
    @Test
    public void reportACommentOnACollection() throws Exception {
        SimulatorCommentFragment fragment = openCommentTab();

        // Takes the first laid-out row that has a more button. That is the top comment, id 2,
        // which the report request must name.
        View more = null;
        for (int i = 0; more == null && i < fragment.recyclerView.getChildCount(); i++) {
            more = fragment.recyclerView.getChildAt(i).findViewById(R.id.ivMore);
        }
        more.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The reason buttons appear only after reportCate answers.
        idleUntil(() -> AppStartTest.findText(dialog.getWindow().getDecorView(), "广告") != null);
        // a refused report leaves the dialog open and is not shown as reported
        AppStartTest.findText(dialog.getWindow().getDecorView(), "色情低俗").performClick();
        idleUntil(() -> "今日举报次数已用完".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(dialog.isShowing());
        AppStartTest.findText(dialog.getWindow().getDecorView(), "广告").performClick();
        idleUntil(() -> "举报成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(dialog.isShowing());
        // The accepted report names the class, the top comment (id 2) and the picked category 2.
        assertTrue(requests.toString(), requests.contains(ApiEndpoints2.report + "?classId=105&commentId=2&category=2"));
    }

    @Test
    public void writeACommentOnACollection() throws Exception {
        SimulatorCommentFragment fragment = openCommentTab();
        UpCollectionDetailsActivity screen = (UpCollectionDetailsActivity) fragment.requireActivity();
        // The tab's first fetch asks for page 1 in order 0 and tab 0, with an empty device field.
        assertTrue(requests.contains(ApiEndpoints2.commentsNew + "?classId=105&sourceId=1701&order=0&tab=0&device=&page=1"));
        // On the comment tab the games area is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.flGames).getVisibility());
        save(screen, "CollectionCommentTab");

        // A comment opens its detail: the comment above, its replies (repliesNew) in a list that gets the room below.
        View row = null;
        for (int i = 0; row == null && i < fragment.recyclerView.getChildCount(); i++) {
            row = fragment.recyclerView.getChildAt(i).findViewById(R.id.clContent);
        }
        row.performClick();
        SimulatorCommentDetailsActivity detail = Robolectric.buildActivity(SimulatorCommentDetailsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().visible().get();
        // The detail screen is ready once the two page-1 replies are listed.
        idleUntil(() -> ((HMBaseAdapter<?>) detail.recyclerView.getAdapter()).getItems().size() == 2);
        assertTrue(requests.toString(), requests.contains(ApiEndpoints2.commentReplies + "?classId=105&sourceId=1701&commentId=2&page=1&order=2"));
        // the reply total from the comment heads the list; the empty second page ends it
        idleUntil(() -> requests.contains(ApiEndpoints2.commentReplies + "?classId=105&sourceId=1701&commentId=2&page=2&order=2"));
        idleUntil(() -> ((HMBaseAdapter<?>) detail.recyclerView.getAdapter()).loadState == HMBaseAdapter.LoadState.NO_MORE);
        assertEquals("共2条评论", detail.binding.tvTabCommentNum.getText().toString());
        // The avatar is 40 dp wide, converted with the screen density, within 1 px.
        assertEquals(40 * detail.getResources().getDisplayMetrics().density, detail.binding.ivAvatar.getWidth(), 1);
        assertTrue(detail.recyclerView.getHeight() > detail.getResources().getDisplayMetrics().heightPixels / 3);
        save(detail, "SimulatorCommentDetailsActivity");
        detail.finish();

        // The floating write button opens the post screen for this collection.
        Field pop = SimulatorCommentFragment.class.getDeclaredField("popupWindow");
        pop.setAccessible(true);
        ((PopupWindow) pop.get(fragment)).getContentView().performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(UpPostCommentActivity.class.getName(), intent.getComponent().getClassName());
        UpPostCommentActivity post = Robolectric.buildActivity(UpPostCommentActivity.class, intent).setup().visible().get();
        // The post screen receives the comment's class 105 and collection 1701 as its target.
        assertEquals(105, post.classId);
        assertEquals("1701", post.targetId);

        View publish = post.findViewById(R.id.tvPublish);
        // Publishing with no text only shows a toast; submits stays 0, so no request went out.
        publish.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, submits);

        ((EditText) post.findViewById(R.id.editText)).setText("合集选得好");
        ((RatingBar) post.findViewById(R.id.ratingBar)).setRating(4);
        save(post, "UpPostCommentActivity");
        // Each publish tap comes more than a second after the previous one.
        Thread.sleep(1100);
        publish.performClick();
        // The refused post shows the server's message and leaves the post screen open.
        idleUntil(() -> "评论太频繁，请稍后再试".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(post.isFinishing());

        Thread.sleep(1100);
        publish.performClick();
        // The second post is accepted: the screen finishes and the last request is the submit,
        // carrying rate 4 and the encoded content.
        idleUntil(post::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        String submit = requests.get(requests.size() - 1);
        assertTrue(submit, submit.startsWith(ApiEndpoints2.commentSubmit + "?classId=105&rate=4&sourceId=1701&content="));

        // Back on the comment tab, a pull to refresh lists the new comment first.
        fragment.refreshList();
        idleUntil(() -> items(fragment).size() == 3);
        assertEquals("合集选得好", ((BeanComment) items(fragment).get(0)).getContent());
        save(screen, "CollectionCommentPosted");
    }
}
