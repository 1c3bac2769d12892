/*
 * Runs once the user confirms a deletion. It submits the wrapped consumer's order id to the
 * activity's order request, with "100" as the act value.
 */
package com.a3733.gamebox.ui.pickup;

import android.content.DialogInterface;

/**
 * 删除确定后的点击逻辑
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ChangeClickConsumer consumer;

    public DeleteConfirmListener(ChangeClickConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PickUpOrderDetailActivity.submitOrder(consumer.activity, consumer.orderId, String.valueOf(100));
    }
}
