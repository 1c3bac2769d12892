/*
 * Wires four setting rows to their actions. Change password opens the reset flow with the stored
 * phone, bind phone and certification open their screens, and close account shows a dialog whose
 * code cancelUser sends. onResume closes the screen when no one is logged in, and otherwise
 * refreshes the bound-phone text, so it updates on return from the binding screen. A successful
 * cancellation logs the user out and finishes.
 */
package com.a3733.gamebox.ui.etc;

import android.os.Bundle;
import android.text.TextUtils;

import app.adpopup.ActionRouter2;
import app.api.ApiCallback;
import app.api.ApiManager;

import manager.UserManager;

import util.ActivityNavigator;
import util.ToastUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.BindPhoneActivity;
import com.a3733.gamebox.ui.account.CertificationActivity;
import com.a3733.gamebox.widget.SettingItem;
import com.a3733.gamebox.widget.dialog.CloseAccountDialog;

/** Account security: password, bound phone, real-name certification and closing the account. */
public class AccountSafeActivity extends BaseActivity {

    public SettingItem itemChangePassword;
    public SettingItem itemBindPhone;
    public SettingItem itemCertification;
    public SettingItem itemCloseAccount;
    /**
     * Kept so that cancelUser's callback can dismiss the dialog that triggered it. A new dialog
     * replaces it on each tap.
     */
    public CloseAccountDialog closeAccountDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("账号安全");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemChangePassword = findViewById(R.id.itemChangePassword);
        itemBindPhone = findViewById(R.id.itemBindPhone);
        itemCertification = findViewById(R.id.itemCertification);
        itemCloseAccount = findViewById(R.id.itemCloseAccount);
        itemChangePassword.setOnClickListener(v -> ActionRouter2.openResetPassword(mActivity, UserManager.getInstance().getPhone()));
        itemBindPhone.setOnClickListener(v -> ActivityNavigator.start(mActivity, BindPhoneActivity.class));
        itemCertification.setOnClickListener(v -> ActivityNavigator.start(mActivity, CertificationActivity.class));
        itemCloseAccount.setOnClickListener(v -> {
            // Only the code is forwarded; the dialog's checked flag is not used here.
            closeAccountDialog = new CloseAccountDialog(mActivity).setOnICloseAccountListener((checked, code) -> cancelUser(code));
            closeAccountDialog.show();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a logout done elsewhere closes this one.
        if (!UserManager.getInstance().isLogin()) {
            finish();
            return;
        }
        String phone = UserManager.getInstance().getPhone();
        // With no stored phone, the row invites the user to bind one; otherwise it shows the
        // number.
        itemBindPhone.setRightText(TextUtils.isEmpty(phone) ? getString(R.string.click_this_binding) : phone);
    }

    public final void cancelUser(String code) {
        ApiManager.getInstance().cancelUser(mActivity, code, new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase result) {
                // closeAccountDialog is always set by this point, since only the dialog's listener
                // calls cancelUser.
                closeAccountDialog.dismiss();
                ToastUtils.show(mActivity, result.getMsg());
                UserManager.getInstance().logout(null);
                finish();
            }

            // On failure the dialog stays open, so the user can enter the code again.
            @Override
            public void onNg(int code, String msg) {
            }
        });
    }
}
