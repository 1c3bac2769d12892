/*
 * Shows a paged list of news items from the news-list API in a swipe-refresh recycler, using the
 * notice adapter. A refresh resets the inherited page counter to 1 and requests that page, and
 * load-more requests whatever page the counter holds. Each successful response fills the adapter,
 * replacing its items on page 1 and appending otherwise, and then advances the counter. Errors are
 * passed on to the recycler unless the fragment has finished.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiManager;
import app.api.ApiCallback;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.InfoNoticeAdapter;
import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.bean.JBeanNewsMessage;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

public class HomeStrategyMiddleFragment extends BaseRecyclerFragment {

    public InfoNoticeAdapter noticeAdapter;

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

        noticeAdapter = new InfoNoticeAdapter(context);
        recyclerView.setAdapter(noticeAdapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestNews();
    }

    @Override
    public void onLoadMore() {
        requestNews();
    }

    /**
     * Sends the current value of page. The counter only moves forward inside onOk, so after a
     * failed request the next load-more asks for the same page again.
     */
    public final void requestNews() {
        ApiManager.getInstance().getNewsList(context,
                "22", page, new ApiCallback<JBeanNewsMessage>() {
                    @Override
                    public void onOk(JBeanNewsMessage jBean) {
                        JBeanNewsMessage.DataBean data = jBean.getData();
                        if (data == null)
                            return;

                        data.getHotList();
                        List<BeanNewsMessage> list = data.getList();

                        // A null list leaves the adapter, the recycler state and page untouched.
                        // An empty list still reaches the recycler, which gets false for more
                        // data: 0 items gives 0 > 0, which is false.
                        if (list != null) {
                            noticeAdapter.addItems(list, page == 1);
                            recyclerView.onOk(list.size() > 0, null);
                            page++;
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // Errors that arrive after the fragment has finished are dropped, so the
                        // recycler is no longer touched.
                        if (finished)
                            return;
                        recyclerView.onNg(code, msg);
                    }
                });
    }

}
