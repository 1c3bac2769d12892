/*
 * Shows the user's server-opening reminders as a paged list in the refreshable recycler that
 * BaseRecyclerFragment provides. initView sets an empty-state message and a ServerListAdapter on
 * that recycler. onRefresh resets currentPage to 1 and onLoadMore keeps it, and both then call
 * loadReminders. Each successful response fills the adapter, reports the result to the recycler
 * and advances currentPage, so the field always holds the next page to request.
 */
package com.a3733.gamebox.ui.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.adpopup.AppUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.ServerListAdapter;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.JBeanServerList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

/**
 * 开服提醒列表页
 */
public class RemindListFragment extends BaseRecyclerFragment {

    private ServerListAdapter adapter;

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

        // The empty view is set before any data arrives, so a first page with no items shows the
        // "no reminder set" text rather than a blank list.
        showEmptyView();
        adapter = new ServerListAdapter(mContext, 2);
        recyclerView.setAdapter(adapter);
        recyclerView.setBackgroundColor(0xFFF5F5F6);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        loadReminders();
    }

    @Override
    public void onLoadMore() {
        loadReminders();
    }

    private void showEmptyView() {
        View emptyView = View.inflate(mContext, R.layout.layout_empty_message, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(getString(R.string.you_have_not_set_the_service_reminder_yet));
        emptyContainer.setEmptyView(emptyView);
    }

    private void loadReminders() {
        ApiManager.getInstance().requestServerRemindList(currentPage, mContext, new ApiCallback<JBeanServerList>() {
            @Override
            public void onOk(JBeanServerList beanServerList) {
                List<BeanServer> list = beanServerList.getData();
                AppUtils.stampServerInitTime(list);
                // Only the first page passes the response time to the adapter, and later pages
                // leave the value from page 1 in place.
                if (currentPage == 1) {
                    adapter.setServerTimeMillis(beanServerList.getTime());
                }
                // The flag is true only for page 1, which replaces the old items; for page 3 it is
                // false and the items are appended.
                adapter.addItems(list, currentPage == 1);
                recyclerView.onOk(list.size() > 0, null);
                // The page advances only on success, so after a failed request the next load asks
                // for the same page again.
                currentPage ++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
