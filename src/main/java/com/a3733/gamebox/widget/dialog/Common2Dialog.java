/*
 * Shows a non-cancelable message with one action button and a close icon. Callers fill the text
 * with setMsg, and the button label and handler with setBtn. A button tap runs the handler and
 * then dismisses, while the close icon only dismisses.
 */
package com.a3733.gamebox.widget.dialog;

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

public class Common2Dialog extends Dialog {

    public Activity activity;
    public View.OnClickListener positiveListener;

    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.button)
    Button button;

    public Common2Dialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(activity, R.layout.dialog_common2, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        setCancelable(false);
    }

    @OnClick({R.id.ivClose, R.id.button})
    public void onClick(View view) {
        // Returns without acting whenever ClickUtils.isFastClick reports true.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ivClose) {
            dismiss();
        } else if (id == R.id.button) {
            // Without a handler the button still closes the dialog.
            if (positiveListener != null) {
                positiveListener.onClick(view);
            }
            dismiss();
        }
    }

    /**
     * There is no null check, so call this only after the constructor has bound tvMsg; setBtn
     * needs button bound in the same way.
     */
    public void setMsg(CharSequence msg) {
        this.tvMsg.setText(msg);
    }

    public void setBtn(CharSequence msg, View.OnClickListener positiveListener) {
        this.button.setText(msg);
        this.positiveListener = positiveListener;
    }
}
