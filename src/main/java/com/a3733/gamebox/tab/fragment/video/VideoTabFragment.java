/*
 * Hosts a single VideoFragment page in a ViewPager under a TabLayout, optionally pushed below the
 * status bar. newInstance stores the status-bar flag in the arguments. initData reads that flag
 * back into transStatusBar before initView uses it. initView hides the action icon and builds
 * pagerAdapter through setupTabs. It then attaches the adapter to the pager, links the tabs to it
 * and applies the top padding, so setupTabs has to run before setAdapter.
 */
package com.a3733.gamebox.tab.fragment.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import util.DensityUtil;

import butterknife.BindView;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;

public class VideoTabFragment extends BaseTabFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.ivAction)
    ImageView ivAction;

    /**
     * Set in initData from the arguments. When true, initView pads the root layout by the status
     * bar height.
     */
    public boolean transStatusBar;

    /**
     * Factory that carries the flag through the arguments Bundle, so the value is kept when the
     * system recreates the fragment.
     */
    public static VideoTabFragment newInstance(boolean transStatusBar) {
        VideoTabFragment fragment = new VideoTabFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_tablayout;
    }

    @Override
    public void initData() {
        // Falls back to true when the key is missing, so padding is applied by default.
        transStatusBar = getArguments().getBoolean("trans_status_bar",true);
    }

    @Override
    public void initView(View viewRoot, ViewGroup contentView, Bundle savedInstanceState) {
        super.initView(viewRoot, contentView, savedInstanceState);
        ivAction.setVisibility(View.GONE);
        // Must come before setAdapter, because setupTabs is what assigns pagerAdapter.
        setupTabs();

        viewPager.setAdapter(pagerAdapter);
        // Tab titles come from the adapter, here the single app-name title.
        tabLayout.setupWithViewPager(viewPager);

        if(transStatusBar) {
            // Top padding equal to the status bar height keeps the tabs below a translucent status
            // bar. For example, with a 24 dp bar the content starts 24 dp lower.
            rootLayout.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        }
    }

    public final void setupTabs() {
        // Uses the child fragment manager, so the page fragments belong to this fragment's
        // lifecycle.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(new VideoFragment(),getResources().getString(R.string.app_name));
    }
}
