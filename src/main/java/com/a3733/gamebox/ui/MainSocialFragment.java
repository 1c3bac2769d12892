/*
 * Builds the community screen as two pages, a followed feed and a square feed, in a pager linked
 * to the tab layout. Tab titles come from string resources. newInstance stores a status bar flag
 * in the arguments under the trans_status_bar key.
 */
package com.a3733.gamebox.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.index.Dynamic2SquareFragment;
import com.a3733.gamebox.ui.index.DynamicFollowedFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 社群
 */
public class MainSocialFragment extends BaseTabFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Uses the same trans_status_bar argument key as MainServiceCenterFragment.
     */
    public static MainSocialFragment newInstance(boolean transStatusBar) {
        MainSocialFragment fragment = new MainSocialFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_social;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());

        // getString needs the fragment attached to a context, which holds during onViewCreated.
        // Pages appear in the order added: follow, then square.
        pagerAdapter.addItem(DynamicFollowedFragment.newInstance(), getString(R.string.follow));
        pagerAdapter.addItem(Dynamic2SquareFragment.newInstance(), getString(R.string.square));

        viewPager.setAdapter(pagerAdapter);
        // Must follow setAdapter so the tabs are created from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onShownChanged(boolean isFirstShown, boolean isShown) {
        super.onShownChanged(isFirstShown, isShown);
    }

}
