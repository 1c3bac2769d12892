/*
 * Lists the strategies of one category, 15 per request, for one tab of the strategy pager. The
 * category bean and the isStrategyInfo flag come from the arguments: the category id and the flag
 * go with every request, and the flag is also given to StrategyAdapter. onRefresh resets page to
 * 1, onLoadMore requests the current page, and a successful non-null list advances page, so each
 * load continues from the last one that succeeded.
 */
package com.a3733.gamebox.tab.fragment.strategy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiManager;
import app.api.ApiCallback;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanStrategyCate;
import com.a3733.gamebox.bean.JBeanStrategyList;
import com.a3733.gamebox.tab.adapter.StrategyAdapter;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

public class StrategyPageFragment extends BaseRecyclerFragment {

    public static final String TAB_BEAN = "tab_bean";
    public JBeanStrategyCate.DataBean tabData;
    public StrategyAdapter adapter;
    public boolean isStrategyInfo;
    /**
     * Number of items asked for per request.
     */
    public int pageSize = 15;

    public static StrategyPageFragment newInstance(JBeanStrategyCate.DataBean bean
            , boolean isStrategyInfo) {
        StrategyPageFragment fragment = new StrategyPageFragment();
        Bundle args = new Bundle();
        args.putSerializable(TAB_BEAN, bean);
        args.putBoolean("is_strategy_info", isStrategyInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        // The arguments must carry this bean, because every loadPage call reads its id.
        tabData = (JBeanStrategyCate.DataBean) bundle.getSerializable(TAB_BEAN);
        // If the flag is missing, it defaults to false.
        isStrategyInfo = bundle.getBoolean("is_strategy_info", false);
    }

    @Override
    public void onCreateContent(View vRoot, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateContent(vRoot, container, savedInstanceState);
        adapter = new StrategyAdapter(activity, isStrategyInfo);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadPage(page);
    }

    @Override
    public void onLoadMore() {
        loadPage(page);
    }

    public final void loadPage(int pageIndex) {
        ApiManager.getInstance().getStrategyList(activity, isStrategyInfo, tabData.getId(), "", pageIndex, pageSize, new ApiCallback<JBeanStrategyList>() {
            @Override
            public void onOk(JBeanStrategyList result) {
                JBeanStrategyList.DataBean data = result.getData();
                if (data == null) {
                    return;
                }

                List<JBeanStrategyList.StrategyBean> list = data.getList();
                if (list != null) {
                    // The first page replaces the list; later pages append.
                    adapter.addItems(list, page == 1);
                    recyclerView.onOk(list.size() > 0, null);
                    // Advances only on a non-null list, so an empty-data response retries the same
                    // page.
                    page++;
                }
            }

            @Override
            public void onNg(int code, String responseBody) {
                // A fragment that has been closed ignores errors that arrive late.
                if (closed) {
                    return;
                }
                recyclerView.onNg(code, responseBody);
            }
        });
    }

}
