/*
 * Registers a new account either by phone number plus verification code or by username and
 * password. The two forms are switched by toggling which layout is visible. onCreate sets up the
 * country prefix, the code button and the agreement checkbox text, then bindClickListeners wires
 * throttled click streams. The Ok click chooses registerByPhone or registerByUsername from the
 * phone layout's visibility. Both paths validate fields in order, stop at the first failure, and
 * require the agreement checkbox unless ItemVisibilityHelper reports it hidden. lastRequestedPhone
 * and countryCode are shared by the code request, the text watcher and phone registration.
 */
package com.a3733.gamebox.ui.account;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.adpopup.AppUtils;
import app.adpopup.ItemVisibilityHelper;

import app.api.ApiEndpoints2;

import util.KeyboardUtils;
import util.ToastUtils;

import manager.LoginHistoryManager;
import manager.UserManager;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.util.URLSpanUtil;
import com.a3733.gamebox.widget.GetCodeButton;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etRePassword)
    EditText etRePassword;

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etSecurityCode)
    EditText etSecurityCode;
    @BindView(R.id.btnGetCode)
    GetCodeButton btnGetCode;
    @BindView(R.id.etPhPassword)
    EditText etPhPassword;

    @BindView(R.id.layoutPhone)
    LinearLayout layoutPhone;
    @BindView(R.id.layoutUsername)
    LinearLayout layoutUsername;

    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnType)
    TextView btnType;
    @BindView(R.id.btnAgreement)
    TextView btnAgreement;
    @BindView(R.id.btnDeletePhone)
    ImageView btnDeletePhone;

    @BindView(R.id.tvCountryCode)
    TextView tvCountryCode;
    @BindView(R.id.llCountryArea)
    LinearLayout llCountryArea;

    @BindView(R.id.cbCheck)
    CheckBox cbCheck;

    /**
     * Phone number of the most recent code request; null until the first request, and compared
     * with the current input in onTextChanged.
     */
    public String lastRequestedPhone;
    /**
     * Dialing prefix sent with code requests and phone registration; starts at 86 and changes only
     * when a non-null country is picked.
     */
    public int countryCode = 86;

    @Override
    public void finish() {
        // Hides the soft keyboard before the window closes, whichever path calls finish, including
        // both successful registrations.
        KeyboardUtils.hideKeyboard(mActivity, etPhone);
        super.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_register;
    }

    @Override
    public void init() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.user_registration);
        super.setupToolbar(toolbar);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shows the default prefix, so 86 is displayed as "+86".
        tvCountryCode.setText(String.format("+%d", countryCode));

        // Sets the clear button's starting state, because the watcher added next only reacts to
        // later edits.
        btnDeletePhone.setVisibility(isEmpty(getInputText(etPhone)) ? View.GONE : View.VISIBLE);
        etPhone.addTextChangedListener(this);

        // Runs on each code-button press, with 60 passed to init alongside it; a blank number
        // returns an empty Observable that emits nothing, while a filled one sends the request and
        // emits true.
        btnGetCode.init(this, 60, new Function<Object, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@NonNull Object o) throws Exception {
                String phone = getInputText(etPhone);
                if (isEmpty(phone)) {
                    etPhone.requestFocus();
                    etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
                    return Observable.empty();
                }

                // Recorded before the request so onTextChanged can tell whether the number has
                // been edited since.
                lastRequestedPhone = phone;
                AppUtils.requestCode(mActivity,
                        lastRequestedPhone, "2", String.valueOf(countryCode),
                        btnGetCode);
                return Observable.just(true);
            }
        });

        // The agreement and privacy URLs are put into the format string and parsed as HTML, so the
        // links become URL spans in the checkbox text.
        String st = String.format(getString(R.string.by_logging_in_you_have_agreed2),
                ApiEndpoints2.H5PageUrls.agreementUrl(), ApiEndpoints2.H5PageUrls.privacyUrl());
        cbCheck.setText(Html.fromHtml(st));
        ItemVisibilityHelper.applyVisibility(mActivity, cbCheck);
        // Colors the checkbox's URL spans and opens each clicked link in WebViewActivity.
        URLSpanUtil.process(cbCheck, 0xFF388CD3, false, new URLSpanUtil.UrlClickListener() {
            @Override
            public void onUrlClick(String url) {
                WebViewActivity.start(mActivity, url);
            }
        });

        bindClickListeners();
    }

    public final void bindClickListeners() {
        // throttleFirst lets the first click through and drops any further clicks within 200 ms,
        // so a quick double tap cannot flip the form twice.
        RxView.clicks(btnType).throttleFirst(200, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The phone layout's visibility is the only record of the active mode; the Ok
                // handler reads the same check to choose the registration path.
                if (layoutPhone.getVisibility() == View.VISIBLE) {
                    layoutPhone.setVisibility(View.GONE);
                    layoutUsername.setVisibility(View.VISIBLE);
                    btnType.setText(R.string.mobile_quick_registration);
                } else {
                    layoutPhone.setVisibility(View.VISIBLE);
                    layoutUsername.setVisibility(View.GONE);
                    btnType.setText(R.string.user_name_registration);
                }
            }
        });

        RxView.clicks(btnAgreement).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String url = ApiEndpoints2.H5PageUrls.agreementUrl();
                WebViewActivity.start(mActivity, url);
            }
        });

        RxView.clicks(btnOk).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (layoutPhone.getVisibility() == View.VISIBLE) {
                    registerByPhone();
                } else {
                    registerByUsername();
                }
            }
        });

        RxView.clicks(btnDeletePhone).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Clearing the text triggers onTextChanged, which hides this button again.
                etPhone.setText("");
            }
        });

        RxView.clicks(llCountryArea).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CountryCodeActivity.start(mActivity, new CountryCodeActivity.OnCountrySelectedListener() {
                    @Override
                    public void onCountrySelected(BeanCountry beanCountry) {
                        // A null selection keeps the previous code and label.
                        if (beanCountry != null) {
                            countryCode = beanCountry.getCountryCode();
                            tvCountryCode.setText("+" + countryCode);
                        }
                    }
                });
            }
        });
    }

    /**
     * Validates the phone, then the code, then the agreement box, focusing the first field that
     * fails. On success it saves history under the phone only, opens the password-setting screen
     * for that phone, and returns RESULT_OK to the caller.
     */
    public final void registerByPhone() {
        final String phone = getInputText(etPhone);
        if (isEmpty(phone)) {
            etPhone.requestFocus();
            // The transparent drawable replaces the default error icon, so only the message is
            // shown.
            etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
            return;
        }

        final String securityCode = getInputText(etSecurityCode);
        if (isEmpty(securityCode)) {
            etSecurityCode.requestFocus();
            etSecurityCode.setError(getString(R.string.security_code));
            return;
        }

        // The agreement requirement is skipped when the helper reports the checkbox hidden.
        if (!cbCheck.isChecked() && !ItemVisibilityHelper.isCheckHidden(mActivity)) {
            ToastUtils.show(mActivity, getString(R.string.check_user_privacy));
            return;
        }
        UserManager.getInstance().registerWithPhone(mActivity, phone,
                securityCode, String.valueOf(countryCode), null, true, new UserManager.LoginCallback2() {
                    @Override
                    public void onSuccess(BeanUser beanUser) {
                        // Stored under the phone number with no password, since this form collects
                        // none.
                        LoginHistoryManager.getInstance().save(phone, null, null);
                        SettingPasswordActivity.start(mActivity, phone);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }


    /**
     * Checks username, password and confirmation in that order; lengths count chars, so "abc12"
     * (5) fails and "abc123" (6) passes.
     */
    public final void registerByUsername() {
        final String username = getInputText(etUsername);
        if (isEmpty(username)) {
            etUsername.requestFocus();
            etUsername.setError(getString(R.string.enter_one_user_name));
            return;
        }
        if (username.length() < 6) {
            etUsername.requestFocus();
            etUsername.setError(getString(R.string.user_name_cannot_be_less_than_6_characters));
            return;
        }

        final String password = getInputText(etPassword);
        if (isEmpty(password)) {
            etPassword.requestFocus();
            etPassword.setError(getString(R.string.please_input_a_password));
            return;
        }
        if (password.length() < 6) {
            etPassword.requestFocus();
            etPassword.setError(getString(R.string.the_password_cannot_be_less_than_6_digits));
            return;
        }

        String rePassword = getInputText(etRePassword);
        if (isEmpty(rePassword)) {
            etRePassword.requestFocus();
            etRePassword.setError(getString(R.string.please_enter_a_duplicate_password));
            return;
        }
        // Compares exact text, so "Secret1" and "secret1" count as different.
        if (!password.equals(rePassword)) {
            etRePassword.requestFocus();
            etRePassword.setError(getString(R.string.the_two_passwords_are_inconsistent));
            return;
        }

        if (!cbCheck.isChecked() && !ItemVisibilityHelper.isCheckHidden(mActivity)) {
            ToastUtils.show(mActivity, getString(R.string.check_user_privacy));
            return;
        }

        UserManager.getInstance().registerWithUsername(mActivity, username, password,
                true, new UserManager.LoginCallback2() {
                    @Override
                    public void onSuccess(BeanUser beanUser) {
                        // Saves the typed username and password to login history before finishing
                        // with RESULT_OK.
                        LoginHistoryManager.getInstance().save(username, password, null);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only etPhone has this watcher attached, so s is always the phone text; empty input hides
        // the clear button.
        btnDeletePhone.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);

        // The code button is left untouched until a code has been requested at least once.
        if (!isEmpty(lastRequestedPhone)) {
            // While isEndSend returns false, the button's text and voice option are left
            // unchanged.
            if (!btnGetCode.isEndSend()) return;

            // If the input matches the last requested number, the voice option and the
            // not-received label are enabled; any other number restores the plain get-code label.
            if (lastRequestedPhone.equals(s.toString())) {
                btnGetCode.setEnableVoiceCode(true);
                btnGetCode.setText(R.string.verification_code_not_received);
            } else {
                btnGetCode.setEnableVoiceCode(false);
                btnGetCode.setText(R.string.get_verification_code);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
