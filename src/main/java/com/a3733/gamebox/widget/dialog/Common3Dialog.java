/*
 * Builds a message dialog for an Activity with an optional title, a commit button and an optional
 * cancel button. The constructor inflates dialog_common3, binds the views with Butter Knife and
 * shows or hides the cancel button together with its divider. Callers then supply text and
 * listeners through the setters. A tap on either button runs the matching listener, if any, and
 * then dismisses the dialog. Listeners sit in fields that onClick reads at tap time, so setting
 * one after show still affects the next tap.
 */
package com.a3733.gamebox.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ClickUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;

public class Common3Dialog extends Dialog {
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.btnCommit)
    Button btnCommit;

    public Activity activity;

    public View.OnClickListener cancelListener;
    public View.OnClickListener positiveListener;

    public Common3Dialog(@NonNull Activity activity) {
        this(activity, false);
    }

    public Common3Dialog(@NonNull Activity activity, boolean showNegativeBtn) {
        super(activity);

        this.activity = activity;
        // This must come before setContentView, because the framework rejects window feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        @SuppressLint("InflateParams") View view = View.inflate(activity, R.layout.dialog_common3, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        // Binding runs after setContentView so that the decor view already contains the inflated
        // layout, and the field lookups below depend on it.
        ButterKnife.bind(this, view);

        setCancelable(true);

        // btnCancel and line always share one visibility. For example, passing false leaves only
        // btnCommit showing.
        if (showNegativeBtn) {
            btnCancel.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btnCancel, R.id.btnCommit})
    public void onClick(View view) {
        // A tap that ClickUtils.isFastClick reports as too quick is dropped with no listener call
        // and no dismiss.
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
            // Any other id returns without dismissing, so only the two buttons close the dialog
            // this way.
            return;
        }
        // Dismiss runs after the listener, so the listener sees the dialog still showing. A null
        // listener still dismisses.
        dismiss();
    }

    public void setCancelBtn(CharSequence text, View.OnClickListener listener) {
        btnCancel.setText(text);
        cancelListener = listener;
    }

    public void setMsg(CharSequence text) {
        tvMsg.setText(text);
    }

    public void setPositiveBtn(CharSequence text, View.OnClickListener listener) {
        btnCommit.setText(text);
        positiveListener = listener;
    }

    @Override
    public void setTitle(CharSequence text) {
        // The window's own title feature was removed in the constructor, so this override writes
        // into tvTitle and makes it visible on every call.
        tvTitle.setText(text);
        tvTitle.setVisibility(View.VISIBLE);
    }
}
