package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Explains that a QQ number is needed so the service staff can reach the user; the button closes the
 * dialog, and runs the listener when one is set (e.g. to open the profile).
 */
public class GetQQTipDialog extends Dialog {

    public interface OnButtonClickListener {
        void onButtonClick(View view);
    }

    private final TextView btnOk;
    /**
     * Optional. With none set, the button only closes the dialog.
     */
    private OnButtonClickListener listener;

    public GetQQTipDialog(Activity activity) {
        super(activity);
        LinearLayout card = DialogViews.card(activity);
        card.addView(DialogViews.title(activity, "温馨提示"));
        card.addView(DialogViews.message(activity, "请填写常用的QQ号，客服审核时会通过QQ联系你。可在个人资料中设置QQ号，提交时自动填写。"));
        btnOk = DialogViews.button(activity, "我知道了", true);
        card.addView(DialogViews.buttonRow(activity, btnOk));
        DialogViews.setCentered(this, card, 0.8f);
        // dismiss() runs first, so the dialog closes even without a listener, and the listener
        // sees it already closed.
        btnOk.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onButtonClick(v);
            }
        });
    }

    /**
     * The setters return this for chaining. They change the live button, so they also work after
     * show().
     */
    public GetQQTipDialog setButtonText(String text) {
        btnOk.setText(text);
        return this;
    }

    public GetQQTipDialog setButtonTextColor(int color) {
        btnOk.setTextColor(color);
        return this;
    }

    public GetQQTipDialog setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
        return this;
    }
}
