/*
 * Collects an email, its verification code and, when needPassword is true, a new password, and
 * sends them in one bindEmail request. canSkip is read from the intent with false as the default,
 * and it decides whether the screen can be left: it shows the back icon and lets onBackPressed
 * close the screen. Subclasses turn the password part off by overriding needPassword. A success
 * shows the server message, sets RESULT_OK and finishes; a failure only closes the loading dialog
 * and keeps the form.
 */
package com.a3733.cwbgamebox.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.Observable;

import util.ActivityNavigator;
import util.LoadingDialogUtil;
import util.ToastUtils;

import app.adpopup.AppUtils;
import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.cwbgamebox.ui.base.BaseVBActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.databinding.ActivityForceBindEmailBinding;

/** Binds an email (with its code) and sets a password; only closable when canSkip. */
public class ForceBindEmailAndPasswordActivity extends BaseVBActivity<ActivityForceBindEmailBinding> {

    public static final Companion Companion = new Companion();

    public boolean canSkip;

    public static void start(Context context, boolean canSkip) {
        Intent intent = new Intent(context, ForceBindEmailAndPasswordActivity.class);
        intent.putExtra("canSkip", canSkip);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_force_bind_email;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        canSkip = intent.getBooleanExtra("canSkip", false);
    }

    /** Whether the password rows are shown and sent. */
    public boolean needPassword() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.tvTitle.setText(needPassword() ? "绑定邮箱与密码" : "绑定邮箱");
        binding.ivBack.setVisibility(canSkip ? View.VISIBLE : View.GONE);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.etPassword.setVisibility(needPassword() ? View.VISIBLE : View.GONE);
        binding.etPasswordAgain.setVisibility(needPassword() ? View.VISIBLE : View.GONE);
        // An empty email focuses the field and returns an empty Observable, so the button receives
        // no value; otherwise the code request goes to the email and true is emitted.
        binding.btnGetCode.init(this, 60, o -> {
            String email = binding.etEmail.getText().toString().trim();
            if (TextUtils.isEmpty(email)) {
                binding.etEmail.requestFocus();
                binding.etEmail.setError(getString(R.string.account_email_hint));
                return Observable.empty();
            }
            AppUtils.requestCode(mActivity, email, "3", "0", binding.btnGetCode);
            return Observable.just(true);
        });
        binding.btn.setOnClickListener(v -> submit());
    }

    @Override
    public void onBackPressed() {
        if (canSkip) {
            super.onBackPressed();
        }
    }

    /**
     * Checks the email, then the code, then the password rows, stopping at the first empty or
     * wrong field with focus and an error on it. The email and code are trimmed but the password
     * is not, so spaces count toward its 6 characters; "12345 " passes. When needPassword is
     * false, password stays null and is sent as null.
     */
    public final void submit() {
        String email = binding.etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            binding.etEmail.requestFocus();
            binding.etEmail.setError(getString(R.string.account_email_hint));
            return;
        }
        String code = binding.etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            binding.etCode.requestFocus();
            binding.etCode.setError(getString(R.string.security_code));
            return;
        }
        String password = null;
        if (needPassword()) {
            password = binding.etPassword.getText().toString();
            if (password.length() < 6) {
                binding.etPassword.requestFocus();
                binding.etPassword.setError(getString(R.string.the_password_cannot_be_less_than_6_digits));
                return;
            }
            if (!password.equals(binding.etPasswordAgain.getText().toString())) {
                binding.etPasswordAgain.requestFocus();
                binding.etPasswordAgain.setError(getString(R.string.the_two_passwords_are_inconsistent));
                return;
            }
        }
        // The loading dialog is dismissed in both callbacks, so either outcome ends with it
        // closed.
        LoadingDialogUtil.show(mActivity);
        ApiManager.getInstance().bindEmail(mActivity, email, code, password, new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase result) {
                LoadingDialogUtil.dismiss();
                ToastUtils.show(mActivity, result.getMsg());
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onNg(int errCode, String msg) {
                LoadingDialogUtil.dismiss();
            }
        });
    }

    public static final class Companion {

        public void start(Context context, boolean canSkip) {
            ForceBindEmailAndPasswordActivity.start(context, canSkip);
        }
    }
}
