/*
 * Base for main-screen fragments that carry a search bar above a tab strip and pages. onInitView
 * finds the first TabLayout and ViewPager in the view, wires the search bar, and only then calls
 * the subclass's initView, so subclasses can use both widgets there. Subclasses supply the search
 * bar binding and map each action key to their own analytics event id.
 */
package com.a3733.cwbgamebox.ui.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import analytics.Analytics;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;
import cn.luhaoming.libraries.util.ViewFinder;

import com.a3733.cwbgamebox.ui.base.BaseVBFragment;
import com.a3733.cwbgamebox.ui.home.MainPlayActivity;
import com.a3733.gamebox.databinding.IncludeUpHomeTabSearchNewBinding;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;

public abstract class BaseMainSearchViewFragment<VB extends ViewDataBinding> extends BaseVBFragment<VB> {

    public HMFragmentPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public boolean isIgnoreReportStatistics;

    public abstract IncludeUpHomeTabSearchNewBinding getSearchViewBinding();

    public abstract String getEventId(String eventId);

    public abstract void initView();

    public void setIgnoreReportStatistics(boolean ignore) {
        isIgnoreReportStatistics = ignore;
    }

    /**
     * Needs pagerAdapter assigned and both widgets found by onInitView first; setupWithViewPager
     * then builds the tabs from the adapter's pages.
     */
    public void setupViewPager() {
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onInitView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onInitView(view, container, savedInstanceState);
        tabLayout = ViewFinder.findFirst(view, TabLayout.class);
        viewPager = ViewFinder.findFirst(view, ViewPager.class);
        initSearchView();
        initView();
    }

    /**
     * A null binding leaves the bar without listeners. Each tap logs an event whose id comes from
     * getEventId with the key search, message, my_game or scan, and then opens the matching
     * screen.
     */
    public void initSearchView() {
        IncludeUpHomeTabSearchNewBinding searchView = getSearchViewBinding();
        if (searchView == null) {
            return;
        }
        searchView.rlSearch.setOnClickListener(v -> {
            Analytics.getInstance().onEvent(activity, getEventId("search"));
            SearchActivity.start(activity, v);
        });
        searchView.ivMessage.setOnClickListener(v -> {
            Analytics.getInstance().onEvent(activity, getEventId("message"));
            MessageCenterActivity.start(activity, true);
        });
        searchView.ivMyGame.setOnClickListener(v -> {
            Analytics.getInstance().onEvent(activity, getEventId("my_game"));
            MainPlayActivity.Companion.start(activity);
        });
        searchView.ivQrCode.setOnClickListener(v -> {
            Analytics.getInstance().onEvent(activity, getEventId("scan"));
            QRCodeActivity.start(activity);
        });
    }
}
