/*
 * Shows a form for resetting an account password with a phone number, an SMS code and a new
 * password, with a selectable country dialing code. The phone number can arrive through the intent
 * and is put into the phone field, and a text watcher shows or hides the clear button as that
 * field changes. The shared countryCode field is set by the country picker and read both by the
 * code-request function given to btnGetCode and by doResetPassword. Tapping OK checks the fields
 * in order and only then calls the reset API; on success it shows the server message and closes.
 */
package com.a3733.gamebox.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.LoadingDialogUtil;
import util.ToastUtils;
import util.ClickUtils;
import util.KeyboardUtils;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;
import butterknife.OnClick;

import app.adpopup.AppUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.GetCodeButton;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 重置密码
 */
@Deprecated
public class ResetPasswordActivity extends BaseActivity implements TextWatcher {

    /**
     * Intent extra key used both by start() to pass the phone number and by initIntent() to read
     * it back.
     */
    public static final String EXTRA_PHONE_NUM = "phoneNum";

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etSecurityCode)
    EditText etSecurityCode;
    @BindView(R.id.btnGetCode)
    GetCodeButton btnGetCode;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btnDeletePhone)
    ImageView btnDeletePhone;
    @BindView(R.id.tvCountryCode)
    TextView tvCountryCode;
    @BindView(R.id.llCountryArea)
    LinearLayout llCountryArea;

    /**
     * Phone number from the launching intent; it is null when start() received null, and onCreate
     * then sets the phone field's text to null.
     */
    public String phoneNum;
    /**
     * Dialing code with a default of 86; the country picker replaces it, and both the code request
     * and the reset request send it as a decimal string.
     */
    public int countryCode = 86;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_reset_password;
    }

    @Override
    public void initIntent() {
        phoneNum = getIntent().getStringExtra(EXTRA_PHONE_NUM);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.reset_password));
        applyToolbarStyle();
    }

    /**
     * The extra is added only for a non-null number, so initIntent() then reads null.
     */
    public static void start(Activity activity, String phoneNum) {
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        if (phoneNum != null) {
            intent.putExtra(EXTRA_PHONE_NUM, phoneNum);
        }
        activity.startActivity(intent);
    }

    /**
     * Hides the soft keyboard for etPhone before the activity closes, so it is not left showing
     * once this screen goes away.
     */
    @Override
    public void finish() {
        KeyboardUtils.hideKeyboard(mActivity, etPhone);
        super.finish();
    }

    @OnClick({R.id.btnOk, R.id.btnGetCode, R.id.btnDeletePhone, R.id.llCountryArea})
    public void onClick(View view) {
        // Any of the four handled views is ignored while ClickUtils.isFastClick() returns true.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btnDeletePhone:
                etPhone.setText("");
                break;
            // The checks run in a fixed order: phone, code, password present, then password
            // length. The first field that fails gets focus and an error, and no request is sent.
            case R.id.btnOk: {
                String phone = getInputText(etPhone);
                if (isEmpty(phone)) {
                    etPhone.requestFocus();
                    // The two-argument setError shows the message with the given icon, so the
                    // transparent drawable keeps the default error icon from being drawn.
                    etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
                    return;
                }

                String securityCode = getInputText(etSecurityCode);
                if (isEmpty(securityCode)) {
                    etSecurityCode.requestFocus();
                    etSecurityCode.setError(getString(R.string.security_code));
                    return;
                }

                String password = getInputText(etPassword);
                if (isEmpty(password)) {
                    etPassword.requestFocus();
                    etPassword.setError(getString(R.string.please_enter_a_new_password));
                    return;
                }

                // Length counts characters: "abc12" (5) is rejected, while "abc123" (6) passes.
                if (password.length() < 6) {
                    etPassword.requestFocus();
                    etPassword.setError(getString(R.string.the_new_password_cannot_be_less_than_6_digits));
                    return;
                }

                doResetPassword(phone, securityCode, password);
                break;
            }
            // This branch only flags an empty phone field; the code request itself is made by the
            // function passed to btnGetCode.init in onCreate.
            case R.id.btnGetCode:
                if (isEmpty(getInputText(etPhone))) {
                    etPhone.requestFocus();
                    etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
                    break;
                }
                break;
            case R.id.llCountryArea:
                // A null selection leaves countryCode and the label as they were; choosing a
                // country with code 852 sets countryCode to 852 and shows "+852".
                CountryCodeActivity.start(mActivity, new CountryCodeActivity.OnCountrySelectedListener() {
                    @Override
                    public void onCountrySelected(BeanCountry beanCountry) {
                        if (beanCountry != null) {
                            countryCode = beanCountry.getCountryCode();
                            tvCountryCode.setText(String.format("+%d", countryCode));
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shows the default "+86" before any picker choice.
        tvCountryCode.setText(String.format("+%d", countryCode));

        // The watcher is added before setText, so putting in an intent number fires onTextChanged
        // and shows the clear button.
        btnDeletePhone.setVisibility(isEmpty(getInputText(etPhone)) ? View.GONE : View.VISIBLE);
        etPhone.addTextChangedListener(this);
        etPhone.setText(phoneNum);
        // The function returns an empty Observable without sending anything when the phone field
        // is blank. Otherwise it calls AppUtils.requestCode with the fixed type argument "4", the
        // current countryCode and the button, and returns a single true.
        btnGetCode.init(this, 60, new Function<Object, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@NonNull Object o) throws Exception {
                String phone = getInputText(etPhone);

                if (isEmpty(phone)) {
                    etPhone.requestFocus();
                    etPhone.setError(getString(R.string.please_enter_your_mobile_number),
                            new ColorDrawable(Color.TRANSPARENT));
                    return Observable.empty();
                }

                AppUtils.requestCode(mActivity, phone, "4", String.valueOf(countryCode), btnGetCode);

                return Observable.just(true);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including setText calls, so the clear button is shown only while the
        // phone field has text.
        btnDeletePhone.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Shows the loading dialog and passes countryCode as a string plus two empty strings. A
     * failure only dismisses the dialog and leaves the input in place for another try. A success
     * shows response.getMsg() and calls finish(), which also hides the keyboard.
     */
    public final void doResetPassword(String phone, String securityCode, String password) {
        LoadingDialogUtil.show(mActivity);
        ApiManager.getInstance().resetPassword(phone, securityCode, String.valueOf(countryCode), password, mActivity, "", "",
                new ApiCallback<JBeanBase>() {
                    @Override
                    public void onNg(int errCode, String errMsg) {
                        LoadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onOk(JBeanBase response) {
                        LoadingDialogUtil.dismiss();
                        ToastUtils.show(mActivity, response.getMsg());
                        finish();
                    }
                });
    }

}
