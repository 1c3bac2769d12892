/*
 * Shows one tab of the coupon center, listing coupons of a single type page by page. The tab type
 * comes from the fragment arguments; it picks the empty-list text and is sent with the page number
 * to getAllCouponList. A refresh restarts at page 1, and each successful load advances mPage.
 * While the tab is shown it listens on the bus for taken coupons, marks the matching item as
 * taken, and redraws the list when the tab is later hidden.
 */
package com.a3733.gamebox.ui.coupon.all;

import bus.RxBus;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CouponGameDetailNewAdapter;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import util.DensityUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class AllCouponFragment extends BaseRecyclerFragment {

    /**
     * Stores the type under KEY_TAB_TYPE, which initArguments reads back.
     */
    public static AllCouponFragment newInstance(int tabType) {
        AllCouponFragment fragment = new AllCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TAB_TYPE, tabType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static final String KEY_TAB_TYPE = "tab_type";

    public int tabType;
    public CouponGameDetailNewAdapter adapter;
    public Disposable busSubscription;
    // Set when a coupon was taken while this tab was visible; the list is redrawn once it is hidden
    public boolean needsRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }


    @Override
    public void initArguments() {
        // Falls back to -1 when the key is absent. -1 matches no case in setEmptyView and is still
        // sent as the request's type.
        tabType = getArguments().getInt(KEY_TAB_TYPE, -1);
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(rootView, container, savedInstanceState);
        mRefreshLayout.setBackgroundColor(getResources().getColor(R.color.gray245));
        adapter = new CouponGameDetailNewAdapter(mActivity);
        adapter.setFromCouponList(false);
        adapter.setCouponCenter(false);
        mRecyclerView.addItemDecoration(new RecycleViewItemDecoration(DensityUtil.dp2px(12.0F), DensityUtil.dp2px(18.0F), true));
        mRecyclerView.setAdapter(adapter);

        setEmptyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.dispose(busSubscription);
    }

    public final void setEmptyView() {
        final View emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        emptyView.setBackgroundColor(Color.TRANSPARENT);
        TextView tvEmptyNote = emptyView.findViewById(R.id.tvEmpty);
        String cash = getString(R.string.cash_coupon);
        String notYet = getString(R.string.not_yet);
        String emptyStr = null;
        // Only types 3, 1 and 2 get a message. For any other type emptyStr stays null and the
        // empty view shows no text.
        switch (tabType) {
            case 3:
                emptyStr = notYet + getString(R.string.coupon_all_hot) + cash;
                break;
            case 1:
                emptyStr = notYet + getString(R.string.coupon_all_highest_discount) + cash;
                break;
            case 2:
                emptyStr = notYet + getString(R.string.coupon_all_recently) + cash;
                break;
        }
        tvEmptyNote.setText(emptyStr);
        mRefreshLayout.setEmptyView(emptyView);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes loadData request the first page and pass true to addItems.
        mPage = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Keeps mPage, which the last success already advanced, so the following page is
        // requested.
        loadData();
    }

    @Override
    public void onShownChanged(boolean lastShown, boolean curShown) {
        super.onShownChanged(lastShown, curShown);
        // Subscribes each time the tab becomes visible and disposes the previous subscription
        // first, so events are not handled twice. The subscription stays active after the tab is
        // hidden, until the next show or onDestroy.
        if (curShown) {
            RxBus.dispose(busSubscription);
            busSubscription = RxBus.getDefault()
                    .toObservable(JBeanAllCoupon.DataBean.BeanAllCoupon.class)
                    .subscribe(new Consumer<JBeanAllCoupon.DataBean.BeanAllCoupon>() {
                        @Override
                        public void accept(JBeanAllCoupon.DataBean.BeanAllCoupon event) throws Exception {
                            List<JBeanAllCoupon.DataBean.BeanAllCoupon> items = adapter.getItems();
                            if (null != items && !items.isEmpty()) {
                                for (JBeanAllCoupon.DataBean.BeanAllCoupon bean : items) {
                                    // Only the first item with the event's id is marked. The
                                    // change is not drawn until needsRefresh is handled.
                                    if (bean.getId() == event.getId()) {
                                        bean.setTakeStatus(true);
                                        needsRefresh = true;
                                        break;
                                    }
                                }
                            }
                        }
                    });
        } else if (lastShown) {
            if (needsRefresh) {
                needsRefresh = false;
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final void loadData() {
        ApiManager.getInstance().getAllCouponList(mActivity, String.valueOf(tabType), mPage, new ApiCallback<JBeanAllCoupon>() {
            @Override
            public void onOk(JBeanAllCoupon result) {
                List<JBeanAllCoupon.DataBean.BeanAllCoupon> list = result.getData().getList();
                // Example: after a refresh mPage is 1, so page 1 is added with true and mPage
                // becomes 2. A load more then requests page 2 and passes false.
                adapter.addItems(list, mPage == 1);
                // Tells the list view whether this page had any items.
                mRecyclerView.onOk(null != list && !list.isEmpty(), null);
                // Advanced only on success, so the next load requests a failed page again.
                mPage++;
            }

            @Override
            public void onNg(int errorCode, String msg) {
                // Skips the UI update once the fragment has been destroyed.
                if (mDestroyed) {
                    return;
                }
                mRecyclerView.onNg(errorCode, msg);
            }
        });
    }

}
