/*
 * Hosts a three-tab pager (buy, sell and transaction dynamics) under a top bar whose background
 * can be stretched to cover the status bar. newInstance stores the status-bar flag in the
 * arguments, readArguments copies it into transStatusBar, and initView builds the tabs and
 * computes topBarHeight. buyXiaoHaoWithGame lets callers jump to the buy tab with a game passed
 * in. The two header views open the trade explanation web page or, after a login check,
 * MyTradeActivity.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.api.ApiEndpoints2;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DensityUtil;

import manager.FloatImageManager;
import manager.UserManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.google.android.material.tabs.TabLayout;

public class MainXiaoHaoFragment extends BaseTabFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.ivTradeToKnow)
    ImageView ivTradeToKnow;
    @BindView(R.id.tvMyTrading)
    TextView tvMyTrading;
    @BindView(R.id.tvMainTrade)
    TextView tvMainTrade;
    @BindView(R.id.ivTopBarBg)
    ImageView ivTopBarBg;
    @BindView(R.id.topContainer)
    LinearLayout topContainer;

    /**
     * Same instance as tab 0. It stays null until initTabs runs, hence the null check in
     * buyXiaoHaoWithGame.
     */
    public BuyXiaoHaoNewFragment buyFragment;
    public boolean transStatusBar;

    public static MainXiaoHaoFragment newInstance(boolean transStatusBar) {
        MainXiaoHaoFragment fragment = new MainXiaoHaoFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xiao_hao_tablayout;
    }

    /**
     * Selects tab 0 first, which is buyFragment because initTabs adds it first. If the tabs are
     * not built yet, the game is dropped.
     */
    public void buyXiaoHaoWithGame(BeanGame gameInfo) {
        viewPager.setCurrentItem(0);
        if (buyFragment != null) {
            buyFragment.loadWithGame(gameInfo);
        }
    }

    @Override
    public void readArguments() {
        // Defaults to true when the key is absent.
        transStatusBar = getArguments().getBoolean("trans_status_bar", true);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        initTabs();

        // Computed on every initView whatever transStatusBar is, as dpToPx(86) plus the status bar
        // height. For example, if dpToPx(86) gives 258 and the bar is 72 px, the height is 330.
        topBarHeight = DensityUtil.dpToPx(86.0F) + DensityUtil.getStatusBarHeight(getResources());
        if (transStatusBar) {
            // Moves the header content below the status bar so it does not sit under it.
            topContainer.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
            // 上部的背景适配
            if (ivTopBarBg.getLayoutParams().height < topBarHeight) {
                // The resize is posted so it runs after the current layout pass. By then unbind
                // may have cleared the view, so the runnable rechecks ivTopBarBg. A MATCH_PARENT
                // or WRAP_CONTENT height is negative and so also passes the test above. The cast
                // requires the image's parent to be a FrameLayout.
                ivTopBarBg.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ivTopBarBg == null) {
                            return;
                        }
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivTopBarBg.getLayoutParams();
                        if (layoutParams == null) {
                            return;
                        }

                        int realWidth = getResources().getDisplayMetrics().widthPixels;
                        layoutParams.width = realWidth;
                        layoutParams.height = topBarHeight;
                        ivTopBarBg.setLayoutParams(layoutParams);
                    }
                });
            }
        }
    }

    public final void initTabs() {
        // Tab index follows addItem order: 0 buy, 1 sell, 2 dynamics. The adapter is set before
        // setupWithViewPager so the tabs take their titles from it.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        buyFragment = new BuyXiaoHaoNewFragment();
        pagerAdapter.addItem(buyFragment, getString(R.string.tab_buy_account));
        pagerAdapter.addItem(new SellXiaoHaoFragment(), getString(R.string.tab_sell_account));
        pagerAdapter.addItem(new BargainDynamicFragment(), getString(R.string.transaction_dynamics));
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.ivTradeToKnow, R.id.tvMyTrading})
    public void onClick(View view) {
        // A second guard on top of the binding's debounce; a fast repeat is ignored.
        if (ClickUtils.isFastClick())
            return;

        switch (view.getId()) {
            case R.id.ivTradeToKnow: // 了解
                WebViewActivity.start(activity, ApiEndpoints2.H5PageUrls.tradeExplainUrl());
                break;
            case R.id.tvMyTrading: // 我的交易
                // Without a login it opens the login screen and stops; the trades screen is not
                // opened afterwards.
                if (!UserManager.getInstance().isLogin()) {
                    LoginActivity.start(activity);
                    return;
                }

                ActivityNavigator.startActivity(activity, MyTradeActivity.class);
                break;
        }
    }

    @Override
    public void onShownChanged(boolean isFirstShow, boolean isResumed) {
        super.onShownChanged(isFirstShow, isResumed);
        // Hands the top bar views to FloatImageManager on every resume, not only the first show;
        // nothing is applied while not resumed.
        if (isResumed) {
            FloatImageManager.getInstance().applyTopBar(activity, ivTopBarBg, tabLayout, ivTradeToKnow, tvMyTrading,  tvMainTrade);
        }
    }

    public int topBarHeight;

    /**
     * Returns 0 until initView has run on frag.
     */
    public static int getTopBarHeight(MainXiaoHaoFragment frag) {
        return frag.topBarHeight;
    }

}
