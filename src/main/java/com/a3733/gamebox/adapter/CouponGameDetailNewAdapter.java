/*
 * Binds each coupon row and runs the take flow from its button. take chooses the path: with no
 * trumpet id it hands the coupon to CommonUtils2.takeCoupon. Otherwise it calls
 * ApiManager.takeCoupon for that id under a loading dialog and posts on RxBus. Both paths end in
 * onTaken on success, which marks the coupon taken, redraws the list and broadcasts refreshAction.
 * The flags are read at bind time, so rows bound before a setter is called keep their old look
 * until they are rebound.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.bean.JBeanCoupon;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.jakewharton.rxbinding2.view.RxView;

import app.api.ApiCallback;
import app.api.ApiManager;
import app.cloud.CommonUtils2;
import bus.RxBus;
import image.ImageLoader;
import util.LoadingDialogUtil;
import util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Coupons of a game (or of the coupon centre): amount, threshold, name and validity, with a take
 * button. Taking goes to the trumpet the screen chose when there is one, else through the trumpet
 * choice; a taken coupon shows as taken, and the screen's refresh action is broadcast.
 */
public class CouponGameDetailNewAdapter extends HMBaseAdapter<JBeanAllCoupon.DataBean.BeanAllCoupon> {

    /**
     * Together with couponCenter, this decides the game icon: the icon shows unless the row comes
     * from a coupon list outside the coupon centre.
     */
    private boolean fromCouponList;
    private boolean couponCenter;
    /**
     * The broadcast action sent after each take; empty or null sends nothing.
     */
    private String refreshAction;
    /**
     * The trumpet id that coupons are taken for; an empty value selects the CommonUtils2 path.
     */
    private String tipXiaoHaoId;

    public CouponGameDetailNewAdapter(Activity activity) {
        super(activity);
    }

    public void setFromCouponList(boolean fromCouponList) {
        this.fromCouponList = fromCouponList;
    }

    public void setCouponCenter(boolean couponCenter) {
        this.couponCenter = couponCenter;
    }

    public void setRefreshAction(String refreshAction) {
        this.refreshAction = refreshAction;
    }

    public void setTipXiaoHaoId(String tipXiaoHaoId) {
        this.tipXiaoHaoId = tipXiaoHaoId;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_coupon_game_detail_new));
    }

    private void onTaken(JBeanAllCoupon.DataBean.BeanAllCoupon coupon, String msg) {
        // The flag is set on the bean held by the list, so the rebind shows the taken label and
        // disables the button.
        coupon.setTakeStatus(true);
        notifyDataSetChanged();
        // Only the direct path passes a message; the CommonUtils2 path passes null, so no toast is
        // shown from here.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(mActivity, msg);
        }
        if (!TextUtils.isEmpty(refreshAction)) {
            Intent intent = new Intent();
            intent.setAction(refreshAction);
            mActivity.sendBroadcast(intent);
        }
    }

    private void take(final JBeanAllCoupon.DataBean.BeanAllCoupon coupon) {
        if (TextUtils.isEmpty(tipXiaoHaoId)) {
            CommonUtils2.INSTANCE.takeCoupon(mActivity, coupon, 0, true, false, new CommonUtils2.CouponCallback() {
                @Override
                public void onSuccess(JBeanAllCoupon.DataBean.BeanAllCoupon taken, String msg) {
                    onTaken(coupon, null);
                }

                // A failure changes nothing, so the button stays enabled for another try.
                @Override
                public void onFailure(int errCode, String errMsg) {
                }
            });
            return;
        }
        // The dialog is dismissed in both onOk and onNg.
        LoadingDialogUtil.show(mActivity);
        ApiManager.getInstance().takeCoupon(mActivity, String.valueOf(coupon.getId()), tipXiaoHaoId, new ApiCallback<JBeanCoupon>() {
            @Override
            public void onOk(JBeanCoupon bean) {
                LoadingDialogUtil.dismiss();
                // The taken coupon itself is posted first, then a message with code 10000, before
                // the row is updated.
                RxBus.getDefault().post(coupon);
                RxBus.getDefault().post(new RxBusBaseMessage(10000, ""));
                onTaken(coupon, bean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingDialogUtil.dismiss();
            }
        });
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final ImageView ivIcon;
        private final TextView tvMoney;
        private final TextView tvTitle;
        private final TextView tvReach;
        private final TextView tvPeriod;
        private final TextView tvTake;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvReach = itemView.findViewById(R.id.tvReach);
            tvPeriod = itemView.findViewById(R.id.tvPeriod);
            tvTake = itemView.findViewById(R.id.tvTake);
        }

        @Override
        public void onBind(int position) {
            final JBeanAllCoupon.DataBean.BeanAllCoupon coupon = getItem(position);
            // For example, fromCouponList true with couponCenter false hides the icon; every other
            // combination shows it.
            boolean showGame = !fromCouponList || couponCenter;
            ivIcon.setVisibility(showGame ? View.VISIBLE : View.GONE);
            if (showGame) {
                ImageLoader.loadRoundImage(mActivity, coupon.getTitlepic(), ivIcon, 10f, R.drawable.shape_place_holder);
            }
            // The amount is shown with a yuan sign, and the next line reads as usable once
            // spending reaches the threshold.
            tvMoney.setText("¥" + coupon.getMoney());
            tvTitle.setText(coupon.getTitle());
            tvReach.setText("满" + coupon.getReachMoney() + "元可用");
            // The expiry time is used when there is no period text.
            tvPeriod.setText(TextUtils.isEmpty(coupon.getPeriod()) ? coupon.getExpireTime() : coupon.getPeriod());
            boolean taken = coupon.getTakeStatus();
            // A taken coupon reads as taken and its button is disabled; any other coupon reads as
            // take.
            tvTake.setText(taken ? "已领取" : "领取");
            tvTake.setEnabled(!taken);
            RxView.clicks(tvTake).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The status is checked again at tap time, so a tap on a coupon already marked
                    // taken, before the row is rebound, does nothing.
                    if (!coupon.getTakeStatus()) {
                        take(coupon);
                    }
                }
            });
        }
    }
}
