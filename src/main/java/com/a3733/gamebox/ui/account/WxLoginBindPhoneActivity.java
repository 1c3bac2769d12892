/*
 * Collects a mobile number, dialing code and SMS verification code, then asks UserManager to bind
 * that phone to a WeChat login identified by wxInfoId, reporting the outcome through a static
 * BindPhoneListener. A caller launches it with one of the two static start methods, which put the
 * ids into the intent and store the listener; initData reads the ids back, and onCreate calls
 * initListener after super.onCreate because the listeners dereference the view fields. The bound
 * flag decides whether back press leaves directly or first shows a dialog that finishes the screen
 * only on a positive answer.
 */
package com.a3733.gamebox.ui.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import util.ToastUtils;
import util.ActivityNavigator;

import manager.UserManager;

import butterknife.BindView;

import app.adpopup.AppUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.GetCodeButton;
import com.a3733.gamebox.widget.dialog.WxLoginUnBindPhoneDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 微信登录绑定手机界面
 */
public class WxLoginBindPhoneActivity extends BaseActivity {

    /**
     * Intent extra keys shared by both start methods and initData; the first start stores token
     * and open id, the second stores only wxInfoId.
     */
    public static final String ACCESS_TOKEN = "access_token";
    public static final String OPEN_ID = "open_id";
    public static final String WX_INFO_ID = "wxInfoId";

    @BindView(R.id.tvCountryCode)
    TextView tvCountryCode;
    @BindView(R.id.llCountryArea)
    LinearLayout llCountryArea;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etSecurityCode)
    EditText etSecurityCode;
    @BindView(R.id.btnGetCode)
    GetCodeButton btnGetCode;
    @BindView(R.id.tvSure)
    TextView tvSure;

    public String accessToken;
    public String openId;
    /**
     * Sent as the WeChat identity in the bind request made by bindPhone.
     */
    public String wxInfoId;
    /**
     * Dialing code sent with both the SMS code request and the bind request; it stays 0 until a
     * country is picked.
     */
    public int countryCode;
    /**
     * Static so the listener passed to start reaches the new activity instance; every start call
     * replaces the one stored before.
     */
    public static BindPhoneListener resultListener;
    public interface BindPhoneListener {
        void onResult(boolean suc);
    }

    /**
     * Read by onBackPressed; while false, back shows the unbind dialog instead of leaving.
     */
    public boolean bound; // 是否绑定手机号

    /**
     * Shows a toast and launches nothing when either token or open id is null; the listener is
     * stored only when the launch goes ahead.
     */
    public static void start(Context context, String accessToken, String openId, BindPhoneListener listener) {
        if (accessToken == null || openId == null) {
            ToastUtils.show(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, WxLoginBindPhoneActivity.class);
        intent.putExtra(ACCESS_TOKEN, accessToken);
        intent.putExtra(OPEN_ID, openId);
        resultListener = listener;
        ActivityNavigator.startActivity(context, intent);
    }

    /**
     * Same check as the other start, but only wxInfoId is required and put into the intent.
     */
    public static void start(Context context, String wxInfoId, BindPhoneListener listener) {
        if (wxInfoId == null) {
            ToastUtils.show(context, context.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(context, WxLoginBindPhoneActivity.class);
        intent.putExtra(WX_INFO_ID, wxInfoId);
        resultListener = listener;
        ActivityNavigator.startActivity(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_login_bind_phone;
    }

    @Override
    public void initData() {
        // Fields stay null when the intent or an extra is missing.
        Intent intent = getIntent();
        if (intent != null) {
            accessToken = intent.getStringExtra(ACCESS_TOKEN);
            openId = intent.getStringExtra(OPEN_ID);
            wxInfoId = intent.getStringExtra(WX_INFO_ID);
        }
    }

    public final void initListener() {
        // The function runs when the code button is pressed: it emits true after sending a code
        // request, and completes empty when the phone field is blank.
        btnGetCode.init(this, 60, new Function<Object, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@NonNull Object o) throws Exception {
                String mobile = getViewText(etPhone);
                // Moves focus to the code field so the user can type the SMS code right after
                // requesting it.
                etSecurityCode.setFocusable(true);
                etSecurityCode.setFocusableInTouchMode(true);
                etSecurityCode.requestFocus();
                if (!isEmpty(mobile)) {
                    // The dialing code goes as its decimal string, for example 86 becomes "86".
                    AppUtils.requestCode(mActivity, mobile, "3", String.valueOf(countryCode), btnGetCode);
                    return Observable.just(true);
                } else {
                    etPhone.requestFocus();
                    // A transparent drawable stands in for the default error icon, so only the
                    // message shows.
                    etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
                    return Observable.empty();
                }
            }
        });

        // throttleFirst drops taps within one second of the last accepted one, so a quick double
        // tap sends one bind request.
        RxView.clicks(tvSure)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        bindPhone();
                    }
                });
        RxView.clicks(llCountryArea)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // A non-null selection updates countryCode and its label, for example code
                        // 1 shows "+1"; a null selection keeps the previous code.
                        CountryCodeActivity.start(mActivity, new CountryCodeActivity.CountryCodeListener() {
                            @Override
                            public void onCountrySelected(BeanCountry bean) {
                                if (bean != null) {
                                    countryCode = bean.getCountryCode();
                                    tvCountryCode.setText("+" + countryCode);
                                }
                            }
                        });
                    }
                });
    }

    @Override
    public void setupToolbar(Toolbar mToolbar) {
        mToolbar.setTitle(R.string.bind_mobile_number);
        super.setupToolbar(mToolbar);
    }

    /**
     * Until a bind succeeds, back opens the dialog, and the screen closes only if the dialog
     * reports true.
     */
    @Override
    public void onBackPressed() {
        if (!bound) {
            WxLoginUnBindPhoneDialog dialog = new WxLoginUnBindPhoneDialog(mActivity);
            dialog.setOnBindPhoneListener(new WxLoginUnBindPhoneDialog.UnBindListener() {
                @Override
                public void onResult(boolean suc) {
                    if (suc) {
                        finish();
                    }
                }
            });
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListener();
    }

    /**
     * Checks the phone first and then the code; a blank field gets focus and an error message, and
     * no request is sent.
     */
    public final void bindPhone() {
        String mobile = getViewText(etPhone);
        if (isEmpty(mobile)) {
            etPhone.requestFocus();
            etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
            return;
        }
        String code = getViewText(etSecurityCode);
        if (isEmpty(code)) {
            etSecurityCode.requestFocus();
            etSecurityCode.setError(getString(R.string.security_code));
            return;
        }

        // On success with a non-null user, the listener is told true, bound is set and the screen
        // closes; a null user leaves the screen open. On failure the listener is told false and
        // the screen stays open for another try.
        UserManager.getInstance().wxBindPhone(mActivity, mobile, code, String.valueOf(countryCode), wxInfoId, new UserManager.LoginCallback2() {
            @Override
            public void onSuccess(BeanUser beanUser) {
                if (beanUser != null) {
                    if (getResultListener() != null) {
                        getResultListener().onResult(true);
                        bound = true;
                    }
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (getResultListener() != null) {
                    getResultListener().onResult(false);
                    bound = false;
                }
            }
        });
    }

    public static BindPhoneListener getResultListener() {
        return resultListener;
    }

}
