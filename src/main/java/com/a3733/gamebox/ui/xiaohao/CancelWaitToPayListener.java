package com.a3733.gamebox.ui.xiaohao;

import com.a3733.gamebox.widget.dialog.TradeCancelWaitToPayDialog;

/**
 * Runs the cancel request once the user picks a reason in the cancel dialog.
 */
public class CancelWaitToPayListener implements TradeCancelWaitToPayDialog.UserCancelWaitToPay {
    public final ChangeClickConsumer changeClickConsumer;

    public CancelWaitToPayListener(ChangeClickConsumer changeClickConsumer) {
        this.changeClickConsumer = changeClickConsumer;
    }

    /**
     * The chosen reason is sent with the order id and screen held by the ChangeClickConsumer given
     * at construction.
     */
    @Override
    public void onCancel(String reason) {
        ChangeClickConsumer cx = changeClickConsumer;
        cx.orderActivity.requestCancelOrder(cx.orderId, reason);
    }
}
