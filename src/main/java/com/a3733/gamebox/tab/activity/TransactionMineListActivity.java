/*
 * Screen on the plain layout whose toolbar title depends on the listType int extra, which should
 * be one of the four LIST_TYPE constants used as indexes into TITLES.
 */
package com.a3733.gamebox.tab.activity;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class TransactionMineListActivity extends BaseActivity {

    public static final int LIST_TYPE_MY_XIAO_HAO = 0;
    public static final int LIST_TYPE_MY_COLLECT = 1;
    public static final int LIST_TYPE_MY_ACCOUNT_BUY = 2;
    public static final int LIST_TYPE_MY_ACCOUNT_SELL = 3;

    /**
     * Ordered to match the LIST_TYPE values 0 to 3.
     */
    private static final String[] TITLES = {"我的小号", "我的收藏", "我买到的", "我卖出的"};

    public int listType;

    public static void start(Context context, int listType) {
        Intent intent = new Intent(context, TransactionMineListActivity.class);
        intent.putExtra("listType", listType);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        // A missing extra reads as 0, LIST_TYPE_MY_XIAO_HAO.
        listType = intent.getIntExtra("listType", 0);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // An out-of-range type gets an empty title instead of an exception, so listType 4 or -1
        // shows a blank title while 2 shows TITLES[2].
        setTitleText(listType >= 0 && listType < TITLES.length ? TITLES[listType] : "");
    }
}
