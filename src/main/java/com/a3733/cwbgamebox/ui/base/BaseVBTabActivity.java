/*
 * Tab-page activity base. createContentView inflates the binding, finds the ViewPager, the
 * TabLayout and the first HMEmptyLayout, and makes a fresh pagerAdapter on the support fragment
 * manager. onCreate then calls initContent, and onPostCreate calls onPostInit; both are empty
 * hooks for subclasses to fill pages. setupViewPager attaches the pager to an adapter and the tab
 * row to the pager, so it must run after that adapter holds its fragments. initTabLayout looks the
 * views up again before doing so, while initViewPager does not.
 */
package com.a3733.cwbgamebox.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;
import cn.luhaoming.libraries.util.ViewFinder;
import cn.luhaoming.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;
import com.google.android.material.tabs.TabLayout;

public abstract class BaseVBTabActivity<VB extends ViewDataBinding> extends BaseActivity {

    public VB binding;
    public HMFragmentPagerAdapter pagerAdapter;
    public HMFragmentPagerAdapter adapter;
    public HMFragmentPagerAdapter mAdapter;
    public HMFragmentPagerAdapter adapterViewPager;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public HMEmptyLayout emptyLayout;

    @Override
    public View createContentView(LayoutInflater inflater, int layoutId) {
        binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
        binding.setLifecycleOwner(this);
        View root = binding.getRoot();
        // The lookups return null when the layout has no view of that type, and setupViewPager
        // then does nothing.
        viewPager = findTabView(root, R.id.viewPager, ViewPager.class);
        tabLayout = findTabView(root, R.id.tabLayout, TabLayout.class);
        emptyLayout = ViewFinder.findFirst(root, HMEmptyLayout.class);
        // A new, separate adapter each time the content view is built; subclasses add pages to it,
        // or to mAdapter, before calling setupViewPager, because the page count is read there.
        pagerAdapter = new HMFragmentPagerAdapter(getSupportFragmentManager());
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initContent runs only after the base onCreate has returned.
        initContent();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate comes after onStart and any state restore, so onPostInit runs last in the
        // create sequence.
        onPostInit();
    }

    public void initContent() {
    }

    public void onPostInit() {
    }

    public void bindTabViews() {
        // If no binding exists yet, the fields are left as they are.
        if (binding == null) {
            return;
        }
        // This repeats the createContentView lookups, for a layout whose views changed after
        // inflation.
        View root = binding.getRoot();
        viewPager = findTabView(root, R.id.viewPager, ViewPager.class);
        tabLayout = findTabView(root, R.id.tabLayout, TabLayout.class);
        emptyLayout = ViewFinder.findFirst(root, HMEmptyLayout.class);
    }

    /** The view with the given id when it has the type (a page may hold a second pager or tab row), else the first of the type. */
    private static <T> T findTabView(View root, int id, Class<T> type) {
        View view = root.findViewById(id);
        return type.isInstance(view) ? type.cast(view) : ViewFinder.findFirst(root, type);
    }

    public void initTabLayout() {
        // The views are looked up again before the pager is wired, so any views replaced since
        // inflation are the ones set up.
        bindTabViews();
        setupViewPager();
    }

    public void initViewPager() {
        // Wires the pager with the views found when the content view was built, without looking
        // them up again.
        setupViewPager();
    }

    public void setupViewPager() {
        if (viewPager == null) {
            return;
        }
        // A subclass may fill its own adapter (mAdapter) instead of pagerAdapter; the pager shows that one.
        HMFragmentPagerAdapter pages = mAdapter != null ? mAdapter : pagerAdapter;
        // The offscreen limit equals the page count, with a minimum of 1, so every page fragment
        // stays alive once created: 4 pages give a limit of 4, and 0 pages give 1.
        viewPager.setOffscreenPageLimit(Math.max(1, pages.getCount()));
        viewPager.setAdapter(pages);
        if (tabLayout != null) {
            // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab and
            // page selection in step.
            tabLayout.setupWithViewPager(viewPager);
        }
    }
}
