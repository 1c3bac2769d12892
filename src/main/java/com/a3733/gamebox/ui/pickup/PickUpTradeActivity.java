/*
 * Fills a tab screen with three TabMyTradeChildFragment pages made by newPickUpInstance with the
 * codes 1, 2 and 3. Each page is paired with its tab title, and the pager is set up once all three
 * exist.
 */
package com.a3733.gamebox.ui.pickup;

import android.os.Bundle;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.xiaohao.TabMyTradeChildFragment;

/**
 * My pick-up orders: all, to be paid, purchased.
 */
public class PickUpTradeActivity extends BaseTabActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_tab;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.my_deal));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The codes 1, 2 and 3 pick which list each page loads, and the order of addItem calls is
        // the tab order.
        mPagerAdapter.addItem(TabMyTradeChildFragment.newPickUpInstance(1), getString(R.string.whole));
        mPagerAdapter.addItem(TabMyTradeChildFragment.newPickUpInstance(2), getString(R.string.to_be_paid));
        mPagerAdapter.addItem(TabMyTradeChildFragment.newPickUpInstance(3), getString(R.string.purchased));
        // Called only after every page is added, so the pager starts with all three tabs.
        setupViewPager();
    }
}
