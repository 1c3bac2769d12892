package com.a3733.gamebox.ui.player;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class PublishSearchActivity extends BaseActivity {

    public boolean hasDraft;

    public static void start(Context context) {
        Intent intent = new Intent(context, PublishSearchActivity.class);
        ActivityNavigator.start(context, intent);
    }

    public static void start(Context context, boolean hasDraft) {
        Intent intent = new Intent(context, PublishSearchActivity.class);
        intent.putExtra("hasDraft", hasDraft);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        hasDraft = intent.getBooleanExtra("hasDraft", false);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("发布");
    }
}
