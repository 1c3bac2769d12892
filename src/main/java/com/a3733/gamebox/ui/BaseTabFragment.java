/*
 * Reads trans_status_bar from the arguments. Before the base view setup runs, it finds the first
 * ViewPager and TabLayout in the fragment view and creates a child-fragment pager adapter.
 * setupViewPager then joins them once pages are added.
 */
package com.a3733.gamebox.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;
import cn.luhaoming.libraries.util.ViewFinder;

import com.google.android.material.tabs.TabLayout;

public class BaseTabFragment extends BaseFragment {

    public HMFragmentPagerAdapter pagerAdapter;
    public HMFragmentPagerAdapter mPagerAdapter;
    public ViewPager viewPager;
    public ViewPager mViewPager;
    public TabLayout tabLayout;
    public TabLayout mTabLayout;
    public boolean transStatusBar;

    @Override
    public void initArguments() {
        super.initArguments();
        Bundle args = getArguments();
        // Missing arguments, or no trans_status_bar key, give false.
        transStatusBar = args != null && args.getBoolean("trans_status_bar");
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // The fields are assigned before super.initView, so they are ready when the base initView
        // runs.
        viewPager = mViewPager = ViewFinder.findFirst(view, ViewPager.class);
        tabLayout = mTabLayout = ViewFinder.findFirst(view, TabLayout.class);
        pagerAdapter = mPagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        super.initView(view, container, savedInstanceState);
    }

    public void setupViewPager() {
        if (viewPager == null) {
            return;
        }
        // The offscreen limit equals the page count with a minimum of 1, so no page is dropped
        // while switching tabs.
        viewPager.setOffscreenPageLimit(Math.max(1, pagerAdapter.getCount()));
        viewPager.setAdapter(pagerAdapter);
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
        }
    }
}
