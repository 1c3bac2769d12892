package com.a3733.cwbgamebox.ui.mine;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class BindEmailActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public static void start(Context context) {
        Intent intent = new Intent(context, BindEmailActivity.class);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("绑定邮箱");
    }

    public static final class Companion {

        public void start(Context context) {
            BindEmailActivity.start(context);
        }
    }
}
