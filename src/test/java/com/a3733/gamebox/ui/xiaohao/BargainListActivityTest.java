/*
 * Checks the bargain offer flow against a MockWebServer whose dispatcher answers by endpoint and
 * page and records every request as path plus form body. The first part opens a trade's detail and
 * follows its bargain button to the offer list. It waits until paging ends, then makes an offer of
 * 11 through the bottom dialog and checks the submit request. The second part opens my trades on
 * the bargain tab and checks that a trade's offers fold to three behind an unfold word that then
 * shows all five. Each screen is built from the intent the previous one started.
 */
package com.a3733.gamebox.ui.xiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import cn.luhaoming.libraries.base.HMBaseAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.widget.dialog.BargainBottomDialog;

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
import org.robolectric.shadows.ShadowDialog;

/** From a trade's detail the buyer opens its offers and makes one; my trades opens on the bargain page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BargainListActivityTest {

    /**
     * Page 1 of the offer list: two offers, 10 and 9, so the adapter should hold exactly two after
     * paging ends.
     */
    private static final String TWO_OFFERS = "{\"code\":1,\"data\":{\"list\":["
            + "{\"id\":\"81\",\"amount\":10,\"user\":{\"userId\":\"1\",\"nickname\":\"Ann\"}},"
            + "{\"id\":\"82\",\"amount\":9,\"user\":{\"userId\":\"2\",\"nickname\":\"Bob\"}}]}}";
    /** Two trades I offered on: the first with five offers, the second with one. */
    private static final String MY_OFFERS = "{\"code\":1,\"data\":{\"list\":["
            + "{\"tradeId\":\"5\",\"title\":\"Lv 60\",\"mainTitle\":\"Star Sea\",\"subtitle\":\"Lv 60\",\"gameArea\":\"S1\",\"xhId\":\"301\","
            + "\"tradeStatus\":1,\"list\":[" + offer(1, 11) + "," + offer(2, 10) + "," + offer(3, 9) + "," + offer(4, 8) + "," + offer(5, 7) + "]},"
            + "{\"tradeId\":\"6\",\"title\":\"Lv 30\",\"mainTitle\":\"Iron Road\",\"gameArea\":\"S2\",\"xhId\":\"302\","
            + "\"tradeStatus\":1,\"list\":[" + offer(6, 5) + "]}]}}";
    /**
     * Started fresh in setUp and shut down in tearDown after requests still in flight have
     * settled.
     */
    private MockWebServer server;

    /**
     * Builds one offer whose user id equals the offer id, e.g. offer(2, 10) gives id "2", amount
     * 10 and user "2" named User 2; MY_OFFERS uses it for five offers on trade 5 and one on trade
     * 6.
     */
    private static String offer(int id, int amount) {
        return "{\"id\":\"" + id + "\",\"amount\":" + amount + ",\"user\":{\"userId\":\"" + id + "\",\"nickname\":\"User " + id + "\"}}";
    }
    /**
     * Filled on MockWebServer's dispatch threads while the test reads it on the main thread, hence
     * a copy-on-write list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Clears tap guards left by an earlier test so the first click here goes through.
        WelfareScreenTest.resetTapGuards();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Appends the form body after a question mark so a POST reads like a query, e.g.
                // /<bargainList>?gameId=5&page=2&token=t1, which the routes and assertions match
                // by prefix or content.
                String path = request.getPath() + "?" + request.getBody().readUtf8();
                requests.add(path);
                // The &page=1& match needs page between other fields, as in
                // gameId=5&page=1&token=t1; page 2 gets the empty list, which drives the adapter
                // to its no-more state.
                if (path.startsWith("/" + ApiEndpoints2.bargainList + "?")) {
                    // one page of offers: a later page is empty
                    return new MockResponse().setBody(path.contains("&page=1&") ? TWO_OFFERS : "{\"code\":1,\"data\":{\"list\":[]}}");
                }
                // My offers answer MY_OFFERS for the request containing page=1& and an empty list
                // for any other page.
                if (path.startsWith("/" + ApiEndpoints2.myBargain + "?")) {
                    return new MockResponse().setBody(path.contains("page=1&") ? MY_OFFERS : "{\"code\":1,\"data\":{\"list\":[]}}");
                }
                // checkBargain is matched with its question mark, submitBargain by plain prefix;
                // both succeed, letting the check open the offer dialog and the submit go through.
                if (path.startsWith("/" + ApiEndpoints2.checkBargain + "?") || path.startsWith("/" + ApiEndpoints2.submitBargain)) {
                    return new MockResponse().setBody("{\"code\":1,\"msg\":\"ok\"}");
                }
                // Any other endpoint answers code 0, so a screen calling it sees a failed reply
                // rather than no reply.
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"暂无\"}");
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
        // A logged-in user with token t1, which shows up in the form body, as the page-2 assertion
        // confirms.
        BeanUser user = new BeanUser();
        user.setUserId("2");
        user.setToken("t1");
        UserManager.getInstance().setUser(user);
    }

    @After
    public void tearDown() throws Exception {
        // Logout first, then settle pending requests, and only then clear the base URL and stop
        // the server, so late replies still come from this server.
        UserManager.getInstance().logout(null);
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /**
     * Polls for up to ten seconds of wall time; each pass sleeps 10 ms for network threads and
     * advances the looper clock 100 ms so delayed posts run, then fails the test if the condition
     * is still false.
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
     * Depth-first search for the first view of the type whose text equals the given text, or any
     * text when null; a non-null text needs a TextView type because of the cast. Returns null when
     * nothing matches.
     */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void buyerMakesAnOfferFromTheTradeDetail() throws Exception {
        // A trade with id 5; the offer list sends this id as gameId.
        BeanXiaoHaoTrade trade = new com.google.gson.Gson().fromJson(
                "{\"id\":5,\"title\":\"Lv 60\",\"price\":12.5,\"images\":[]}", BeanXiaoHaoTrade.class);
        // A bare activity acts as caller so the intent built by start can be read back with
        // getNextStartedActivity.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        XiaoHaoDetailActivity.start(caller, trade);
        XiaoHaoDetailActivity detail = Robolectric.buildActivity(XiaoHaoDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.tvBargain).performClick();
        BargainListActivity offers = Robolectric.buildActivity(BargainListActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        idleUntil(() -> offers.adapter.getItems().size() == 2);
        // The first offer-list request carries gameId=5, the trade's id.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("/" + ApiEndpoints2.bargainList + "?gameId=5")));
        // the list asks for the next page, which is empty, and ends with the footer's no-more state
        idleUntil(() -> offers.adapter.loadState == HMBaseAdapter.LoadState.NO_MORE);
        // Exact body of the second-page request, so paging keeps the same gameId and the token.
        assertTrue(requests.toString(), requests.contains("/" + ApiEndpoints2.bargainList + "?gameId=5&page=2&token=t1"));
        assertEquals(2, offers.adapter.getItems().size());
        WelfareScreenTest.report(offers, "BargainListActivity");

        // the tap guard (ClickFilter) lets a tap through half a second after the last one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        offers.findViewById(R.id.btnBargain).performClick();
        // the loading dialog shows first; the offer dialog once the check answers
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BargainBottomDialog && ShadowDialog.getLatestDialog().isShowing());
        // The BargainBottomDialog from the wait above; the loading dialog shown before it is no
        // longer the latest.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        // The dialog's first EditText takes the amount 11, and the 提交 text view submits it.
        find(content, EditText.class, null).setText("11");
        find(content, TextView.class, "提交").performClick();
        // The submit body begins with gameId=5&amount=11.
        idleUntil(() -> requests.stream().anyMatch(r -> r.startsWith("/" + ApiEndpoints2.submitBargain + "?gameId=5&amount=11")));

        // Opens my trades on the bargain tab; the screen is then built from the intent started on
        // caller.
        MyTradeActivity.startViewPager(caller, MyTradeActivity.TAB_INDEX_BARGAIN, 1);
        MyTradeActivity trades = Robolectric.buildActivity(MyTradeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Three pages, with the bargain tab current as requested.
        assertEquals(3, trades.pagerAdapter.getCount());
        assertEquals(MyTradeActivity.TAB_INDEX_BARGAIN, trades.viewPager.getCurrentItem());

        // my offers: a trade shows its first three offers and the word that unfolds the rest
        MyBargainFragment bargains = (MyBargainFragment) trades.pagerAdapter.getItem(MyTradeActivity.TAB_INDEX_BARGAIN);
        // The bargain page holds its own pager; its bargain tab lists the two trades from
        // MY_OFFERS.
        TabMyBargainFragment mine = (TabMyBargainFragment) bargains.pagerAdapter.getItem(MyBargainFragment.TAB_INDEX_BARGAIN);
        idleUntil(() -> mine.bargainAdapter.getItems().size() == 2);
        View first = WelfareScreenTest.row(mine.recyclerView, 0);
        androidx.recyclerview.widget.RecyclerView offersOfFirst = first.findViewById(R.id.rv);
        TextView open = first.findViewById(R.id.tvOpen);
        // Trade 5 has five offers, but its inner list holds only the first three while folded.
        assertEquals(3, ((HMBaseAdapter<?>) offersOfFirst.getAdapter()).getItems().size());
        assertEquals(trades.getString(R.string.unfold_more), open.getText().toString());
        // The word must really be on screen and laid out with a height, not only set to VISIBLE.
        assertTrue(open.isShown() && open.getHeight() > 0);
        // Trade 6 has a single offer, so there is nothing to unfold.
        assertEquals(View.GONE, WelfareScreenTest.row(mine.recyclerView, 1).findViewById(R.id.tvOpen).getVisibility());
        WelfareScreenTest.report(trades, "MyBargainOffersFolded");
        // Advances a second so the tap guard lets the unfold click through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        open.performClick();
        // The window is laid out again after the click, before the unfolded list is checked.
        WelfareScreenTest.layout(trades.getWindow().getDecorView());
        // All five offers are now in the inner adapter, and the unfold word is gone.
        assertEquals(5, ((HMBaseAdapter<?>) offersOfFirst.getAdapter()).getItems().size());
        assertEquals(View.GONE, open.getVisibility());
        WelfareScreenTest.report(trades, "MyBargainOffers");
    }
}
