/*
 * Loads one paged list for a my-trades tab, choosing either an order list or a trade list from the
 * type and pick-up arguments. isOrderList decides three things: the adapter installed in initView,
 * the API called in requestList and the formula used in getStatus. Because it depends only on
 * fields set from the arguments, those three choices agree. Both API paths feed onPage, which
 * replaces or appends items and advances pageIndex, or feed onFail. Each order row opens its
 * detail screen, and a RESULT_OK reply on request code 1 reloads the list.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.adpopup.GameItemBinder;
import app.api.ApiCallback;
import app.api.ApiManager;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BuyXiaoHao2Adapter;
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.BeanXiaoHaoOrder;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoOrder;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.pickup.PickUpOrderDetailActivity;

import java.util.List;

/**
 * One tab of MyTradeFragment: types 1 to 3 are my buy orders (all, to be paid, purchased), types 4
 * to 8 my sell trades (all, under review, on sale, sold, removed). Within each side the status
 * sent is the tab's place, 0 meaning all. A pick-up instance lists the pick-up orders instead.
 */
public class TabMyTradeChildFragment extends BaseRecyclerFragment {

    /**
     * These constants mark the boundary between the two sides. Types up to TYPE_ORDER_LAST are
     * orders, and types from TYPE_TRADE_FIRST on are trades. The two values must stay adjacent so
     * that getStatus starts each side at 0.
     */
    public static final int TYPE_ORDER_LAST = 3;
    public static final int TYPE_TRADE_FIRST = 4;

    public int type;
    public boolean pickUp;
    public OrderAdapter orderAdapter;
    public BuyXiaoHao2Adapter tradeAdapter;

    /**
     * Instances should come from these factories, because initArguments reads type and pick_up
     * from the argument bundle.
     */
    public static TabMyTradeChildFragment newInstance(int type) {
        return newInstance(type, false);
    }

    public static TabMyTradeChildFragment newPickUpInstance(int type) {
        return newInstance(type, true);
    }

