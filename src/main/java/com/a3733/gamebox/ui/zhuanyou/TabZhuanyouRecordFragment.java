/*
 * Shows the transfer records page by page. onRefresh sets pageIndex to 1, onLoadMore reuses the
 * current value, and only a reply for the page that is still current is applied.
 */
package com.a3733.gamebox.ui.zhuanyou;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.ZhuanyouRecordAdapter;
import com.a3733.gamebox.bean.JBeanZhuanyouRecord;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

/**
 * 转游中心--转游记录
 */
public class TabZhuanyouRecordFragment extends BaseRecyclerFragment {

    public ZhuanyouRecordAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new ZhuanyouRecordAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestList();
    }

    @Override
    public void onLoadMore() {
        requestList();
    }

    public final void requestList() {
        // The page this request is for, compared with pageIndex when the reply lands.
        final int page = pageIndex;
        ApiManager.getInstance().getZhuanyouRecordList(mActivity, page, new ApiCallback<JBeanZhuanyouRecord>() {
            @Override
            public void onOk(JBeanZhuanyouRecord jBean) {
                // Skips replies that arrive after destruction, and stale ones. If a refresh sets
                // pageIndex back to 1 while page 2 is loading, the page-2 reply is ignored.
                if (destroyed || page != pageIndex) {
                    return;
                }
                List<JBeanZhuanyouRecord.DataBean.ListBean> list = jBean.getData() == null ? null : jBean.getData().getList();
                // The page-1 flag makes a refresh replace the rows rather than append to them.
                adapter.addItems(list, page == 1);
                // Advanced even when the list came back empty or null.
                pageIndex++;
                recyclerView.onOk(list != null && !list.isEmpty(), jBean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                // A failure leaves pageIndex unchanged, so a retry requests the same page.
                if (recyclerView != null) {
                    recyclerView.onNg(code, msg);
                }
            }
        });
    }
}
