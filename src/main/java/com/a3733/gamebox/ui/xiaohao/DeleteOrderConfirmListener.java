/*
 * Confirmation callback for deleting an order: it reads the order id held by the consumer and has
 * the activity send the cancel-order request with "100" as deleteType.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.DialogInterface;

public class DeleteOrderConfirmListener implements DialogInterface.OnClickListener {
    public final ChangeClickConsumer changeClickConsumer;

    public DeleteOrderConfirmListener(ChangeClickConsumer changeClickConsumer) {
        this.changeClickConsumer = changeClickConsumer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ChangeClickConsumer cx = changeClickConsumer;
        cx.orderActivity.requestCancelOrder(cx.orderId, String.valueOf(100));
    }
}
