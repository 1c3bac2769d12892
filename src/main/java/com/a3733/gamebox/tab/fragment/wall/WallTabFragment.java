/*
 * Hosts a single HomeWallPaperFragment page in a ViewPager with a TabLayout. initView hides the
 * action icon and builds pagerAdapter via setupTabs. It then sets the adapter and links the tabs,
 * in that order, since the adapter must exist first. There are no arguments, and unlike the video
 * tab no status-bar padding is applied.
 */
package com.a3733.gamebox.tab.fragment.wall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.tab.fragment.home.HomeWallPaperFragment;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;

public class WallTabFragment extends BaseTabFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivAction)
    ImageView ivAction;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_tablayout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View viewRoot, ViewGroup contentView, Bundle savedInstanceState) {
        super.initView(viewRoot, contentView, savedInstanceState);
        ivAction.setVisibility(View.GONE);
        // Assigns pagerAdapter, which the next line needs to be non-null.
        setupTabs();
        viewPager.setAdapter(pagerAdapter);
        // Builds the tabs from the adapter's single app-name title.
        tabLayout.setupWithViewPager(viewPager);
    }

    public final void setupTabs() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        // The only page, so the tab strip shows a single entry.
        pagerAdapter.addItem(new HomeWallPaperFragment(),getResources().getString(R.string.app_name));
    }
}
