/*
 * Shows ranking lists in tabs, one RankListFragment per ranking tab read from AppSettings, under a
 * top bar with search, QR code and download entries. initView builds the pager adapter, connects
 * it to the TabLayout, wires the QR button and sizes the top bar from the status bar height. The
 * computed topBarHeight is shared with a posted Runnable that stretches the background image once
 * the view is laid out. onShownChanged ties the download badge's registration and the top bar
 * styling to whether the fragment is shown.
 */
package com.a3733.gamebox.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import util.ActivityNavigator;
import util.DensityUtil;
import util.ClickUtils;

import manager.AppSettings;
import manager.FloatImageManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanConfigRankingTab;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.index.RankListFragment;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 排行
 * 已废弃
 */
@Deprecated
public class MainRankFragment extends BaseTabFragment {

    @BindView(R.id.ivTopBarBg)
    ImageView ivTopBarBg;
    @BindView(R.id.topContainer)
    LinearLayout topContainer;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.lineAppBar)
    View lineAppBar;

    /**
     * Height in pixels of the top bar including the status bar; it stays zero until initView runs.
     */
    public int topBarHeight;

    /**
     * Stores the flag in the fragment arguments under the key trans_status_bar, which Android
     * keeps across fragment re-creation.
     */
    public static MainRankFragment newInstance(boolean transStatusBar) {
        MainRankFragment fragment = new MainRankFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_rank;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        // Uses the child fragment manager because the rank lists are nested inside this fragment.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        List<BeanConfigRankingTab> mConfigRankingTabs = AppSettings.getInstance().getRankingTabs(getActivity());
        // Adds one page per configured tab, in the order AppSettings returns them, passing each
        // tab's order value and title. An empty list gives a pager with no pages.
        for (BeanConfigRankingTab tab : mConfigRankingTabs) {
            pagerAdapter.addItem(RankListFragment.newInstance(tab.getOrder(), tab.getTitle()), tab.getTitle());
        }

        viewPager.setAdapter(pagerAdapter);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        // Links tab selection with page swipes, with tab titles taken from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);

        // throttleFirst lets through only the first click in each 500 ms window, so a quick double
        // tap opens QRCodeActivity once.
        RxView.clicks(ivQrCode).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                QRCodeActivity.start(getHostActivity(MainRankFragment.this));
            }
        });

        // Converts 44 + 42 dp to pixels and adds the status bar height. If the conversion gives
        // 258 and the status bar is 72, topBarHeight is 330.
        topBarHeight = DensityUtil.dpToPx(44 + 42) + DensityUtil.getStatusBarHeight(getResources());
        // Top padding equal to the status bar height keeps the bar's content below the status bar.
        topContainer.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);

        // The background is resized only when its declared height is smaller than the bar; a
        // taller image is left as it is.
        if (ivTopBarBg.getLayoutParams().height < topBarHeight) {
            // Posted to the view's queue, so it runs after the current pass, when the view is
            // attached and its layout params are in place.
            ivTopBarBg.post(new Runnable() {
                @Override
                public void run() {
                    // The view may have been unbound and set to null before the Runnable runs, so
                    // the method returns instead of throwing.
                    if (null == ivTopBarBg) {
                        return;
                    }
                    // The cast assumes the image sits in a FrameLayout; any other parent type
                    // would throw a ClassCastException.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivTopBarBg.getLayoutParams();
                    if (layoutParams == null) {
                        return;
                    }

                    // Sets the full screen width in pixels and the height computed in initView.
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                    layoutParams.height = getTopBarHeight(MainRankFragment.this);
                    ivTopBarBg.setLayoutParams(layoutParams);
                }
            });
        }
    }

    /**
     * Reads the inherited pager into a local and does nothing while it is null.
     */
    public void setPagerCurrentItem(int position) {
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * These static helpers let the anonymous classes above reach the fragment's height and host
     * activity.
     */
    public static int getTopBarHeight(MainRankFragment fragment) {
        return fragment.topBarHeight;
    }

    public static FragmentActivity getHostActivity(MainRankFragment fragment) {
        return fragment.getActivity();
    }


    @OnClick({R.id.btnSearch,R.id.downloadBadgeView})
    public void onClick(View view) {
        // ClickUtils drops clicks it treats as too fast, on top of the debouncing listener the
        // binding installs.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.btnSearch:
                SearchActivity.start(mActivity, view);
                break;
            case R.id.downloadBadgeView: {
                ActivityNavigator.startActivity(mActivity, AppManagerActivity.class);
                break;
            }
        }
    }

    @Override
    public void onShownChanged(boolean hideOrShow, boolean isInViewPager) {
        super.onShownChanged(hideOrShow, isInViewPager);
        // Top bar styling is applied only when the fragment sits in a view pager.
        if (isInViewPager) {
            FloatImageManager.getInstance().applyTopBar(mActivity, ivTopBarBg, tabLayout,downloadBadgeView.getIconView());
        }
        // true registers the download badge with the activity and false unregisters it, so the
        // badge listens only while the fragment is shown.
        if (hideOrShow) {
            downloadBadgeView.register(mActivity);
        }else {
            downloadBadgeView.unregister();
        }
    }

}
