/*
 * Searches accounts by keyword while the user types and shows the results as a paged list. Each
 * text change stores the trimmed text in keyword, marks every earlier request stale and refreshes
 * from page 1. loadSearchResults records its start time in requestStates as false. A callback
 * whose entry has since become true returns without touching the adapter, the list state or page,
 * so a late reply for an old keyword cannot overwrite newer results.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.api.ApiCallback;
import app.api.ApiManager;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BuyXiaoHaoRecycleSearchAdapter;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiaoHaoRecycleSearchActivity extends BaseRecyclerActivity implements TextWatcher {

    @BindView(R.id.etSearch)
    EditText etSearch;

    public String keyword;
    public BuyXiaoHaoRecycleSearchAdapter searchAdapter;
    // Request start time -> true once a newer search has made that request stale
    public Map<Long, Boolean> requestStates = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_search;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.select_trumpet));
        titleBar.setLineViewVisibility(View.GONE);
        initToolbarNavigation();
    }

    @Override
    public void initData() {
    }

    /**
     * Cancelling before the reset also discards any load-more still in flight, which would
     * otherwise append an old page to the new results.
     */
    @Override
    public void onRefresh() {
        cancelPendingRequests();
        page = 1;
        loadSearchResults();
    }

    /**
     * Load more does not cancel anything, so an earlier request that is still pending stays valid.
     */
    @Override
    public void onLoadMore() {
        loadSearchResults();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        etSearch.addTextChangedListener(this);

        searchAdapter = new BuyXiaoHaoRecycleSearchAdapter(activity);
        recyclerView.setAdapter(searchAdapter);
        initSearch();
    }

    public final void initSearch() {
    }

    public final void loadSearchResults() {
        // The callbacks capture this key, so each one checks only its own entry in requestStates.
        final Long requestTime = System.currentTimeMillis();
        requestStates.put(requestTime, false);

        ApiManager.getInstance().getXiaoHaoAllPlayers(activity, page, "2", keyword, new ApiCallback<JBeanXiaoHaoAllPlayer>() {
            @Override
            public void onOk(JBeanXiaoHaoAllPlayer jBeanXiaoHaoAllPlayer) {
                // For example, typing "a" and then "ab" starts request A. The second keystroke
                // flags A before starting B, so if A's reply arrives after B's, it stops here.
                if (requestStates.get(requestTime)) {
                    return;
                }

                if (jBeanXiaoHaoAllPlayer == null) {
                    return;
                }

                JBeanXiaoHaoAllPlayer.DataBean data = jBeanXiaoHaoAllPlayer.getData();
                if (data == null) {
                    return;
                }

                data.getText1();
                String totalNumber = data.getText2();
                String text3 = data.getText3();

                // text2 and text3 reach the adapter before the rows are added.
                searchAdapter.setData(totalNumber, text3);

                List<JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList> list = data.getList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                searchAdapter.addItems(list, page == 1);

                // The list is never null here, as a missing list is replaced by an empty one.
                recyclerView.onOk(list.size() > 0, getString(R.string.no_trumpet));

                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                // Stale failures are ignored as well, so an error from an old search cannot
                // replace newer results.
                if (requestStates.get(requestTime)) {
                    return;
                }

                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Surrounding spaces are trimmed, but a change that touches only spaces still starts a new
        // search with the same keyword.
        keyword = s.toString().trim();

        cancelPendingRequests();

        onRefresh();
    }

    /**
     * Entries are flagged, not removed. put on a key that already exists only replaces its value,
     * so changing the map while iterating keySet does not break the loop.
     */
    public final void cancelPendingRequests() {
        if (requestStates.isEmpty()) {
            return;
        }

        for (Long timestamp : requestStates.keySet()) {
            requestStates.put(timestamp, true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
