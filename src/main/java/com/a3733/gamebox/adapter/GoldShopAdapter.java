/*
 * Drives the gold-coin shop list. Each BeanLimitWelfare.ListBean names its own view type, which
 * picks either a footer row with two entry points or a welfare row. A welfare row expands the
 * bean's info list into one inflated sub-row per entry. A tap on a sub-row's tips button goes
 * through isLoggedIn and, for entries with status 1, reaches exchangeWelfare, which calls the
 * server and then asks a hosting GoldShopActivity to refresh. The footer opens either a web page
 * from AppConfig or the turntable screen. The activity and item list used throughout come from the
 * base adapter.
 */
package com.a3733.gamebox.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.ActivityNavigator;
import util.LoadingDialogUtil;
import util.ToastUtils;

import app.api.ApiManager;
import app.api.ApiCallback;

import manager.UserManager;
import b7.AppConfig;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanLimitWelfare;
import com.a3733.gamebox.bean.BeanReceiveWelfare;
import com.a3733.gamebox.bean.JBeanReceiveWelfare;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.GoldShopActivity;
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.dialog.WelfareExchangeDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GoldShopAdapter extends HMBaseAdapter<BeanLimitWelfare.ListBean> {

    /**
     * View type codes read from ListBean.getViewType(). onCreate handles only TYPE_FOOTER
     * separately, and every other value, TYPE_HEADER and TYPE_EMPTY included, gets the welfare
     * layout.
     */
    public static final int TYPE_WELFARE = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_EMPTY = 3;

    public GoldShopAdapter(Activity context) {
        super(context);
        clickEnabled = true;
    }

    @Override
    public int getItemViewType(int position, BeanLimitWelfare.ListBean bean) {
        // Each bean carries its own type, and position is not used.
        return bean.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FOOTER:
                return new FooterHolder(inflateView(parent, R.layout.item_gold_shop_more));
            case TYPE_WELFARE:
            default:
                return new WelfareHolder(inflateView(parent, R.layout.item_gold_shop));
        }
    }

    /**
     * Exchanges the welfare item with the given id for gold. It shows a loading dialog, sends the
     * id as a string, and dismisses the dialog on both success and failure. Either way a hosting
     * GoldShopActivity is refreshed. On success a WelfareExchangeDialog shows the goods name and
     * type when data is present; otherwise the server message is toasted.
     */
    public final void exchangeWelfare(int welfareId) {
        LoadingDialogUtil.show(activity);
        ApiManager.getInstance().exchangeWelfare(activity, String.valueOf(welfareId), new ApiCallback<JBeanReceiveWelfare>() {

            @Override
            public void onOk(JBeanReceiveWelfare data) {
                LoadingDialogUtil.dismiss();
                if (activity instanceof GoldShopActivity) {
                    ((GoldShopActivity) activity).onRefresh();
                }
                String msg = data.getMsg();

                BeanReceiveWelfare bean = data.getData();
                if (bean != null) {
                    WelfareExchangeDialog dialog = new WelfareExchangeDialog(activity,
                            bean.getGoodsName(), bean.getType());
                    dialog.show();
                } else {
                    ToastUtils.show(activity, msg);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingDialogUtil.dismiss();
                if (activity instanceof GoldShopActivity) {
                    ((GoldShopActivity) activity).onRefresh();
                }
            }
        });
    }

    /**
     * Returns the current login state from UserManager. When the user is logged out and isToLogin
     * is true, it also starts LoginActivity for a result but still returns false, so callers stop
     * here and the action needs a later tap.
     */
    public final boolean isLoggedIn(boolean isToLogin) {
        boolean isLoggedIn = UserManager.getInstance().isLoggedIn();
        if (!isLoggedIn && isToLogin) {
            LoginActivity.startForResult(activity);
        }
        return isLoggedIn;
    }

    public class WelfareHolder extends HMBaseViewHolder {

        @BindView(R.id.layoutItem)
        LinearLayout layoutItem;

        public WelfareHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onBind(int position) {
            BeanLimitWelfare.ListBean bean = getItem(position);
            if (bean == null) {
                return;
            }

            // Sub-rows are rebuilt on every bind. Without this clear, a recycled holder would keep
            // the previous item's sub-rows and append the new ones after them.
            layoutItem.removeAllViews();
            final String startTime = bean.getStartTime();
            final String endTime = bean.getEndTime();
            List<BeanLimitWelfare.ListBean.InfoBean> listBeanList = bean.getInfo();
            // With no info entries, the layout stays empty after the clear above.
            if (listBeanList == null || listBeanList.isEmpty()) {
                return;
            }

            for (int i = 0; i < listBeanList.size(); i ++) {
                BeanLimitWelfare.ListBean.InfoBean infoBean = listBeanList.get(i);
                // Null entries are skipped but still count toward i, which drives the divider
                // check below.
                if (infoBean == null)
                    continue;
                int id = infoBean.getId();
                String name = infoBean.getGoodsName();
                int status = infoBean.getExStatus();
                int num = infoBean.getMaxExNum();
                int gold = infoBean.getUseGoldNum();
                int end = infoBean.getRestNum();
                String userTips = null;
                int color = 0;
                int bg = 0;
                // Status picks the button text, text color and outline. 1 is the only orange,
                // actionable state; 0, 2 and 3 are gray. Any other value leaves the text null, the
                // color 0 (transparent) and the background resource 0, which removes the
                // background.
                switch (status) {
                    case 0:
                        userTips = activity.getString(R.string.the_robbery_has_not_been_started_yet);
                        color = activity.getResources().getColor(R.color.color_9A9A9A);
                        bg = R.drawable.shape_gray_stroke_r14;
                        break;
                    case 1:
                        userTips = activity.getString(R.string.redeem_now);
                        color = activity.getResources().getColor(R.color.color_FE6600);
                        bg = R.drawable.shape_orange_stroke_r14;
                        break;
                    case 2:
                        userTips = activity.getString(R.string.come_late);
                        color = activity.getResources().getColor(R.color.color_9A9A9A);
                        bg = R.drawable.shape_gray_stroke_r14;
                        break;
                    case 3:
                        userTips = activity.getString(R.string.redeemed);
                        color = activity.getResources().getColor(R.color.color_9A9A9A);
                        bg = R.drawable.shape_gray_stroke_r14;
                        break;
                }

                // The row is inflated without a parent, so its root's XML layout params are not
                // applied. It is added to layoutItem at the end of the loop.
                View view = LayoutInflater.from(activity).inflate(R.layout.item_gold_shop_data, null);
                View llWelfareTime = view.findViewById(R.id.llWelfareTime);
                TextView tvWelfareTime = view.findViewById(R.id.tvWelfareTime);
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                TextView tvRemain = view.findViewById(R.id.tvRemain);
                TextView tvWelfareNum = view.findViewById(R.id.tvWelfareNum);
                TextView tvWelfareTips = view.findViewById(R.id.tvWelfareTips);
                View line = view.findViewById(R.id.line);

                tvWelfareTime.setText(String.format("(%s-%s)", startTime, endTime));
                // The time range shows only on a sub-row whose entry equals the list's first
                // element by equals.
                llWelfareTime.setVisibility(listBeanList.indexOf(infoBean) == 0 ? View.VISIBLE : View.GONE);
                tvTitle.setText(name);
                // Shows remaining over maximum: restNum 3 and maxExNum 10 give the surplus string
                // followed by (3/10).
                tvRemain.setText(String.format("%s(%d/%d)", activity.getString(R.string.surplus), end, num));
                tvWelfareTips.setBackgroundResource(bg);
                tvWelfareNum.setText(String.format(activity.getString(R.string.consume_gold_coins), gold));
                tvWelfareTips.setText(userTips);
                tvWelfareTips.setTextColor(color);
                // throttleFirst passes the first tap and drops further taps for 500 ms, so a quick
                // double tap sends one exchange request. The login check runs for every status, so
                // a logged-out user is sent to login even from a gray button. Only status 1
                // reaches exchangeWelfare, with the id and status captured for this sub-row.
                RxView.clicks(tvWelfareTips).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!isLoggedIn(true))
                            return;

                        if (status == 1) {
                            exchangeWelfare(id);
                        }
                    }
                });
                // Every sub-row gets a divider except the one at the last index: with three
                // entries, rows 0 and 1 show it and row 2 hides it. If the last entry is null, the
                // last drawn row keeps its divider.
                if (i < listBeanList.size() - 1) {
                    line.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.GONE);
                }
                layoutItem.addView(view);
            }

        }
    }

    public class FooterHolder extends HMBaseViewHolder {

        @BindView(R.id.rlGoldLoot)
        View rlGoldLoot;
        @BindView(R.id.rlGoldTurntable)
        View rlGoldTurntable;

        public FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // Click handlers are subscribed on each bind. The loot entry requires login, then
            // opens the AppConfig URL in a WebViewActivity without a toolbar, or toasts "coming
            // soon" when that URL is null or empty.
            RxView.clicks(rlGoldLoot).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (!UserManager.getInstance().isLoggedIn()) {
                        LoginActivity.startForResult(activity);
                        return;
                    }
                    String url = AppConfig.getInstance().getGoldLootUrl();
                    if (!TextUtils.isEmpty(url)) {
                        WebViewActivity.startNoToolBar(activity, url);
                    } else {
                        ToastUtils.show(activity, activity.getString(R.string.coming_soon));
                    }
                }
            });
            // The turntable entry has no login check and opens GoldTurnTableActivity directly.
            RxView.clicks(rlGoldTurntable).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    ActivityNavigator.start(activity,GoldTurnTableActivity.class);
                }
            });
        }
    }

}
