/*
 * Signs a user in with a phone number and a verification code, and offers a switch to password
 * login and a token login that arrives over the bus. onCreate sets up the phone field, the code
 * button's request handler and the consent checkbox. initData fills phone from the "name" extra or
 * the last stored mobile and subscribes to two RxBus streams. Both login paths end the same way:
 * they store the returned mobile, set RESULT_OK and finish. Login through btnLogin or
 * btnTPLoginWechat needs the box ticked or a stored agreement, and agreeing in the dialog ticks
 * the box and replays the original click.
 */
package com.a3733.gamebox.ui.account;

import http.HttpCallback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import util.DensityUtil;
import util.KeyboardUtils;

import app.api.ApiEndpoints2;
import app.api.ApiManager;

import manager.AppSettings;
import manager.UserManager;
import manager.UserManager2;

import butterknife.BindView;
import butterknife.OnClick;

import app.adpopup.AppUtils;
import app.adpopup.ItemVisibilityHelper;
import helper.ThirdPartyConfig;
import app.adpopup.WxAuthManager;

import com.a3733.cwbgamebox.ui.login.HwLoginActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.util.URLSpanUtil;
import com.a3733.gamebox.widget.GetCodeButton;
import com.a3733.gamebox.widget.TextActionProvider;
import com.a3733.gamebox.widget.dialog.UserPrivacyDialog;

import wechat.WxLoginEvent;

