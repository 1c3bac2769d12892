/*
 * Shows a paged list of account trade records in a fragment, with an empty-state message when
 * there are none. Refresh resets the page counter to 1, and load-more reuses its current value.
 * loadTrades requests that page, and each successful response either replaces or appends the
 * adapter items and then advances the counter. The page counter is shared by both entry points and
 * the response callback.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.ApiManager;
import app.api.ApiCallback;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BarginXiaoHaoAdapter;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

public class BargainDynamicFragment extends BaseRecyclerFragment {
    public static final int DEFAULT_TYPE = 0;
    public static final int DEFAULT_ORDER = 0;
    public static final int DEFAULT_STATUS = 0;
    public static final String DEFAULT_KEYWORD = "";
    public static final int FIRST_PAGE = 1;
    public static final int ZERO_COUNT = 0;

    public BarginXiaoHaoAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(rootView, container, savedInstanceState);
        adapter = new BarginXiaoHaoAdapter(context);
        recyclerView.setAdapter(adapter);

        // Registers the empty view once at setup, so it appears whenever the adapter has no items.
        showEmptyView();
    }

    @Override
    public void onLoadMore() {
        loadTrades();
    }

    @Override
    public void onRefresh() {
        // Must come before loadTrades so that the response replaces the list rather than appending
        // to it.
        page = 1;
        loadTrades();
    }

    public final void showEmptyView() {
        View emptyView = View.inflate(context, R.layout.layout_xiao_hao_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(getString(R.string.no_transaction_dynamics));
        emptyRecyclerView.setEmptyView(emptyView);
    }

    public final void loadTrades() {
        // Apart from the page number, every filter argument sent here is a fixed value.
        ApiManager.getInstance().getXiaoHaoTradeList(context,
            page,
            String.valueOf(1),
            String.valueOf(0),
            String.valueOf(0),
            String.valueOf(0),
            String.valueOf(0),
            "",
            new ApiCallback<JBeanXiaoHaoTrade>() {
                @Override
                public void onOk(JBeanXiaoHaoTrade jBean) {
                    JBeanXiaoHaoTrade.DataBean dataBean = jBean.getData();
                    // When the response has no data, the page counter is not advanced and the list
                    // is not notified.
                    if (dataBean != null) {
                        List<BeanXiaoHaoTrade> list = dataBean.getList();
                        // Existing items are replaced only for the first page. For example, after
                        // a refresh page is 1, so the list is replaced and page becomes 2; the
                        // next load-more then appends page 2.
                        adapter.addItems(list, page == FIRST_PAGE);
                        // A non-empty page tells the list that more may follow, and an empty one
                        // ends paging.
                        recyclerView.onOk(list.size() > ZERO_COUNT, null);
                        page++;
                    }
                }

                @Override
                public void onNg(int code, String msg) {
                    // Errors are not passed on to the list while the inherited loading flag is
                    // set.
                    if (loading)
                        return;
                    recyclerView.onNg(code, msg);
                }
            });
    }
}
