/*
 * Hosts the coupon center: a transparent toolbar whose right title opens the user's coupons after
 * a login check, a top background sized from the screen width, and four tabs built from
 * AllCouponFragment and AllCouponGameFragment. onCreate adds the tabs, sets up the pager and then
 * subscribes to the bus. onDestroy disposes that subscription.
 */
package com.a3733.gamebox.ui.coupon.all;

import bus.RxBus;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import util.ActivityNavigator;
import util.DensityUtil;

import manager.UserManager;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;

import display.DisplayUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AllCouponActivity extends BaseTabActivity {

    @BindView(R.id.ivTopBg)
    ImageView ivTopBg;

    /**
     * Set by subscribeRxBus. It is disposed and replaced on each subscribe, and disposed again in
     * onDestroy.
     */
    public Disposable busSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_all;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.coupon_collection_center));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        mToolbar.setTitleBgColor(R.color.transparent);
        mToolbar.setTextRightTitle(getString(R.string.my_voucher));
        mToolbar.setLineViewVisibility(View.GONE);
        mToolbar.setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A signed-out user is sent to login instead of opening the coupon list.
                if (!UserManager.getInstance().isLogin()) {
                    LoginActivity.startForResult(mActivity);
                    return;
                }
                ActivityNavigator.startActivity(mActivity, MyCouponActivity.class);
            }
        });
        ActivityNavigator.setStatusBarLightMode(mActivity, true);
        int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());
        View view = findViewById(R.id.viewStatusBar);
        view.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Gives the placeholder view the system status bar height, so it covers exactly the status
        // bar area under the transparent toolbar.
        view.getLayoutParams().height = statusBarHeight;

        // Keep the top background at a 750:488 width-to-height ratio
        int windowWidth = DisplayUtil.getScreenWidth();
        // Multiplies before dividing, so integer division only drops the fraction at the end. A
        // 1080-pixel-wide screen gives 1080 * 244 * 2 / 750 = 702.
        ivTopBg.getLayoutParams().height = windowWidth * 244 * 2 / 750;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each AllCouponFragment gets its tab type here. The fragment sends it with its coupon
        // list request and uses it to pick its empty text: 3 for hot, 1 for highest discount, 2
        // for recent.
        mTabAdapter.addItem(AllCouponFragment.newInstance(3), getString(R.string.coupon_all_hot));
        mTabAdapter.addItem(AllCouponGameFragment.newInstance(), getString(R.string.coupon_all_game));
        mTabAdapter.addItem(AllCouponFragment.newInstance(1), getString(R.string.coupon_all_highest_discount));
        mTabAdapter.addItem(AllCouponFragment.newInstance(2), getString(R.string.coupon_all_recently));
        setupViewPager();
        // Opens on the first tab, the hot coupons.
        mViewPager.setCurrentItem(0);
        subscribeRxBus();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.dispose(busSubscription);
    }

    public final void subscribeRxBus() {
        // Disposing first keeps at most one active subscription if this method runs again.
        RxBus.dispose(busSubscription);
        busSubscription = RxBus.getDefault()
                .toObservable(RxBusBaseMessage.class)
                .subscribe(new Consumer<RxBusBaseMessage>() {
                    @Override
                    public void accept(RxBusBaseMessage event) throws Exception {
                        event.getCode();
                    }
                });
    }

}
