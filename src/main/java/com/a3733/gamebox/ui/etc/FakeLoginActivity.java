package com.a3733.gamebox.ui.etc;

import android.os.Bundle;

import manager.UserManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

/**
 * Stands in for the login screen after a sign-in that needed none (one-key token, login link):
 * answers the caller's login request with the result and closes.
 */
public class FakeLoginActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("登录");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The answer is the login state at creation: RESULT_OK only when already logged in,
        // otherwise RESULT_CANCELED. Nothing is shown because it finishes at once.
        setResult(UserManager.getInstance().isLogin() ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
