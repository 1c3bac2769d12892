/*
 * Handles a throttled click on the order detail's secondary button and picks the dialog from the
 * order status captured when this consumer was built. Status 0 opens the
 * cancel-while-awaiting-payment dialog. Statuses 1 and 2 ask for confirmation before deletion, and
 * that confirmation's listener calls back into the activity. Any other status does nothing.
 */
package com.a3733.gamebox.ui.xiaohao;

import util.DialogUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.dialog.TradeCancelWaitToPayDialog;

import io.reactivex.functions.Consumer;

public class ChangeClickConsumer implements Consumer<Object> {
    public final XiaoHaoOrderDetailActivity orderActivity;
    public final int status;
    public final String orderId;

    public ChangeClickConsumer(XiaoHaoOrderDetailActivity orderActivity, int status, String orderId) {
        this.orderActivity = orderActivity;
        this.status = status;
        this.orderId = orderId;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Status and orderId are fixed at construction, so this consumer never re-reads the order
        // after initView creates it.
        switch (status) {
            case 0:
                //取消订单
                TradeCancelWaitToPayDialog dialogSellerCancel = new TradeCancelWaitToPayDialog(orderActivity.mActivity);
                dialogSellerCancel
                .setUserCancelWaitToPay(new CancelWaitToPayListener(this)).show();
                break;
            case 1:
            case 2:
                //删除订单
                DialogUtils.showConfirm(orderActivity.mActivity,
                        null,
                        orderActivity.getString(R.string.it_cannot_be_restored_after_deletion),
                        new DeleteOrderConfirmListener(this));
                break;
        }
    }
}
