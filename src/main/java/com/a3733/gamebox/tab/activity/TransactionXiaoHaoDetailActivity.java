package com.a3733.gamebox.tab.activity;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.ui.xiaohao.XiaoHaoDetailActivity;

import java.io.Serializable;

/**
 * 账号详情 of the trade tab's lists: the trade detail screen (XiaoHaoDetailActivity) under this name.
 */
public class TransactionXiaoHaoDetailActivity extends XiaoHaoDetailActivity {

    /**
     * Starts this subclass rather than XiaoHaoDetailActivity itself. The trade travels in the
     * "trade" extra.
     */
    public static void startByTrade(Context context, Serializable trade) {
        Intent intent = new Intent(context, TransactionXiaoHaoDetailActivity.class);
        intent.putExtra("trade", trade);
        ActivityNavigator.start(context, intent);
    }
}
