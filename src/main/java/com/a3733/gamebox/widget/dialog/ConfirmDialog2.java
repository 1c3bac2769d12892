/*
 * Shows a content-only confirmation dialog with cancel and confirm buttons that report through an
 * OnConfirmCallback. The constructor installs dialog_confirm2, makes the window background
 * transparent, sets the width to a fraction of the screen width and binds the views. Chainable
 * setters fill in plain or HTML content and the button texts. The overridden setContentView(View)
 * puts a custom view inside llContainer. Either button dismisses first and then calls the
 * callback, if one is set.
 */
package com.a3733.gamebox.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ClickUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;

public class ConfirmDialog2 extends Dialog {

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

    public ConfirmDialog2(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除dialog原有的title
        // This is the framework's resource-id overload, not the View override below, so the whole
        // layout becomes the window content.
        setContentView(R.layout.dialog_confirm2);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setCanceledOnTouchOutside(true); // 点击外部消失
        // The width is 85% of the screen width, truncated by the int cast. For example, 1080
        // pixels gives 918.0, which becomes 918.
        getWindow().getAttributes().width = (int) ((activity.getResources().getDisplayMetrics().widthPixels) * 0.85);
        // Binds against the dialog, so lookups search the content installed above.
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
            // Dismiss precedes the callback, so the callback runs with the dialog already closing.
            dismiss();
            if (callback != null)
                callback.onCancel();
        } else if (id == R.id.btnConfirm) {
            dismiss();
            if (callback != null)
                callback.onConfirm();
        }
    }

    public ConfirmDialog2 setCancelText(CharSequence text) {
        tvCancel.setText(text);
        return this;
    }

    public ConfirmDialog2 setConfirmText(CharSequence text) {
        tvConfirm.setText(text);
        return this;
    }

    public ConfirmDialog2 setContent(CharSequence text) {
        if (tvContent != null) {
            tvContent.setText(text);
        }
        return this;
    }

    public ConfirmDialog2 setContentHtml(String text) {
        if (tvContent != null) {
            // The text is parsed as HTML, so markup such as "<br>" becomes a line break rather
            // than literal characters.
            tvContent.setText(Html.fromHtml(text));
        }
        return this;
    }

    @Override
    public void setContentView(View view) {
        // Removes earlier views first, so llContainer holds exactly one custom view after each
        // call.
        llContainer.removeAllViews();
        llContainer.addView(view);
    }

    public void setOnClickCallback(OnConfirmCallback callback) {
        this.callback = callback;
    }

    /**
     * The callback interface used after dismissal. Only the two buttons trigger it, while back
     * presses and outside taps close the dialog without calling it.
     */
    public interface OnConfirmCallback {
        void onConfirm();

        void onCancel();
    }
}
