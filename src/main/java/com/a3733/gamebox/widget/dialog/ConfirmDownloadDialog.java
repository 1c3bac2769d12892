/*
 * Shows a confirmation dialog whose confirm button is a DownloadButton. The constructor inflates
 * the layout, sizes the window, binds the views and hooks the button so a download tap dismisses
 * the dialog and then calls the callback's onConfirm. Callers fill it through chained setters, and
 * setConfirmText gives the button its text and game. setContentView(View) swaps the body by
 * replacing the container's children. The cancel button goes through onClick, which ignores fast
 * repeat taps, dismisses, then calls onCancel.
 */
package com.a3733.gamebox.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ClickUtils;
import util.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;

public class ConfirmDownloadDialog extends Dialog {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.btnCancel)
    TextView tvCancel;
    @BindView(R.id.btnConfirm)
    DownloadButton tvConfirm;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;

    /**
     * While null, both buttons still close the dialog but no one is notified.
     */
    public ConfirmCallback callback;

    public interface ConfirmCallback {
        void onConfirm();
        void onCancel();
    }

    public Activity activity;

    public DownloadButton getTvConfirm() {
        return tvConfirm;
    }

    public ConfirmDownloadDialog(@NonNull Activity context) {
        super(context);
        Log.e("ConfirmDownloadDialog", "ConfirmDownloadDialog");
        activity = context;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This resolves to Dialog's layout-id overload, not the View override below, which needs
        // llContainer bound first.
        this.setContentView(R.layout.dialog_confirm_download);
        this.getWindow().setBackgroundDrawableResource(R.color.transparent);
        this.setCanceledOnTouchOutside(true);
        // The window takes 90% of the screen width; for example, a 1080-pixel-wide display gives
        // 972 pixels.
        this.getWindow().getAttributes().width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90);
        // Must come before any use of the bound fields, since tvConfirm is dereferenced just
        // below.
        ButterKnife.bind(this, this);
        this.setCancelable(true);
        tvConfirm.setOnClickDownloadListener(new DownloadButton.DownloadClickListener() {
            @Override
            public void onClickDownload() {
                // Dismisses before notifying, so the callback runs with the dialog already closed.
                dismiss();
                 if (callback != null) callback.onConfirm();
            }
        });
        tvConfirm.setTextSize(14.0F);
        tvConfirm.setHeight(DensityUtil.dp2px(32.0F));
        // Only two of the ten slots receive a drawable; the other eight stay null.
        tvConfirm.setButtonColor(null, null, null, context.getDrawable(R.drawable.layer_list_download_normal),
                null, null, null,
                null,
                context.getDrawable(R.drawable.layer_list_start_play),
                null);
        tvConfirm.setOpenText(context.getString(R.string.open_game));
    }

    /**
     * Works only after construction, since llContainer is bound in the constructor; each call
     * discards whatever the container held.
     */
    @Override
    public void setContentView(View view) {
        llContainer.removeAllViews();
        llContainer.addView(view);
    }

    public ConfirmDownloadDialog setTitleText(CharSequence title) {
        // Null-guarded, so after unbind clears the fields this does nothing; setCancelText has no
        // such guard.
        if (tvTitle != null) tvTitle.setText(title);
        return this;
    }

    public ConfirmDownloadDialog setContent(CharSequence content) {
        if (tvContent != null) tvContent.setText(content);
        return  this;
    }

    public ConfirmDownloadDialog setCancelText(CharSequence text) {
        tvCancel.setText(text);
        return  this;
    }
    public  ConfirmDownloadDialog setConfirmText(String text, BeanGame beanGame) {
        tvConfirm.setDownloadText(text);
        tvConfirm.setDetailBottomBtn(true);
        // Passes the game to the button together with the activity captured in the constructor,
        // after the text and bottom-button flag are set.
        tvConfirm.init(activity, beanGame);
        return  this;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btnCancel})
    public void onClick(View view) {
        // Taps that ClickUtils flags as too fast are ignored, on top of the binding's own
        // debouncing.
        if (ClickUtils.isFastClick()) return;

        if (view.getId() == R.id.btnCancel) {
            dismiss();
            if (callback != null) callback.onCancel();
        }
    }

    public void setOnClickCallback(ConfirmCallback callback) {
        this.callback = callback;
    }
}
