/*
 * Builds a tab-based gift-bag screen. The toolbar has the gift-bag title and a recycle-bin label
 * on the right. There is one tab, labelled with the "whole" string, which hosts
 * GameGiftListFragment created with a null argument.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;

/**
 * 我的礼包
 */
public class MyGiftTabActivityOld extends BaseTabActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout_new;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.my_gift_bag));
        applyToolbarStyle();
        setToolbarLineViewVisibility(View.GONE);

        mToolbar.setTextRightTitle(getString(R.string.recycle_bin));
        mToolbar.setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The only tab is added to the tab adapter before setupViewPager is called.
        mTabAdapter.addItem(GameGiftListFragment.newInstance(null), getString(R.string.whole));

        setupViewPager();
    }
}
