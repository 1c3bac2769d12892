/*
 * Runs one screen in three modes held in mode: password login, SMS-code login and username
 * registration. setMode switches the visible rows, titles and button text. submit reads mode again
 * to pick its checks and which UserManager call to make, so the two must agree. onCreate pre-fills
 * the account and password from the intent or UserManager2, wires the code button and the mode
 * toggles, and starts in password mode. A successful login or registration stores the mobile in
 * UserManager2, sets RESULT_OK and finishes; the two password modes also write a login history
 * entry.
 */
package com.a3733.cwbgamebox.ui.login;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import app.adpopup.ActionRouter2;
import app.adpopup.AppUtils;
import app.adpopup.ItemVisibilityHelper;
import app.api.ApiEndpoints2;

import com.a3733.cwbgamebox.ui.base.BaseVBActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.databinding.ActivityHwLoginBinding;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import manager.LoginHistoryManager;
import manager.UserManager;
import manager.UserManager2;
import util.ToastUtils;

/** Login of the hw channel: password login, SMS-code login and username registration on one page. */
public class HwLoginActivity extends BaseVBActivity<ActivityHwLoginBinding> {

    public static final int MODE_PASSWORD = 0;
    public static final int MODE_SMS = 1;
    public static final int MODE_REGISTER = 2;

    /**
     * setMode writes this together with the views; submit, the success callback and both toggle
     * listeners read it.
     */
    public int mode = MODE_PASSWORD;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hw_login;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An account name passed in the intent wins; the saved username is used only when that
        // extra is missing or empty.
        String name = getIntent().getStringExtra("name");
        if (TextUtils.isEmpty(name)) {
            name = UserManager2.getInstance().getSavedUsername();
        }
        binding.etAccount.setText(name);
        binding.etPassword.setText(UserManager2.getInstance().getSavedPassword());
        // The box starts from the stored preference, and every toggle is written back at once, not
        // only after a successful login.
        binding.cbSavePassword.setChecked(UserManager2.getInstance().isSavePassword());
        binding.cbSavePassword.setOnCheckedChangeListener((buttonView, isChecked) ->
                UserManager2.getInstance().setSavePassword(isChecked));

        // The string resource is a format with two slots, filled with the agreement and privacy
        // URLs; Html.fromHtml turns them into links, and LinkMovementMethod is what makes those
        // links respond to taps.
        binding.tvDeclaration.setText(Html.fromHtml(String.format(getString(R.string.by_logging_in_you_have_agreed),
                ApiEndpoints2.H5PageUrls.agreementUrl(), ApiEndpoints2.H5PageUrls.privacyUrl())));
        binding.tvDeclaration.setMovementMethod(LinkMovementMethod.getInstance());
        // The agreement box always starts unticked; submit also accepts an earlier agreement
        // recorded by ItemVisibilityHelper.
        binding.cbCheck.setChecked(false);
        ItemVisibilityHelper.setupPrivacyCheckBox(mActivity, binding.cbCheck);

