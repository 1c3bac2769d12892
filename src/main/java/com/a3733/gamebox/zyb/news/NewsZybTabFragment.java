/*
 * Shows a tabbed news screen. When its view is created, it fills a new pager adapter with eight
 * child news fragments, each given a numeric category and a tab title. It then attaches that
 * adapter to the ViewPager and links the TabLayout to the pager. The two view fields are filled by
 * the generated ButterKnife binding class.
 */
package com.a3733.gamebox.zyb.news;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;

public class NewsZybTabFragment extends BaseTabFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_zyb_tablayout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onInitView(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onInitView(view, container, savedInstanceState);
        // addTabs must run first because it creates the adapter that the next line hands to the
        // pager; swapping them would give the pager whatever pagerAdapter held before.
        addTabs();
        viewPager.setAdapter(pagerAdapter);
        // The tab strip is built from the pager's current adapter, so this call has to follow
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Each call replaces pagerAdapter with a new adapter on the child fragment manager, and tabs
     * appear in insertion order; the ids passed to newInstance run 1 to 6, then 8 and 9, so they
     * do not match tab positions.
     */
    public final void addTabs() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(1), "英雄联盟");
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(2), "守望先锋");
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(3), "自走棋");
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(4), "地下城与勇士");
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(5), "云顶之弈");
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(6), "单机综合");
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(8), "手游综合");
        pagerAdapter.addItem(NewsZybChildFragment.newInstance(9), "王者荣耀");
    }

}
