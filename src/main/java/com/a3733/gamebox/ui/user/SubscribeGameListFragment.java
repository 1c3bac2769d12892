/*
 * Lists the games the user follows or has booked, page by page, in a refreshable recycler backed
 * by a GameAdapter. onRefresh resets currentPage to 1, and onLoadMore requests whatever page
 * currentPage holds.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

/**
 * 游戏关注/预约列表
 */
public class SubscribeGameListFragment extends BaseRecyclerFragment {

    private GameAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(rootView, container, savedInstanceState);
        adapter = new GameAdapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        loadGames(currentPage);
    }

    @Override
    public void onLoadMore() {
        loadGames(currentPage);
    }

    /**
     * The requested page is passed in and captured by the callback, so the choice between
     * replacing and appending uses the page that was asked for, not the counter that the callback
     * advances.
     */
    private void loadGames(final int page) {
        ApiManager.getInstance().requestSubscribeGameList(page, mContext, false, new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList beanGameList) {
                List<BeanGame> list = beanGameList.getData().getList();
                // For page 1 the adapter is cleared, so a refresh drops the stale results; any
                // other page is appended.
                adapter.addItems(list, page == 1);
                currentPage ++;
                // The server's message goes to the recycler together with whether this page held
                // any games.
                recyclerView.onOk(list.size() > 0, beanGameList.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
