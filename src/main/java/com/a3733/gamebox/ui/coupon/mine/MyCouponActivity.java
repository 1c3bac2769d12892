/*
 * Shows the user's own coupons in three tabs, each a CouponFragment built from an int argument.
 * Opening the screen clears the new-coupon flag that CouponListActivity sets after a claim. Every
 * onResume posts COUPON_REFRESH on RxBus for any subscriber to reload. The toolbar's right title
 * opens the coupon explanation page, and tvMore opens UpCouponCenterActivity.
 */
package com.a3733.gamebox.ui.coupon.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import util.ActivityNavigator;
import util.ClickUtils;

import app.api.ApiEndpoints2;

import bus.RxBus;

import manager.AppSettings;

import butterknife.BindView;

import com.a3733.cwbgamebox.ui.home.UpCouponCenterActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 我的卡券
 */
public class MyCouponActivity extends BaseTabActivity {

    /**
     * Posted as a plain string event on RxBus from onResume.
     */
    public static final String COUPON_REFRESH = "coupon_refresh";
    @BindView(R.id.tvMore)
    TextView tvMore;

    /**
     * isFromMy is not used; the Intent carries no extras.
     */
    public static void start(Context mContext, boolean isFromMy) {
        Intent intent = new Intent(mContext, MyCouponActivity.class);
        ActivityNavigator.startActivity(mContext, intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_mine;
    }

    @Override
    public void handleIntent() {
    }

    public final void initListener() {
        // Keeps only the first tap in each 1000 ms window, so one burst of taps opens the coupon
        // center once.
        RxView.clicks(tvMore).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.startActivityByClass(mActivity, UpCouponCenterActivity.class);
                    }
                });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.my_voucher));
        // The explanation page opens only when ClickUtils.isFastClick reports a normal tap.
        mToolbar.setTextRightTitle(getString(R.string.instructions))
                .setRightTitleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ClickUtils.isFastClick()) {
                            WebViewActivity.start(mActivity, ApiEndpoints2.H5PageUrls.couponExplainUrl());
                        }
                    }
                });
        mToolbar.tv_right_title.setTextSize(13);
        mToolbar.tv_right_title.setTextColor(mActivity.getResources().getColor(R.color.color_97));
        // Runs after the title, size and color are set so the toolbar uses them.
        applyToolbar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tab order is available, used, expired, but the arguments passed are 0, 2, 1, so the
        // argument does not match the tab position.
        mTabAdapter.addItem(CouponFragment.newInstance(0), getString(R.string.available1));
        mTabAdapter.addItem(CouponFragment.newInstance(2), getString(R.string.used));
        mTabAdapter.addItem(CouponFragment.newInstance(1), getString(R.string.expired1));
        setupTabs();

        // Opening this screen counts as seeing the new coupons.
        AppSettings.getInstance().setHasNewCoupon(false);

        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every return to the screen, so subscribers reload after coupons change
        // elsewhere.
        RxBus.getDefault().post(COUPON_REFRESH);
    }
}
