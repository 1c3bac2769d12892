/*
 * Shows the bargain page's two inner list tabs, my sell and my offer, and opens on the tab index
 * given at creation. newInstance stores that index in the arguments, and readArguments copies it
 * into selectedIndex. initView builds the pages in setupTabs, binds the adapter and tab strip,
 * then scrolls to selectedIndex.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabFragment;

public class MyBargainFragment extends BaseTabFragment {

    public static final int TAB_INDEX_SELL = 0;
    public static final int TAB_INDEX_BARGAIN = 1;
    /**
     * Key for the starting tab: 0 opens my sell and 1 opens my offer, matching the order setupTabs
     * adds the pages.
     */
    public static final String ARG_INDEX = "index";

    public int selectedIndex;

    public static MyBargainFragment newInstance(int selectedIndex) {
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, selectedIndex);
        MyBargainFragment fragment = new MyBargainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_bargain;
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            // If the key is missing, selectedIndex falls back to 0, the my sell tab. If there are
            // no arguments at all, the field keeps its default of 0.
            selectedIndex = getArguments().getInt(ARG_INDEX, 0);
        }
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(rootView, container, savedInstanceState);

        // Must run before setAdapter, because setupTabs is what creates pagerAdapter.
        setupTabs();

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The strip is hidden when there is one page or none. With the two pages added here, it is
        // shown.
        tabLayout.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);

        // An index outside 0..1 is clamped by ViewPager to the nearest valid page.
        viewPager.setCurrentItem(selectedIndex, true);
    }

    public final void setupTabs() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        // The child types passed here are 1 and 2, not the page positions 0 and 1.
        pagerAdapter.addItem(TabMyBargainFragment.newInstance(TabMyBargainFragment.TAB_MY_SELL),
                getString(R.string.my_sell));
        pagerAdapter.addItem(TabMyBargainFragment.newInstance(TabMyBargainFragment.TAB_MY_OFFER),
                getString(R.string.my_offer));
    }
}