    private static TabMyTradeChildFragment newInstance(int type, boolean pickUp) {
        TabMyTradeChildFragment fragment = new TabMyTradeChildFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean("pick_up", pickUp);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing type falls back to 1. With no arguments at all, type stays 0, which
            // isOrderList treats as an order list with status -1.
            type = args.getInt("type", 1);
            pickUp = args.getBoolean("pick_up");
        }
    }

    public boolean isOrderList() {
        // A pick-up instance lists orders, whatever its type.
        return pickUp || type <= TYPE_ORDER_LAST;
    }

    public int getStatus() {
        // Example: type 2 gives status 1, type 4 gives 0 (all trades) and type 6 gives 2. A
        // pick-up instance also uses type - 1.
        return isOrderList() ? type - 1 : type - TYPE_TRADE_FIRST;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        // Only one of the two adapters is ever created, so the adapter field that matches
        // isOrderList is the only one that is non-null.
        if (isOrderList()) {
            orderAdapter = new OrderAdapter(mActivity);
            recyclerView.setAdapter(orderAdapter);
        } else {
            tradeAdapter = new BuyXiaoHao2Adapter(mActivity, true);
            recyclerView.setAdapter(tradeAdapter);
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestList();
    }

    @Override
    public void onLoadMore() {
        requestList();
    }

    public final void requestList() {
        // The page is captured so that onPage can tell whether a refresh happened while this
        // request was still in flight.
        final int page = pageIndex;
        if (isOrderList()) {
            ApiCallback<JBeanXiaoHaoOrder> callback = new ApiCallback<JBeanXiaoHaoOrder>() {
                @Override
                public void onOk(JBeanXiaoHaoOrder jBean) {
                    // A missing data block becomes a null list, which onPage reports as having no
                    // items.
                    List<BeanXiaoHaoOrder> list = jBean.getData() == null ? null : jBean.getData().getList();
                    onPage(page, orderAdapter, list, jBean.getMsg());
                }

                @Override
                public void onNg(int code, String msg) {
                    onFail(code, msg);
                }
            };
            if (pickUp) {
                ApiManager.getInstance().getMyPickUpOrderList(mActivity, getStatus(), page, callback);
            } else {
                ApiManager.getInstance().getMyOrderList(mActivity, getStatus(), page, callback);
            }
        } else {
            ApiManager.getInstance().getMyTradeList(mActivity, getStatus(), page, new ApiCallback<JBeanXiaoHaoTrade>() {
                @Override
                public void onOk(JBeanXiaoHaoTrade jBean) {
                    List<BeanXiaoHaoTrade> list = jBean.getData() == null ? null : jBean.getData().getList();
                    onPage(page, tradeAdapter, list, jBean.getMsg());
                }

                @Override
                public void onNg(int code, String msg) {
                    onFail(code, msg);
                }
            });
        }
    }

    public final <T> void onPage(int page, HMBaseAdapter<T> adapter, List<T> list, String msg) {
        // Stale replies are dropped. If onRefresh resets pageIndex to 1 while page 2 is loading,
        // the page-2 reply no longer matches and is discarded.
        if (destroyed || page != pageIndex) {
            return;
        }
        // Page 1 replaces the items, and later pages append to them.
        adapter.addItems(list, page == 1);
        pageIndex++;
        recyclerView.onOk(list != null && !list.isEmpty(), msg);
    }

    public final void onFail(int code, String msg) {
        // The list view may no longer exist by the time a failure arrives.
        if (recyclerView != null) {
            recyclerView.onNg(code, msg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The order detail screens finish with RESULT_OK once the order changed.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            refreshList();
        }
    }

    public void openOrder(BeanXiaoHaoOrder order) {
        if (pickUp) {
            PickUpOrderDetailActivity.start(this, order);
        } else {
            XiaoHaoOrderDetailActivity.startByOrder(this, order);
        }
    }

    /**
     * The adapter is an inner, non-static class so that its rows can call openOrder, which reads
     * pickUp.
     */
    public class OrderAdapter extends HMBaseAdapter<BeanXiaoHaoOrder> {

        public OrderAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
            return new OrderHolder(inflate(parent, R.layout.item_my_trade_order));
        }

        public class OrderHolder extends HMBaseViewHolder {

            ImageView ivGameIcon;
            TextView tvTitle;
            TextView tvServerArea;
            TextView tvStatus;
            TextView tvPrice;

            public OrderHolder(View itemView) {
                super(itemView);
                ivGameIcon = itemView.findViewById(R.id.ivGameIcon);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvServerArea = itemView.findViewById(R.id.tvServerArea);
                tvStatus = itemView.findViewById(R.id.tvStatus);
                tvPrice = itemView.findViewById(R.id.tvPrice);
            }

            @Override
            public void onBind(int position) {
                final BeanXiaoHaoOrder order = getItem(position);
                if (order == null) {
                    return;
                }
                // Only the icon view and title view are passed; every other slot is null.
                GameItemBinder.bind(mActivity, order.getGame(), ivGameIcon, tvTitle, null, null, null, null,
                        null, null, null);
                tvServerArea.setText(String.format(mActivity.getString(R.string.regional_service), order.getGameArea()));
                tvPrice.setText("￥" + order.getRmb());
                BeanStatus status = order.getStatusInfo();
                tvStatus.setText(status == null ? "" : status.getStr());
                // The server's color must be a string that Color.parseColor accepts, such as
                // #RRGGBB, or it throws. An empty color leaves the text color unchanged.
                if (status != null && !TextUtils.isEmpty(status.getColor())) {
                    tvStatus.setTextColor(Color.parseColor(status.getColor()));
                }
                // The listener is set on every bind so that a recycled row opens the order it is
                // currently showing.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openOrder(order);
                    }
                });
            }
        }
    }
}
