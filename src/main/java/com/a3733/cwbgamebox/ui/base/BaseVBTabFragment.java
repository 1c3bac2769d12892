/*
 * Tab fragment base on HMBaseFragment. Inflating its layout also finds the first ViewPager and
 * TabLayout and makes a pager adapter on the child fragment manager; setupViewPager joins them
 * once the subclass has added its pages. It also carries an ignoreReportStatistics flag with a
 * getter and setter.
 */
package com.a3733.cwbgamebox.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.luhaoming.libraries.base.HMBaseFragment;
import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;
import cn.luhaoming.libraries.util.ViewFinder;

import com.google.android.material.tabs.TabLayout;

public class BaseVBTabFragment<VB extends ViewDataBinding> extends HMBaseFragment {

    public VB binding;
    public HMFragmentPagerAdapter pagerAdapter;
    public HMFragmentPagerAdapter mPagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Defaults to false and changes only through setIgnoreReportStatistics.
     */
    public boolean ignoreReportStatistics;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, int layoutId) {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
        binding.setLifecycleOwner(this);
        View root = binding.getRoot();
        viewPager = ViewFinder.findFirst(root, ViewPager.class);
        tabLayout = ViewFinder.findFirst(root, TabLayout.class);
        // One adapter under two names, so pages added through either field appear in the same
        // pager. The child fragment manager ties the page fragments to this fragment rather than
        // to the activity.
        pagerAdapter = mPagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        return root;
    }

    public boolean isIgnoreReportStatistics() {
        return ignoreReportStatistics;
    }

    public void setIgnoreReportStatistics(boolean ignore) {
        ignoreReportStatistics = ignore;
    }

    public void setupViewPager() {
        if (viewPager == null) {
            return;
        }
        // Only pagerAdapter is used here: 3 pages give an offscreen limit of 3, and 0 pages give
        // 1.
        viewPager.setOffscreenPageLimit(Math.max(1, pagerAdapter.getCount()));
        viewPager.setAdapter(pagerAdapter);
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
        }
    }
}
