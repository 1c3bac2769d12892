/*
 * Builds a message dialog with an optional title, a commit button and an optional cancel button.
 * It can be subclassed to use another layout through getLayoutRes. The constructor inflates that
 * layout, binds the views, makes the dialog non-cancelable and sets the cancel button's
 * visibility. Callers then fill in message, title, button text, colours and listeners through the
 * setters. A button tap runs the matching listener, if set, and then dismisses.
 */
package com.a3733.gamebox.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ClickUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;

public class CommonDialog extends Dialog {
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnCommit)
    TextView btnCommit;

    public Context context;

    public View.OnClickListener cancelListener;
    public View.OnClickListener positiveListener;

    public CommonDialog(@NonNull Context context) {
        this(context, false);
    }

    public CommonDialog(@NonNull Context context, boolean showNegativeBtn) {
        super(context);
        
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // getLayoutRes is called from this constructor, so an override runs before the subclass's
        // own field initializers. It must return a value that does not depend on subclass fields,
        // and the layout it names must contain every bound id.
        @SuppressLint("InflateParams") View view = View.inflate(context, getLayoutRes(), null);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        ButterKnife.bind(this, view);

        // Back presses do not close the dialog, so the buttons are the normal way to leave it.
        setCancelable(false);
        setShowNegativeBtn(showNegativeBtn);
    }

    public int getLayoutRes() {
        return R.layout.dialog_common;
    }

    @OnClick({R.id.btnCancel, R.id.btnCommit})
    public void onClick(View view) {
        // A tap that ClickUtils.isFastClick flags is dropped entirely, with no listener call and
        // no dismiss.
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
            // Any id other than the two buttons returns without dismissing.
            return;
        }
        // Dismiss runs after the listener, so it also runs when the listener is null.
        dismiss();
    }

    public void setCancelBtn(CharSequence text, View.OnClickListener listener) {
        btnCancel.setText(text);
        cancelListener = listener;
    }

    public void setHtmlMsg(String htmlMsg) {
        // The string is parsed as HTML markup, so for example "<b>Hi</b>" shows "Hi" in bold
        // rather than the raw tags.
        tvMsg.setText(Html.fromHtml(htmlMsg));
    }

    public void setMsg(CharSequence text) {
        tvMsg.setText(text);
    }

    public void setMsgGravity(int gravity) {
        tvMsg.setGravity(gravity);
    }

    public void setMsgTextColor(int color) {
        tvMsg.setTextColor(color);
    }

    public void setPositiveBtn(CharSequence text, View.OnClickListener listener) {
        btnCommit.setText(text);
        positiveListener = listener;
    }

    public void setPositiveBtnBg(int resId) {
        // resId is a drawable resource id, not a colour value.
        btnCommit.setBackgroundResource(resId);
    }

    public void setShowNegativeBtn(boolean should) {
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        btnCancel.setVisibility(should? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(CharSequence text) {
        // Writes into the layout's own title view, because the window title feature was removed,
        // and makes it visible on every call.
        tvTitle.setText(text);
        tvTitle.setVisibility(View.VISIBLE);
    }

}
