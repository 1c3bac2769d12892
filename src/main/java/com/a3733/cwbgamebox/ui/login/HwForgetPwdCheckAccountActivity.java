package com.a3733.cwbgamebox.ui.login;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class HwForgetPwdCheckAccountActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public static void start(Context context) {
        Intent intent = new Intent(context, HwForgetPwdCheckAccountActivity.class);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("找回密码");
    }

    public static final class Companion {

        public void start(Context context) {
            HwForgetPwdCheckAccountActivity.start(context);
        }
    }
}
