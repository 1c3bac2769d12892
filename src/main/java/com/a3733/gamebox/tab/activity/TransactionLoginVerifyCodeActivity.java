/*
 * Runs a phone-number and SMS-code login screen. initData picks the starting phone from the "name"
 * intent extra and falls back to the stored login phone. onCreate fills the form and wires the
 * get-code button, the agreement checkbox and the country picker. Requesting a code stores
 * sentPhone, which the phone watcher compares with the current text to switch the code button's
 * label and voice-code mode. login checks the phone, the code and the agreement before calling
 * UserManager, and on success saves the returned mobile, sets RESULT_OK and finishes; the menu
 * action switches to password login and passes the typed phone along.
 */
package com.a3733.gamebox.tab.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import util.ActivityNavigator;
import util.ClickUtils;
import util.KeyboardUtils;
import util.ToastUtils;

import app.api.ApiEndpoints2;

import manager.AppSettings;
import manager.UserManager;
import manager.UserManager2;

import butterknife.BindView;
import butterknife.OnClick;

import app.adpopup.AppUtils;
import app.adpopup.ItemVisibilityHelper;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.CountryCodeActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.util.URLSpanUtil;
import com.a3733.gamebox.widget.GetCodeButton;
import com.a3733.gamebox.widget.TextActionProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 手机验证码登录
 */
public class TransactionLoginVerifyCodeActivity extends BaseActivity {

