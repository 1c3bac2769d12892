/*
 * Hosts a two-tab pager (buy and transaction dynamics) built from fragment_xiao_hao_tablayout_new,
 * under a top bar that can be stretched to cover the status bar. newInstance stores the status-bar
 * flag, readArguments copies it into transStatusBar, and initView builds the tabs and computes
 * topBarHeight. buyXiaoHaoWithGame jumps to the buy tab with a game passed in. Header clicks open
 * the trade explanation web page, MyTradeActivity after a login check, or AccountSaleIndexActivity
 * from btnSaleAccount.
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

public class MainXiaoHaoNewFragment extends BaseTabFragment {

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
     * Same instance as tab 0, and null until initTabs runs.
     */
    public BuyXiaoHaoNewFragment buyFragment;
    public boolean transStatusBar;

    public static MainXiaoHaoNewFragment newInstance(boolean transStatusBar) {
        MainXiaoHaoNewFragment fragment = new MainXiaoHaoNewFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xiao_hao_tablayout_new;
    }

    /**
     * Tab 0 is buyFragment because it is added first. Before initTabs the page switch still
     * happens, but the game is not passed on.
     */
    public void buyXiaoHaoWithGame(BeanGame gameInfo) {
        viewPager.setCurrentItem(0);
        if (buyFragment != null) {
            buyFragment.loadWithGame(gameInfo);
        }
    }

    @Override
    public void readArguments() {
        // A missing key yields true.
        transStatusBar = getArguments().getBoolean("trans_status_bar", true);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        initTabs();

        // Always set here, even when transStatusBar is false, because getTopBarHeight reads it.
        // For example, dpToPx(86) = 258 with a 72 px status bar gives 330.
        topBarHeight = DensityUtil.dpToPx(86.0F) + DensityUtil.getStatusBarHeight(getResources());
        if (transStatusBar) {
            // Shifts the header content down by the status bar height so it starts below the bar.
            topContainer.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
            // 上部的背景适配
            if (ivTopBarBg.getLayoutParams().height < topBarHeight) {
                // Posted so the new size is applied after the current layout pass. The runnable
                // rechecks ivTopBarBg because unbind may have nulled it by then. A negative
                // MATCH_PARENT or WRAP_CONTENT height also passes the test above, and the cast
                // needs a FrameLayout parent.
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
        // Indices follow addItem order: 0 buy, 1 dynamics. Setting the adapter before
        // setupWithViewPager lets the tabs read their titles from it.
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        buyFragment = new BuyXiaoHaoNewFragment();
        pagerAdapter.addItem(buyFragment, getString(R.string.tab_buy_account));
        pagerAdapter.addItem(new BargainDynamicFragment(), getString(R.string.transaction_dynamics));
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.ivTradeToKnow, R.id.tvMyTrading, R.id.btnSaleAccount})
    public void onClick(View view) {
        // Extra debounce behind the binding's listener; fast repeats do nothing.
        if (ClickUtils.isFastClick())
            return;

        switch (view.getId()) {
            // Uses getActivity() where the other branches use the activity field, and makes no
            // login check.
            case R.id.btnSaleAccount: // 我要卖号
                ActivityNavigator.startActivity(getActivity(), AccountSaleIndexActivity.class);
                break;
            case R.id.ivTradeToKnow: // 了解
                WebViewActivity.start(activity, ApiEndpoints2.H5PageUrls.tradeExplainUrl());
                break;
            case R.id.tvMyTrading: // 我的交易
                // Not logged in: the login screen opens and the method returns without opening
                // MyTradeActivity.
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
        // Runs on each resume, so FloatImageManager gets the top bar views again every time the
        // page comes back.
        if (isResumed) {
            FloatImageManager.getInstance().applyTopBar(activity, ivTopBarBg, tabLayout, ivTradeToKnow, tvMyTrading,  tvMainTrade);
        }
    }

    public int topBarHeight;

    /**
     * Gives 0 if initView has not yet run on frag.
     */
    public static int getTopBarHeight(MainXiaoHaoNewFragment frag) {
        return frag.topBarHeight;
    }

}
