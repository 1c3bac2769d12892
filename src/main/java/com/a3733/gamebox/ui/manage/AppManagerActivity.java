/*
 * Hosts the application-management screen as a four-tab pager: downloads, instant play, installed
 * apps and updates. The static start overloads fill in defaults and put a tab index and two flags
 * into an Intent. initData reads them back, and onCreate passes the flags to the fragments and
 * selects the tab by index once the pager is set up. The toolbar gets a right-hand icon that opens
 * the service center.
 */
package com.a3733.gamebox.ui.manage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.a3733.cwbgamebox.ui.home.InstantPlayFragment;
import com.a3733.cwbgamebox.ui.home.NewAppManagerActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class AppManagerActivity extends BaseTabActivity {

    public static final String KEY_INDEX = "index";
    public static final String KEY_IS_WEB_APP = "is_web_app";
    public static final String KEY_IS_FROM_UP = "is_from_up";

    public static final int ITEM_INSTALLED = 0;
    public static final int ITEM_UPDATE = 1;
    public static final int ITEM_DOWNLOAD = 2;

    public int tabIndex;
    public boolean isWebApp;
    public boolean isFromUp;

    /**
     * The shorter overloads chain down to the four-argument one, defaulting isWebApp and isFromUp
     * to false.
     */
    public static void start(Activity activity, int index) {
        start(activity, index, false);
    }

    public static void start(Activity activity, int index, boolean isWebApp) {
        start(activity, index, isWebApp, false);
    }

    public static void start(Activity activity, int index, boolean isWebApp, boolean isFromUp) {
        // The Intent targets NewAppManagerActivity rather than this class, but the extras still
        // use this class's key names.
        Intent intent = new Intent(activity, NewAppManagerActivity.class);
        intent.putExtra(KEY_INDEX, index);
        intent.putExtra(KEY_IS_WEB_APP, isWebApp);
        intent.putExtra(KEY_IS_FROM_UP, isFromUp);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tablayout_up;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            // Without an index extra the pager opens at position 2, which is the installed-apps
            // tab in the order onCreate adds them.
            tabIndex = intent.getIntExtra(KEY_INDEX, 2);
            isWebApp = intent.getBooleanExtra(KEY_IS_WEB_APP, false);
            isFromUp = intent.getBooleanExtra(KEY_IS_FROM_UP, false);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.application_management));
        setToolbarLineViewVisibility(View.GONE);

        initServiceIcon();

        if (null != mToolbar && null != mToolbar.iv_right) {
            mToolbar.iv_right.setImageResource(R.mipmap.ic_my_top_service);
            mToolbar.iv_right.setVisibility(View.VISIBLE);
            // throttleFirst passes the first tap and drops further taps within 500 ms, so a quick
            // burst of taps opens the service center only once.
            RxView.clicks(mToolbar.iv_right)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(o -> openServiceCenter(o));
        }
    }

    private void openServiceCenter(Object o) throws Exception {
        ServiceCenterActivity.start(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order of addItem calls fixes the tab positions (0 downloads, 1 instant play, 2
        // installed, 3 updates), and tabIndex selects among them. isWebApp and isFromUp come from
        // initData.
        mTabAdapter.addItem(DownloadFragment.newInstance(isWebApp, isFromUp), getString(R.string.download_management));
        mTabAdapter.addItem(InstantPlayFragment.Companion.newInstance(), getString(R.string.instant_play));

        mTabAdapter.addItem(InstalledFragment.newInstance(isWebApp), getString(R.string.installed_apps));
        mTabAdapter.addItem(UpdateFragment.newInstance(isWebApp), getString(R.string.to_update));

        // setCurrentItem comes after setupViewPager, so the index is applied to a pager that
        // already holds all four tabs.
        setupViewPager();
        mViewPager.setCurrentItem(tabIndex);
    }
}
