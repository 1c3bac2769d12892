/*
 * Fills a Dynamic2SquareAdapter with the feed from getDynamicFind, one page per request. onRefresh
 * sets mPage to 1, and both refresh and load-more call loadDynamics. Its callback replaces the
 * rows for page 1, appends later pages and then advances mPage.
 */
package com.a3733.gamebox.ui.index;

import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.Dynamic2SquareAdapter;
import com.a3733.gamebox.bean.JBeandDynamic;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

/**
 * 广场: the paged feed of everyone's posts (Dynamic2SquareAdapter: like, follow, open the post).
 */
public class Dynamic2SquareFragment extends BaseRecyclerFragment {

    public Dynamic2SquareAdapter adapter;

    public static Dynamic2SquareFragment newInstance() {
        return new Dynamic2SquareFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new Dynamic2SquareAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        loadDynamics();
    }

    @Override
    public void onLoadMore() {
        loadDynamics();
    }

    public final void loadDynamics() {
        ApiManager.getInstance().getDynamicFind(mActivity, mPage, new ApiCallback<JBeandDynamic>() {
            @Override
            public void onOk(JBeandDynamic bean) {
                List<JBeandDynamic.DataBean.Dynamic2SquareBean> list = bean.getData().getList();
                // mPage still names the requested page because it only advances on the next line;
                // e.g. a refresh replaces the rows with page 1, then mPage becomes 2 for
                // load-more.
                adapter.addItems(list, mPage == 1);
                mPage++;
                // Has-more is true when the page had any rows, and the reply's msg goes to the
                // list as well.
                recyclerView.onOk(list.size() > 0, bean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
