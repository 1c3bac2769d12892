package com.a3733.gamebox.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import util.ActivityNavigator;
import util.DensityUtil;
import util.ClickUtils;

import manager.AppSettings;
import manager.FloatImageManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanConfigCardTab;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.index.BtnCardListFragment;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Tab screen with one card list page per card tab from the app settings, under a top bar with
 * search, download and QR code entries.
 */
public class MainGiftFragment extends BaseTabFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.lineAppBar)
    View lineAppBar;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.topContainer)
    LinearLayout topContainer;
    @BindView(R.id.ivTopBarBg)
    ImageView ivTopBarBg;

    public boolean transStatusBar;

    public static MainGiftFragment newInstance(boolean transStatusBar) {
        MainGiftFragment fragment = new MainGiftFragment();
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
    public void initArguments() {
        // No null check on the arguments, so this fragment must be built with newInstance.
        transStatusBar = getArguments().getBoolean("trans_status_bar", false);
    }

    @Override
    public void initViews(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initViews(view, container, savedInstanceState);

        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());

        // Each card tab becomes one page, in list order, keyed by its class id and titled by its
        // title.
        List<BeanConfigCardTab> cardBeans = AppSettings.getInstance().getCardTabs(getActivity());

        for (BeanConfigCardTab cardBean : cardBeans) {
            pagerAdapter.addItem(BtnCardListFragment.newInstance(cardBean.getClassId()), cardBean.getTitle());
        }

        viewPager.setAdapter(pagerAdapter);

        // Tabs are added by hand and then the tab layout is linked to the pager, which builds its
        // tabs from the adapter titles.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        tabLayout.setupWithViewPager(viewPager);

        RxView.clicks(ivQrCode)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        QRCodeActivity.start(activity);
                    }
                });

        // The top container is always padded by the status bar height, whatever transStatusBar
        // holds.
        int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());
        topContainer.setPadding(0, statusBarHeight, 0, 0);

        // Runs after layout so the background's layout params exist; its height grows by the
        // status bar height so the image also spans the padded area.
        ivTopBarBg.post(new Runnable() {
            @Override
            public void run() {
                // The view may be unbound before the posted task runs, so the field is checked
                // again.
                if (ivTopBarBg == null) {
                    return;
                }
                ViewGroup.LayoutParams layoutParams = ivTopBarBg.getLayoutParams();
                if (layoutParams == null) {
                    return;
                }
                layoutParams.height += DensityUtil.getStatusBarHeight(getResources());
                ivTopBarBg.setLayoutParams(layoutParams);
            }
        });
    }

    @OnClick({R.id.btnSearch, R.id.downloadBadgeView})
    public void onClick(View view) {
        // Quick repeated taps are ignored here, on top of the debouncing in the binding's click
        // listeners.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btnSearch) {
            SearchActivity.start(activity, view, "101");
        } else if (id == R.id.downloadBadgeView) {
            ActivityNavigator.start(activity, AppManagerActivity.class);
        }
    }

    @Override
    public void onShownChanged(boolean shown, boolean visible) {
        super.onShownChanged(shown, visible);
        // The top bar style is applied only when the screen is visible.
        if (visible) {
            FloatImageManager.getInstance().applyTopBarStyle(activity, ivTopBarBg, tabLayout, downloadBadgeView.getIconView());
        }
        // The download badge listens only while the fragment is shown and stops when it is hidden.
        if (shown) {
            downloadBadgeView.register(activity);
        } else {
            downloadBadgeView.unregister();
        }
    }
}
