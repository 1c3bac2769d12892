/*
 * Pages through the coupon list for one status. The status from the intent goes, as text and with
 * the page, to getAllCouponList. A refresh restarts at page 1, and each successful reply hands its
 * list to the adapter, replacing the items on page 1 and appending them later, then advances the
 * page. The toolbar title is fixed.
 */
package com.a3733.cwbgamebox.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import util.ActivityNavigator;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CouponAllNewAdapter;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

public class UpCouponCenterActivity extends BaseRecyclerActivity {

    public static final Companion Companion = new Companion();

    public int status;
    public CouponAllNewAdapter adapter;

    public static void start(Context context, int status) {
        Intent intent = new Intent(context, UpCouponCenterActivity.class);
        intent.putExtra("status", status);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_list;
    }

    @Override
    public void readIntentExtras() {
        // getIntExtra gives 0 when the extra is missing.
        status = getIntent().getIntExtra("status", 0);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("领券中心");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new CouponAllNewAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadCoupons();
    }

    @Override
    public void onLoadMore() {
        loadCoupons();
    }

    private void loadCoupons() {
        // status is sent as a string; for example, status 2 goes as "2".
        ApiManager.getInstance().getAllCouponList(this, String.valueOf(status), page, new ApiCallback<JBeanAllCoupon>() {
            @Override
            public void onOk(JBeanAllCoupon bean) {
                List<JBeanAllCoupon.DataBean.BeanAllCoupon> list = bean.getData() == null ? null : bean.getData().getList();
                // page is read before the increment below, so only the first page replaces the
                // items.
                adapter.addItems(list, page == 1);
                // An empty or missing list reports that there are no more pages.
                recyclerView.onOk(list != null && !list.isEmpty(), null);
                // Incremented only on success, so a failed request leaves page as it was and the
                // next load asks for it again.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    public static final class Companion {

        public void start(Context context, int status) {
            UpCouponCenterActivity.start(context, status);
        }
    }
}
