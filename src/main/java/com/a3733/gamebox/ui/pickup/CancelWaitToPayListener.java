/*
 * Passes the reason chosen in TradeCancelWaitToPayDialog to PickUpOrderDetailActivity.submitOrder.
 * It sends it together with the activity and order id held by the ChangeClickConsumer given at
 * construction.
 */
package com.a3733.gamebox.ui.pickup;

import com.a3733.gamebox.widget.dialog.TradeCancelWaitToPayDialog;

/**
 * 取消订单确定后的逻辑
 */
public class CancelWaitToPayListener implements TradeCancelWaitToPayDialog.UserCancelWaitToPay {
    public final ChangeClickConsumer consumer;

    public CancelWaitToPayListener(ChangeClickConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onCancel(String reason) {
        PickUpOrderDetailActivity.submitOrder(consumer.activity, consumer.orderId, reason);
    }
}
