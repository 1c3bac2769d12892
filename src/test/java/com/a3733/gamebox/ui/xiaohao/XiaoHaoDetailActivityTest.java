/*
 * Runs the trade screens against ApiServer, a local server started for each test and filled
 * through real API posts. In each test a user registers, logs in, then creates a trade or a
 * favourite, and the screens read that data back. The first test opens the user's own trade from
 * MyTradeActivity's sell tab and expects the seller's buttons. It then opens another seller's
 * trade of the same game from the list under it and expects the buyer's buttons. The second test
 * opens a trade that is already a favourite and removes it. open() builds the detail screen from
 * whatever intent a tap started.
 */
package com.a3733.gamebox.ui.xiaohao;

import static com.a3733.gamebox.ui.AppStartTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import app.api.ApiEndpoints;

import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.ui.question.mine.MyQuestionActivityTest;


import manager.UserManager;
import server.ApiServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 我的交易 → 出售: my own trade opens with the seller's delete button; another seller's trade with buy. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XiaoHaoDetailActivityTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets a new one.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Cleared before any tap in the test.
        WelfareScreenTest.resetTapGuards();
        server = ApiServer.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url());
    }

    @After
    public void tearDown() throws Exception {
        UserManager.getInstance().logout(null);
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.stop();
    }

    @Test
    public void sellersOwnTradeOpensWithDeleteAndAnothersWithBuy() throws Exception {
        MyQuestionActivityTest.post(server, "api/user/register", "username", "seller01", "password", "seller123");
        // Logs in through the app's own login call, which finishes later; the next line waits for
        // it.
        UserManager.getInstance().loginByPassword(null, "seller01", "seller123", true, null);
        idleUntil(() -> UserManager.getInstance().isLogin());
        // The trade is created with the new user's token, so that user is its seller.
        MyQuestionActivityTest.post(server, "api/xiaohao/createTrade", "token", UserManager.getInstance().getToken(), "xhId", "101777", "price", "66",
                "title", "星辰传说 自售小号", "gameArea", "双线2服");

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Asks for the sell tab. The intent this starts is taken from caller to build the screen.
        MyTradeActivity.startViewPager(caller, MyTradeActivity.TAB_INDEX_SELL);
        MyTradeActivity screen = Robolectric.buildActivity(MyTradeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().visible().get();
        // Page 1 of the outer pager is the sell page, and page 0 of its own pager is the list of
        // trades on sale.
        MyTradeFragment sell = (MyTradeFragment) screen.pagerAdapter.getItem(1);
        TabMyTradeChildFragment selling = (TabMyTradeChildFragment) sell.pagerAdapter.getItem(0);
        // Waits until the adapter exists, holds the one trade, and a row view is laid out, because
        // the tap below needs a child view.
        idleUntil(() -> selling.tradeAdapter != null && selling.tradeAdapter.getItems().size() == 1
                && selling.recyclerView.getChildCount() > 0);
        selling.recyclerView.getChildAt(0).performClick();
        // The row tap starts the detail screen from MyTradeActivity, so open reads the started
        // intent from screen.
        XiaoHaoDetailActivity mine = open(screen);
        assertEquals(View.VISIBLE, mine.btnDelete.getVisibility());
        assertEquals(View.GONE, mine.btnBuySell.getVisibility());
        // The list of other trades under the detail needs a row before getChildAt(0) is tapped
        // below.
        idleUntil(() -> mine.moreAdapter != null && mine.recyclerView.getChildCount() > 0);
        WelfareScreenTest.report(mine, "XiaoHaoDetailMine");

        // the same game's trade of another seller, listed under mine: the buyer's buttons
        WelfareScreenTest.resetTapGuards();
        // The first row under the user's own trade is another seller's trade; the new detail
        // screen is started from mine.
        mine.recyclerView.getChildAt(0).performClick();
        XiaoHaoDetailActivity other = open(mine);
        assertEquals(View.GONE, other.btnDelete.getVisibility());
        assertEquals(View.VISIBLE, other.btnBuySell.getVisibility());

        WelfareScreenTest.resetTapGuards();
        // Goes back to the first detail screen, which is still built; its delete button asks first
        // through a dialog.
        mine.btnDelete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tradeAlreadyInFavouritesOpensSavedAndTapRemovesIt() throws Exception {
        MyQuestionActivityTest.post(server, "api/user/register", "username", "buyer01", "password", "buyer123");
        UserManager.getInstance().loginByPassword(null, "buyer01", "buyer123", true, null);
        idleUntil(() -> UserManager.getInstance().isLogin());
        // The favourite is saved on the server for source 901 under the screen's own class id,
        // before the screen opens.
        MyQuestionActivityTest.post(server, "api/resource/collect", "token", UserManager.getInstance().getToken(),
                "classId", XiaoHaoDetailActivity.COLLECT_CLASS_ID, "sourceId", "901");

        BeanXiaoHaoTrade trade = new BeanXiaoHaoTrade();
        trade.setId(901);
        trade.setTitle("星辰传说 60级满装备");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the id and title are set on the trade; whether it is a favourite is read from the
        // server.
        XiaoHaoDetailActivity.start(caller, trade);
        XiaoHaoDetailActivity detail = open(caller);
        // The favourite icon turns selected once the screen's check comes back.
        idleUntil(() -> detail.ivCollection.isSelected());

        WelfareScreenTest.resetTapGuards();
        detail.ivCollection.performClick();
        // Waits for the toast reporting the removal; the icon must then be deselected.
        idleUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.ivCollection.isSelected());
    }

    /**
     * Waits up to ten seconds for from to start an activity, then builds and shows
     * XiaoHaoDetailActivity from that intent. It idles once so that the screen's first posted work
     * runs.
     */
    private static XiaoHaoDetailActivity open(Activity from) throws Exception {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        XiaoHaoDetailActivity detail = Robolectric.buildActivity(XiaoHaoDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }
}
