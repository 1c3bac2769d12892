package com.a3733.gamebox.sjw.activity.action;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class BtnSpeedupGameSjwListActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, BtnSpeedupGameSjwListActivity.class);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("加速游戏");
    }
}
