/*
 * Hosts the information tab: a pager of child fragments with tabs, plus a search action.
 * `setupPages` builds `pagerAdapter` before `initView` sets it on `viewPager` and links
 * `tabLayout` to the pager. It adds one page, an `InfoChildFragment` of `TYPE_NOTICE` titled with
 * the strategy string. A tap on `ivAction` opens `SearchActivity`.
 */
package com.a3733.gamebox.tab.fragment.infomation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import util.ActivityNavigator;
import util.ClickUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * 资讯
 */
public class InfoTabFragment extends BaseTabFragment {
    @BindView(R.id.ivAction)
    ImageView ivAction;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_info_tablayout;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View viewRoot, ViewGroup container, Bundle savedInstanceState) {
        super.initView(viewRoot, container, savedInstanceState);

        // This must run before `setAdapter`, because it is what assigns `pagerAdapter`.
        setupPages();

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    public final void setupPages() {
        // The child fragment manager is used because the pages are nested inside this fragment.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(InfoChildFragment.newInstance(InfoChildFragment.TYPE_NOTICE), getString(R.string.strategy));

    }

    @OnClick({R.id.ivAction})
    public void onClick(View view) {
        // A tap that follows the previous one too quickly is ignored, so search is not opened
        // twice.
        if (ClickUtils.isFastClick())
            return;

        switch (view.getId()) {
            case R.id.ivAction: {
                ActivityNavigator.startActivity(activity, SearchActivity.class);
                break;
            }
        }
    }
}
