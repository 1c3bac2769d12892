package com.a3733.gamebox.ui.order;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class MyPayRecordActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MyPayRecordActivity.class);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("充值记录");
    }
}
