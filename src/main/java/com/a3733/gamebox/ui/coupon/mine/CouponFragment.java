/*
 * Shows the coupons for one status, which newInstance stores in the arguments under KEY_STATUS.
 * initArguments reads the status back. initView hands it to CouponNewAdapter, so status must
 * already be set when initView runs. Every page request sends the status along with mPage.
 * onRefresh restarts at page 1 and each success advances the page.
 */
package com.a3733.gamebox.ui.coupon.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CouponNewAdapter;
import com.a3733.gamebox.bean.BeanCoupon;
import com.a3733.gamebox.bean.JBeanCoupon;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

/**
 * 我的代金券的一个 tab：status 0 可用、1 已过期、2 已使用
 */
public class CouponFragment extends BaseRecyclerFragment {

    public static final String KEY_STATUS = "status";

    public int status;
    public CouponNewAdapter adapter;

    public static CouponFragment newInstance(int status) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initArguments() {
        // Missing arguments, or a missing key, fall back to status 0.
        status = getArguments() == null ? 0 : getArguments().getInt(KEY_STATUS, 0);
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(rootView, container, savedInstanceState);
        adapter = new CouponNewAdapter(mActivity, status);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    public final void loadData() {
        ApiManager.getInstance().getMyCouponList(mActivity, status, mPage, new ApiCallback<JBeanCoupon>() {
            @Override
            public void onOk(JBeanCoupon result) {
                // A response without data gives a null list, which is then reported to the
                // recycler view as no items.
                List<BeanCoupon> list = result.getData() == null ? null : result.getData().getCouponList();
                // On page 1 the shown coupons are replaced; later pages append.
                adapter.addItems(list, mPage == 1);
                mRecyclerView.onOk(null != list && !list.isEmpty(), null);
                // Advanced only on success, so the next load after a failure repeats the page.
                mPage++;
            }

            @Override
            public void onNg(int errorCode, String msg) {
                // A failure that arrives after destruction is ignored, so the destroyed view is
                // not updated.
                if (mDestroyed) {
                    return;
                }
                mRecyclerView.onNg(errorCode, msg);
            }
        });
    }
}