import bus.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class LoginVerifyCodeActivity extends BaseActivity {

    /**
     * Subscription to WxLoginEvent on RxBus; onDestroy disposes it together with
     * finishSubscription.
     */
    public Disposable tokenSubscription;
    public Disposable finishSubscription;
    /**
     * Set by a "finish_activity" bus message; the activity then closes on its next onResume, not
     * at the moment the message arrives.
     */
    public boolean finishRequested;

    public String phone;
    /**
     * Dialing code sent with both code requests and login; starts at 86 and is replaced by a
     * CountryCodeActivity selection.
     */
    public int countryCode = 86;
    /**
     * Number used for the most recent code request; the phone watcher compares the field with it
     * to pick btnGetCode's label.
     */
    public String lastPhone; // 上一次请求验证码的手机号

    /**
     * Uses the token from a WxLoginEvent; on success it stores the mobile (empty string when null)
     * and returns RESULT_OK, while failure leaves the screen open.
     */
    public final void loginWithToken(String token) {
        UserManager.getInstance().loginByToken(mActivity, token, new UserManager.LoginCallback2() {
            @Override
            public void onSuccess(BeanUser beanUser) {
                UserManager2.getInstance().setLastMobile(beanUser.getMobile() == null ? "" : beanUser.getMobile()); // 记录手机号
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Checks phone, then code, then consent, stopping at the first failure and focusing that
     * field; only then calls loginByCode with the dialing code as text, e.g. 86 becomes "86".
     */
    public final void submitLogin() {
        String phone = getTextOf(etPhone);
        if (isEmpty(phone)) {
            etPhone.requestFocus();
            // The transparent drawable replaces the default error icon, so only the message shows;
            // the code field below keeps the default icon.
            etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
            return;
        }

        String securityCode = getTextOf(etSecurityCode);
        if (isEmpty(securityCode)) {
            etSecurityCode.requestFocus();
            etSecurityCode.setError(getString(R.string.security_code));
            return;
        }

        // Consent passes if the box is ticked or ItemVisibilityHelper reports a stored agreement;
        // otherwise the dialog gets btnLogin so that agreeing reruns this click.
        if (!cbCheck.isChecked() && !ItemVisibilityHelper.isPrivacyAgreed(mActivity)) {
            showPrivacyDialog(btnLogin);
            return;
        }

        UserManager.getInstance().loginByCode(mActivity, phone, securityCode, String.valueOf(countryCode), new UserManager.LoginCallback2() {
            @Override
            public void onSuccess(BeanUser beanUser) {
                UserManager2.getInstance().setLastMobile(beanUser.getMobile() == null ? "" : beanUser.getMobile()); // 记录手机号
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    public final TextWatcher createPhoneTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete button is shown only while the field holds text.
                btnDeletePhone.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);

                // 如果已经请求验证码了并且也已经返回状态， 如果上次请求手机号和当前手机号不一样
                // 需要根据情况显示收不到验证码按钮
                if (!isEmpty(lastPhone)) {
                    // While the code button has not finished its send state, the label is left as
                    // it is.
                    if (!btnGetCode.isEndSend()) {
                        return;
                    }
                    // Same number as the last request: voice code is enabled under the
                    // not-received label; any other number resets to the plain get-code label.
                    if (lastPhone.equals(s.toString())) {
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

    /**
     * Handler for btnTPLoginQQ: fetches content through sdkUserLogin and opens it as HTML in
     * WebViewActivity; a failed request does nothing.
     */
    public final void showUserAgreement() {
        ApiManager.getInstance().sdkUserLogin(mActivity, new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                WebViewActivity.startFromHtml(mActivity, s);
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    /**
     * Same consent gate as submitLogin; WxAuthManager starts the login, and the WxLoginEvent
     * subscription in initData picks up a token.
     */
    public final void loginWithWechat() {
        if (!cbCheck.isChecked() && !ItemVisibilityHelper.isPrivacyAgreed(mActivity)) {
            showPrivacyDialog(btnTPLoginWechat);
            return;
        }

        WxAuthManager.getInstance().login(mActivity);
    }

    /**
     * On agreement the box is ticked and the passed view goes back through onClick, so the consent
     * check now passes; declining, or a null cbCheck, does nothing.
     */
    public final void showPrivacyDialog(View v) {
        UserPrivacyDialog dialog = new UserPrivacyDialog(mActivity);
        dialog.setOnUserChoose(new UserPrivacyDialog.OnUserChooseListener() {
            @Override
            public void onChoose(boolean isAgree) {
                if (isAgree) {
                    if (cbCheck != null) {
                        cbCheck.setChecked(true);
                        if (v != null) {
                            onClick(v);
                        }
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Fields filled by LoginVerifyCodeActivity_ViewBinding; they become null after unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.btnDeletePhone)
    ImageView btnDeletePhone;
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login_verify_code;
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        super.initToolbar(toolbar);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityNavigator.setLightStatusBar(mActivity, true);

        int statusBarHeight = DensityUtil.getStatusBarHeight(getResources()); // 含状态栏高度， 这里单独加上
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        toolbar.setLayoutParams(layoutParams);

        // Shows the dialing code with a plus sign, e.g. "+86".
        tvCountryCode.setText(String.format("+%d", countryCode));
        // The watcher is attached before setText, so filling in the stored phone also updates the
        // delete button.
        etPhone.addTextChangedListener(createPhoneTextWatcher());
        etPhone.setText(phone);
        if (isEmpty(phone)) {
            KeyboardUtils.showKeyboard(mActivity, etPhone);
        }

        // 请求验证码回调
        btnGetCode.init(this, 60, new Function<Object, ObservableSource<Boolean>>() {
            // Request handler given to btnGetCode.init; it emits nothing when the number is empty,
            // and a single true after AppUtils.requestCode has been called with the button.
            @Override
            public ObservableSource<Boolean> apply(@NonNull Object o) throws Exception {
                String mobile = getTextOf(etPhone);

                // 手指焦点放到验证码输入框
                etSecurityCode.setFocusable(true);
                etSecurityCode.setFocusableInTouchMode(true);
                etSecurityCode.requestFocus();

                if (isEmpty(mobile)) {
                    etPhone.requestFocus();
                    etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
                    return Observable.empty();
                }
                // Recorded before the request so that later edits can be compared with it.
                lastPhone = mobile;
                AppUtils.requestCode(mActivity, mobile, "3", String.valueOf(countryCode), btnGetCode);
                return Observable.just(true);
            }
        });

        // The agreement and privacy URLs are formatted into the string resource and parsed as
        // HTML; URLSpanUtil then sends link taps to WebViewActivity.
        String protocols = String.format(getString(R.string.by_logging_in_you_have_agreed), ApiEndpoints2.H5PageUrls.agreementUrl(), ApiEndpoints2.H5PageUrls.privacyUrl());
        cbCheck.setText(Html.fromHtml(protocols));
        // The box starts unticked; consent can still come from
        // ItemVisibilityHelper.isPrivacyAgreed.
        cbCheck.setChecked(false);
        ItemVisibilityHelper.setupPrivacyCheckBox(mActivity, cbCheck);
        URLSpanUtil.process(cbCheck, -104960, false, new URLSpanUtil.UrlClickListener() {
            @Override
            public void onUrlClick(String url) {
                WebViewActivity.start(mActivity, url);
            }
        });

        // The third-party login row shows only when ThirdPartyConfig is enabled.
        layoutTPLogin.setVisibility(ThirdPartyConfig.getInstance().isEnabled() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.btnDeletePhone, R.id.btnLogin, R.id.llCountryArea,
            R.id.btnTPLoginQQ, R.id.btnTPLoginWechat})
    public void onClick(View view) {
        // Both the bound clicks and the replays from showPrivacyDialog pass this rapid-click
        // check.
        if (util.ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btnDeletePhone: // 清除手机号
                // Clearing the text fires the watcher, which hides the delete button.
                etPhone.setText("");
                break;
            case R.id.btnLogin: // 登录
                submitLogin();
                break;
            case R.id.llCountryArea: // 选择国家区号
                // Only a non-null selection changes countryCode and its label.
                CountryCodeActivity.start(mActivity, new CountryCodeActivity.CountrySelectListener() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void onCountrySelected(BeanCountry beanCountry) {
                        if (beanCountry != null) {
                            countryCode = beanCountry.getCountryCode();
                            tvCountryCode.setText(String.format("+%d", countryCode));
                        }
                    }
                });
                break;
            case R.id.btnTPLoginQQ:
                showUserAgreement();
                break;
            case R.id.btnTPLoginWechat:
                loginWithWechat();
                break;
        }
    }

    @Override
    public void initData() {
        // The password-login switch sends the typed phone under the same "name" key; when it is
        // absent or empty, the last stored mobile is used.
        phone = getIntent().getStringExtra("name");
        if (isEmpty(phone)) {
            phone = UserManager2.getInstance().getLastMobile();
        }

        // Only a non-null event with a non-empty token starts a login.
        tokenSubscription = RxBus.getDefault().toObservable(WxLoginEvent.class).subscribe(new Consumer<WxLoginEvent>() {
            @Override
            public void accept(WxLoginEvent event) throws Exception {
                if (event != null) {
                    String token = event.getToken();
                    if (!TextUtils.isEmpty(token)) {
                        loginWithToken(token);
                    }
                }
            }
        });

        // Every String posted on the bus arrives here; only "finish_activity" sets the flag.
        finishSubscription = RxBus.getDefault().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String msg) throws Exception {
                if ("finish_activity".equals(msg)) {
                    finishRequested = true;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds a text action that opens HwLoginActivity when both Hw channel and Hw login are on,
        // and LoginActivity otherwise.
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);
        MenuItem item = menu.findItem(R.id.action_trans_form);
        // Assumes the menu item's action provider is a TextActionProvider; the cast fails
        // otherwise.
        TextActionProvider textActionProvider = (TextActionProvider) MenuItemCompat.getActionProvider(item);
        textActionProvider.setText(getString(R.string.password_login));
        textActionProvider.setTextSize(14);
        textActionProvider.setTextColor(Color.BLACK);
        textActionProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (util.ClickUtils.isFastClick()) {
                    return;
                }
                Class cls = AppSettings.getInstance().isHwChannel() && AppSettings.getInstance().isHwLoginEnabled()
                        ? HwLoginActivity.class : LoginActivity.class;
                Intent intent = new Intent(mActivity, cls);
                // Carries the typed phone across so the other login screen can prefill it, then
                // this screen closes.
                intent.putExtra("name", etPhone.getText().toString());
                startActivity(intent);
                finish();
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with request code 1002 closes the screen; other results and
        // codes are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 1002) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Applies a finish request that came in while the activity was not in front.
        if (finishRequested) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Both subscriptions are disposed so bus events stop reaching a destroyed activity.
        RxBus.dispose(finishSubscription);
        RxBus.dispose(tokenSubscription);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // 关闭键盘
        KeyboardUtils.hideKeyboard(mActivity, etPhone);
        super.finish();
    }
}
