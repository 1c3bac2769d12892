/*
 * Builds a centered confirm card in code with a leave button and a continue-binding button; both
 * go through answer, which dismisses and then reports true for leave and false for continue.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Asks whether to leave without binding a phone after a WeChat sign-in; the answer goes to the listener. */
public class WxLoginUnBindPhoneDialog extends Dialog {

    public interface UnBindListener {
        void onResult(boolean suc);
    }

    private UnBindListener listener;

    public WxLoginUnBindPhoneDialog(Activity activity) {
        super(activity);
        LinearLayout card = DialogViews.card(activity);
        card.addView(DialogViews.title(activity, "温馨提示"));
        card.addView(DialogViews.message(activity, "尚未绑定手机号，退出后本次微信登录将不会生效，确定退出吗？"));
        TextView btnLeave = DialogViews.button(activity, "确定退出", false);
        TextView btnBind = DialogViews.button(activity, "继续绑定", true);
        card.addView(DialogViews.buttonRow(activity, btnLeave, btnBind));
        DialogViews.setCentered(this, card, 0.8f);
        btnLeave.setOnClickListener(v -> answer(true));
        btnBind.setOnClickListener(v -> answer(false));
    }

    /**
     * Without a listener both buttons only close the dialog.
     */
    public void setOnBindPhoneListener(UnBindListener listener) {
        this.listener = listener;
    }

    /**
     * Only the two buttons call this; a back press or an outside tap closes the dialog without
     * reaching the listener.
     */
    private void answer(boolean leave) {
        dismiss();
        if (listener != null) {
            listener.onResult(leave);
        }
    }
}
