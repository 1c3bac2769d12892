/*
 * Handles throttled clicks on the order page's secondary button and picks an action from the order
 * status fixed when the consumer was built. Status 0 opens a cancel dialog, and statuses 1 and 2
 * open a delete confirmation. Either dialog's listener gets this consumer back, so it can read the
 * activity and order id from these public fields.
 */
package com.a3733.gamebox.ui.pickup;

import util.DialogUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.dialog.TradeCancelWaitToPayDialog;

import io.reactivex.functions.Consumer;

/**
 * tvChange 按钮的点击处理
 */
public class ChangeClickConsumer implements Consumer<Object> {

    public final PickUpOrderDetailActivity activity;
    public final int status;
    public final String orderId;

    public ChangeClickConsumer(PickUpOrderDetailActivity activity, int status, String orderId) {
        this.activity = activity;
        this.status = status;
        this.orderId = orderId;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Any status other than 0, 1 or 2 matches no case, so the click does nothing.
        switch (status) {
            case 0:
                // 取消订单
                new TradeCancelWaitToPayDialog(PickUpOrderDetailActivity.getCancelDialogContext(activity))
                        .setUserCancelWaitToPay(new CancelWaitToPayListener(this))
                        .show();
                break;
            case 1:
            case 2:
                // 删除订单
                DialogUtils.showConfirmDialog(PickUpOrderDetailActivity.getDeleteDialogContext(activity), null,
                        activity.getString(R.string.it_cannot_be_restored_after_deletion), new DeleteConfirmListener(this));
                break;
        }
    }
}
