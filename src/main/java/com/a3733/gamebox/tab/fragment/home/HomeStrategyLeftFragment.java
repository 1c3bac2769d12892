/*
 * Lists articles of news category "22" in an InfoCommonAdapter, fetched page by page through
 * ApiManager.getNewsList. onRefresh sets page to 1 and onLoadMore keeps it, then both call
 * requestNews. When a response carries a list, requestNews adds the items, reports to the
 * recycler, and moves page forward.
 */
package com.a3733.gamebox.tab.fragment.home;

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
 * Style 1 of HomeTabFragment: the news of category "22" as a list of articles with picture, title
 * and date.
 */
public class HomeStrategyLeftFragment extends BaseRecyclerFragment {

    /**
     * Created in initView; requestNews adds its results here.
     */
    public InfoCommonAdapter commonAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View view, ViewGroup container,
                            Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        commonAdapter = new InfoCommonAdapter(context);
        recyclerView.setAdapter(commonAdapter);
    }

    @Override
    public void onRefresh() {
        // The reset must come before the request, so that the response is seen as page 1 and
        // replaces the old items.
        page = 1;
        requestNews();
    }

    @Override
    public void onLoadMore() {
        requestNews();
    }

    public final void requestNews() {
        ApiManager.getInstance().getNewsList(context,
                "22", page, new ApiCallback<JBeanNewsMessage>() {
                    @Override
                    public void onOk(JBeanNewsMessage jBean) {
                        JBeanNewsMessage.DataBean data = jBean.getData();
                        if (data == null)
                            return;

                        // A response whose data is null stops before the recycler is updated; a
                        // null list also leaves page unchanged.
                        List<BeanNewsMessage> list = data.getList();
                        if (list != null) {
                            // page == 1 makes addItems replace instead of append. For example, a
                            // refresh loads page 1 and moves page to 2; the next load-more appends
                            // page 2 and moves page to 3.
                            commonAdapter.addItems(list, page == 1);
                            // Tells the recycler whether this page had any items.
                            recyclerView.onOk(list.size() > 0, null);
                            page++;
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // The error is not shown once the fragment is finished.
                        if (finished)
                            return;
                        recyclerView.onNg(code, msg);
                    }
                });
    }

}
