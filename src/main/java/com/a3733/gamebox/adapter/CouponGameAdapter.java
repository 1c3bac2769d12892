/*
 * Lists games that offer coupons, with each row showing the game's common details plus its coupon
 * amount and coupon count. onCreate inflates item_coupon_game for every row and wraps it in a
 * CouponGameHolder, whose fields ButterKnife fills. onBind gets the game for the position and
 * hands the shared fields to GameItemBinder. It then sets the two coupon texts and attaches two
 * throttled click handlers: one opens the game's detail page, and one calls GiftCardHelper to
 * receive the coupon.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameItemBinder;
import app.adpopup.GiftCardHelper;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CouponGameAdapter extends HMBaseAdapter<BeanGame> {

    public CouponGameAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return new CouponGameHolder(inflate(parent, R.layout.item_coupon_game));
    }

    public class CouponGameHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivIconTag)
        ImageView ivIconTag;

        @BindView(R.id.tvBriefContent)
        TextView tvBriefContent;

        @BindView(R.id.layoutTag)
        LinearLayout layoutTag;
        @BindView(R.id.tvOtherInfo)
        TextView tvOtherInfo;

        @BindView(R.id.tvCouponMoney)
        TextView tvCouponMoney;
        @BindView(R.id.tvCouponTotal)
        TextView tvCouponTotal;
        @BindView(R.id.tvGetCoupon)
        TextView tvGetCoupon;

        public CouponGameHolder(View itemView) {
            super(itemView);
            // The annotated fields are filled here, before onBind can use them.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // A null item returns early and leaves the views showing whatever they last held.
            final BeanGame game = getItem(position);
            if (game == null) {
                return;
            }

            // null goes in the slots this layout has no view for, and ivIconTag, although bound,
            // is not passed.
            GameItemBinder.bind(activity, game,
                    ivGameIcon, tvTitle, null, tvBriefContent, layoutTag, tvOtherInfo,
                    null, null, null);

            int couponTotal = game.getCouponTotal();
            String couponMoney = game.getCouponMoney();

            // coupons_in_total is used as a format string that takes the integer count, so a count
            // of 12 is put in place of its specifier.
            tvCouponTotal.setText(String.format(
                    activity.getString(R.string.coupons_in_total), couponTotal));
            // The money value is shown as given, with no number formatting.
            tvCouponMoney.setText(String.valueOf(couponMoney));

            // throttleFirst passes the first click and drops further clicks for the next 1000 ms,
            // so a quick double tap opens the detail page once.
            RxView.clicks(itemView)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The row's icon view is passed to the detail page together with the
                            // game.
                            GameDetailActivity.start(activity, game, ivGameIcon);
                        }
                    });

            // The same 1000 ms throttle keeps a fast double tap from calling receiveCoupon twice.
            RxView.clicks(tvGetCoupon)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GiftCardHelper.receiveCoupon(activity, game);
                        }
                    });

        }
    }

}
