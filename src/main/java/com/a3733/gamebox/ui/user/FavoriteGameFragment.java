/*
 * Loads the user's favorite games from getFavoriteGameList page by page into a game list adapter.
 * The base class's currentPage is reset to 1 on refresh, used for each load and raised after each
 * successful page.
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
 * 我的游戏--收藏
 */
public class FavoriteGameFragment extends BaseRecyclerFragment {

    public UpGameSearchListAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new UpGameSearchListAdapter(mActivity);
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

    /**
     * The page argument is the value captured when the request started, so replace versus append
     * is decided by that page even though currentPage is raised afterwards.
     */
    public final void loadPage(final int page) {
        ApiManager.getInstance().getFavoriteGameList(page, mActivity, new ApiCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jBeanGameList) {
                List<BeanGame> list = jBeanGameList.getData().getList();
                // Page one replaces the list; later pages append.
                adapter.addItems(list, page == 1);
                currentPage++;
                // An empty page reports no more pages, which ends loading more.
                mRecyclerView.onOk(list.size() > 0, jBeanGameList.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                // A failure leaves currentPage as it was, so the next load retries the same page.
                mRecyclerView.onNg(code, msg);
            }
        });
    }
}
