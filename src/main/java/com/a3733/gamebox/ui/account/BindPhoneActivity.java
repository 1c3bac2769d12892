/*
 * Validates the phone field before a code request and both fields before binding. The bind runs
 * under a loading dialog, and on success the number is written into the cached user before the
 * screen closes.
 */
package com.a3733.gamebox.ui.account;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import app.adpopup.AppUtils;
import app.api.ApiCallback;
import app.api.ApiManager;

import io.reactivex.Observable;

import manager.UserManager;

import util.LoadingDialogUtil;
import util.ToastUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.GetCodeButton;

/** Binds a phone number to the signed-in account with an SMS code. */
public class BindPhoneActivity extends BaseActivity {

    public EditText etPhone;
    public EditText etSecurityCode;
    public GetCodeButton btnGetCode;
    /**
     * Sent as a string with both the code request and the bind call; nothing in this class changes
     * it.
     */
    public int countryCode = 86;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("绑定手机");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etPhone = findViewById(R.id.etPhone);
        etSecurityCode = findViewById(R.id.etSecurityCode);
        btnGetCode = findViewById(R.id.btnGetCode);
        // An empty phone makes the supplier return Observable.empty(), which emits nothing. A
        // filled phone requests the code and emits true.
        btnGetCode.init(this, 60, o -> {
            String phone = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                etPhone.requestFocus();
                // The transparent drawable keeps the error text but hides the usual error icon.
                etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
                return Observable.empty();
            }
            AppUtils.requestCode(mActivity, phone, "3", String.valueOf(countryCode), btnGetCode);
            return Observable.just(true);
        });
        findViewById(R.id.btnOk).setOnClickListener(v -> bindPhone());
    }

    public final void bindPhone() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            etPhone.requestFocus();
            etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
            return;
        }
        String code = etSecurityCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            etSecurityCode.requestFocus();
            etSecurityCode.setError(getString(R.string.security_code));
            return;
        }
        LoadingDialogUtil.show(mActivity);
        ApiManager.getInstance().bindPhone(mActivity, phone, code, String.valueOf(countryCode), new ApiCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase result) {
                LoadingDialogUtil.dismiss();
                ToastUtils.show(mActivity, result.getMsg());
                // Only the cached user's mobile changes, and setUser stores it. With no cached
                // user, the server message still shows but nothing local is updated.
                BeanUser user = UserManager.getInstance().getUser();
                if (user != null) {
                    user.setMobile(phone);
                    UserManager.getInstance().setUser(user);
                }
                finish();
            }

            @Override
            public void onNg(int errCode, String msg) {
                // On failure the screen stays open and keeps what was typed.
                LoadingDialogUtil.dismiss();
            }
        });
    }
}
