package com.a3733.gamebox.ui.game;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class GameGiftDetailActivity extends BaseActivity {

    public String id;
    public String xhId;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, GameGiftDetailActivity.class);
        intent.putExtra("id", id);
        ActivityNavigator.start(context, intent);
    }

    public static void start(Context context, String id, String xhId) {
        Intent intent = new Intent(context, GameGiftDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("xhId", xhId);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        xhId = intent.getStringExtra("xhId");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("礼包详情");
    }
}
