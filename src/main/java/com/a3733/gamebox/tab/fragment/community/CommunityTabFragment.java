/*
 * Builds the community tab: a ViewPager of two feed pages (social square, then followed) linked to
 * a TabLayout, plus an action button. newInstance stores the status-bar flag in the arguments,
 * readArguments restores it, and onViewCreated uses it after wiring the adapter, pager and tabs.
 * The action button opens the post-release screen for a logged-in account and the login screen
 * otherwise.
 */
package com.a3733.gamebox.tab.fragment.community;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import utils.ActivityLauncher;
import utils.ClickGuard;
import util.ScreenUtils;

import data.AccountHolder;

import butterknife.BindView;
import butterknife.OnClick;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.index.Dynamic2SquareFragment;
import com.a3733.gamebox.ui.index.DynamicFollowedFragment;
import com.a3733.gamebox.ui.index.DynamicReleaseActivity;
import com.google.android.material.tabs.TabLayout;

/** 社区 */
public class CommunityTabFragment extends BaseTabFragment {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public boolean transStatusBar;

    public static CommunityTabFragment newInstance(boolean transStatusBar) {
        CommunityTabFragment fragment = new CommunityTabFragment();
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
    public void readArguments() {
        // If the key is missing, the flag defaults to true, so the root is padded for the status
        // bar unless newInstance was given false.
        transStatusBar = getArguments().getBoolean("trans_status_bar", true);
    }

    @Override
    public void onViewCreated(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(rootView, container, savedInstanceState);

        // The adapter is filled before it is set on the pager. The pager must have its adapter
        // before setupWithViewPager, which makes one tab per page from the titles passed to
        // addItem.
        setupAdapter();
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Leave room for the status bar when it is drawn transparent over the content
        if (transStatusBar) {
            rootLayout.setPadding(0, ScreenUtils.getStatusBarHeight(getResources()), 0, 0);
        }
    }

    public final void setupAdapter() {
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(Dynamic2SquareFragment.newInstance(), getString(R.string.tab_social));
        pagerAdapter.addItem(DynamicFollowedFragment.newInstance(), getString(R.string.follow));
    }

    @OnClick({R.id.ivAction})
    public void onClick(View v) {
        // Taps repeated within the guard's window are dropped, so the target screen does not open
        // twice.
        if (ClickGuard.isFastClick()) {
            return;
        }

        if (v.getId() == R.id.ivAction) {
            if (AccountHolder.getInstance().isLoggedIn()) {
                ActivityLauncher.start(activity, DynamicReleaseActivity.class);
            } else {
                LoginActivity.start(activity);
            }
        }
    }
}
