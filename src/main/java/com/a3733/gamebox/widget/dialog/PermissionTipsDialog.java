/*
 * Shows a permission notice that cannot be cancelled and closes only through the got-it button.
 * Tapping that button stores false for the show-permission-tips setting, reports agreement to an
 * optional listener and then dismisses the dialog.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import util.ClickUtils;

import manager.UserManager2;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;

public class PermissionTipsDialog extends Dialog {

    private PermissionChoiceListener mListener;

    public PermissionTipsDialog(@NonNull Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(activity, R.layout.dialog_permission_tips, null);
        setContentView(contentView);
        // Because the dialog is not cancelable, the back key does nothing; btnGotIt is the only
        // way out.
        setCancelable(false);
        ButterKnife.bind(this, contentView);
    }

    @OnClick({R.id.btnGotIt})
    public void onClick(View view) {
        // Rapid repeat taps, as judged by ClickUtils, are ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (view.getId() == R.id.btnGotIt) {
            UserManager2.getInstance().setShowPermissionTips(false);
            if (mListener != null) {
                mListener.onChoice(true);
            }
            dismiss();
        }
    }

    /**
     * Returns this so that the listener can be set in a chain right after construction.
     */
    public PermissionTipsDialog setOnPermissionChoose(PermissionChoiceListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface PermissionChoiceListener {
        void onChoice(boolean isAgree);
    }
}
