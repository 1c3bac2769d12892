/*
 * Shows a centered, non-cancelable notice with a message, an optional tip and a commit button that
 * closes it. showSvipOpen can add a second button that opens the SVIP recharge screen for
 * logged-in users. The constructor sizes the window and keeps the activity for that launch, while
 * setTip and setMsg fill in the texts. Each setter checks its view for null before use.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ClickUtils;
import util.DensityUtil;

import manager.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adpopup.ActionRouter2;

import com.a3733.gamebox.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GetGoldCoinsDialog extends Dialog {

    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.btnCommit)
    TextView btnCommit;
    @BindView(R.id.btnSvip)
    TextView btnSvip;

    /**
     * Kept for ActionRouter2.openSvipRechargeForResult, which receives it together with request
     * code 101.
     */
    public Activity activity;

    public GetGoldCoinsDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View contentView = View.inflate(activity, R.layout.dialog_get_gold_coins, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Not cancelable: in this class only btnCommit, or a btnSvip tap by a logged-in user,
        // closes it.
        setCancelable(false);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Width is the screen width minus DensityUtil.dp2px(70), the same rule
        // ExchangePropTipDialog uses.
        params.width = activity.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(70.0F);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public void setTip(String tip) {
        if (tvTip != null) {
            tvTip.setText(tip);
            // A null or empty tip hides the row, and any other text shows it.
            tvTip.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        }
    }

    public void setMsg(CharSequence msg) {
        if (tvMsg != null) {
            tvMsg.setText(msg);
        }
    }

    public void setBgColor(int color) {
    }

    public void showSvipOpen() {
        if (btnSvip != null) {
            // btnSvip stays hidden unless this method is called.
            btnSvip.setVisibility(View.VISIBLE);

            RxView.clicks(btnSvip).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // When no user is logged in, the tap is ignored and the dialog stays
                            // open.
                            if (!UserManager.getInstance().isLogin()) {
                                return;
                            }
                            ActionRouter2.openSvipRechargeForResult(activity, 101);
                            dismiss();
                        }
                    });
        }
    }

    @OnClick(R.id.btnCommit)
    public void onClick(View view) {
        // Returns early when ClickUtils.isFastClick() reports a repeated tap.
        if (ClickUtils.isFastClick()) return;

        switch (view.getId()) {
            case R.id.btnCommit:
                dismiss();
                break;
        }
    }
}
