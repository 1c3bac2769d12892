/*
 * Exercises the social screens against a MockWebServer whose dispatcher joins each request path
 * with its form body, so each rule names an endpoint and the leading form fields. One test routes
 * home action 1010 to DynamicMainActivity and likes and follows on its first tab, before and after
 * a user is set. Another opens a post's detail and writes a comment that the server lists
 * afterwards. The third loads a player's home page across pages and opens their follow and fan
 * lists. setUp also clears the last login prompt time, so each test's prompt is shown.
 */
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
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.MainSocialFragment;

import java.time.Duration;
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

/** Home action 1010 opens the social tabs; the followed tab lists api/user/followed (like, follow); the square tab lists the posts of api/dynamic/find; a post opens its detail with comments. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class DynamicMainActivityTest {

    /**
     * Two posts, ids 1 and 2, by users 5 and 6; only post 1 carries a reply count.
     */
    private static final String TWO_POSTS = "{\"code\":1,\"data\":{\"list\":["
            + "{\"id\":1,\"content\":\"hello\",\"replyCount\":2,\"images\":[],\"user\":{\"userId\":5,\"nickname\":\"Ann\"}},"
            + "{\"id\":2,\"content\":\"world\",\"images\":[],\"user\":{\"userId\":6,\"nickname\":\"Bob\"}}]}}";
    private MockWebServer server;
    /**
     * Empty until a comment is posted; then it holds that comment as one JSON object with a
     * trailing comma, so it can be placed before the fixed comments. Requests may be dispatched on
     * different threads, so it is volatile and a write is seen by the next request.
     */
    private volatile String posted = "";

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A POST to dynamicFind with the body "page=1&..." becomes
                // "/<endpoint>?page=1&...". The startsWith rules below therefore depend on the
                // order of fields in each form.
                String path = request.getPath() + "?" + request.getBody().readUtf8();
                if (path.startsWith("/" + ApiEndpoints2.dynamicFind + "?page=1")) {
                    return new MockResponse().setBody(TWO_POSTS);
                }
                if (path.startsWith("/" + ApiEndpoints2.followed + "?page=1")) {
                    // Every post gains followed 1 and supportCount 3 ahead of its images. The
                    // list's closing "]}}" gains a recommendFollow array of two users, which gives
                    // the followed tab its three items.
                    return new MockResponse().setBody(TWO_POSTS.replace("\"images\"", "\"followed\":1,\"supportCount\":3,\"images\"")
                            .replace("]}}", "],\"recommendFollow\":[{\"userId\":9,\"nickname\":\"Eve\"},{\"userId\":10,\"nickname\":\"Fay\"}]}}"));
                }
                // A like of post 1 is accepted and returns the new count 4.
                if (path.startsWith("/" + ApiEndpoints2.resourceSupport + "?classId=2&sourceId=1")) {
                    return new MockResponse().setBody("{\"code\":1,\"msg\":\"点赞成功\",\"data\":{\"count\":4}}");
                }
                // A like of post 2 is refused with code 0 and a message.
                if (path.startsWith("/" + ApiEndpoints2.resourceSupport + "?classId=2&sourceId=2")) {
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"已经赞过了\"}");
                }
                // isFollow=-1 for user 5 is an unfollow; the reply sets followed to 0.
                if (path.startsWith("/" + ApiEndpoints2.follow + "?isFollow=-1&userId=5")) {
                    return new MockResponse().setBody("{\"code\":1,\"msg\":\"已取消关注\",\"data\":{\"followed\":0}}");
                }
                if (path.startsWith("/" + ApiEndpoints2.dynamicDetail + "?id=1")) {
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"followed\":0,\"dynamic\":"
                            + "{\"id\":1,\"content\":\"hello\",\"replyCount\":2,\"images\":[],\"user\":{\"userId\":5,\"nickname\":\"Ann\"}}}}");
                }
                // Comments of post 1, page 1. The posted comment, if any, comes first, then the
                // two fixed ones, so after a post the new comment lands right after the post row.
                if (path.startsWith("/" + ApiEndpoints2.commentsNew + "?classId=102&sourceId=1&order=1&page=1")) {
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"cmtSum\":2,\"comments\":[" + posted
                            + "{\"commentId\":\"31\",\"content\":\"nice\",\"user\":{\"userId\":\"7\",\"nickname\":\"Cat\"}},"
                            + "{\"commentId\":\"32\",\"content\":\"cool\",\"user\":{\"userId\":\"8\",\"nickname\":\"Dan\"}}]}}");
                }
                // the server saves the comment's text from the key content (Base64)
                if (path.startsWith("/" + ApiEndpoints2.commentSubmit + "?classId=102&sourceId=1&")) {
                    // Puts the form after a fixed base URL, so that HttpUrl parses it and
                    // percent-decodes the content parameter.
                    String content = okhttp3.HttpUrl.parse("http://h/?" + path.substring(path.indexOf('?') + 1)).queryParameter("content");
                    // A form with no content key is refused with code 0.
                    if (content == null) {
                        return new MockResponse().setBody("{\"code\":0,\"msg\":\"请输入评论内容\"}");
                    }
                    // Flag 0 is Base64.DEFAULT; the decoded bytes are read as UTF-8 and stored as
                    // a comment by user 2.
                    posted = "{\"commentId\":\"33\",\"content\":\"" + new String(android.util.Base64.decode(content, 0), java.nio.charset.StandardCharsets.UTF_8)
                            + "\",\"user\":{\"userId\":\"2\",\"nickname\":\"Me\"}},";
                    return new MockResponse().setBody("{\"code\":1,\"msg\":\"评论成功\"}");
                }
                // a player's home: page 1 holds the two posts, page 2 a third, page 3 none
                if (path.startsWith("/" + ApiEndpoints2.userHomepage + "?userId=5&userFrom=1&pageIndex=")) {
                    // Takes the value after "pageIndex=" (10 characters). Page "1" gets the two
                    // posts, page "2" gets post 3, and any other page an empty list.
                    String page = path.substring(path.indexOf("pageIndex=") + 10);
                    String list = page.startsWith("1") ? TWO_POSTS
                            : page.startsWith("2") ? "{\"code\":1,\"data\":{\"list\":[{\"id\":3,\"content\":\"again\",\"images\":[]}]}}"
                            : "{\"code\":1,\"data\":{\"list\":[]}}";
                    // Inserts the author object into data after the list, on every page.
                    return new MockResponse().setBody(list.replace("]}}", "],\"user\":{\"userId\":5,\"nickname\":\"Ann\"}}}"));
                }
                // Every other request gets code 0 with a message.
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"没有更多\"}");
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
        // an earlier test's login prompt within the last second would swallow this one's
        com.a3733.gamebox.ui.account.LoginActivity.lastOneKeyLoginTime = 0;
    }

    @After
    public void tearDown() throws Exception {
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /**
     * Unlike a plain idle, each round also advances the main looper's clock by 100 ms, so delayed
     * posts run as well.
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

    /** The followed tab (first tab) lists the followed users' posts under the recommended users; like, unfollow after login. */
    @Test
    public void followedTabLikesAndUnfollows() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(1010);
        // Action 1010 is routed from a plain activity; its started intent is then used to build
        // the social screen.
        ActionRouter2.dispatchAction(caller, action);
        DynamicMainActivity screen = Robolectric.buildActivity(DynamicMainActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().visible().get();
        MainSocialFragment social = (MainSocialFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The first fragment of the screen is the social container; its first child fragment is
        // the followed tab.
        DynamicFollowedFragment followed = (DynamicFollowedFragment) social.getChildFragmentManager().getFragments().get(0);
        // Three items: the recommended-users row and the two posts.
        idleUntil(() -> followed.adapter != null && followed.adapter.getItems().size() == 3);
        // not signed in: following sends to login
        followed.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(com.a3733.gamebox.R.id.rlUserAttention).performClick();
        assertEquals("com.a3733.gamebox.ui.account.LoginVerifyCodeActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        BeanUser user = new BeanUser();
        user.setUserId("2");
        user.setToken("t1");
        // Setting a user with a token signs in for the requests below; the finally block logs out
        // again, so later tests start signed out.
        UserManager.getInstance().setUser(user);
        try {
            // signed in, the user pulls to refresh: the rows show the followed state
            followed.refreshList();
            idleUntil(() -> "已关注".equals(((android.widget.TextView) followed.recyclerView.findViewHolderForAdapterPosition(1)
                    .itemView.findViewById(com.a3733.gamebox.R.id.tvUserAttention)).getText().toString()));
            android.view.View first = followed.recyclerView.findViewHolderForAdapterPosition(1).itemView;
            android.widget.TextView praise = first.findViewById(com.a3733.gamebox.R.id.btnPraise);
            assertEquals("3", praise.getText().toString());
            praise.performClick();
            // The count goes from 3 to the 4 the server returned.
            idleUntil(() -> "4".equals(praise.getText().toString()));
            // a like of the other post is refused (code 0): its count stays
            android.widget.TextView praise2 = followed.recyclerView.findViewHolderForAdapterPosition(2).itemView
                    .findViewById(com.a3733.gamebox.R.id.btnPraise);
            praise2.performClick();
            idleUntil(() -> "已经赞过了".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            // The refusal toast came and the count stayed at 3, so a refused like does not change
            // the shown number.
            assertEquals("3", praise2.getText().toString());
            Thread.sleep(600);
            first.findViewById(com.a3733.gamebox.R.id.rlUserAttention).performClick();
            // An unfollow of user 5 sets the label back to the plain follow text.
            idleUntil(() -> "关注".equals(((android.widget.TextView) first.findViewById(com.a3733.gamebox.R.id.tvUserAttention)).getText().toString()));
            // the row drawn again (scrolled away and back) keeps the unfollowed state
            followed.adapter.notifyItemChanged(1);
            com.a3733.gamebox.ui.WelfareScreenTest.layout(followed.recyclerView);
            assertEquals("关注", ((android.widget.TextView) followed.recyclerView.findViewHolderForAdapterPosition(1)
                    .itemView.findViewById(com.a3733.gamebox.R.id.tvUserAttention)).getText().toString());
        } finally {
            // Logs out even when an assert fails, so the signed-in user never leaks into another
            // test.
            UserManager.getInstance().logout(null);
        }
        // Same screenshot steps as save(), written under a fixed name.
        android.view.View root = screen.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        new java.io.File("target/screens").mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/screens/DynamicFollowedFragment.png")) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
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
        // Runs the looper so that the page switch creates the square fragment before the search.
        shadowOf(Looper.getMainLooper()).idle();
        Dynamic2SquareFragment square = null;
        // Searches the child fragments by type, because the square tab's index in that list is not
        // fixed; the last match wins.
        for (Fragment f : social.getChildFragmentManager().getFragments()) {
            if (f instanceof Dynamic2SquareFragment) {
                square = (Dynamic2SquareFragment) f;
            }
        }
        // An effectively final copy, so the lambdas below can use it.
        Dynamic2SquareFragment found = square;
        idleUntil(() -> found.adapter != null && found.adapter.getItems().size() == 2);
        assertEquals("world", found.adapter.getItems().get(1).getContent());
        save(screen, "Dynamic2SquareFragment");

        // tapping a post opens its detail: the post, then its comments
        found.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dynamic2SquareDetailActivity detail = Robolectric.buildActivity(Dynamic2SquareDetailActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().visible().get();
        // Three items: the post row and its two comments, with the first comment at index 1.
        idleUntil(() -> detail.adapter.getItems().size() == 3);
        assertEquals("nice", detail.adapter.getItems().get(1).getContent());

        // signed in, the post's reply button writes a comment; back on the detail it lists with its text
        BeanUser user = new BeanUser();
        user.setUserId("2");
        user.setToken("t1");
        UserManager.getInstance().setUser(user);
        try {
            // The reply button on the post row starts the comment screen, and that screen is built
            // from its intent.
            detail.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.a3733.gamebox.R.id.btnReply).performClick();
            com.a3733.gamebox.ui.user.PostCommentNewActivity post = Robolectric.buildActivity(
                    com.a3733.gamebox.ui.user.PostCommentNewActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
            ((android.widget.EditText) post.findViewById(com.a3733.gamebox.R.id.editText)).setText("写得好");
            Thread.sleep(600);
            // Sends the text Base64-encoded; the server stores it in posted, and the screen
            // finishes on code 1.
            post.publishComment();
            idleUntil(post::isFinishing);
        } finally {
            UserManager.getInstance().logout(null);
        }
        // The refresh fetches comments again, and posted now comes first, so four items with the
        // new comment at index 1.
        detail.refreshList();
        idleUntil(() -> detail.adapter.getItems().size() == 4);
        assertEquals("写得好", detail.adapter.getItems().get(1).getContent());
        // One more second of looper time runs before the screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        save(detail, "Dynamic2SquareDetailActivity");
    }

    /** A post's author's home page lists all of their posts, page after page, and opens their follows and fans. */
    @Test
    public void playerHomeListsEveryPage() throws Exception {
        // Extras user 5 and userFrom 1 match the dispatcher's homepage rule.
        android.content.Intent open = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.a3733.gamebox.ui.user.UserHomePageActivity.class)
                .putExtra(com.a3733.gamebox.ui.user.UserHomePageActivity.USER_ID, "5")
                .putExtra(com.a3733.gamebox.ui.user.UserHomePageActivity.USER_FROM, "1");
        com.a3733.gamebox.ui.user.UserHomePageActivity home = Robolectric.buildActivity(
                com.a3733.gamebox.ui.user.UserHomePageActivity.class, open).setup().visible().get();
        // the header row, then the posts of pages 1 and 2
        idleUntil(() -> home.adapter.getItems().size() == 4);
        assertEquals("again", home.adapter.getItems().get(3).getContent());
        // the header opens the users they follow and their fans, each under its own title
        android.view.View header = home.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        header.findViewById(com.a3733.gamebox.R.id.btnFollow).performClick();
        // Each button starts a FansListActivity; each intent is taken off the queue in turn, and
        // the screen's title is read from its toolbar.
        com.a3733.gamebox.ui.user.FansListActivity follows = Robolectric.buildActivity(com.a3733.gamebox.ui.user.FansListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("关注", follows.mToolbar.tv_title.getText().toString());
        header.findViewById(com.a3733.gamebox.R.id.btnFans).performClick();
        com.a3733.gamebox.ui.user.FansListActivity fans = Robolectric.buildActivity(com.a3733.gamebox.ui.user.FansListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("粉丝", fans.mToolbar.tv_title.getText().toString());
    }

    /**
     * Draws the laid-out decor view into a bitmap and writes it to target/screens as a PNG under
     * the given name.
     */
    private static void save(Activity activity, String name) throws Exception {
        android.view.View root = activity.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        new java.io.File("target/screens").mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
