/*
 * Shows a one-button notice on a transparent, title-less window; tapping OK closes it unless
 * ClickUtils flags the tap as too fast.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ClickUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;

public class CopyUrlDialog extends Dialog {

    @BindView(R.id.tvOk)
    TextView tvOk;

    public Activity activity;

    public CopyUrlDialog(@NonNull Activity context) {
        super(context);
        activity = context;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_copy_url, null);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setContentView(view);
        // Binds against the inflated view rather than the window, so lookups search only this
        // layout.
        ButterKnife.bind(this, view);
        this.setCancelable(true);
    }


    @OnClick(R.id.tvOk)
    public void onClick(View view) {
        // A filtered tap leaves the dialog open, so the user must tap again.
        if (ClickUtils.isFastClick()) return;

        if (view.getId() == R.id.tvOk) {
            dismiss();
        }
    }

}
