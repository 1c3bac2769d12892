/*
 * Walks from the pick-up home list through a tapped row into PickUpDetailActivity, building each
 * next screen from the intent the previous one started, since Robolectric only records started
 * activities. The first test answers through a MockWebServer whose dispatcher records every
 * request; the other two point the API at an ApiServer that must remember registrations,
 * favourites and orders between calls. idleUntil polls the main looper until a condition holds,
 * and tap clears leftover started intents before clicking, so each check sees only what that click
 * caused. report draws a screen into target/screens as a PNG.
 */
package com.a3733.gamebox.ui.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.a3733.gamebox.bean.BeanPickUp;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.question.mine.MyQuestionActivityTest;
import com.a3733.gamebox.ui.xiaohao.TabMyTradeChildFragment;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import manager.UserManager;
import server.ApiServer;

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
import org.robolectric.shadows.ShadowToast;

/** A tapped pick-up offer opens its detail, which lists the game's other offers; a failed page shows its message. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickUpDetailActivityTest {

    /**
     * Two offers, ids 3 and 4, both for game 5 titled Hero; the detail queries by gameId=5 and
     * must end up with both rows.
     */
    private static final String OFFERS = "{\"code\":1,\"data\":{\"list\":["
            + "{\"id\":3,\"rmb\":\"8\",\"paySum\":\"120\",\"gameArea\":\"S2\",\"xhDays\":\"30\",\"platforms\":[],\"game\":{\"id\":\"5\",\"title\":\"Hero\"}},"
            + "{\"id\":4,\"rmb\":\"9\",\"paySum\":\"300\",\"gameArea\":\"S7\",\"xhDays\":\"60\",\"platforms\":[],\"game\":{\"id\":\"5\",\"title\":\"Hero\"}}]}}";

    /**
     * Started fresh for every test in setUp and shut in tearDown, even in the two tests that send
     * their calls to ApiServer instead.
     */
    private MockWebServer server;
    /**
     * The dispatcher adds entries from MockWebServer's own threads while the test reads them on
     * the main thread, hence a copy-on-write list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Parameters travel in the request body, so the body is appended after '?' to let
                // a check match one string such as
                // /jianlouList?page=1&listType=0&dataType=1&gameId=5.
                String path = request.getPath() + "?" + request.getBody().readUtf8();
                requests.add(path);
                // Only first pages get the offers; page=2 from loadMore gets the code 0 reply, so
                // the detail list must keep its two rows.
                if (path.contains("page=1&")) {
                    return new MockResponse().setBody(OFFERS);
                }
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"稍后再试\"}");
            }
        });
        server.start();
        // Every API call the screens make now reaches this server; tearDown sets the base URL back
        // to null.
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /**
     * Runs pending main-looper work, then checks every 10 ms for up to 10 s, idling again each
     * round so network callbacks posted to the main thread get to run; a condition already true
     * costs no sleep, and one that never holds fails the final assert.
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

    @Test
    public void tappedOfferOpensItsDetailWithTheGamesOtherOffers() throws Exception {
        // A plain activity acts as caller, so PickUpHomeActivity.start shows up as a started
        // intent that is then built as the home screen.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PickUpHomeActivity.start(caller);
        PickUpHomeActivity home = Robolectric.buildActivity(PickUpHomeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().visible().get();
        PickUpHomeFragment fragment = home.fragment;
        // The adapter may still be null before the load finishes, and a row must be laid out
        // before it can be clicked.
        idleUntil(() -> fragment.adapter != null && fragment.adapter.getItems().size() == 2
                && fragment.recyclerView.getChildCount() > 0);
        report(home, "PickUpHomeActivity");
        // Clicking the first row must start the detail; the started intent is taken as it is, so
        // the detail gets exactly what the list passed.
        fragment.recyclerView.getChildAt(0).performClick();
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();

        PickUpDetailActivity detail = Robolectric.buildActivity(PickUpDetailActivity.class, intent).setup().visible().get();
        // The detail loads the game's offers itself: the next check shows it queried page 1 with
        // gameId=5, the game id carried by the tapped offer.
        idleUntil(() -> detail.adapter.getItems().size() == 2);
        // requests.toString() is the failure message, so a mismatch prints every query sent.
        assertTrue(requests.toString(), requests.contains("/" + ApiEndpoints2.jianlouList + "?page=1&listType=0&dataType=1&gameId=5"));
        assertEquals("Hero", detail.tvTitle.getText().toString());
        idleUntil(() -> detail.recyclerView.getChildCount() > 0);

        // Page 2 gets the code 0 reply; the wait also needs the page=2 query to have gone out, so
        // it cannot pass before loadMore has run.
        detail.loadMore();
        idleUntil(() -> detail.adapter.getItems().size() == 2 && requests.toString().contains("page=2&listType=0&dataType=1&gameId=5"));
        report(detail, "PickUpDetailActivity");
    }

    /**
     * Draws the whole window into a bitmap of at least 1080×1920, larger if the decor view is, so
     * an unlaid-out view of width 0 still gets a full canvas; mkdirs creates the folder on the
     * first call.
     */
    private static void report(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1080), Math.max(root.getHeight(), 1920), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Buy asks for login, then orders the pick-up and goes on to 我的交易, whose order opens to pay; a second buy is refused. */
    @Test
    public void buyOrdersThePickUpAndItsOrderShowsUnderMyTrades() throws Exception {
        // Static state that other tests may have left behind is cleared first.
        WelfareScreenTest.resetTapGuards();
        LoginActivity.lastOneKeyLoginTime = 0;
        // Unlike the MockWebServer replies, this server keeps what is posted to it, which the
        // later favourite, buy and refused-buy checks rely on.
        ApiServer standIn = ApiServer.start();
        ApiEndpoints.getInstance().setBaseUrl(standIn.url());
        try {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            PickUpHomeActivity.start(caller);
            PickUpHomeActivity home = Robolectric.buildActivity(PickUpHomeActivity.class,
                    shadowOf(caller).getNextStartedActivity()).setup().visible().get();
            idleUntil(() -> home.fragment.recyclerView.getChildCount() > 0);
            home.fragment.recyclerView.getChildAt(0).performClick();
            idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
            PickUpDetailActivity detail = Robolectric.buildActivity(PickUpDetailActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().visible().get();
            idleUntil(() -> detail.recyclerView.getChildCount() > 0);
            WelfareScreenTest.report(detail, "PickUpDetailBuy");

            // Signed out, buying must open a login screen; any class in the account package whose
            // name starts with Login passes.
            detail.btnBuySell.performClick();
            idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
            assertTrue(shadowOf(detail).getNextStartedActivity().getComponent().getClassName()
                    .startsWith(LoginActivity.class.getPackage().getName() + ".Login"));

            // The login completes later, so the test waits on isLogin before touching the screen
            // again.
            MyQuestionActivityTest.post(standIn, "api/user/register", "username", "picker01", "password", "picker123");
            UserManager.getInstance().loginByPassword(null, "picker01", "picker123", true, null);
            idleUntil(() -> UserManager.getInstance().isLogin());

            tap(detail, detail.ivCollection);
            idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
            // tap already ran what the click posted, so the started intent can be checked at once.
            tap(detail, detail.tvMore);
            assertEquals(PickUpHomeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

            // Signed in, buying places the order, shows the toast about paying within 15 minutes
            // and starts the trades screen.
            tap(detail, detail.btnBuySell);
            idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
            assertEquals("下单成功，请在15分钟内支付", ShadowToast.getTextOfLatestToast());
            PickUpTradeActivity trades = Robolectric.buildActivity(PickUpTradeActivity.class,
                    shadowOf(detail).getNextStartedActivity()).setup().visible().get();
            // Page 0 of the trades pager, which must list exactly the one order just placed.
            TabMyTradeChildFragment whole = (TabMyTradeChildFragment) trades.mPagerAdapter.getItem(0);
            idleUntil(() -> whole.orderAdapter != null && whole.orderAdapter.getItems().size() == 1
                    && whole.recyclerView.getChildCount() > 0);
            WelfareScreenTest.report(trades, "PickUpTrade");
            whole.recyclerView.getChildAt(0).performClick();
            idleUntil(() -> shadowOf(trades).peekNextStartedActivity() != null);
            PickUpOrderDetailActivity order = Robolectric.buildActivity(PickUpOrderDetailActivity.class,
                    shadowOf(trades).getNextStartedActivity()).setup().visible().get();
            // The order detail must show the same order id as the row that was clicked.
            assertEquals(whole.orderAdapter.getItems().get(0).getOrderId(), order.tvOrderId.getText().toString());
            WelfareScreenTest.report(order, "PickUpOrderDetail");
            // Paying opens WebViewActivity at a URL ending in pay/ followed by that order id.
            order.tvAction.performClick();
            idleUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
            Intent pay = shadowOf(order).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), pay.getComponent().getClassName());
            assertTrue(pay.getStringExtra(WebViewActivity.EXTRA_URL).endsWith("pay/" + order.tvOrderId.getText()));

            // the same pick-up once more: refused
            tap(detail, detail.btnBuySell);
            idleUntil(() -> "该小号已被下单".equals(ShadowToast.getTextOfLatestToast()));
            // A refused buy starts nothing; tap drained every earlier intent, so nothing may be
            // pending.
            assertEquals(null, shadowOf(detail).getNextStartedActivity());
        } finally {
            UserManager.getInstance().logout(null);
            standIn.stop();
        }
    }

    /** An offer already in the favourites opens with 收藏 selected, and a tap removes it. */
    @Test
    public void offerAlreadyInFavouritesOpensSavedAndTapRemovesIt() throws Exception {
        WelfareScreenTest.resetTapGuards();
        ApiServer standIn = ApiServer.start();
        ApiEndpoints.getInstance().setBaseUrl(standIn.url());
        try {
            MyQuestionActivityTest.post(standIn, "api/user/register", "username", "picker02", "password", "picker123");
            UserManager.getInstance().loginByPassword(null, "picker02", "picker123", true, null);
            idleUntil(() -> UserManager.getInstance().isLogin());
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            PickUpHomeActivity.start(caller);
            PickUpHomeActivity home = Robolectric.buildActivity(PickUpHomeActivity.class,
                    shadowOf(caller).getNextStartedActivity()).setup().visible().get();
            idleUntil(() -> home.fragment.recyclerView.getChildCount() > 0);
            home.fragment.recyclerView.getChildAt(0).performClick();
            idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
            Intent intent = shadowOf(home).getNextStartedActivity();
            // The offer is put into the favourites on the server after the home list loaded but
            // before the detail is built, so the detail must learn it from its own query; the
            // source id is the id of the offer passed under "item".
            MyQuestionActivityTest.post(standIn, "api/resource/collect", "token", UserManager.getInstance().getToken(),
                    "classId", XiaoHaoDetailActivity.COLLECT_CLASS_ID,
                    "sourceId", String.valueOf(((BeanPickUp) intent.getSerializableExtra("item")).getId()));

            PickUpDetailActivity detail = Robolectric.buildActivity(PickUpDetailActivity.class, intent).setup().visible().get();
            // Opening already saved, the favourite icon must be selected without any tap.
            idleUntil(() -> detail.ivCollection.isSelected());
            tap(detail, detail.ivCollection);
            idleUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(detail.ivCollection.isSelected());
        } finally {
            UserManager.getInstance().logout(null);
            standIn.stop();
        }
    }

    /**
     * Resets tap guards, drains every started intent, waits 20 ms of real time and moves the main
     * looper's clock 600 ms ahead, running whatever falls due, then clicks and runs what the click
     * posted.
     */
    private static void tap(Activity activity, View view) throws Exception {
        WelfareScreenTest.resetTapGuards();
        // Empty body: each call removes one pending intent until none is left.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
