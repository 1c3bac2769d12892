/*
 * Shows rankings as tabs, one for each ranking-tab entry returned by AppSettings, each page being
 * a RankListFragment. onViewCreated pads the root below the status bar and builds the pager and
 * tabs immediately, so the lazy-load hook has no work. As a ScrollHeaderTarget it stores a
 * listener from its host and reports a fixed scroll value to it.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import util.DensityUtil;

import manager.AppSettings;

import butterknife.BindView;

import app.scroll.ScrollHeaderTarget;
import app.scroll.ScrollListener;

import app.adpopup.ClickFilter;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanConfigRankingTab;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.index.RankListFragment;

public class MainHomeRankFragment extends BaseTabFragment implements ScrollHeaderTarget {

    /**
     * Filled by MainHomeRankFragment_ViewBinding and padded in initView.
     */
    @BindView(R.id.rootView)
    View rootView;

    /**
     * Null until setOnScrollListener is called, and setMainHeaderViewAlpha checks for that.
     */
    public ScrollListener scrollListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_rank;
    }

    @Override
    public void backToTop() {

    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        initView();
    }

    public final void initView() {
        // Only the top padding changes, set to the status bar height. With a 24 px status bar, the
        // top becomes 24, replacing any top padding from the layout, while the other sides keep
        // their layout values.
        rootView.setPadding(rootView.getPaddingLeft(), DensityUtil.getStatusBarHeight(getResources()),
                rootView.getPaddingRight(), rootView.getPaddingBottom());
        setupTabs();
    }

    public final void setupTabs() {
        // Uses the child fragment manager, so the page fragments belong to this fragment.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());

        List<BeanConfigRankingTab> beanConfigRankingTabList = AppSettings.getInstance().getRankingTabs(getActivity());
        for (BeanConfigRankingTab tab : beanConfigRankingTabList) {
            // Each page receives the tab's order and title. The same title is the page title that
            // the tab strip shows below. An empty list yields an adapter with no pages.
            pagerAdapter.addItem(RankListFragment.newInstance(tab.getOrder(), tab.getTitle(), true, true), tab.getTitle());
        }

        viewPager.setAdapter(pagerAdapter);
        // Adds one tab per page, labelled with that page's title from the adapter.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pagerAdapter.getPageTitle(i)));
        }

        tabLayout.setupWithViewPager(viewPager);
        ClickFilter.bindTabLayout(activity, tabLayout);
    }

    @Override
    public void setMainHeaderViewAlpha() {
        // Does nothing without a listener. Otherwise it always passes 1.0f and 0, not a real
        // scroll position.
        if (scrollListener != null)
            scrollListener.onScroll(1.0f, 0);
    }

    @Override
    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
