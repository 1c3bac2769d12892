/*
 * Keeps the intent extras, finds the first ViewPager and TabLayout in the content view, and
 * creates an empty fragment pager adapter under four alias fields. Subclasses add their pages and
 * then call setupTabs or setupViewPager.
 */
package com.a3733.gamebox.ui;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;
import cn.luhaoming.libraries.util.ViewFinder;

import com.google.android.material.tabs.TabLayout;

public class BaseTabActivity extends BaseActivity {

    public HMFragmentPagerAdapter mTabAdapter;
    public HMFragmentPagerAdapter tabAdapter;
    public HMFragmentPagerAdapter pagerAdapter;
    public HMFragmentPagerAdapter mPagerAdapter;

    public ViewPager mViewPager;
    public ViewPager viewPager;
    public TabLayout mTabLayout;
    public TabLayout tabLayout;
    public Bundle tabArgs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs BaseActivity's initViews, init and other hooks before the lines
        // below, so those hooks still see null pager, tab and adapter fields.
        super.onCreate(savedInstanceState);
        tabArgs = getIntent().getExtras();
        View root = findViewById(android.R.id.content);
        mViewPager = viewPager = ViewFinder.findFirst(root, ViewPager.class);
        mTabLayout = tabLayout = ViewFinder.findFirst(root, TabLayout.class);
        mTabAdapter = tabAdapter = pagerAdapter = mPagerAdapter = new HMFragmentPagerAdapter(getSupportFragmentManager());
    }

    public void initTabs() {
    }

    public void setupViewPager() {
        if (mViewPager == null) {
            return;
        }
        // The limit equals the page count, at least 1, so every page stays alive; with 4 tabs the
        // limit is 4.
        mViewPager.setOffscreenPageLimit(Math.max(1, mTabAdapter.getCount()));
        mViewPager.setAdapter(mTabAdapter);
        if (mTabLayout != null) {
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }

    public void setupTabs() {
        setupViewPager();
    }
}
