/*
 * Extends the recycle search screen so that picking a player asks the server for that player's pay
 * sum, shows a recycle dialog built from the reply, and sends the dialog's confirmation as a
 * recycle request. Both network calls show a loading dialog first and dismiss it in either
 * callback. The list is reloaded through onRefresh after a successful recycle, and also when the
 * record screen returns RESULT_OK.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Intent;
import android.os.Bundle;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import com.a3733.gamebox.bean.JBeanXiaoHaoPaySum;
import com.a3733.gamebox.widget.dialog.TradeRecycleDialog;

import java.text.DecimalFormat;

import util.LoadingDialogUtil;
import util.ToastUtils;

/**
 * 小号回收: the recyclable trumpets (the search list); a tap asks the trumpet's pay sum, the dialog
 * confirms and the trumpet is recycled for gold. The records open from the title bar.
 */
public class XiaoHaoRecycleActivity extends XiaoHaoRecycleSearchActivity {

    /**
     * Request code for the record screen, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_RECORD = 1;

    /**
     * Kept as a field because the recycle callback dismisses it after the server accepts. It is
     * replaced on every pay-sum reply that carries data.
     */
    public TradeRecycleDialog recycleDialog;

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("小号回收");
        titleBar.setTextRightTitle(getString(R.string.recycle_record));
        titleBar.setRightTitleClickListener(v -> startActivityForResult(
                new Intent(activity, XiaoHaoRecycleRecordActivity.class), REQUEST_CODE_RECORD));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etSearch.setHint(R.string.recycle_search_hint);
        // Routes each pick from the search adapter to requestPaySum.
        searchAdapter.setOnPickListener(this::requestPaySum);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a redeemed trumpet comes back to the list
        if (requestCode == REQUEST_CODE_RECORD && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    public final void requestPaySum(JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList player) {
        LoadingDialogUtil.show(activity);
        ApiManager.getInstance().getXiaoHaoPaySum(activity, String.valueOf(player.getId()), "2",
                new ApiCallback<JBeanXiaoHaoPaySum>() {
                    @Override
                    public void onOk(JBeanXiaoHaoPaySum bean) {
                        LoadingDialogUtil.dismiss();
                        // A null bean or null data ends the call quietly after the loading dialog
                        // is gone, and no toast is shown.
                        JBeanXiaoHaoPaySum.PaySumBean data = bean == null ? null : bean.getData();
                        if (data == null) {
                            return;
                        }
                        // the gold the trumpet fetches: its pay sum at the recycle rate
                        String paySum = new DecimalFormat("0.##").format(data.getPaySum());
                        // Gold is the pay sum times the fee rate, rounded to the nearest whole
                        // number. For example, 37.5 at 0.4 gives 15.0, shown as 15. The pay sum
                        // itself prints with at most two decimals, so 37.50 shows as 37.5.
                        String gold = String.valueOf(Math.round(data.getPaySum() * data.getFeeRate()));
                        recycleDialog = new TradeRecycleDialog(activity, player, String.valueOf(player.getId()),
                                getString(R.string.gold_coins_unit, gold), paySum, paySum, data.getText1());
                        // The dialog's confirm action is recycle, which receives the values its
                        // parameters name.
                        recycleDialog.setUserChooseRecycle(XiaoHaoRecycleActivity.this::recycle).show();
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        LoadingDialogUtil.dismiss();
                        ToastUtils.show(activity, msg);
                    }
                });
    }

    /**
     * Arguments reach recycleXiaoHao in the order playerId, server, roleName, secret,
     * verificationCode, not the order received here, so keep both lists in step when changing
     * either.
     */
    public final void recycle(boolean confirm, String playerId, String server, String verificationCode, String secret,
            String roleName) {
        LoadingDialogUtil.show(activity);
        ApiManager.getInstance().recycleXiaoHao(activity, playerId, server, roleName, secret, verificationCode,
                new ApiCallback<JBeanBase>() {
                    @Override
                    public void onOk(JBeanBase bean) {
                        LoadingDialogUtil.dismiss();
                        // Only the success path closes the recycle dialog, so after an error the
                        // user can correct the input and confirm again.
                        recycleDialog.dismiss();
                        ToastUtils.show(activity, bean.getMsg());
                        // the recycled trumpet leaves the list
                        onRefresh();
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        LoadingDialogUtil.dismiss();
                        ToastUtils.show(activity, msg);
                    }
                });
    }
}
