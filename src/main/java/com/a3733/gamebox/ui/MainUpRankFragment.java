/*
 * Drives the rising-rank screen. After the view is created it pads the search row below the status
 * bar, sizes the app bar from the background image, hides the QR code button and wires click and
 * tab listeners. It then requests the tab configuration from the server. Each returned tab becomes
 * an UpRankListFragment page keyed by its order value, and the selected tab's title is drawn
 * larger and bold. Two RxBus subscriptions hide or update the message badge on logout and
 * unread-count events, and onDestroy disposes them.
 */
package com.a3733.gamebox.ui;

import bus.RxBus;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import util.ActivityNavigator;
import util.DensityUtil;
import util.ViewUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import collection.ListUtils;

import util.DisplayUtils;

import manager.UnreadMessageManager;
import manager.UserManager;

import butterknife.BindView;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanConfigRankingTab;
import com.a3733.gamebox.bean.BeanUpRankingTab;
import com.a3733.gamebox.bean.homepage.BeanUnReadCount;
import com.a3733.gamebox.bean.rxbus.LogoutEvent;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.index.up.UpRankListFragment;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 上升榜
 */
public class MainUpRankFragment extends BaseTabFragment {

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.rlSearchContent)
    RelativeLayout rlSearchContent;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.btnSearch)
    AppCompatTextView btnSearch;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivMessageCenter)
    ImageView ivMessageCenter;
    @BindView(R.id.redMessagePoint)
    View redMessagePoint;
    @BindView(R.id.tv_redMessagePoint)
    TextView tvRedMessagePoint;

    public static MainUpRankFragment newInstance() {
        return new MainUpRankFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_up_rank;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        // Used as extra top padding so the search row starts below the status bar.
        int statusH = DensityUtil.getStatusBarHeight(getResources());

        ViewUtils.setViewPadding(rlSearchContent, 0, statusH, 0, 0);

        // adjustAppBarHeight posts its work, so it measures rlSearchContent after this padding is
        // applied and the views are laid out.
        adjustAppBarHeight();
        setupTopBar();
        setupTabListener();
        initListener();
        // Tabs arrive asynchronously; until the request succeeds, no adapter is set on the pager
        // here.
        loadRankingTabs();
        // Both subscriptions are kept in fields so onDestroy can unsubscribe them.
        logoutDisposable = RxBus.getInstance().observe(LogoutEvent.class)
                .subscribe(event -> MainUpRankFragment.this.onLogoutEvent(event));
        unreadDisposable = RxBus.getInstance().observe(BeanUnReadCount.DataBean.class)
                .subscribe(bean -> MainUpRankFragment.this.onUnReadCountChanged(bean));
    }

    /**
     * bindClick is inherited. The other two clicks use RxView with throttleFirst, which passes the
     * first click and ignores the rest for 1000 ms.
     */
    public final void initListener() {
        bindClick(btnSearch, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                SearchActivity.start(activity, btnSearch);
            }
        });
        RxView.clicks(downloadBadgeView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityNavigator.startActivity(activity, AppManagerActivity.class);
            }
        });
        RxView.clicks(ivMessageCenter).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Logged-out users are sent to login instead of the message center.
                if (!UserManager.getInstance().isLogin()) {
                    LoginActivity.startForResult(activity);
                } else {
                    MessageCenterActivity.start(activity, true);
                }
            }
        });
    }

    public Disposable logoutDisposable;
    public Disposable unreadDisposable;

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.unsubscribe(logoutDisposable);
        RxBus.unsubscribe(unreadDisposable);
    }

    @Override
    public void onShownChanged(boolean isFirstShown, boolean isShown) {
        super.onShownChanged(isFirstShown, isShown);
        // Runs on every visibility change, whether shown or hidden.
        UnreadMessageManager.getInstance().refresh(activity);
    }

    public final void loadRankingTabs() {
        ApiManager.getInstance().requestUpRankingTabs(getActivity(),
                new ApiCallback<BeanUpRankingTab>() {
                    @Override
                    public void onOk(BeanUpRankingTab bean) {
                        // A null body or null data leaves the screen without tabs. Failures
                        // reaching onNg are ignored as well.
                        if (bean == null || bean.getData() == null) return;
                        List<BeanConfigRankingTab> tabList = bean.getData().getTabList();
                        setupTabs(tabList);
                    }

                    @Override
                    public void onNg(int code, String msg) {

                    }
                });
    }

    public final void setupTopBar() {
        // The QR code button is hidden on this screen, and the download badge uses the white
        // toolbar icon.
        ivQrCode.setVisibility(View.GONE);
        downloadBadgeView.setIcon(R.mipmap.ic_toolbar_download_white);
    }

    public final void setupTabListener() {
        // Selection and unselection both restyle the tab, so on a switch both the old and the new
        // tab update. Reselecting changes nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public final void adjustAppBarHeight() {
        ivBg.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout, so the heights are measured. Example: a 300px background, a
                // 60px status bar, a 100px search row and 26dp at 3px per dp (78px) give an app
                // bar of 300-60-100-78 = 62px.
                ViewGroup.LayoutParams lp = appBarLayout.getLayoutParams();
                int h = ivBg.getHeight()
                        - DensityUtil.getStatusBarHeight(MainUpRankFragment.this.getResources())
                        - rlSearchContent.getHeight()
                        - DisplayUtils.dp2px(26.0f);
                lp.height = h;
                appBarLayout.setLayoutParams(lp);
            }
        });
    }

    public final void setupTabs(List<BeanConfigRankingTab> tabList) {
        // A null or empty list keeps the current pager unchanged.
        if (ListUtils.isEmpty(tabList)) return;

        // A fresh adapter replaces any earlier one each time tabs load.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        for (BeanConfigRankingTab tab : tabList) {
            // Each page is keyed by the tab's order value and titled with its title.
            pagerAdapter.addItem(UpRankListFragment.newInstance(tab.getOrder()), tab.getTitle());
        }
        viewPager.setAdapter(pagerAdapter);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(pagerAdapter.getPageTitle(i));
            View tabLayoutView = View.inflate(getContext(), R.layout.tablayout_up_ranking, null);
            tab.setCustomView(tabLayoutView);
            TextView tvTitle = tabLayoutView.findViewById(R.id.tvTitle);
            tvTitle.setText(tab.getText());
        }
        // setupWithViewPager rebuilds the tab list from the adapter's titles. Those tabs start
        // without a custom view until updateTabStyle inflates one.
        tabLayout.setupWithViewPager(viewPager);
    }

    public final void updateTabStyle(TabLayout.Tab tab) {
        // Tabs created by setupWithViewPager have no custom view yet, so one is inflated the first
        // time the tab is styled.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tablayout_up_ranking);
        }
        TextView tvTitle = tab.getCustomView().findViewById(R.id.tvTitle);
        tvTitle.setText(tab.getText());

        // The selected tab is 20sp and bold; every other tab is 16sp with the default typeface.
        if (tab.isSelected()) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvTitle.setTypeface(Typeface.DEFAULT);
        }
    }

    private void onLogoutEvent(LogoutEvent event) throws Exception {
        // Logging out hides the unread badge but keeps its space, since INVISIBLE is used rather
        // than GONE.
        redMessagePoint.setVisibility(View.INVISIBLE);
    }

    private void onUnReadCountChanged(BeanUnReadCount.DataBean event) throws Exception {
        // Events are ignored while the fragment is hidden, so the badge keeps its last state until
        // an event arrives while it is shown.
        if (event == null || !isShown())
            return;

        // Counts above 99 show an ellipsis, so 100 displays "…" and 42 displays "42". A count of
        // zero hides the badge instead of showing 0.
        String num = event.getSum() > 99 ? "…" : String.valueOf(event.getSum());
        if (event.getSum() == 0) {
            redMessagePoint.setVisibility(View.INVISIBLE);
        } else {
            redMessagePoint.setVisibility(View.VISIBLE);
            tvRedMessagePoint.setText(num);
        }
    }
}
