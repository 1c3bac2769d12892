/*
 * Builds a cancel-order card in code: a radio group of fixed reasons, a back button that only
 * dismisses, and a confirm button. Each radio click stores that button's reason text in a field.
 * Confirm refuses with a toast until a reason is picked, then dismisses and passes the text to the
 * listener, if one was set.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

/** Asks why an unpaid order is cancelled; confirm hands the picked reason to the listener. */
public class TradeCancelWaitToPayDialog extends Dialog {
    private static final String[] REASONS = {"不想买了", "信息填写错误", "价格不合适", "其他原因"};

    public interface UserCancelWaitToPay {
        void onCancel(String reason);
    }

    private UserCancelWaitToPay listener;
    /**
     * Null until a radio button is clicked; it holds the reason text itself, not an index.
     */
    private String reason;

    public TradeCancelWaitToPayDialog(Activity activity) {
        super(activity);
        LinearLayout card = DialogViews.card(activity);
        card.addView(DialogViews.title(activity, "取消订单"));
        RadioGroup group = new RadioGroup(activity);
        for (final String r : REASONS) {
            RadioButton rb = new RadioButton(activity);
            rb.setId(View.generateViewId());
            rb.setText(r);
            rb.setOnClickListener(v -> reason = r);
            group.addView(rb);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, DialogViews.dp(activity, 10), 0, DialogViews.dp(activity, 16));
        card.addView(group, lp);
        TextView btnBack = DialogViews.button(activity, "再想想", false);
        TextView btnConfirm = DialogViews.button(activity, "确定取消", true);
        card.addView(DialogViews.buttonRow(activity, btnBack, btnConfirm));
        DialogViews.setCentered(this, card, 0.85f);
        btnBack.setOnClickListener(v -> dismiss());
        // Dismisses before calling the listener, so the listener runs with the dialog already
        // closing.
        btnConfirm.setOnClickListener(v -> {
            if (reason == null) {
                Toast.makeText(activity, "请选择取消原因", Toast.LENGTH_SHORT).show();
                return;
            }
            dismiss();
            if (listener != null) {
                listener.onCancel(reason);
            }
        });
    }

    /**
     * Returns this so it can be chained after the constructor; with no listener, confirm only
     * dismisses.
     */
    public TradeCancelWaitToPayDialog setUserCancelWaitToPay(UserCancelWaitToPay listener) {
        this.listener = listener;
        return this;
    }
}
