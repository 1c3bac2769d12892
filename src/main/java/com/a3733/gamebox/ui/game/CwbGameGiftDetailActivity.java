package com.a3733.gamebox.ui.game;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class CwbGameGiftDetailActivity extends BaseActivity {

    public String giftId;
    public String xhId;

    public static void start(Context context, String giftId, String xhId) {
        Intent intent = new Intent(context, CwbGameGiftDetailActivity.class);
        intent.putExtra("giftId", giftId);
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
        giftId = intent.getStringExtra("giftId");
        xhId = intent.getStringExtra("xhId");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("礼包详情");
    }
}
