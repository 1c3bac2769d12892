package com.a3733.cwbgamebox.ui.mine;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class QuickResetPasswordActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public String account;

    public static void start(Context context, String account) {
        Intent intent = new Intent(context, QuickResetPasswordActivity.class);
        intent.putExtra("account", account);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        account = intent.getStringExtra("account");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("重置密码");
    }

    public static final class Companion {

        public void start(Context context, String account) {
            QuickResetPasswordActivity.start(context, account);
        }
    }
}
