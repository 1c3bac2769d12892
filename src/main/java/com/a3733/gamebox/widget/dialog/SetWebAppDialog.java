/*
 * Builds a centred card at 80% of screen width with a grey cancel button and a green leave button.
 * Cancel only closes; leave closes and then calls the listener if one is set.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Asks whether to leave the web app; "leave" goes to the listener. */
public class SetWebAppDialog extends Dialog {

    public interface OnChooseListener {
        void onChoose();
    }

    private OnChooseListener listener;

    public SetWebAppDialog(Activity activity) {
        super(activity);
        LinearLayout card = DialogViews.card(activity);
        card.addView(DialogViews.title(activity, "温馨提示"));
        card.addView(DialogViews.message(activity, "确定要退出当前应用吗？"));
        TextView btnStay = DialogViews.button(activity, "取消", false);
        TextView btnLeave = DialogViews.button(activity, "退出", true);
        card.addView(DialogViews.buttonRow(activity, btnStay, btnLeave));
        DialogViews.setCentered(this, card, 0.8f);
        btnStay.setOnClickListener(v -> dismiss());
        btnLeave.setOnClickListener(v -> {
            // The dialog closes even when no listener is set, in which case leave acts like
            // cancel.
            dismiss();
            if (listener != null) {
                listener.onChoose();
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns the leave callback off.
     */
    public void setOnChoose(OnChooseListener listener) {
        this.listener = listener;
    }
}
