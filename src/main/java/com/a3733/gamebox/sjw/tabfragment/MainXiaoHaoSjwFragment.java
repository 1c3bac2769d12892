/*
 * Trading screen for XiaoHao accounts, with three fixed pages: buy, sell and trade dynamics, in
 * that order and titled from string resources. onInitView builds the pages and sizes the top
 * background the same way as the ranking screen. buyXiaoHaoWithGame moves to the first page and
 * passes a game to the kept buy page. The top bar opens an explanation web page or, for logged-in
 * users, the user's own trades. Fields are bound and cleared by
 * MainXiaoHaoSjwFragment_ViewBinding.
 */
package com.a3733.gamebox.sjw.tabfragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import util.ActivityNavigator;
import util.ClickUtils;
import util.DensityUtil;

import app.api.ApiEndpoints2.H5PageUrls;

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
import com.a3733.gamebox.ui.xiaohao.BargainDynamicFragment;
import com.a3733.gamebox.ui.xiaohao.BuyXiaoHaoFragment;
import com.a3733.gamebox.ui.xiaohao.MyTradeActivity;
import com.a3733.gamebox.ui.xiaohao.SellXiaoHaoFragment;
import com.google.android.material.tabs.TabLayout;

public class MainXiaoHaoSjwFragment extends BaseTabFragment {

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
     * Status bar height plus 86 dp in pixels. The posted runnable sets this as the background
     * height.
     */
    public int topBarHeight;

    /**
     * Kept so that buyXiaoHaoWithGame can reach the buy page; it stays null until initPages runs.
     */
    public BuyXiaoHaoFragment buyFragment;

    public static MainXiaoHaoSjwFragment newInstance(boolean transStatusBar) {
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        MainXiaoHaoSjwFragment fragment = new MainXiaoHaoSjwFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_tablayout_sjw;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onInitView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onInitView(view, container, savedInstanceState);
        initPages();
        topBarHeight = DensityUtil.dp2px(86.0F) + DensityUtil.getStatusBarHeight(getResources());
        topContainer.setPadding(0, DensityUtil.getStatusBarHeight(getResources()),0,0);
        // Negative MATCH_PARENT and WRAP_CONTENT heights always pass, so only a fixed height that
        // is already tall enough skips the resize.
        if (ivTopBarBg.getLayoutParams().height < topBarHeight){
            // stretch the top background to screen width and the status bar plus top bar height
            ivTopBarBg.post(new Runnable() {
                @Override
                public void run() {
                    // Returns if unbind has cleared the view before the posted runnable runs. The
                    // cast requires a FrameLayout parent.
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

    /**
     * The order of addItem sets the page indexes; buy must stay at index 0 because
     * buyXiaoHaoWithGame selects that index.
     */
    public final void initPages() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        buyFragment = new BuyXiaoHaoFragment();
        pagerAdapter.addItem(buyFragment, getString(R.string.tab_buy_account));
        pagerAdapter.addItem(new SellXiaoHaoFragment(), getString(R.string.tab_sell_account));
        pagerAdapter.addItem(new BargainDynamicFragment(), getString(R.string.transaction_dynamics));
        viewPager.setAdapter(pagerAdapter);
        // The tab layout builds its tabs from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Uses viewPager without a null check, so it must only be called after onInitView has created
     * the pages.
     */
    public void buyXiaoHaoWithGame(BeanGame game) {
        viewPager.setCurrentItem(0);
        if (buyFragment != null) {
            buyFragment.loadWithGame(game);
        }
    }

    @OnClick({R.id.ivTradeToKnow, R.id.tvMyTrading})
    public void onClick(View v) {
        // Fast repeat taps, as reported by ClickUtils, are ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivTradeToKnow:
                WebViewActivity.start(activity, H5PageUrls.tradeExplainUrl());
                break;
            case R.id.tvMyTrading:
                // Users who are not logged in are sent to login, and the trades screen is not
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
    public void onShownChanged(boolean shown, boolean floatShown) {
        super.onShownChanged(shown, floatShown);

        // Five top views are handed to the float image manager only when floatShown is true. This
        // screen has no badge to register.
        if (floatShown) {
            FloatImageManager.getInstance().attach(activity, ivTopBarBg,tabLayout,
                    ivTradeToKnow,tvMyTrading,tvMainTrade);
        }
    }

}
