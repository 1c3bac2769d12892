package com.a3733.cwbgamebox.ui.mine;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class ForceBindEmailAndPasswordActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public boolean canSkip;

    public static void start(Context context, boolean canSkip) {
        Intent intent = new Intent(context, ForceBindEmailAndPasswordActivity.class);
        intent.putExtra("canSkip", canSkip);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        canSkip = intent.getBooleanExtra("canSkip", false);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("绑定邮箱与密码");
    }

    public static final class Companion {

        public void start(Context context, boolean canSkip) {
            ForceBindEmailAndPasswordActivity.start(context, canSkip);
        }
    }
}