        // The code request uses the account field as the mobile number. An empty number focuses
        // the field and returns an empty Observable, so the button receives no value; otherwise
        // the request is sent and true is emitted.
        binding.btnGetCode.init(this, 60, new Function<Object, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@NonNull Object o) throws Exception {
                String mobile = binding.etAccount.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    binding.etAccount.requestFocus();
                    binding.etAccount.setError(getString(R.string.please_enter_your_mobile_number));
                    return Observable.empty();
                }
                binding.etCode.requestFocus();
                AppUtils.requestCode(mActivity, mobile, "3", "86", binding.btnGetCode);
                return Observable.just(true);
            }
        });

        binding.ivBack.setOnClickListener(v -> finish());
        // Each toggle flips between its own mode and password mode. For example, tapping
        // tvChangeMode in SMS mode goes to register, and tapping it again returns to password.
        binding.tvChangeMode.setOnClickListener(v -> setMode(mode == MODE_REGISTER ? MODE_PASSWORD : MODE_REGISTER));
        binding.tvSmsLogin.setOnClickListener(v -> setMode(mode == MODE_SMS ? MODE_PASSWORD : MODE_SMS));
        binding.btnForgotPassword.setOnClickListener(v ->
                ActionRouter2.openResetPassword(mActivity, binding.etAccount.getText().toString().trim()));
        binding.btnLogin.setOnClickListener(v -> submit());
        setMode(MODE_PASSWORD);
    }

    /**
     * Example for MODE_SMS: the code row is shown; the password field, the confirm row and
     * llLoginAbout are hidden; and tvSmsLogin reads password_login so it leads back. In register
     * mode tvSmsLogin itself is hidden, so register is left only through tvChangeMode.
     */
    public void setMode(int mode) {
        this.mode = mode;
        binding.llVerificationCode.setVisibility(mode == MODE_SMS ? View.VISIBLE : View.GONE);
        binding.etPassword.setVisibility(mode == MODE_SMS ? View.GONE : View.VISIBLE);
        binding.llPassWordAgain.setVisibility(mode == MODE_REGISTER ? View.VISIBLE : View.GONE);
        binding.llLoginAbout.setVisibility(mode == MODE_PASSWORD ? View.VISIBLE : View.GONE);
        binding.tvSmsLogin.setVisibility(mode == MODE_REGISTER ? View.GONE : View.VISIBLE);
        binding.tvSmsLogin.setText(mode == MODE_SMS ? R.string.password_login : R.string.verification_code_login);
        binding.tvChangeMode.setText(mode == MODE_REGISTER ? R.string.login_button : R.string.account2_register);
        binding.tvTitle.setText(mode == MODE_REGISTER ? R.string.account2_register_account
                : mode == MODE_SMS ? R.string.verification_code_login : R.string.password_login);
        binding.btnLogin.setText(mode == MODE_REGISTER ? R.string.account2_register : R.string.login_button);
    }

    private static String textOf(EditText et) {
        return et.getText().toString().trim();
    }

    /**
     * Validates in a fixed order and stops at the first failure, with focus and an error on that
     * field. SMS mode needs only a non-empty account and code. The other two modes need an account
     * and a password of at least 6 trimmed characters each, so "abc12" is rejected, and register
     * also needs a matching confirmation.
     */
    public void submit() {
        String account = textOf(binding.etAccount);
        if (TextUtils.isEmpty(account)) {
            binding.etAccount.requestFocus();
            binding.etAccount.setError(getString(mode == MODE_SMS ? R.string.please_enter_your_mobile_number : R.string.enter_one_user_name));
            return;
        }
        String code = textOf(binding.etCode);
        String password = textOf(binding.etPassword);
        if (mode == MODE_SMS) {
            if (TextUtils.isEmpty(code)) {
                binding.etCode.requestFocus();
                binding.etCode.setError(getString(R.string.account2_code_hint));
                return;
            }
        } else {
            if (account.length() < 6) {
                binding.etAccount.requestFocus();
                binding.etAccount.setError(getString(R.string.user_name_cannot_be_less_than_6_characters));
                return;
            }
            if (TextUtils.isEmpty(password)) {
                binding.etPassword.requestFocus();
                binding.etPassword.setError(getString(R.string.please_input_a_password));
                return;
            }
            if (password.length() < 6) {
                binding.etPassword.requestFocus();
                binding.etPassword.setError(getString(R.string.the_password_cannot_be_less_than_6_digits));
                return;
            }
            if (mode == MODE_REGISTER && !password.equals(textOf(binding.etPasswordAgain))) {
                binding.etPasswordAgain.requestFocus();
                binding.etPasswordAgain.setError(getString(R.string.the_two_passwords_are_inconsistent));
                return;
            }
        }
        // Passes if the box is ticked now or an agreement was recorded before; otherwise a toast
        // asks for it and no request is sent.
        if (!binding.cbCheck.isChecked() && !ItemVisibilityHelper.isPrivacyAgreed(mActivity)) {
            ToastUtils.show(mActivity, getString(R.string.check_user_privacy));
            return;
        }
        UserManager.LoginCallback2 callback = new UserManager.LoginCallback2() {
            @Override
            public void onSuccess(BeanUser data) {
                // Only the password modes store history, with the account, the typed password and
                // the avatar returned by the server.
                if (mode != MODE_SMS) {
                    LoginHistoryManager.getInstance().save(account, password, data.getAvatar());
                }
                // A null mobile is stored as an empty string.
                UserManager2.getInstance().setMobile(data.getMobile() == null ? "" : data.getMobile());
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String msg) {
            }
        };
        if (mode == MODE_SMS) {
            UserManager.getInstance().loginByCode(mActivity, account, code, "86", callback);
        } else if (mode == MODE_REGISTER) {
            UserManager.getInstance().registerWithUsername(mActivity, account, password, true, callback);
        } else {
            // Password login passes the current state of the save-password box.
            UserManager.getInstance().loginByPassword(mActivity, account, password, binding.cbSavePassword.isChecked(), callback);
        }
    }
}
