/*
 * Checks an account before a password reset. The back icon closes the screen, since showTitleBar
 * turns off the base title bar. The button calls checkAccount, which stops on an empty entry and
 * otherwise asks getUserInfo about the account. Success opens ResetPasswordActivity with that
 * account and finishes this screen.
 */
package com.a3733.cwbgamebox.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import util.ActivityNavigator;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.cwbgamebox.ui.base.BaseVBActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanAccountInfo;
import com.a3733.gamebox.databinding.ActivityHwForgetPwdCheckAccountBinding;
import com.a3733.gamebox.ui.account.ResetPasswordActivity;

/** Finding a password: checks the typed account, then goes on to reset its password. */
public class HwForgetPwdCheckAccountActivity extends BaseVBActivity<ActivityHwForgetPwdCheckAccountBinding> {

    public static final Companion Companion = new Companion();

    public static void start(Context context) {
        Intent intent = new Intent(context, HwForgetPwdCheckAccountActivity.class);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hw_forget_pwd_check_account;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btn.setOnClickListener(v -> checkAccount());
    }

    public final void checkAccount() {
        // Spaces around the entry are trimmed, so " abc " is checked as "abc" and an entry of only
        // spaces counts as empty.
        String account = binding.etAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            // Focus and an error hint on the field take the place of a request.
            binding.etAccount.requestFocus();
            binding.etAccount.setError(getString(R.string.account_account_hint));
            return;
        }
        ApiManager.getInstance().getUserInfo(mActivity, account, new ApiCallback<JBeanAccountInfo>() {
            @Override
            public void onOk(JBeanAccountInfo result) {
                ResetPasswordActivity.start(mActivity, account);
                // Finishing here means back from the reset screen skips this one.
                finish();
            }

            // A failed lookup leaves the screen open with the entry in place.
            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    public static final class Companion {

        public void start(Context context) {
            HwForgetPwdCheckAccountActivity.start(context);
        }
    }
}
