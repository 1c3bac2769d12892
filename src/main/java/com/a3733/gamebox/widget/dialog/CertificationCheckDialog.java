/*
 * Shows a centred card with a title, a message and cancel and go buttons; go closes the card and
 * opens CertificationActivity from the given activity.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.ui.account.CertificationActivity;

/** Says the activity needs a verified real name, and opens the verification page. */
public class CertificationCheckDialog extends Dialog {

    public CertificationCheckDialog(Activity activity) {
        super(activity);
        LinearLayout card = DialogViews.card(activity);
        card.addView(DialogViews.title(activity, "实名认证"));
        card.addView(DialogViews.message(activity, "参与活动需要先完成实名认证，是否前往认证？"));
        TextView btnCancel = DialogViews.button(activity, "取消", false);
        TextView btnGo = DialogViews.button(activity, "去认证", true);
        card.addView(DialogViews.buttonRow(activity, btnCancel, btnGo));
        DialogViews.setCentered(this, card, 0.8f);
        // Cancel only closes the card; the dialog stays cancelable, so the back key also closes it
        // without starting anything.
        btnCancel.setOnClickListener(v -> dismiss());
        btnGo.setOnClickListener(v -> {
            dismiss();
            activity.startActivity(new Intent(activity, CertificationActivity.class));
        });
    }
}
