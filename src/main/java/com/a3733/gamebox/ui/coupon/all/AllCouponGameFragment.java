/*
 * Loads pages of coupon games into a CouponGameAdapter on a gray245 background. onRefresh resets
 * mPage to 1, onLoadMore continues from it, and each successful response adds the games and moves
 * mPage on. newInstance attaches an empty argument bundle.
 */
package com.a3733.gamebox.ui.coupon.all;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CouponGameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

/**
 * The coupon center's game tab: games that hand out coupons, each with its coupon total and a
 * button to claim them.
 */
public class AllCouponGameFragment extends BaseRecyclerFragment {

    public CouponGameAdapter adapter;

    public static AllCouponGameFragment newInstance() {
        AllCouponGameFragment fragment = new AllCouponGameFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(rootView, container, savedInstanceState);
        mRefreshLayout.setBackgroundColor(getResources().getColor(R.color.gray245));
        adapter = new CouponGameAdapter(mActivity);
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
        ApiManager.getInstance().getCouponGameList(mActivity, mPage, new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList result) {
                List<BeanGame> list = result.getData().getList();
                // When mPage is 1 the shown games are replaced; later pages append.
                adapter.addItems(list, mPage == 1);
                // A null or empty list reports that no items came back, for example when a third
                // page is empty.
                mRecyclerView.onOk(null != list && !list.isEmpty(), null);
                // Moved on only after success, so a failed request repeats the same page.
                mPage++;
            }

            @Override
            public void onNg(int errorCode, String msg) {
                // A failure that arrives after the fragment is destroyed is dropped without
                // touching the recycler view.
                if (mDestroyed) {
                    return;
                }
                mRecyclerView.onNg(errorCode, msg);
            }
        });
    }
}
