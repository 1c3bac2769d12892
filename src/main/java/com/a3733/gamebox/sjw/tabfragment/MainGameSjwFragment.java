/*
 * Hosts four game-browsing pages in a swipeable pager with a tab strip, plus a top bar with
 * search, QR-code and download-badge entries. initView builds the pager, gives the selected tab a
 * bold custom title, and sizes the top bar for the status bar. onShownChanged starts the badge and
 * event-bus listeners when the fragment becomes visible and stops them when it is hidden.
 * currentPosition is the shared state: the tab listener writes it and onHiddenChanged reads it to
 * restore the page. ButterKnife fills the view fields in onCreateView and clears them in
 * onDestroyView, so the deferred top-bar resize checks its view for null.
 */
package com.a3733.gamebox.sjw.tabfragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ApiEndpoints;

import bus.RxBus;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.sjw.tabfragment.childfragment.SearchSjwActivity;
import com.a3733.gamebox.sjw.tabfragment.childfragment.TabCategorySjwFragment;
import com.a3733.gamebox.sjw.tabfragment.childfragment.TabJingxuanSjwFragment;
import com.a3733.gamebox.sjw.tabfragment.childfragment.TabNewGameSjwFragment;
import com.a3733.gamebox.sjw.tabfragment.childfragment.TabRankSjwFragment;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import manager.FloatImageManager;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DensityUtil;

/**
 * 主 - 推荐
 */
@Deprecated
public class MainGameSjwFragment extends BaseTabFragment {

