/*
 * Drives the account-trade screens through Robolectric by tapping views, after registering canned
 * JSON replies per endpoint in the inherited answers map. The main test starts at the trade centre
 * opened by action code 1017, goes through the sale form and its game and sub-account pickers,
 * then to the details page and its confirm dialog. It then checks the create-trade request and
 * that the centre is still running. Picker results are passed back by hand through answer, and tap
 * idles the main looper after each click so the next screen or toast is ready to read.
 */
package com.a3733.gamebox.ui.xiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanXiaoHaoPaySum;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.ui.xiaohao.trade.AccountTransactionActivity;
import com.a3733.gamebox.ui.xiaohao.trade.AccountTransactionFragment;

/** 账号交易 → 出售 → game → sub-account → 下一步 → published, back on 账号交易 (after 下一步 with nothing chosen is refused). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountSaleTest extends WelfareScreenTest {

    @Test
    public void sellsASubAccountByTaps() throws Exception {
        // The first trade carries a member gold reward and one image, the second a designated
        // member and no images; both must reach the list adapter, which the size-2 wait below
        // checks.
        answers.put(ApiEndpoints2.tradeList, "{\"code\":1,\"data\":{\"list\":["
                + "{\"id\":5,\"title\":\"Lv 60 全套\",\"price\":12.5,\"showTime\":1765000000,\"goldNumVip\":880,\"images\":[\"" + image(200, 200) + "\"],"
                + "\"game\":{\"id\":\"9\",\"title\":\"Star Sea\"}},"
                + "{\"id\":6,\"title\":\"Lv 30\",\"price\":8,\"showTime\":1765000000,\"specifyMemId\":3,\"images\":[],\"game\":{\"id\":\"10\",\"title\":\"Iron Road\"}}]}}");
        answers.put(ApiEndpoints2.getGameList, "{\"code\":1,\"data\":{\"list\":["
                + "{\"gameId\":\"9\",\"gameName\":\"Star Sea\",\"xhCount\":\"2\",\"gameIcon\":\"" + image(64, 64) + "\"},"
                + "{\"gameId\":\"10\",\"gameName\":\"Iron Road\",\"xhCount\":\"1\"}]}}");
        // Two sub-accounts; the first, 1017 named Alt, is the one picked below and must reappear
        // as xhId in the create-trade request.
        answers.put(ApiEndpoints2.getXhList, "{\"code\":1,\"data\":{\"list\":["
                + "{\"id\":\"1017\",\"xhId\":\"1017\",\"nickname\":\"Alt\",\"paySum\":\"500\",\"xhDays\":\"30\"},"
                + "{\"id\":\"1018\",\"xhId\":\"1018\",\"nickname\":\"Alt2\",\"paySum\":\"100\",\"xhDays\":\"3\"}]}}");
        answers.put(ApiEndpoints2.paySum, "{\"code\":1,\"data\":{\"feeRate\":0.05,\"minFeePtb\":5,\"paySum\":500,\"text1\":\"手续费5%\"}}");
        // The price 60 typed later stays above 10% of the 500 paySum, that is 50, the floor this
        // reply's text describes.
        answers.put(ApiEndpoints2.xiaohaoTradeIndex, "{\"code\":1,\"data\":{\"tradePayPercentage\":10,\"tradePriceText\":\"售价不低于累计充值的10%\"}}");
        answers.put(ApiEndpoints2.createTrade, "{\"code\":1,\"msg\":\"发布成功\"}");
        BeanAction action = new BeanAction();
        action.setActionCode(1017);
        // Entering through the action router instead of starting the activity directly exercises
        // the routing of code 1017 to the trade centre.
        ActionRouter2.dispatchAction(host, action);
        AccountTransactionActivity centre = next(host, AccountTransactionActivity.class);
        AccountTransactionFragment trades = (AccountTransactionFragment) centre.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The fragment loads asynchronously; waiting for both trades makes sure the list reply is
        // bound before the screenshot.
        idleUntil(() -> trades.listAdapter.getItems().size() == 2);
        report(centre, "AccountTransaction");

        tap(centre, R.id.llSell);
        AccountSaleIndexActivity form = next(centre, AccountSaleIndexActivity.class);
        // Next with no game chosen is refused with the please-add-a-game toast.
        tap(form, R.id.btnNext);
        assertEquals(form.getString(R.string.please_add_a_game), ShadowToast.getTextOfLatestToast());

        tap(form, R.id.llChooseGame);
        AccountSaleChooseGameActivity games = next(form, AccountSaleChooseGameActivity.class);
        idleUntil(() -> games.adapter.getItems().size() == 2);
        // Clicks the first game, Star Sea with id 9; answer then delivers the picker's result to
        // the form.
        row(games.recyclerView, games.adapter, 0).performClick();
        answer(form, games);
        tap(form, R.id.llChooseXiaohao);
        AccountSaleChooseXiaohaoActivity accounts = next(form, AccountSaleChooseXiaohaoActivity.class);
        idleUntil(() -> accounts.adapter.getItems().size() == 2);
        row(accounts.recyclerView, accounts.adapter, 0).performClick();
        // The sub-account picker closes itself after a row click, so its result is read only once
        // it is finishing.
        idleUntil(accounts::isFinishing);
        answer(form, accounts);
        // The sub-account list was asked for with gameId=9, the id of the game picked above.
        assertTrue(sent(ApiEndpoints2.getXhList + "?gameId=9&"));
        ((EditText) form.findViewById(R.id.etGameArea)).setText("S1");
        ((EditText) form.findViewById(R.id.etPrice)).setText("60");
        report(form, "AccountSaleIndexActivity");
        assertEquals("Alt", ((TextView) form.findViewById(R.id.tvChooseXiaohao)).getText().toString());

        // With game, sub-account, area and price filled, Next now opens the second step instead of
        // toasting.
        tap(form, R.id.btnNext);
        AccountSaleSecActivity details = next(form, AccountSaleSecActivity.class);
        ((EditText) details.findViewById(R.id.etGameTitle)).setText("Lv 70");
        tap(details, R.id.btnSale);
        // btnSale shows a notice dialog; its checkbox must be ticked and a security code entered
        // before tvSure submits.
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.cbCheck).performClick();
        ((EditText) notice.findViewById(R.id.etSecurityCode)).setText("1234");
        report(details, "AccountSaleSecActivity");
        report(notice.getWindow(), "TradeSellToKnowDialog");
        notice.findViewById(R.id.tvSure).performClick();
        // The details screen finishes once the create-trade reply with code 1 arrives, and its msg
        // is the latest toast.
        idleUntil(details::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Exact form body: xhId 1017 from the first sub-account, area S1, an empty roleName since
        // none was typed, and price 60; the recorded requests are printed on failure.
        assertTrue(requests.toString(), sent(ApiEndpoints2.createTrade + "?xhId=1017&gameArea=S1&roleName=&price=60&"));
        assertTrue("step 1 stays open after 发布成功", form.isFinishing());
        // The trade centre that started the sale is still running, so the user lands back on it.
        assertFalse(centre.isFinishing());
        report(centre, "AccountSaleDone");
    }

    /** A trade with a member gold reward and no designated member shows the reward on its row. */
    @Test
    public void memberGoldRewardIsShownOnATrade() throws Exception {
        answers.put(ApiEndpoints2.tradeList, "{\"code\":1,\"data\":{\"list\":[{\"id\":5,\"title\":\"Lv 60\",\"price\":12.5,"
                + "\"showTime\":1765000000,\"goldNumVip\":880,\"images\":[],\"game\":{\"id\":\"9\",\"title\":\"Star Sea\"}}]}}");
        BeanAction action = new BeanAction();
        action.setActionCode(1017);
        ActionRouter2.dispatchAction(host, action);
        AccountTransactionActivity centre = next(host, AccountTransactionActivity.class);
        AccountTransactionFragment trades = (AccountTransactionFragment) centre.getSupportFragmentManager().findFragmentById(R.id.fragment);
        idleUntil(() -> trades.listAdapter.getItems().size() == 1);
        // row binds the first trade, id 5 with goldNumVip 880 and no specifyMemId, into a view so
        // its reward block can be checked.
        android.view.View shown = row(trades.recyclerView, trades.listAdapter, 0);
        assertEquals(android.view.View.VISIBLE, shown.findViewById(R.id.rlVipGoldNum).getVisibility());
    }

    @Test
    public void aLoneDotTypedAsThePriceHidesTheTip() throws Exception {
        BeanAction action = new BeanAction();
        action.setActionCode(1017);
        ActionRouter2.dispatchAction(host, action);
        AccountTransactionActivity centre = next(host, AccountTransactionActivity.class);
        tap(centre, R.id.llSell);
        AccountSaleIndexActivity form = next(centre, AccountSaleIndexActivity.class);
        form.paySumBean = new JBeanXiaoHaoPaySum.PaySumBean(); // as once a sub-account is chosen
        ((EditText) form.findViewById(R.id.etPrice)).setText(".");
        // With only a dot as the price and paySumBean present, the price tip must stay hidden.
        assertEquals(View.GONE, form.findViewById(R.id.tvPriceTips).getVisibility());
    }

    /**
     * Clears the tap guards first so quick successive taps are not swallowed, then runs the main
     * looper so a started activity, dialog or toast from the click is visible to the next check.
     */
    private static void tap(Activity screen, int id) throws Exception {
        resetTapGuards();
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The picker's answer reaches the form that started it. */
    private static void answer(Activity form, Activity picker) {
        // Replays the picker's own starting intent as the request, together with its result code
        // and data, so the form's activity-result handling runs as if the picker had returned to
        // it.
        shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
