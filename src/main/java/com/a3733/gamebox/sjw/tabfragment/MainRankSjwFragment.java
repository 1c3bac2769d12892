/*
 * Builds the ranking tab screen: one ranked-list page per configured ranking tab, plus a top bar
 * with QR code, search and download badge entries. onInitView fills a pager adapter from the
 * ranking tabs in AppSettings, links the pager to the tab layout, throttles QR clicks and
 * stretches the top background over the status bar and bar area. onShownChanged attaches the float
 * image manager to the top views and turns the download badge on or off as the page is shown or
 * hidden. The @BindView fields are assigned by MainRankSjwFragment_ViewBinding and set back to
 * null by its unbind.
 */
package com.a3733.gamebox.sjw.tabfragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DensityUtil;

import manager.AppSettings;
import manager.FloatImageManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanConfigRankingTab;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.sjw.tabfragment.childfragment.RankListSjwFragment;
import com.a3733.gamebox.sjw.tabfragment.childfragment.SearchSjwActivity;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainRankSjwFragment extends BaseTabFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;

    @BindView(R.id.lineAppBar)
    View lineAppBar;
    @BindView(R.id.ivTopBarBg)
    ImageView ivTopBarBg;
    @BindView(R.id.topContainer)
    LinearLayout topContainer;
    /**
     * Pixel height of the status bar plus the top bar, computed in onInitView and read later by
     * the posted runnable that resizes ivTopBarBg.
     */
    public int topBarHeight;
    /**
     * Stores the flag in the fragment arguments rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static MainRankSjwFragment newInstance(boolean transStatusBar) {
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        MainRankSjwFragment fragment = new MainRankSjwFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_rank_sjw;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onInitView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onInitView(view, container, savedInstanceState);
        // Uses the child fragment manager because the ranking pages are nested inside this
        // fragment.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        List<BeanConfigRankingTab> list = AppSettings.getInstance().getRankingTabs(getActivity());
        // Each tab passes its order and title to its page, and the title also becomes the page
        // title; an empty tab list gives a pager with no pages.
        for (BeanConfigRankingTab tab : list) {
            pagerAdapter.addItem(RankListSjwFragment.newInstance(tab.getOrder(), tab.getTitle()), tab.getTitle());
        }
        viewPager.setAdapter(pagerAdapter);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        tabLayout.setupWithViewPager(viewPager);
        // 二维码
        Observable<Object> qrCodeObservable = RxView.clicks(ivQrCode).throttleFirst(500L, TimeUnit.MILLISECONDS);
        qrCodeObservable.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                QRCodeActivity.start(activity);
            }
        });
        // For example, with a density of 3 and a 72 px status bar, 86 dp gives 258 px, so
        // topBarHeight is 330 px.
        topBarHeight = DensityUtil.dp2px(86.0F) + DensityUtil.getStatusBarHeight(getResources());
        // Top padding moves the bar's content below the status bar, while the background image,
        // sized to include the status bar, is drawn behind it.
        topContainer.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
        // MATCH_PARENT and WRAP_CONTENT are negative, so they always pass this check; a fixed
        // height of at least topBarHeight skips the resize.
        if (ivTopBarBg.getLayoutParams().height < topBarHeight){
            // stretch the top background to screen width and the status bar plus top bar height
            ivTopBarBg.post(new Runnable() {
                @Override
                public void run() {
                    // The runnable runs after a later layout pass, and unbind may have set the
                    // field to null by then, so it returns instead of failing. The cast requires
                    // ivTopBarBg's parent to be a FrameLayout.
                    if(ivTopBarBg == null) return;
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivTopBarBg.getLayoutParams();
                    if(params == null) return;
                    params.width = getResources().getDisplayMetrics().widthPixels;
                    params.height = topBarHeight;
                    ivTopBarBg.setLayoutParams(params);
                }
            });
        }
    }

    @OnClick({R.id.btnSearch, R.id.downloadBadgeView})
    public void onClick(View v) {
        // Taps that ClickUtils reports as a fast repeat are dropped before any screen is opened.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btnSearch:
                SearchSjwActivity.start(activity, v);
                break;
            case R.id.downloadBadgeView:
                ActivityNavigator.startActivity(activity, AppManagerActivity.class);
                break;
        }

    }

    @Override
    public void onShownChanged(boolean shown, boolean floatShown) {
        super.onShownChanged(shown, floatShown);

        // The top background, tab layout and badge icon are handed over only when floatShown is
        // true.
        if (floatShown) {
            FloatImageManager.getInstance().attach(activity, ivTopBarBg,tabLayout,
                    downloadBadgeView.getIconView());
        }

        // The badge is registered only while the page is shown and unregistered on hide, so it
        // does not keep listening in the background.
        if (shown) {
            downloadBadgeView.register(activity);
        } else {
            downloadBadgeView.unregister();
        }
    }

    public void setPagerCurrentItem(int currentItem) {
        // Guards calls made before the pager exists; in that case the request is ignored.
        if (viewPager != null) {
            viewPager.setCurrentItem(currentItem);
        }
    }

}
