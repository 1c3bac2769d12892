package com.a3733.gamebox.ui.xiaohao;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

import java.io.Serializable;

public class AccountSaleDetailActivity extends BaseActivity {

    public Serializable trade;
    public int tradeId;
    public Serializable order;

    public static void startByTrade(Context context, Serializable trade) {
        Intent intent = new Intent(context, AccountSaleDetailActivity.class);
        intent.putExtra("trade", trade);
        ActivityNavigator.start(context, intent);
    }

    public static void startByTradeId(Context context, int tradeId) {
        Intent intent = new Intent(context, AccountSaleDetailActivity.class);
        intent.putExtra("tradeId", tradeId);
        ActivityNavigator.start(context, intent);
    }

    public static void startByOrder(Context context, Serializable order) {
        Intent intent = new Intent(context, AccountSaleDetailActivity.class);
        intent.putExtra("order", order);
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
        tradeId = intent.getIntExtra("tradeId", 0);
        order = (Serializable) intent.getSerializableExtra("order");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("账号详情");
    }
}
