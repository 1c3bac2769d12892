/*
 * Lists the news of one category in a paged recycler list. newInstance stores the category in the
 * arguments; initData reads it back, and initView attaches an InfoCommonAdapter. Refresh and
 * load-more both go through requestNews, which asks the API for the current page. When a response
 * carries a list, the items are added, with page == 1 passed to addItems, and page then advances
 * so the next load asks for the following page.
 */
package com.a3733.gamebox.zyb.news;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiManager;
import app.api.ApiCallback;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.InfoCommonAdapter;
import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.bean.JBeanNewsMessage;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

/**
 * One page of NewsZybTabFragment: the paged news of one category, picture, title and date.
 */
public class NewsZybChildFragment extends BaseRecyclerFragment {

    public static final String ARG_TYPE = "type";

    public InfoCommonAdapter newsAdapter;
    public int type;

    /**
     * Keeping type in the arguments bundle lets it survive recreation of the fragment.
     */
    public static NewsZybChildFragment newInstance(int type) {
        NewsZybChildFragment fragment = new NewsZybChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, type stays 0.
            type = bundle.getInt(ARG_TYPE);
        }
    }

    @Override
    public void initView(View view, ViewGroup container,
                            Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        newsAdapter = new InfoCommonAdapter(context);
        recyclerView.setAdapter(newsAdapter);
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes the response pass true to addItems.
        page = 1;
        requestNews();
    }

    @Override
    public void onLoadMore() {
        requestNews();
    }

    public final void requestNews() {
        ApiManager.getInstance().getNewsList(context,
                String.valueOf(type), page, new ApiCallback<JBeanNewsMessage>() {
                    @Override
                    public void onOk(JBeanNewsMessage jBean) {
                        JBeanNewsMessage.DataBean data = jBean.getData();
                        if (data == null)
                            return;

                        List<BeanNewsMessage> list = data.getList();
                        if (list != null) {
                            // page is checked before it is incremented, so only the first page's
                            // response passes true.
                            newsAdapter.addItems(list, page == 1);
                            // An empty list reports false to recyclerView.onOk; page still
                            // advances.
                            recyclerView.onOk(list.size() > 0, null);
                            page++;
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // Errors that arrive after the fragment is finished do not reach the list.
                        if (finished)
                            return;
                        recyclerView.onNg(code, msg);
                    }
                });
    }

}
