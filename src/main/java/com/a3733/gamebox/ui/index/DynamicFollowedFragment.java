/*
 * Shows one Dynamic2AttentionHasDataAdapter list built from getFollowed, a page at a time.
 * onRefresh sets mPage to 1, and the page-1 reply also supplies the recommendations. Every reply
 * hands its posts to the adapter with the page number, and the whole list is then redrawn.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.Dynamic2AttentionHasDataAdapter;
import com.a3733.gamebox.bean.JBeanAttention;
import com.a3733.gamebox.bean.JBeandDynamic;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

/**
 * 关注: the paged posts of the users I follow, under a strip of users recommended to follow
 * (Dynamic2AttentionHasDataAdapter: like, follow/unfollow, open the post).
 */
public class DynamicFollowedFragment extends BaseRecyclerFragment {

    public Dynamic2AttentionHasDataAdapter adapter;

    public static DynamicFollowedFragment newInstance() {
        return new DynamicFollowedFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new Dynamic2AttentionHasDataAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        loadFollowed();
    }

    @Override
    public void onLoadMore() {
        loadFollowed();
    }

    public final void loadFollowed() {
        ApiManager.getInstance().getFollowed(mActivity, mPage, new ApiCallback<JBeanAttention>() {
            @Override
            public void onOk(JBeanAttention bean) {
                List<JBeandDynamic.DataBean.Dynamic2SquareBean> list = bean.getData().getList();
                // Recommendations come only from the first page's reply, so load-more leaves them
                // untouched.
                if (mPage == 1) {
                    adapter.setData(bean.getData().getRecommendFollow());
                }
                // The page number goes to the adapter instead of a replace flag; the full redraw
                // follows so both recommendations and posts appear.
                adapter.addItemData(list, mPage);
                adapter.notifyDataSetChanged();
                // Advances after every reply, even an empty one; e.g. after a refresh it becomes
                // 2.
                mPage++;
                recyclerView.onOk(list.size() > 0, bean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
