/*
 * Lists coupons with a round game icon, face value, threshold and remark, and lets a logged-in
 * user take a coupon or reach its game. onBind fills the row, picks the badge and background from
 * getType and the button look from the take status, then wires two click handlers: one on the
 * button and one on the whole row. The button requires login, then either takes an untaken coupon
 * through requestCoupon or, for a taken one, toasts, launches or opens the game detail page. The
 * row click always opens the detail page, with the icon passed along. On success, requestCoupon
 * marks the bean taken, refreshes the list and posts two RxBus events.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adpopup.AppLauncher;

import app.api.ApiCallback;
import app.api.ApiManager;

import app.adpopup.AppUtils;
import util.LoadingDialogUtil;
import util.ToastUtils;

import manager.AppSettings;
import manager.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import bus.RxBus;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.bean.JBeanCoupon;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CouponAllNewAdapter extends HMBaseAdapter<JBeanAllCoupon.DataBean.BeanAllCoupon> {

    public CouponAllNewAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // One layout, item_all_coupon_common_new, serves every view type.
        return new CouponAllHolder(inflateView(parent, R.layout.item_all_coupon_common_new));
    }

    public class CouponAllHolder extends HMBaseViewHolder {
        @BindView(R.id.rootLayout)
        LinearLayout rootLayout;
        @BindView(R.id.ivGameIcon)
        ImageView ivGameIcon;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvReachMoney)
        TextView tvReachMoney;
        @BindView(R.id.tvRemark)
        TextView tvRemark;
        @BindView(R.id.btnAction)
        RadiusTextView btnAction;
        @BindView(R.id.ivFirstReceiveCoupon)
        ImageView ivFirstReceiveCoupon;
        @BindView(R.id.tvSvip)
        TextView tvSvip;

        public CouponAllHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // A null item leaves the row untouched, with no handlers attached.
            JBeanAllCoupon.DataBean.BeanAllCoupon allCoupon = getItem(position);
            if (allCoupon == null)
                return;

            // titlepic is also captured by the row click handler and passed to the detail page
            // along with the icon view.
            String titlepic = allCoupon.getTitlepic();

            // money and reachMoney are shown as given through string templates, with no numeric
            // parsing.
            String money = allCoupon.getMoney();

            // 设置满减
            String reachMoney = allCoupon.getReachMoney();

            // 设置备注
            String title = allCoupon.getTitle();

            // 加载图标
            ImageLoader.loadRoundImage(activity, titlepic, ivGameIcon, 10.0F, R.drawable.shape_place_holder);
            // 设置面额
            tvMoney.setText(String.format(activity.getString(R.string.voucher_placeholder), money));
            // 设置满减
            tvReachMoney.setText(String.format(activity.getString(R.string.full_yuan_available), reachMoney));
            // 设置备注
            tvRemark.setText(title);

            // Type 1 shows the tvSvip badge on shape_coupon_yellow. Type 2 shows
            // ivFirstReceiveCoupon on shape_coupon_white. Every other type hides both badges on
            // the white shape. Each case sets all three views, so a recycled row never keeps the
            // previous coupon's badge.
            int type = allCoupon.getType();
            switch (type) {
                case 1:
                    tvSvip.setVisibility(View.VISIBLE);
                    ivFirstReceiveCoupon.setVisibility(View.GONE);
                    rootLayout.setBackgroundResource(R.drawable.shape_coupon_yellow);
                    break;
                case 2:
                    tvSvip.setVisibility(View.GONE);
                    ivFirstReceiveCoupon.setVisibility(View.VISIBLE);
                    rootLayout.setBackgroundResource(R.drawable.shape_coupon_white);
                    break;
                default:
                    tvSvip.setVisibility(View.GONE);
                    ivFirstReceiveCoupon.setVisibility(View.GONE);
                    rootLayout.setBackgroundResource(R.drawable.shape_coupon_white);
                    break;
            }

            // The button's look and label come only from the take status. requestCoupon flips it
            // to true on success before refreshing the list.
            boolean isTaken = allCoupon.isTakeStatus();

            if (isTaken) {
                btnAction.setTextColor(0xFFAAAAAA);
                btnAction.setBackgroundColor(0xFFEBEBEB);
                btnAction.setText(R.string.received);
            } else {
                btnAction.setTextColor(0xFFFFFFFF);
                btnAction.setBackgroundColor(0xFF47A83A);
                btnAction.setText(R.string.receive);
            }

            // throttleFirst drops clicks within 1000 ms of a passed click, and isClickTooFast can
            // still drop the click after that.
            RxView.clicks(btnAction).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object obj) throws Exception {
                    if (isClickTooFast())
                        return;

                    if (allCoupon != null) {
                        // Login is checked before the take status, so a logged-out user always
                        // goes to LoginActivity and neither takes the coupon nor leaves for the
                        // game.
                        if (!UserManager.getInstance().isLogin()) {
                            LoginActivity.startForResult(activity);
                            return;
                        }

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

            // Tapping anywhere on the row opens the detail page regardless of login or take
            // status. GameDetailActivity.start receives the ivGameIcon view as well as a BeanGame
            // that also carries titlepic.
            RxView.clicks(itemView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {

                    final int gid = allCoupon.getGameId();
                    final String pn = allCoupon.getPackageName();

                    BeanGame game = new BeanGame();
                    game.setPackageName(pn);
                    game.setId(String.valueOf(gid));
                    game.setTitlepic(titlepic);
                    GameDetailActivity.start(activity, game, ivGameIcon);
                }
            });
        }
    }

    // 领取优惠券
    public final void requestCoupon(JBeanAllCoupon.DataBean.BeanAllCoupon allCoupon) {
        // The dialog is dismissed in onOk and onNg alike.
        LoadingDialogUtil.show(activity);
        ApiManager.getInstance().takeCoupon(activity, String.valueOf(allCoupon.getId()), null, new ApiCallback<JBeanCoupon>() {
            @Override
            public void onOk(JBeanCoupon data) {
                LoadingDialogUtil.dismiss();
                AppSettings.getInstance().setCouponChanged(true);
                // The bean is marked taken before notifyDataSetChanged, so the rebind shows the
                // received label. Two RxBus posts follow: the bean itself, and an RxBusBaseMessage
                // built with 10000 and an empty string, for whichever subscribers listen to each.
                allCoupon.setTakeStatus(true);
                notifyDataSetChanged();
                RxBus.getInstance().post(allCoupon);
                RxBus.getInstance().post(new RxBusBaseMessage(10000, ""));
                ToastUtils.show(activity, data.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                // On failure the coupon stays untaken, and the server's message is not shown.
                LoadingDialogUtil.dismiss();
            }
        });
    }
}
