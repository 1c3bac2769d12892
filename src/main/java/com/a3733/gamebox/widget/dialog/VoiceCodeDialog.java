/*
 * Builds a centered card in code with three stacked choices: voice code, SMS code and cancel. The
 * chosen flag links the buttons to the dismiss listener: the voice and SMS buttons set it before
 * dismissing, so the dismiss listener calls cancel only when the dialog closed another way, such
 * as the cancel button, the back key or an outside tap.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Offered when a code did not arrive: receive it by a voice call or by SMS again; a cancel (button,
 * back key or outside tap) is told to the listener too.
 */
public class VoiceCodeDialog extends Dialog {

    public interface OnVoiceCodeDialogListener {
        void onVoiceCode();

        void onSmsCode();

        void cancel();
    }

    private OnVoiceCodeDialogListener listener;
    /**
     * Never reset, so once a choice has been made, closing this same instance again reports no
     * cancel.
     */
    private boolean chosen;

    public VoiceCodeDialog(Activity activity) {
        super(activity);
        LinearLayout card = DialogViews.card(activity);
        card.addView(DialogViews.title(activity, "收不到验证码？"));
        card.addView(DialogViews.message(activity, "可以选择接听语音电话获取验证码，或重新发送短信验证码"));
        TextView btnVoice = DialogViews.button(activity, "语音验证码", true);
        TextView btnSms = DialogViews.button(activity, "短信验证码", true);
        TextView btnCancel = DialogViews.button(activity, "取消", false);
        card.addView(DialogViews.buttonRow(activity, btnVoice));
        // Full width, 40dp tall with a 10dp gap above; the SMS and cancel buttons are added
        // straight to the card rather than in a button row.
        LinearLayout.LayoutParams gap = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DialogViews.dp(activity, 40));
        gap.topMargin = DialogViews.dp(activity, 10);
        card.addView(btnSms, gap);
        LinearLayout.LayoutParams gap2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DialogViews.dp(activity, 40));
        gap2.topMargin = DialogViews.dp(activity, 10);
        card.addView(btnCancel, gap2);
        DialogViews.setCentered(this, card, 0.8f);
        btnVoice.setOnClickListener(v -> {
            // Must be set before dismiss, or the dismiss listener would also report cancel.
            chosen = true;
            dismiss();
            if (listener != null) {
                listener.onVoiceCode();
            }
        });
        btnSms.setOnClickListener(v -> {
            chosen = true;
            dismiss();
            if (listener != null) {
                listener.onSmsCode();
            }
        });
        btnCancel.setOnClickListener(v -> dismiss());
        // A later setOnDismissListener call on this dialog would replace this one, and cancel
        // would then no longer be reported.
        setOnDismissListener(d -> {
            if (!chosen && listener != null) {
                listener.cancel();
            }
        });
    }

    /**
     * Returns this for chaining; without a listener every choice only closes the dialog.
     */
    public VoiceCodeDialog setOnVoiceCodeDialogListener(OnVoiceCodeDialogListener listener) {
        this.listener = listener;
        return this;
    }
}
