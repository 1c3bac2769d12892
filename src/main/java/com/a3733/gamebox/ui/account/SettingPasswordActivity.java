/*
 * Lets the user set a password for an account and saves it to login history if the server accepts
 * it. start() refuses to open the screen without an account name. After onCreate, a throttled
 * click stream on btnOk checks the two password fields and calls requestPasswordChange. The
 * toolbar menu adds a "skip" action that closes the screen without setting anything.
 */
package com.a3733.gamebox.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import util.LoadingDialogUtil;
import util.ToastUtils;
import util.ActivityNavigator;
import util.ClickUtils;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;

import manager.LoginHistoryManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.PasswordEditText;
import com.a3733.gamebox.widget.TextActionProvider;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 设置密码
 */
public class SettingPasswordActivity extends BaseActivity {

    /**
     * Intent extra key that carries the account name from start() to initIntent().
     */
    public static final String EXTRA_USER_ACCOUNT = "user_account";

    @BindView(R.id.etPassword)
    PasswordEditText etPassword;
    @BindView(R.id.etSurePassword)
    PasswordEditText etSurePassword;
    @BindView(R.id.btnOk)
    Button btnOk;

    /**
     * Account name from the intent; it is saved with the new password in login history after a
     * successful request.
     */
    public String userAccount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_password;
    }

    @Override
    public void initIntent() {
        userAccount = getIntent().getStringExtra(EXTRA_USER_ACCOUNT);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.setTitle(R.string.set_password);
    }

    /**
     * When the account is null, start() shows a toast and does not launch, so every launch through
     * start() carries the extra.
     */
    public static void start(Context context, String userAccount) {
        if (userAccount == null) {
            ToastUtils.show(context, context.getString(R.string.missing_parameter));
            return;
        }

        Intent intent = new Intent(context, SettingPasswordActivity.class);
        intent.putExtra(EXTRA_USER_ACCOUNT, userAccount);
        ActivityNavigator.startActivity(context, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must follow super.onCreate, because initListener subscribes to clicks on btnOk.
        initListener();
    }

    public final void initListener() {
        // throttleFirst passes the first click and drops any others within one second: taps at 0
        // ms and 400 ms send one check, and a tap at 1200 ms is handled again.
        RxView.clicks(btnOk)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String password = getInputText(etPassword);
                        String surePassword = getInputText(etSurePassword);

                        // Both fields must be non-empty before they are compared; an empty
                        // password is reported before an empty confirmation.
                        if (isEmpty(password)) {
                            ToastUtils.show(mActivity, getString(R.string.please_input_a_password));
                            return;
                        } else if (isEmpty(surePassword)) {
                            ToastUtils.show(mActivity, getString(R.string.please_enter_the_confirmation_password));
                            return;
                        }

                        // Any difference fails, so "abc123" against "abc124" shows the mismatch
                        // toast.
                        if (!surePassword.equals(password)) {
                            ToastUtils.show(mActivity, getString(R.string.inconsistent_passwords));
                            return;
                        }

                        // surePassword equals password at this point, so either could be sent.
                        requestPasswordChange(userAccount, surePassword);
                    }
                });
    }

    /**
     * The API call takes only the password; userAccount is used only to save the login history
     * entry. A failure dismisses the dialog and keeps the screen open.
     */
    public final void requestPasswordChange(String userAccount, String password) {
        ApiManager.getInstance().setPassword(mActivity, password,
                new ApiCallback<JBeanBase>() {
                    @Override
                    public void onNg(int errCode, String errMsg) {
                        LoadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onOk(JBeanBase jBeanBase) {
                        LoadingDialogUtil.dismiss();
                        // Stores the account with the password that was just set; the third
                        // argument is passed as null.
                        LoginHistoryManager.getInstance().saveAccount(userAccount, password, null);
                        finish();
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);
        MenuItem findItem = menu.findItem(R.id.action_trans_form);
        // The cast requires the action_trans_form item in menu_trans_form to use a
        // TextActionProvider.
        TextActionProvider actionProvider = (TextActionProvider) MenuItemCompat.getActionProvider(findItem);
        actionProvider.setText(getString(R.string.skip));
        actionProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The skip action closes the screen without any request and ignores taps while
                // isFastClick() returns true.
                if (ClickUtils.isFastClick()) return;
                finish();
            }
        });

        return super.onCreateOptionsMenu(menu);
    }
}
