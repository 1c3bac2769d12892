/*
 * Shows a search bar above a tabbed pager of strategy categories. In onViewCreated it first
 * creates the pager adapter on the child fragment manager and then requests the categories. Each
 * category returned becomes a StrategyPageFragment tab titled with its title, and every tab shares
 * this fragment's isStrategyInfo flag. setupViewPager runs on success, on null data and on failure
 * alike, so the pager is connected even when there are no tabs. The same flag is passed to
 * StrategySearchActivity when search is tapped, and transStatusBar pads the top bar down by the
 * status-bar height.
 */
package com.a3733.gamebox.tab.fragment.strategy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import util.DensityUtil;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;
import butterknife.OnClick;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanStrategyCate;
import com.a3733.gamebox.tab.activity.StrategySearchActivity;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class StrategyTabFragment extends BaseTabFragment {

    /**
     * This argument key is also used by StrategyPageFragment for its own copy of the flag.
     */
    public static final String IS_STRATEGY_INFO = "is_strategy_info";
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.btnSearch)
    AppCompatTextView btnSearch;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    public boolean transStatusBar;
    public boolean isStrategyInfo;
    public List<JBeanStrategyCate.DataBean> tabs;

    public static StrategyTabFragment newInstance(boolean transStatusBar, Boolean isStrategyInfo) {
        StrategyTabFragment fragment = new StrategyTabFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        args.putBoolean(IS_STRATEGY_INFO, isStrategyInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_strategy;
    }

    @Override
    public void readArguments() {
        // Without arguments, the fragment pads for a transparent status bar and shows the non-info
        // list.
        transStatusBar = getArguments().getBoolean("trans_status_bar", true);
        isStrategyInfo = getArguments().getBoolean(IS_STRATEGY_INFO, false);
    }

    @Override
    public void onCreateContent(View vRoot, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateContent(vRoot, container, savedInstanceState);
        if (transStatusBar) {
            rlTop.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        }
    }

    @OnClick({R.id.btnSearch})
    public void onClick(View view) {
        StrategySearchActivity.start(getActivity(), isStrategyInfo);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the category callback adds pages to it, so it is created
        // first.
        createPagerAdapter();
        loadTabCategories();
    }

    public final void loadTabCategories() {
        ApiManager.getInstance().getStrategyCate(activity, new ApiCallback<JBeanStrategyCate>() {
            @Override
            public void onOk(JBeanStrategyCate result) {
                // A callback that arrives after the fragment has closed does nothing.
                if (closed) {
                    return;
                }

                // Kept as a field; a null list still sets up an empty pager.
                tabs = result.getData();
                if (tabs == null) {
                    setupViewPager();
                    return;
                }

                for (JBeanStrategyCate.DataBean bean : tabs) {
                    // One page per category, in the order the server returned them.
                    pagerAdapter.addItem(StrategyPageFragment.newInstance(bean, isStrategyInfo)
                            , bean.getTitle());
                }
                setupViewPager();
            }

            @Override
            public void onNg(int code, String responseBody) {
                // Still connects the pager, so a failed request leaves an empty but working tab
                // area.
                setupViewPager();
            }
        });
    }

    public final void createPagerAdapter() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
    }

}
