/*
 * Shows a centred message dialog built from dialog_common_top_image, with a commit button and an
 * optional cancel button separated by a divider. The constructor inflates and binds the layout,
 * then sizes the window to the screen width less a fixed margin. A button tap runs the matching
 * listener, if set, and then dismisses. Listeners are stored in fields that onClick reads at tap
 * time. The text setters skip their view when it is null.
 */
package com.a3733.gamebox.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.DensityUtil;
import util.ClickUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;

public class CommonTopImageDialog extends Dialog {
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnCommit)
    TextView btnCommit;
    @BindView(R.id.view_line)
    View viewLine;

    public View.OnClickListener cancelListener;
    public View.OnClickListener positiveListener;

    public CommonTopImageDialog(@NonNull Activity activity) {
        this(activity, false);
    }

    public CommonTopImageDialog(@NonNull Activity activity, boolean showNegativeBtn) {
        super(activity);

        // This must precede setContentView, because the framework refuses feature requests after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        @SuppressLint("InflateParams") View view = View.inflate(activity, R.layout.dialog_common_top_image, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        // Binding after setContentView lets the lookups search the installed layout.
        ButterKnife.bind(this, view);

        setCancelable(true);

        // The attributes are changed on the returned object and then written back through
        // setAttributes, so the new gravity and size apply to the window.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.CENTER;
        // The width is the screen width minus DensityUtil.dp2px(70). For example, with 1080 screen
        // pixels and dp2px returning 210, the dialog is 870 pixels wide.
        wl.width = activity.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(70.0F);
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(wl);
        // The cancel button and viewLine always share one visibility, and GONE removes both from
        // the layout.
        if(showNegativeBtn) {
            btnCancel.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }else{
            btnCancel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btnCancel, R.id.btnCommit})
    public void onClick(View view) {
        // A tap that ClickUtils.isFastClick flags is ignored, with no listener call and no
        // dismiss.
        if (ClickUtils.isFastClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.btnCancel) {
            if (cancelListener != null) {
                cancelListener.onClick(view);
            }
        } else if (id == R.id.btnCommit) {
            if (positiveListener != null) {
                positiveListener.onClick(view);
            }
        } else {
            // Ids other than the two buttons return without dismissing.
            return;
        }

        // Dismiss runs after the listener, and runs even when no listener was set.
        dismiss();
    }

    public void setCancelBtn(CharSequence text, View.OnClickListener listener) {
        if (btnCancel != null) {
            btnCancel.setText(text);
        }
        // The listener is stored even when btnCancel is null, so onClick still uses it.
        cancelListener = listener;
    }

    public void setMsg(CharSequence text) {
        if (tvMsg != null) {
            tvMsg.setText(text);
        }
    }

    public void setPositiveBtn(CharSequence text, View.OnClickListener listener) {
        if (btnCommit != null) {
            btnCommit.setText(text);
        }
        positiveListener = listener;
    }

    public void setTvTitle(CharSequence text) {

    }

    public void setImage(int resId) {

    }

}
