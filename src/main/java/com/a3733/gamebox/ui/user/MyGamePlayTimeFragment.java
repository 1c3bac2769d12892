/*
 * Shows a paged list of games with their play time, fetched from the play-time endpoint into the
 * search-list adapter with its play-time display switched on. Paging works like the footprint tab.
 * onRefresh restarts at page 1 and onLoadMore reuses currentPage. loadPage advances currentPage
 * only after a successful response.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiManager;
import app.api.ApiCallback;

import com.a3733.cwbgamebox.adapter.UpGameSearchListAdapter;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

/**
 * 我的游戏--游玩时长
 */
public class MyGamePlayTimeFragment extends BaseRecyclerFragment {

    public UpGameSearchListAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new UpGameSearchListAdapter(mActivity);
        // Switches the shared search-list adapter into its play-time display for this tab.
        adapter.setShowPlayTime(true);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        loadPage(currentPage);
    }

    @Override
    public void onLoadMore() {
        loadPage(currentPage);
    }

    public final void loadPage(final int page) {
        // The argument order differs from getGameFootprints: here the context comes before the
        // page.
        ApiManager.getInstance().getGamePlayTimeList(mActivity, page, new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList result) {
                List<BeanGame> list = result.getData().getList();
                // True only for page 1, the case reached from onRefresh.
                adapter.addItems(list, page == 1);
                currentPage++;

                mRecyclerView.onOk(list.size() > 0, result.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                // Leaves currentPage unchanged, so the same page is retried on the next load.
                mRecyclerView.onNg(code, msg);
            }
        });
    }
}
