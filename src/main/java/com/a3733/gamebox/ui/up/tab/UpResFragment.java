/*
 * Lists games from the general game-list request, using the shared game adapter in type 7. Every
 * request sends the same fixed category arguments, and only the page number changes between calls.
 * Paging works like the other tabs: refresh resets mPage to 1, and each success appends the items
 * through the adapter and advances the page.
 */
package com.a3733.gamebox.ui.up.tab;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.cwbgamebox.adapter.UpGameListAdapter;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

public class UpResFragment extends BaseRecyclerFragment {

    public UpGameListAdapter mAdapter;

    public static UpResFragment newInstance() {
        UpResFragment fragment = new UpResFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initArguments() {
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        mAdapter = new UpGameListAdapter(mActivity);
        // Type 7 is passed to the shared adapter; the publish tab uses type 4.
        mAdapter.setType(7);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        loadData();
    }

    /**
     * Builds a transparent "no data" view and installs it as the list's empty view.
     */
    public final void showEmptyView(){
        View emptyView = View.inflate(mActivity, R.layout.layout_xiao_hao_empty, null);
        emptyView.setBackgroundColor(0);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(R.string.no_data);
        mEmptyLayout.setEmptyView(emptyView);
    }

    public final void loadData() {
        // The first two arguments never change, so refresh and load-more differ only in mPage.
        ApiManager.getInstance().getGameList(String.valueOf(3), "40", mPage, mActivity, new ApiCallback<JBeanGameList>() {

            @Override
            public void onOk(JBeanGameList bean) {
                List<BeanGame> beanGames = bean.getData().getList();
                // The flag is true only for the first page after a refresh.
                mAdapter.addItems(beanGames, mPage == 1);
                // Here the page is advanced before the result is reported to the list, unlike the
                // other tabs.
                mPage++;
                // Besides whether the page had games, the response's own message is passed to the
                // list.
                mRecyclerView.onOk(beanGames.size() > 0, bean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                mRecyclerView.onNg(code, msg);
            }
        });
    }

}
