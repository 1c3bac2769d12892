/*
 * Shows a title-and-content confirmation dialog with cancel and confirm buttons that report
 * through an OnConfirmCallback. The constructor installs dialog_confirm, makes the window
 * background transparent, sets the width from the screen width and binds the views. The chainable
 * setters fill in the texts. The overridden setContentView(View) swaps a custom view into
 * llContainer instead of replacing the whole layout. Either button dismisses the dialog first and
 * then calls the callback, if one is set.
 */
package com.a3733.gamebox.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.DensityUtil;
import util.ClickUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;

import display.DisplayUtil;

public class ConfirmDialog extends Dialog {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    @BindView(R.id.btnCancel)
    TextView tvCancel;
    @BindView(R.id.btnConfirm)
    TextView tvConfirm;

    public Activity activity;

    public OnConfirmCallback callback;

    public ConfirmDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除dialog原有的title
        // This resource-id overload is the framework version, not the View override below, so it
        // installs the full layout in the window.
        setContentView(R.layout.dialog_confirm);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setCanceledOnTouchOutside(true); // 点击外部消失
        // The width is the screen width minus DensityUtil.dp2px(40f). For example, a 1080-pixel
        // screen with dp2px returning 120 gives 960. The value is written into the window's
        // current attributes object.
        getWindow().getAttributes().width = DisplayUtil.getScreenWidth() - DensityUtil.dp2px(40f);
        // Binds against the dialog itself, so views are found in the content set above.
        ButterKnife.bind(this, this);
        setCancelable(true);
    }

    @OnClick({R.id.btnCancel, R.id.btnConfirm})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btnCancel) {
            // Dismiss comes before the callback, so the callback runs with the dialog already
            // closing and may show another dialog.
            dismiss();
            if (callback != null)
                callback.onCancel();
        } else if (id == R.id.btnConfirm) {
            dismiss();
            if (callback != null)
                callback.onConfirm();
        }
    }

    /**
     * Returns this so that calls can be chained, for example setTitleText(t).setContent(c).
     */
    public ConfirmDialog setCancelText(CharSequence text) {
        tvCancel.setText(text);
        return this;
    }

    public ConfirmDialog setConfirmText(CharSequence text) {
        tvConfirm.setText(text);
        return this;
    }

    public ConfirmDialog setContent(CharSequence text) {
        if (tvContent != null) {
            tvContent.setText(text);
        }
        return this;
    }

    @Override
    public void setContentView(View view) {
        // Clears llContainer first, so repeated calls leave exactly one custom view in it.
        llContainer.removeAllViews();
        llContainer.addView(view);
    }

    public void setOnClickCallback(OnConfirmCallback callback) {
        this.callback = callback;
    }

    public ConfirmDialog setTitleText(CharSequence text) {
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
        return this;
    }

    /**
     * The dialog calls back through this interface after dismissing. onConfirm answers btnConfirm
     * and onCancel answers btnCancel, while back presses and outside taps call neither.
     */
    public interface OnConfirmCallback {
        void onConfirm();

        void onCancel();
    }
}
