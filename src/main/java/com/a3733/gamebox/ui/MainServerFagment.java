/*
 * Builds the server-opening screen from three ServerListFragment pages, one each for TYPE_TODAY,
 * TYPE_COMING and TYPE_OPENED, in a pager that the tab layout mirrors. When the view is created,
 * the top container is padded down by the status bar height. After layout, the top background
 * image is made taller by the same amount so it still covers the padded bar. The QR code, search
 * and download badge views send their clicks to onClick through the bound listeners, and each
 * opens its own screen. Visibility changes show the floating image overlay and register or
 * unregister the download badge.
 */
package com.a3733.gamebox.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DensityUtil;

import manager.FloatImageManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.index.ServerListFragment;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * 开服
 */
public class MainServerFagment extends BaseTabFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivTopBarBg)
    ImageView ivTopBarBg;
    @BindView(R.id.topContainer)
    LinearLayout topContainer;

    /**
     * Reuses the rank screen's layout resource. It must contain every bound id (tabLayout,
     * downloadBadgeView, ivTopBarBg, topContainer) plus the clickable ivQrCode and btnSearch, or
     * binding throws.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_rank;
    }

    /**
     * Page type codes passed to ServerListFragment.newInstance, one for each tab created in
     * onViewCreated.
     */
    public static final int TYPE_TODAY = 1; // 今日开服
    public static final int TYPE_COMING = 2; // 开服预告
    public static final int TYPE_OPENED = 3; // 已开新服

    @Override
    public void initData() {
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        // viewPager and pagerAdapter are inherited fields; they are used only after the super
        // call.
        super.onViewCreated(view, container, savedInstanceState);

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());

        // Pages are added in display order: today, upcoming, already opened.
        pagerAdapter.addItem(ServerListFragment.newInstance(TYPE_TODAY), "今日开服");
        pagerAdapter.addItem(ServerListFragment.newInstance(TYPE_COMING), "开服预告");
        pagerAdapter.addItem(ServerListFragment.newInstance(TYPE_OPENED), "已开新服");

        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // be set first.
        tabLayout.setupWithViewPager(viewPager);
        // Pushes the top bar content below the status bar. For example, with a 24px status bar the
        // content starts 24px lower.
        topContainer.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);

        // Posted so it runs after layout. The null checks cover a view that was unbound before the
        // runnable ran, or one that has no layout params yet.
        ivTopBarBg.post(new Runnable() {
            @Override
            public void run() {
                if (ivTopBarBg == null)
                    return;
                ViewGroup.LayoutParams lp = ivTopBarBg.getLayoutParams();
                if (lp == null)
                    return;
                // Adds the same status bar height that was added as topContainer padding, so the
                // background still reaches the bottom of the taller bar.
                lp.height += DensityUtil.getStatusBarHeight(getResources());
                ivTopBarBg.setLayoutParams(lp);
            }
        });
    }

    @OnClick({R.id.ivQrCode, R.id.btnSearch, R.id.downloadBadgeView})
    public void onClick(View view) {
        // Drops taps that ClickUtils judges too close together, on top of the listener-level
        // debouncing.
        if (ClickUtils.isFastClick())
            return;

        switch (view.getId()) {
            case R.id.ivQrCode:
                QRCodeActivity.start(activity);
                break;
            case R.id.downloadBadgeView:
                ActivityNavigator.startActivity(activity, AppManagerActivity.class);
                break;
            case R.id.btnSearch:
                SearchActivity.start(activity, view);
                break;
        }
    }

    /**
     * Every time the fragment becomes visible, the floating image is shown over the top
     * background, the tab layout and the badge icon.
     */
    @Override
    public void onShownChanged(boolean isFirstShown, boolean isShown) {
        super.onShownChanged(isFirstShown, isShown);

        if (isShown) {
            FloatImageManager.getInstance().show(activity, ivTopBarBg, tabLayout, downloadBadgeView.getIconView());
        }

        // The badge registers with the activity only on the first show. Any later call with
        // isFirstShown false unregisters it.
        if (isFirstShown) {
            downloadBadgeView.register(activity);
        } else {
            downloadBadgeView.unregister();
        }
    }

}
