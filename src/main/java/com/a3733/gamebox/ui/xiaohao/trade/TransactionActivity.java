package com.a3733.gamebox.ui.xiaohao.trade;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class TransactionActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, TransactionActivity.class);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("账号交易");
    }
}
