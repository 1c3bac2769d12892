package com.a3733.gamebox.tab.activity;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

import java.io.Serializable;

public class TransactionXiaoHaoDetailActivity extends BaseActivity {

    public Serializable trade;

    public static void startByTrade(Context context, Serializable trade) {
        Intent intent = new Intent(context, TransactionXiaoHaoDetailActivity.class);
        intent.putExtra("trade", trade);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        trade = (Serializable) intent.getSerializableExtra("trade");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("账号详情");
    }
}
