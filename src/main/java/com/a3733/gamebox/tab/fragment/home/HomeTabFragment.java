/*
 * Hosts a tab layout linked to a ViewPager that holds one page, a strategy fragment picked by the
 * style argument. newInstance stores the style and the status-bar flag as arguments, and initData
 * reads them back. initView then builds the pager from itemStyle, so initData has to run first.
 * When the flag is set, the root layout is padded down by the status bar height.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import util.DensityUtil;

import butterknife.BindView;

import cn.luhaoming.libraries.base.HMBaseFragment;
import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;

public class HomeTabFragment extends BaseTabFragment {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ivAction)
    ImageView ivAction;

    public boolean transparentStatusBar;
    public int itemStyle;

    /**
     * Storing the values in the arguments Bundle lets them survive when the fragment is recreated.
     * initData falls back to true and 1 if a key is missing.
     */
    public static HomeTabFragment newInstance(boolean transparentStatusBar, int style) {
        HomeTabFragment fragment = new HomeTabFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transparentStatusBar);
        bundle.putInt("item_style", style);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_tablayout;
    }

    @Override
    public void initData() {
        // The fragment is expected to be created through newInstance. Without arguments,
        // getArguments() returns null and this line throws.
        transparentStatusBar = getArguments().getBoolean("trans_status_bar", true);
        itemStyle = getArguments().getInt("item_style", 1);
    }

    @Override
    public void initView(View view, ViewGroup container,
                            Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        ivAction.setVisibility(View.GONE);
        // setupPager creates pagerAdapter, so it has to run before the adapter is set on the
        // ViewPager.
        setupPager();
        viewPager.setAdapter(pagerAdapter);

        // Linked after the adapter is set, so that the tabs are built from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);

        // The top padding equals the status bar height, which keeps the tabs out from under a
        // transparent status bar.
        if (transparentStatusBar) {
            rootLayout.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        }

    }

    public final void setupPager()  {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());

        HMBaseFragment fragment;
        // Style 1 and any value not listed pick the left fragment, 2 picks the middle one and 3
        // the right one. For example, a style of 0 falls to default and shows the left fragment.
        switch (itemStyle) {
            case 1:
                fragment = new HomeStrategyLeftFragment();
                break;
            case 2:
                fragment = new HomeStrategyMiddleFragment();
                break;
            case 3:
                fragment = new HomeStrategyRightFragment();
                break;
            default:
                fragment = new HomeStrategyLeftFragment();
                break;
        }

        // Adds the single page, titled with the app name, which is also the only tab label.
        pagerAdapter.addItem(fragment,
                getResources().getString(R.string.app_name));
    }

}