    @BindView(R.id.rootLayout)
    FrameLayout rootLayout;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.lineAppBar)
    View lineAppBar;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.ivTopBarBg)
    ImageView ivTopBarBg;
    @BindView(R.id.topContainer)
    LinearLayout topContainer;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding a
     * second time throws IllegalStateException.
     */
    public Unbinder unbinder;

    /**
     * Kept so onBackPressed can hand the back press to this page, which sits at pager index 2.
     */
    public TabCategorySjwFragment categoryFragment;

    /**
     * Event-bus subscription created in onShownChanged when the fragment is shown and disposed
     * there when it is hidden.
     */
    public Disposable busSubscription;

    /**
     * Index of the last selected tab, starting at 0; the tab listener writes it, and it is used to
     * restore the page when the fragment is shown again after being hidden.
     */
    public int currentPosition = 0;

    /**
     * Stores the flag under "trans_status_bar" in the arguments bundle, which the framework keeps
     * across fragment recreation.
     */
    public static MainGameSjwFragment newInstance(boolean isHideBar) {
        MainGameSjwFragment pageFragment = new MainGameSjwFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", isHideBar);
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_tuijian_sjw;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        ActivityNavigator.setStatusBarLight(activity, true);

        // Page order fixes the indices other methods rely on: 0 chosen, 1 new games, 2 category, 3
        // rank.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.addItem(new TabJingxuanSjwFragment(), getString(R.string.carefully_chosen));
        pagerAdapter.addItem(new TabNewGameSjwFragment(), getString(R.string.new_game));

        categoryFragment = new TabCategorySjwFragment();
        pagerAdapter.addItem(categoryFragment, getString(R.string.tab_category));
        pagerAdapter.addItem(TabRankSjwFragment.newInstance(), getString(R.string.tab_rank));
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 is more than the three neighbours any page can have in this four-page
        // pager, so all pages stay alive and categoryFragment keeps pointing at a live page.
        viewPager.setOffscreenPageLimit(4);

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        // Links tab clicks and page swipes in both directions and takes each tab's title from the
        // adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setCurrentItem(currentPosition);

        // Tab 0 gets its custom title directly because selections made before the listener below
        // is added are never reported to it.
        TabLayout.Tab tabAt = tabLayout.getTabAt(0);
        if (tabAt != null)
            tabAt.setCustomView(getTabView(tabAt));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab swaps in the bold blue title view, and unselecting sets the
                // custom view to null so the tab returns to its default look. For example, moving
                // from tab 0 to tab 3 clears tab 0's view and gives tab 3 a new one.
                currentPosition = tab.getPosition();
                tab.setCustomView(getTabView(tab));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // throttleFirst passes the first click in each 500 ms window and drops the rest, so a
        // quick double tap opens the QR screen once.
        RxView.clicks(ivQrCode)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        QRCodeActivity.start(activity);
                    }
                });

        // Pads the top bar's content down by the status bar's height so it sits below the status
        // bar.
        topContainer.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);

        // Posted so it runs after layout. The background then grows by the same status-bar height
        // used for the padding above, so it also covers the area under the status bar. The null
        // checks cover the view being unbound before the post runs.
        ivTopBarBg.post(new Runnable() {
            @Override
            public void run() {
                if (ivTopBarBg == null) return;
                ViewGroup.LayoutParams lp = ivTopBarBg.getLayoutParams();
                if (lp == null) return;
                lp.height = lp.height + DensityUtil.getStatusBarHeight(getResources());
                ivTopBarBg.setLayoutParams(lp);
            }
        });
    }

    /**
     * Builds a new title view on each call, copying the tab's text; the size is 18 dp converted to
     * pixels by DensityUtil and applied as a pixel size.
     */
    public TextView getTabView(TabLayout.Tab tab) {
        TextView tv = new TextView(activity);
        TextPaint tp = tv.getPaint();
        tp.setFakeBoldText(true);
        tv.setTextColor(activity.getResources().getColor(R.color.blue_normal));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dpToPx(18f));
        tv.setText(tab.getText());
        return tv;
    }

    @Override
    public void initData() {

    }

    /**
     * Consumes the back press only when the category page (index 2) is current and that page
     * reports it handled it. With no pager, another page current, or no category page, it returns
     * false.
     */
    public boolean onBackPressed() {
        if (viewPager == null) {
            return false;
        }

        if (viewPager.getCurrentItem() == 2) {
            if (categoryFragment == null) {
                return false;
            }
            return categoryFragment.onBackPressed();
        }

        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding comes after the base class has produced the view, because ButterKnife looks the
        // fields up inside that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; they stay null until the view is created again.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Restores the tab the user last picked, with animation, if the pager is showing a
        // different page.
        if (!hidden && viewPager.getCurrentItem() != currentPosition) {
            viewPager.setCurrentItem(currentPosition, true);
        }
    }

    @Override
    public void onShownChanged(boolean actualShown, boolean isFirstShown) {
        super.onShownChanged(actualShown, isFirstShown);

        // The top bar is styled only on the first show.
        if (isFirstShown) {
            FloatImageManager.getInstance().applyTopBar(activity, ivTopBarBg, tabLayout, downloadBadgeView.getIconView());
        }

        // The search text colour marks the API environment: green for test, red for dev, gray
        // otherwise.
        if (actualShown) {
            if (ApiEndpoints.getInstance().isTestEnvironment()) {
                btnSearch.setTextColor(Color.GREEN);
            } else if (ApiEndpoints.getInstance().isDevEnvironment()) {
                btnSearch.setTextColor(Color.RED);
            } else {
                btnSearch.setTextColor(activity.getResources().getColor(R.color.gray120));
            }

            // Badge registration and the bus subscription pair with the unregister and dispose in
            // the else branch, so both listen only while the fragment is shown.
            downloadBadgeView.register(activity);

            busSubscription = RxBus.getInstance().toObservable(String.class)
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String tag) throws Exception {
                            // A "tab_rank" string posted on the bus jumps to index 3, the rank
                            // page; other strings are ignored.
                            if ("tab_rank".equals(tag) && viewPager != null) {
                                viewPager.setCurrentItem(3);
                            }
                        }
                    });
        } else {
            RxBus.dispose(busSubscription);
            downloadBadgeView.unregister();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btnSearch, R.id.downloadBadgeView, R.id.ivSearch})
    public void onClick(View v) {
        // Rapid repeat clicks are dropped before dispatch; the two search views share one action
        // and pass the clicked view along.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.btnSearch:
            case R.id.ivSearch:
                SearchSjwActivity.start(activity, v);
                break;
            case R.id.downloadBadgeView:
                ActivityNavigator.startActivity(activity, AppManagerActivity.class);
                break;
        }
    }

    /**
     * Animated jump to a page; does nothing while the pager reference is null.
     */
    public void setPagerCurrentItem(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position, true);
        }
    }

}
