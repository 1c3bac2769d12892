/*
 * Fills a list of coupon rows, with one status tab per adapter instance. Each holder fills the
 * amount, threshold, title, game scope, expiry and type tag from a BeanCoupon. The action button
 * and the period text depend on the adapter-wide status set in the constructor. A click on the
 * action button either hands the coupon's action to the push-ad handler or launches or looks up
 * the coupon's game. A click on the usage-detail link, shown only for type 7, opens the usage
 * details screen; both click streams pass at most one click per second.
 */
package com.a3733.gamebox.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import util.TimeUtils;
import util.ToastUtils;
import app.adpopup.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.AppLauncher;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.ui.mine.CouponUsageDetailsActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCoupon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CouponNewAdapter extends HMBaseAdapter<BeanCoupon> {

    /**
     * Shared by every row and fixed at construction, so one adapter shows a single tab. Values
     * outside 0 to 2 match no case in onBind.
     */
    public int status; // 优惠券状态，0可用、1不可用、2已使用

    public CouponNewAdapter(Activity context, int status) {
        super(context);
        this.status = status;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflate(parent, R.layout.item_coupon_new);
        return new Holder(view);
    }

    /**
     * Each field is filled through ButterKnife.bind in the constructor, so every one of these ids
     * must exist in item_coupon_new.
     */
    public class Holder extends HMBaseViewHolder {
        @BindView(R.id.tvYuan)
        TextView tvYuan;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvReachMoney)
        TextView tvReachMoney;
        @BindView(R.id.tvRemark)
        TextView tvRemark;
        @BindView(R.id.tvPeriod)
        TextView tvPeriod;
        @BindView(R.id.tvAction)
        TextView tvAction;
        @BindView(R.id.tvXhCanUse)
        TextView tvXhCanUse;
        @BindView(R.id.tagView)
        ImageView tagView;
        @BindView(R.id.tvUseDetail)
        View tvUseDetail;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBind(int position) {
            final BeanCoupon coupon = getItem(position);
            // A missing item returns before any view is touched, so the row keeps whatever its
            // previous binding showed.
            if (coupon == null) {
                return;
            }

            String money = coupon.getMoney(); // 金额
            String reachMoney = coupon.getReachMoney(); // 满多少可以使用

            tvMoney.setText(String.valueOf((money)));
            // Long thresholds shrink the amount text. A reachMoney of "10000" has 5 characters, so
            // the size is 20; "500", an empty value or null gives 23.
            tvMoney.setTextSize(!TextUtils.isEmpty(reachMoney) && reachMoney.length() > 4 ? 20 : 23);
            // The threshold is inserted into a localized format string; a null reachMoney is still
            // passed to String.format, which renders it as "null".
            tvReachMoney.setText(String.format(CouponNewAdapter.this.activity.getString(R.string.full_yuan_available), reachMoney));
            tvRemark.setText(coupon.getTitle());
            // When there is no name, the scope line is hidden rather than left blank, so it takes
            // no space.
            if (TextUtils.isEmpty(coupon.getXhName())) {
                tvXhCanUse.setVisibility(View.GONE);
            } else {
                tvXhCanUse.setVisibility(View.VISIBLE);
                tvXhCanUse.setText(coupon.getXhName());
            }

            // The expiry is formatted once and reused by every status branch.
            String endTime = TimeUtils.format(coupon.getExpireTime(), TimeUtils.DATE_FORMAT);
            int couponType = coupon.getType(); // 1为svip券，2为无门槛券
            // Type 1 coupons get the brown palette applied after the tag switch.
            boolean isVIpUse = couponType == 1;

            // The selected state drives the button's look, and only the usable tab marks it
            // selected. The expired tab puts the date before the expired label; the other two put
            // the valid-until label before the date. Any other status leaves tvAction and tvPeriod
            // as the recycled row last set them.
            switch (status) { // 0可用、1不可用、2已使用
                case 0: // 可用
                    tvAction.setVisibility(View.VISIBLE);
                    tvAction.setSelected(true);
                    tvAction.setText(R.string.use);
                    tvPeriod.setText(String.format("%s%s", CouponNewAdapter.this.activity.getString(R.string.valid_until), endTime));
                    break;
                case 1: // 不可用
                    tvAction.setVisibility(View.VISIBLE);
                    tvAction.setSelected(false);
                    tvAction.setText(R.string.expired);
                    tvPeriod.setText(String.format("%s%s", endTime, CouponNewAdapter.this.activity.getString(R.string.expired)));
                    break;
                case 2: // 已使用
                    tvAction.setVisibility(View.VISIBLE);
                    tvAction.setSelected(false);
                    tvAction.setText(R.string.used);
                    tvPeriod.setText(String.format("%s%s", CouponNewAdapter.this.activity.getString(R.string.valid_until), endTime));
                    break;
            }

            // The default case hides the tag for every type other than 1 and 2, type 7 included.
            switch (couponType) { // 1为svip券，2为无门槛券，其余不显示标签
                default:
                    tagView.setVisibility(View.GONE);
                    break;
                case 1:
                    tagView.setVisibility(View.VISIBLE);
                    tagView.setImageResource(R.mipmap.ic_svip_coupon);
                    break;
                case 2:
                    tagView.setVisibility(View.VISIBLE);
                    tagView.setImageResource(R.mipmap.ic_up_coupon_sign_no_threshold);
                    break;
            }

            tvRemark.setTextColor(isVIpUse ? 0xFF75440D : 0xFF333333);
            // The 0x80 alpha makes the secondary text half-transparent brown for type 1 coupons;
            // every other type gets opaque grey.
            tvPeriod.setTextColor(isVIpUse ? 0x8075440D : 0xFF999999);
            tvXhCanUse.setTextColor(isVIpUse ? 0x8075440D : 0xFF999999);

            // throttleFirst lets the first click through and drops any others within the next 1000
            // ms. isClickTooFast adds the adapter's own guard on top of that.
            RxView.clicks(tvAction)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (!CouponNewAdapter.this.isClickTooFast()) {
                                if (null != coupon) {
                                    // An attached action takes priority over the game fields. Its
                                    // extra is passed both as the target id and as the URL, and
                                    // the push-ad handler decides what to open from the type.
                                    if (coupon.getAction() != null) {
                                        BeanPushAd beanPushAd = new BeanPushAd();
                                        beanPushAd.setTuiType(coupon.getAction().getType());
                                        beanPushAd.setTuiTypeId(coupon.getAction().getExtra());
                                        beanPushAd.setUrl(coupon.getAction().getExtra());
                                        AppUtils.showPushAdWithViews(CouponNewAdapter.this.activity, beanPushAd, null, null, null, null);
                                    } else {
                                        String gameId = coupon.getGameId();
                                        String packageName = coupon.getPackageName();
                                        // With no package name there is nothing to launch or look
                                        // up, so only a toast is shown.
                                        if (CouponNewAdapter.this.isTextEmpty(packageName)) {
                                            ToastUtils.show(CouponNewAdapter.this.activity, CouponNewAdapter.this.activity.getString(R.string.any_3733_game_recharge_is_available));
                                        } else {
                                            // An installed game is launched directly. Otherwise
                                            // the detail page opens from a BeanGame that carries
                                            // only the package name and id.
                                            if (AppUtils.isInstalled(CouponNewAdapter.this.activity, packageName)) {
                                                AppLauncher.launch(CouponNewAdapter.this.activity, packageName);
                                            } else {
                                                BeanGame game = new BeanGame();
                                                game.setPackageName(packageName);
                                                game.setId(String.valueOf(gameId));
                                                GameDetailActivity.start(CouponNewAdapter.this.activity, game);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });

            // Only type 7 coupons show the usage-detail link; every other type hides it, so a
            // recycled row does not keep it.
            if (coupon.getType() == 7){
                tvUseDetail.setVisibility(View.VISIBLE);
            } else {
                tvUseDetail.setVisibility(View.GONE);
            }

            RxView.clicks(tvUseDetail)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            // Opens the usage details screen for this coupon's id.
                            CouponUsageDetailsActivity.Companion.start(CouponNewAdapter.this.activity,coupon.getId());
                        }
                    });
        }
    }

}
