/*
 * Shows a paged list of a coupon's usage records for the coupon id taken from the intent. page is
 * shared by refresh, load-more and the callback: onRefresh resets it to 1, and each successful
 * load replaces or appends rows and then moves page on by one. UsageAdapter draws each record as
 * the game title, a formatted time and the amount with a minus sign.
 */
package com.a3733.cwbgamebox.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import util.ActivityNavigator;
import util.TimeUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.bean.JBeanSplitCouponLog;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

/** 使用明细 of a split coupon (type 7): each use with its game, time and amount (api/coupon/getSplitCouponLog). */
public class CouponUsageDetailsActivity extends BaseRecyclerActivity {

    public static final Companion Companion = new Companion();

    public String couponId;
    public UsageAdapter adapter;

    public static void start(Context context, String couponId) {
        Intent intent = new Intent(context, CouponUsageDetailsActivity.class);
        intent.putExtra("couponId", couponId);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_list;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        couponId = intent.getStringExtra("couponId");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("使用明细");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new UsageAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadLog();
    }

    @Override
    public void onLoadMore() {
        // Load-more asks for whatever page the last success left; for example, after the first
        // page has loaded, page is 2.
        loadLog();
    }

    /**
     * A failure leaves page unchanged, so the next attempt asks for the same page again. When page
     * is 1, addItems replaces the old rows instead of appending. The list size decides the first
     * flag passed to recyclerView.onOk, which is false for an empty page.
     */
    public final void loadLog() {
        ApiManager.getInstance().getSplitCouponLog(activity, couponId, page, new ApiCallback<JBeanSplitCouponLog>() {
            @Override
            public void onOk(JBeanSplitCouponLog jBean) {
                List<JBeanSplitCouponLog.LogBean> list = jBean.getData().getList();
                adapter.addItems(list, page == 1);
                recyclerView.onOk(list.size() > 0, null);
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    public static class UsageAdapter extends HMBaseAdapter<JBeanSplitCouponLog.LogBean> {

        public UsageAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
            return new ViewHolder(inflate(parent, R.layout.item_coupon_usage));
        }

        public class ViewHolder extends HMBaseViewHolder {

            private final TextView tvTitle;
            private final TextView tvTime;
            private final TextView tvMoney;

            public ViewHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvTime = itemView.findViewById(R.id.tvTime);
                tvMoney = itemView.findViewById(R.id.tvMoney);
            }

            @Override
            public void onBind(int position) {
                JBeanSplitCouponLog.LogBean item = getItem(position);
                tvTitle.setText(item.getGame_title());
                tvTime.setText(TimeUtils.format(item.getCreate_time(), TimeUtils.DEFAULT_FORMAT));
                // The amount is shown as spent; for example, a money value of 5 reads -5.
                tvMoney.setText("-" + item.getMoney());
            }
        }
    }

    public static final class Companion {

        public void start(Context context, String couponId) {
            CouponUsageDetailsActivity.start(context, couponId);
        }
    }
}
