/*
 * Drives the mine tab of MainActivity under Robolectric against a MockWebServer whose dispatcher
 * answers each API path with fixed JSON, failing the first function-grid request and serving five
 * entries on every later one. The single test goes from SplashActivity to MainActivity, opens the
 * mine tab twice to see the failure toast and then the filled grid, and taps grid cells and the
 * avatar, first signed out and then signed in, checking which activity each tap starts. The
 * helpers idle the main looper and settle pending requests, drain started intents so each check
 * sees only the latest tap's intent, build the started activity, and save screenshots as PNG files
 * under target/screens.
 */
package com.a3733.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.LoginVerifyCodeActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.order.MyPayRecordActivity;
import com.a3733.gamebox.ui.question.mine.MyQuestionActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.ui.user.MyGiftActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import manager.UserManager;

import util.ClickUtils;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab from a later start: its function grid, the login fallback and the profile route. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTabTest {

    private MockWebServer server;
    /**
     * Counts requests to the function-grid path so that only the first one fails; the second visit
     * to the tab relies on this count already being 1.
     */
    private final AtomicInteger modularCalls = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        // a new run of the app: no tap has gone through yet
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        // setAccessible lets the reflective write succeed whatever the field's access modifier,
        // and setLong with a null target works only because the field is static.
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The recorded path starts with a slash and the endpoint constants are matched
                // without one, so substring(1) drops it; a query string would stay on the path and
                // no branch would match it.
                String path = request.getPath().substring(1);
                // readUtf8 consumes the request body, so it is read once here and every branch
                // below tests this string.
                String form = request.getBody().readUtf8();
                // A form that carries a token field counts as signed in; only the userInfo branch
                // looks at this.
                boolean signedIn = form.contains("token=");
                // Later pages of the pay-record and question lists get an empty list, which ends
                // their paging; page=10& does not contain page=1&, while page=1 followed by
                // another field does.
                if ((path.equals(ApiEndpoints2.payRecord) || path.equals(ApiEndpoints2.myGameQa)) && !form.contains("page=1&")) {
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"list\":[]}}");
                }
                if (path.equals(ApiEndpoints2.myModularV3)) {
                    // getAndIncrement returns 0 only on the first call, so the first grid request
                    // gets code 0 and its message, and every later one gets actions 4, 12, 26, 14
                    // and 47 in that order, which cells 0, 2, 3 and 4 below rely on.
                    return new MockResponse().setBody(modularCalls.getAndIncrement() == 0
                            ? "{\"code\":0,\"msg\":\"功能加载失败\"}"
                            : "{\"code\":1,\"data\":{\"list\":[{\"action\":4,\"title\":\"我的礼包\"},"
                            + "{\"action\":12,\"title\":\"我的收藏\"},{\"action\":26,\"title\":\"消费记录\"},{\"action\":14,\"title\":\"我的问答\"},"
                            + "{\"action\":47,\"title\":\"消息中心\"}]}}");
                }
                // Two replies to the user; the second leaves out title, subtitle and image.
                if (path.equals(ApiEndpoints2.commentReplyMe)) {
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"cmtSum\":2,\"comments\":["
                            + "{\"commentId\":\"801\",\"classId\":103,\"sourceId\":\"101\",\"content\":\"同意，福利确实多。\",\"createTime\":\"1765400000\","
                            + "\"user\":{\"userId\":\"9001\",\"nickname\":\"玩家小明\"},\"title\":\"星辰传说\",\"subtitle\":\"画面很好，福利也多。\",\"image\":\"g.png\"},"
                            + "{\"commentId\":\"802\",\"classId\":103,\"sourceId\":\"102\",\"content\":\"攻城战几点开？\",\"createTime\":\"1765300000\","
                            + "\"user\":{\"userId\":\"9002\",\"nickname\":\"老玩家\"}}]}}");
                }
                // The first page of pay records holds two orders, the count the records screen is
                // checked against.
                if (path.equals(ApiEndpoints2.payRecord)) {
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"list\":["
                            + "{\"orderId\":\"P1\",\"title\":\"平台币充值\",\"money\":\"6元\",\"payWay\":\"支付宝\",\"status\":\"已支付\",\"createTime\":\"2026-12-01\"},"
                            + "{\"orderId\":\"P2\",\"title\":\"SVIP\",\"money\":\"30元\",\"payWay\":\"微信\",\"status\":\"已支付\",\"createTime\":\"2026-12-02\"}]}}");
                }
                if (path.equals(ApiEndpoints2.myGameQa)) {
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"list\":["
                            + "{\"id\":1,\"content\":\"怎么领礼包？\"},{\"id\":2,\"content\":\"几点开服？\"}]}}");
                }
                // && binds tighter than ||, so login is answered whatever the form holds, while
                // userInfo is answered only when the form carries a token; both return the same
                // user.
                if (path.equals(ApiEndpoints2.login) || path.equals(ApiEndpoints2.userInfo) && signedIn) {
                    return new MockResponse().setBody(
                            "{\"code\":1,\"data\":{\"userId\":\"42\",\"username\":\"alice\",\"nickname\":\"阿丽\",\"token\":\"t0k\"}}");
                }
                // Any other path gets HTTP 500, so a screen asking for data not listed here sees a
                // failed request.
                return new MockResponse().setResponseCode(500);
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
        // Clearing the log lets the Analytics check below see only events logged by this test.
        ShadowLog.clear();
    }

    @After
    public void tearDown() throws Exception {
        // UserManager is a singleton, so logging out keeps this test's user from carrying into the
        // next test.
        UserManager.getInstance().logout(null);
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    @Test
    public void gridLoadsAndItsEntriesAndTheAvatarRouteAsSignedInOrNot() throws Exception {
        // With the guide marked as shown, the splash starts MainActivity directly, which the
        // assertion below checks.
        RuntimeEnvironment.getApplication().getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(SplashActivity.KEY_GUIDE_SHOWN, true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();

        main.findViewById(R.id.tab_view_mine).performClick();
        idle();
        // currentFragment is read after the tab click, so it is the fragment that the switch to
        // the mine tab put in place.
        MainMySelfNewFragment mine = (MainMySelfNewFragment) main.currentFragment;
        // The first grid request failed, so the server's message shows as a toast and the adapter
        // stays empty.
        assertTrue(ShadowToast.showedToast("功能加载失败"));
        assertEquals(0, mine.functionAdapter.getItemCount());

        // Leaving the tab and coming back makes the mine fragment ask for its grid again, and this
        // second request gets the five entries.
        main.findViewById(R.id.tab_view_main).performClick();
        idle();
        Thread.sleep(1100); // the tab takes one tap a second
        main.findViewById(R.id.tab_view_mine).performClick();
        idle();
        assertEquals(5, mine.functionAdapter.getItemCount());
        RecyclerView grid = mine.binding.rvChip;
        // A positive height shows the grid was laid out with its cells, not only given data.
        assertTrue(grid.getHeight() > 0);
        report(main, "MineTab");

        // signed out: an entry that needs login goes to login, which falls back to the SMS screen
        drain(main);
        // The drain above empties earlier intents, so nextStarted reports only what this tap on
        // cell 0, the gift entry, starts.
        cell(grid, 0).performClick();
        idle();
        assertEquals(LoginVerifyCodeActivity.class.getName(), nextStarted(main));

        // Password login goes through the dispatcher's login branch; the loop polls up to 20
        // rounds of a 50 ms sleep plus an idle until the login shows.
        UserManager.getInstance().loginByPassword(null, "alice", "secret", true, null);
        for (int i = 0; i < 20 && !UserManager.getInstance().isLogin(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(UserManager.getInstance().isLogin());

        drain(main);
        cell(grid, 0).performClick();
        idle();
        assertEquals(MyGiftActivity.class.getName(), nextStarted(main));
        // The match is on the exact message of a log line under the Analytics tag.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream()
                .anyMatch(l -> l.msg.equals("event wode_gongneng_wodelibao")));

        drain(main);
        mine.binding.ivAvatar.performClick();
        idle();
        Activity profile = open(main);
        assertEquals(MyProfileActivity.class, profile.getClass());
        report(profile, "MyProfile");

        drain(main);
        cell(grid, 2).performClick();
        idle();
        // Cell 2 holds action 26, the pay records; the first page's two orders are its real item
        // count, and the empty second page stops further loading.
        MyPayRecordActivity records = (MyPayRecordActivity) open(main);
        assertEquals(2, records.adapter.getItemRealityCount());
        report(records, "MyPayRecord");

        drain(main);
        cell(grid, 3).performClick();
        idle();
        // Cell 3 holds action 14, the question list, which likewise shows the two questions from
        // its first page.
        MyQuestionActivity questions = (MyQuestionActivity) open(main);
        assertEquals(2, questions.adapter.getItemRealityCount());

        drain(main);
        cell(grid, 4).performClick();
        idle();
        // Cell 4 holds action 47, which opens the message center.
        Activity messages = open(main);
        assertEquals(MessageCenterActivity.class, messages.getClass());
        report(messages, "MessageCenter");
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so the
     * cell must already be on screen.
     */
    private static View cell(RecyclerView grid, int position) {
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Takes the next started intent and builds its activity through setup, then idles so its first
     * requests are answered; with no started intent, the intent is null and the call fails.
     */
    private static Activity open(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Each call takes one intent off the queue, so the empty loop body is enough to remove them
     * all.
     */
    private static void drain(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
    }

    private static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Five rounds of a short real sleep, letting the network threads work, each followed by
     * running main-looper tasks due within 700 ms, so posted callbacks and delayed work both get
     * through.
     */
    private static void idle() throws Exception {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        }
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // and the requests sent meanwhile have their answers
    }

    /**
     * Draws the decor view into an ARGB bitmap of its current size; createBitmap throws on a zero
     * width or height, so the activity must already be laid out.
     */
    private static void report(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
