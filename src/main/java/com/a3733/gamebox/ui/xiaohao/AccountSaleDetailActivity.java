/*
 * Opens the account-trade detail screen from a trade, a trade id or an order, each passed as its
 * own extra. readIntentExtras lets the parent read its extras first, then sets tradeId from the
 * tradeId extra, or from the order's trade snapshot when one is present.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.bean.BeanXiaoHaoOrder;

import java.io.Serializable;

/**
 * 账号详情 opened by trade id or by an order: the trade detail screen (XiaoHaoDetailActivity) under this
 * name, which loads the trade by its id.
 */
public class AccountSaleDetailActivity extends XiaoHaoDetailActivity {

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
    public void readIntentExtras() {
        super.readIntentExtras();
        Intent intent = getIntent();
        // Overwrites whatever the parent set; the value is 0 when no tradeId extra was sent.
        tradeId = intent.getIntExtra("tradeId", 0);
        BeanXiaoHaoOrder order = (BeanXiaoHaoOrder) intent.getSerializableExtra("order");
        // An order with a snapshot wins over the tradeId extra.
        if (order != null && order.getTradeSnapshot() != null) {
            tradeId = order.getTradeSnapshot().getTradeId();
        }
    }
}
