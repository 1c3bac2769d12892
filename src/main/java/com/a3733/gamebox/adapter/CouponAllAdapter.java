/*
 * Shows coupons in a list, one row per coupon, and lets the user take a coupon or, once it is
 * taken, go to its game. onBind styles a row by coupon type, sizes the face value text from the
 * amount and the screen scaling, fills the texts and wires the action button. Clicking an untaken
 * coupon goes to requestCoupon, which calls takeCoupon on the server. On success it marks the bean
 * taken and refreshes the list, so the row rebinds with its taken look. Clicking a taken coupon
 * shows a toast, opens the installed game, or opens the game's detail page.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adpopup.AppLauncher;

import app.api.ApiCallback;
import app.api.ApiManager;

import app.adpopup.AppUtils;
import util.LoadingDialogUtil;
import util.TimeUtils;
import util.ToastUtils;

import manager.AppSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import bus.RxBus;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.bean.JBeanCoupon;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CouponAllAdapter extends HMBaseAdapter<JBeanAllCoupon.DataBean.BeanAllCoupon> {

    public CouponAllAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every view type gets the same item_coupon_common layout; viewType is not consulted.
        return new CouponAllHolder(inflateView(parent, R.layout.item_coupon_common));
    }

    public class CouponAllHolder extends HMBaseViewHolder {

        @BindView(R.id.llSvipLayout)
        LinearLayout llSvipLayout;
        @BindView(R.id.ivSvip)
        ImageView ivSvip;
        @BindView(R.id.ivCouponUsed)
        ImageView ivCouponUsed;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvYuan)
        TextView tvYuan;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvReachMoney)
        TextView tvReachMoney;
        @BindView(R.id.tvPeriod)
        TextView tvPeriod;
        @BindView(R.id.btnAction)
        RadiusTextView btnAction;
        @BindView(R.id.rlCouponLayout)
        RelativeLayout rlCouponLayout;
        @BindView(R.id.tvRemark)
        TextView tvRemark;

        public CouponAllHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the row's colors, background image and badge visibility from getType. Type 0 gives
         * the plain coupon look with both badges hidden; type 1 shows ivSvip with its own
         * background and text colors. Any other type changes nothing, so a recycled row keeps the
         * style of the coupon it showed before. onBind sets btnAction's background again from the
         * take status after this call, so the button color set here does not survive the bind.
         */
        public final void applyCouponStyle(JBeanAllCoupon.DataBean.BeanAllCoupon allCoupon) {

            int type = allCoupon.getType();
            switch (type) {
                case 0:
                    btnAction.setBackgroundColor(0xFFFCBE00);
                    rlCouponLayout.setBackgroundResource(R.mipmap.bg_coupon_enable_top);
                    ivSvip.setVisibility(View.INVISIBLE);
                    ivCouponUsed.setVisibility(View.INVISIBLE);
                    tvMoney.setTextColor(0xFFFFEEEE);
                    tvYuan.setTextColor(0xFFFFEEEE);
                    tvTitle.setTextColor(0xFFFFFFFF);
                    tvReachMoney.setTextColor(0xFFFFE9DB);
                    tvPeriod.setTextColor(0xFFFFE9DB);
                    tvRemark.setTextColor(0xFF666666);
                    break;
                case 1:
                    btnAction.setBackgroundColor(0xFF754B19);
                    ivSvip.setVisibility(View.VISIBLE);
                    ivCouponUsed.setVisibility(View.INVISIBLE);
                    rlCouponLayout.setBackgroundResource(R.mipmap.bg_coupon_svip_top);
                    tvMoney.setTextColor(0xFF754B19);
                    tvYuan.setTextColor(0xFF876133);
                    tvTitle.setTextColor(0xFF754B19);
                    tvReachMoney.setTextColor(0xFF876133);
                    tvPeriod.setTextColor(0xFF876133);
                    tvRemark.setTextColor(0xFF666666);
                    break;
            }
        }

        @Override
        public void onBind(int position) {
            // A null item leaves the row as it was and attaches no click handler.
            JBeanAllCoupon.DataBean.BeanAllCoupon allCoupon = getItem(position);
            if (allCoupon == null)
                return;

            applyCouponStyle(allCoupon);
            // 设置面额 - 根据面额长度动态调整字体大小，确保在小屏幕上也能完整显示
            int money = Integer.parseInt(allCoupon.getMoney());
            // getMoney must be a whole decimal number string, because parseInt throws
            // NumberFormatException otherwise and the bind fails. The amount only picks the size;
            // the text itself is shown as given. Example: "2500" is at least 1000 and below 10000,
            // so the size is 30.
            int textSize;
            if (money >= 10000) {
                // 万元面额：5位数及以上，用小字体
                textSize = 25;
            } else if (money >= 1000) {
                // 千元面额：4位数，用中等字体
                textSize = 30;
            } else if (money > 100) {
                // 百元面额：3位数，用较大字体
                textSize = 35;
            } else {
                // 两位数及以下：用大字体
                textSize = 40;
            }
            // 考虑用户字体缩放因子，进一步缩小以适应大字体设置
            float density = activity.getResources().getDisplayMetrics().scaledDensity;
            // The sizes are in sp, so they already grow with the user's font scale. Above a
            // scaledDensity of 3.5, each 1.0 of extra density takes 6 off. Example: scaledDensity
            // 4.0 with size 30 gives 30 - 0.5 * 6 = 27. The cast truncates, so 4.1 gives 26.4 and
            // then 26.
            if (density > 3.5) {
                // scaledDensity在3.5以上时，按比例进一步缩小
                textSize = (int)(textSize - (density - 3.5) * 6);
            }
            tvMoney.setTextSize(textSize);
            tvMoney.setText(allCoupon.getMoney());

            // 设置标题
            tvTitle.setText(allCoupon.getTitle());

            // 设置满减
            tvReachMoney.setText(String.format(activity.getString(R.string.full_yuan_available), allCoupon.getReachMoney()));

            // 设置备注
            tvRemark.setText(allCoupon.getTitle());

            TimeUtils.format(allCoupon.getCreateTime(), TimeUtils.DATE_PATTERN);
            TimeUtils.format(allCoupon.getExpireTime(), TimeUtils.DATE_PATTERN);

            // isTaken is read once here and captured by the click handler below, so the handler
            // acts on the status at bind time. After a successful take, requestCoupon's
            // notifyDataSetChanged rebinds the row, and the new handler sees true.
            boolean isTaken = allCoupon.isTakeStatus();

            if (isTaken) {
                btnAction.setText(R.string.to_see);
                btnAction.setTextColor(0xFFFFFFFF);
                btnAction.setBackgroundColor(0xFFFCBE00);
                btnAction.setTextSize(14);
                tvPeriod.setText(String.format(activity.getString(R.string.term_of_validity),allCoupon.getPeriod()));
            } else {
                btnAction.setText(R.string.get_it_now);
                btnAction.setTextColor(0xFFFF7921);
                btnAction.setBackgroundColor(0xFFFFFFFF);
                btnAction.setTextSize(12);
                tvPeriod.setText(String.format(activity.getString(R.string.term_of_validity),allCoupon.getPeriod()));
            }

            // throttleFirst passes the first click and drops further clicks for 500 ms after it.
            // isClickTooFast is a second gate: when it returns true, the click is ignored.
            RxView.clicks(btnAction).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (isClickTooFast())
                        return;

                    if (allCoupon != null) {
                        if (isTaken) {
                            // 领券成功，跳转到游戏
                            final int gid = allCoupon.getGameId();
                            final String pn = allCoupon.getPackageName();
                            // 如果有3733的游戏可用直接充值，则toast提示
                            if (hasRechargeGame(pn)) {
                                ToastUtils.show(activity, activity.getString(R.string.any_3733_game_recharge_is_available));
                            } else if (AppUtils.isInstalled(activity, pn)) {
                                AppLauncher.launch(activity, pn);
                            } else {
                                BeanGame game = new BeanGame();
                                game.setPackageName(pn);
                                game.setId(String.valueOf(gid));
                                GameDetailActivity.start(activity, game);
                            }
                        } else {
                            // 领券
                            requestCoupon(allCoupon);
                        }
                    }

                }
            });
        }
    }

    // 领取优惠券
    public final void requestCoupon(JBeanAllCoupon.DataBean.BeanAllCoupon allCoupon) {
        // The loading dialog shown here is dismissed in both onOk and onNg. The coupon id is sent
        // as a string, and the second argument is null.
        LoadingDialogUtil.show(activity);
        ApiManager.getInstance().takeCoupon(activity, String.valueOf(allCoupon.getId()), null, new ApiCallback<JBeanCoupon>() {
            @Override
            public void onOk(JBeanCoupon data) {
                LoadingDialogUtil.dismiss();
                // The bean itself is marked taken, so the next bind shows the taken look.
                // setCouponChanged records the change in AppSettings, and the bean is posted on
                // RxBus for any subscriber listening for coupon beans.
                AppSettings.getInstance().setCouponChanged(true);
                allCoupon.setTakeStatus(true);
                notifyDataSetChanged();
                RxBus.getInstance().post(allCoupon);
                ToastUtils.show(activity, data.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                // A failure only closes the dialog. The coupon stays untaken, and no message from
                // the server is shown here.
                LoadingDialogUtil.dismiss();
            }
        });
    }
}