    @BindView(R.id.btnDeletePhone)
    ImageView btnDeletePhone;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etSecurityCode)
    EditText etSecurityCode;
    @BindView(R.id.btnGetCode)
    GetCodeButton btnGetCode;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvCountryCode)
    TextView tvCountryCode;
    @BindView(R.id.llCountryArea)
    LinearLayout llCountryArea;
    @BindView(R.id.cbCheck)
    CheckBox cbCheck;
    @BindView(R.id.btnTPLoginQQ)
    ImageView btnTPLoginQQ;
    @BindView(R.id.btnTPLoginWechat)
    ImageView btnTPLoginWechat;
    @BindView(R.id.btnTPLoginSina)
    ImageView btnTPLoginSina;
    @BindView(R.id.layoutTPLogin)
    LinearLayout layoutTPLogin;

    /**
     * Phone used to prefill the form; it can still be null or empty after initData, in which case
     * the keyboard is opened instead.
     */
    public String initialPhone;

    /**
     * Dialing code shown as "+86" by default; it is sent as a string with both the code request
     * and the login, and only the country picker changes it.
     */
    public int countryCode = 86;
    // phone number the last verification code was requested for
    public String sentPhone;

    @Override
    public int getLayoutId() {
        return R.layout.transaction_activity_user_login_verify_code;
    }

    @Override
    public void initData() {
        // "name" is the same extra key the password-login action uses when it opens LoginActivity,
        // so a typed number carries over in either direction.
        initialPhone = getIntent().getStringExtra("name");

        if (isEmpty(initialPhone)) {
            initialPhone = UserManager2.getInstance().getLoginPhone();
        }
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle("");

        super.initToolbar(toolbar);
    }

    public boolean finishOnResume;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityNavigator.setStatusBarLightMode(mActivity, true);

        tvCountryCode.setText("+" + countryCode);
        // The watcher is attached before setText so that the prefilled number also fires
        // onTextChanged and shows the delete button.
        etPhone.addTextChangedListener(createPhoneWatcher());
        etPhone.setText(initialPhone);
        if (isEmpty(initialPhone)) {
            KeyboardUtils.showKeyboard(mActivity, etPhone);
        }
        // The function runs when a code is requested: it returns an empty Observable if the phone
        // is blank, and Observable.just(true) once the request has been sent.
        btnGetCode.init(TransactionLoginVerifyCodeActivity.this, 60, new Function<Object, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@NonNull Object o) throws Exception {
                String phone = getInputText(etPhone);

                // Focus moves to the code field before validation; on a blank phone, focus is
                // pulled back to the phone field just below.
                etSecurityCode.setFocusable(true);
                etSecurityCode.setFocusableInTouchMode(true);
                etSecurityCode.requestFocus();

                if (isEmpty(phone)) {
                    etPhone.requestFocus();
                    etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
                    return Observable.empty();
                }

                // The number is recorded before the request so the watcher can later tell whether
                // the field still holds the number the code went to.
                sentPhone = phone;
                AppUtils.requestCode(mActivity, phone, "3", String.valueOf(countryCode), btnGetCode);
                return Observable.just(true);
            }
        });

        // The agreement and privacy URLs are substituted into the string, and Html.fromHtml turns
        // the markup into link spans on the checkbox text.
        String s = String.format(getString(R.string.by_logging_in_you_have_agreed2),
                ApiEndpoints2.H5PageUrls.agreementUrl(), ApiEndpoints2.H5PageUrls.privacyUrl());
        cbCheck.setText(Html.fromHtml(s));
        ItemVisibilityHelper.initAgreementCheckBox(mActivity, cbCheck);

        // Recolours the link spans and opens each clicked URL in WebViewActivity.
        URLSpanUtil.process(cbCheck, Color.parseColor("#388CD3"), false, new URLSpanUtil.UrlClickListener() {
            @Override
            public void onUrlClick(String url) {
                WebViewActivity.start(mActivity, url);
            }
        });

        // The third-party login row appears only when AppSettings enables third-party login.
        layoutTPLogin.setVisibility(AppSettings.getInstance().isThirdLoginEnabled() ? View.VISIBLE : View.GONE);
    }

    public final TextWatcher createPhoneWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete button is visible only while the field has text.
                btnDeletePhone.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                // Nothing else changes until a code has been requested, and the label is left
                // alone while isEndSend() is false. For example, after a code goes to number A,
                // editing the field to B restores "get verification code" and disables voice code,
                // and typing A again brings back "verification code not received".
                if (!isEmpty(sentPhone)) {
                    if (!btnGetCode.isEndSend()) {
                        return;
                    }

                    if (sentPhone.equals(s.toString())) {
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
        };
    }

    @OnClick({R.id.btnDeletePhone, R.id.btnLogin, R.id.llCountryArea})
    public void onClick(View v) {
        // Rapid repeat clicks are dropped here, on top of the debouncing in the view binding.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.btnDeletePhone:
                etPhone.setText("");
                break;
            case R.id.btnLogin:
                login();
                break;
            case R.id.llCountryArea:
                CountryCodeActivity.start(mActivity, new CountryCodeActivity.OnCountrySelectListener() {
                    @Override
                    public void onCountrySelected(BeanCountry bean) {
                        // A null selection leaves both the stored code and its label unchanged.
                        if (bean != null) {
                            countryCode = bean.getCountryCode();
                            tvCountryCode.setText("+" + countryCode);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Checks run in order (phone, then code, then agreement), and each failing check returns
     * before any network call is made.
     */
    public final void login() {
        String phone = getInputText(etPhone);

        if (isEmpty(phone)) {
            etPhone.requestFocus();
            etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
            return;
        }
        String code = getInputText(etSecurityCode);
        if (isEmpty(code)) {
            etSecurityCode.requestFocus();
            etSecurityCode.setError(getString(R.string.security_code));
            return;
        }

        // An unchecked agreement blocks login unless ItemVisibilityHelper reports that the
        // agreement step is skipped.
        if (!cbCheck.isChecked() && !ItemVisibilityHelper.isAgreementSkipped(mActivity)) {
            ToastUtils.show(mActivity, getString(R.string.check_user_privacy));
            return;
        }

        UserManager.getInstance().loginByVerifyCode(mActivity, phone, code
                , String.valueOf(countryCode), new UserManager.LoginCallback2() {
                    // Failure is ignored here, so the screen stays open with its input intact.
                    @Override
                    public void onFailure(String errorMsg) {

                    }

                    @Override
                    public void onSuccess(BeanUser beanUser) {
                        // A null mobile is stored as an empty string; RESULT_OK is set before
                        // finish so the caller receives it.
                        UserManager2.getInstance().setLoginPhone(beanUser.getMobile() == null ? "" : beanUser.getMobile());
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // When finishOnResume is true, the screen closes as soon as it returns to the foreground.
        if (finishOnResume) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored; an OK result for request 1002 closes this
        // screen as well.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1002:
                finish();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);
        MenuItem menuItem = menu.findItem(R.id.action_trans_form);
        // The cast requires the menu item's action provider to be a TextActionProvider; any other
        // provider would throw here.
        TextActionProvider actionProvider = (TextActionProvider) MenuItemCompat.getActionProvider(menuItem);
        actionProvider.setText(getString(R.string.password_login));

        actionProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(mActivity, LoginActivity.class);
                // The current phone text goes along to the password screen, and this screen
                // finishes so that Back does not return to it.
                intent.putExtra("name", etPhone.getText().toString());
                startActivity(intent);
                finish();
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Because the keyboard is hidden inside finish, every exit path (login, menu switch,
        // result, resume) closes it.
        KeyboardUtils.hideKeyboard(mActivity, etPhone);
        super.finish();
    }
}
