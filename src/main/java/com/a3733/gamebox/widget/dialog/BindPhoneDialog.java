/*
 * A BaseDialog whose content is built in code: a grey centred message above the shared confirm
 * button, which closes the dialog and opens BindPhoneActivity.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.ui.account.BindPhoneActivity;

/** Asks the user to bind a phone number, and opens the binding page. */
public class BindPhoneDialog extends BaseDialog {
    /**
     * Assigned in createContentView during the base constructor; having no initializer lets that
     * value survive, and bindClicks relies on it being set.
     */
    private TextView btnBind;

    public BindPhoneDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        // Returning 0 makes BaseDialog call createContentView() instead of inflating a layout.
        return 0;
    }

    @Override
    public String getTitle() {
        return "绑定手机";
    }

    @Override
    protected View createContentView() {
        LinearLayout ll = column();
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        TextView tvMsg = new TextView(activity);
        tvMsg.setText("绑定手机号后可用手机号登录，并保障账号安全");
        tvMsg.setGravity(Gravity.CENTER);
        tvMsg.setTextColor(Color.parseColor("#666666"));
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMsg.setPadding(pad, 0, pad, 0);
        ll.addView(tvMsg);
        btnBind = confirmButton("去绑定");
        ll.addView(btnBind);
        return ll;
    }

    @Override
    public void bindClicks() {
        btnBind.setOnClickListener(v -> {
            dismiss();
            activity.startActivity(new Intent(activity, BindPhoneActivity.class));
        });
    }
}
