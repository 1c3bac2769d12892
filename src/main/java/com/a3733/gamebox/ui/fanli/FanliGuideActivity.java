package com.a3733.gamebox.ui.fanli;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class FanliGuideActivity extends BaseActivity {

    public int position;

    public static void start(Context context) {
        Intent intent = new Intent(context, FanliGuideActivity.class);
        ActivityNavigator.start(context, intent);
    }

    public static void start(Context context, int position) {
        Intent intent = new Intent(context, FanliGuideActivity.class);
        intent.putExtra("position", position);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("返利指南");
    }
}
