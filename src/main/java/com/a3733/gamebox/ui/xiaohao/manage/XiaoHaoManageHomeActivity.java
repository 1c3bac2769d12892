/*
 * Loads the list page by page into a XiaoHaoManageAdapter. Refresh restarts at page 1, load-more
 * asks for the current page, and each successful reply fills the adapter and advances the shared
 * page counter.
 */
package com.a3733.gamebox.ui.xiaohao.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import util.ActivityNavigator;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.XiaoHaoManageAdapter;
import com.a3733.gamebox.bean.JBeanXiaoHaoManage;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

/**
 * The signed-in user's sub-accounts, one row each with its game, page by page; a row opens the
 * manage dialog (nickname, recycle, sell).
 */
public class XiaoHaoManageHomeActivity extends BaseRecyclerActivity {

    public XiaoHaoManageAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, XiaoHaoManageHomeActivity.class);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_manage_home;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("小号管理");
    }

    /**
     * Nothing is loaded here; rows arrive only through onRefresh and onLoadMore.
     */
    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new XiaoHaoManageAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Resets the shared page field to 1 before the request, so a later onLoadMore continues
        // from the page after the reply.
        loadPage(page = 1);
    }

    @Override
    public void onLoadMore() {
        loadPage(page);
    }

    /**
     * The parameter shadows the page field. Inside onOk the bare name is the requested page, and
     * the field is reached through the outer this.
     */
    public final void loadPage(int page) {
        ApiManager.getInstance().xiaohaoManage(page, mActivity, new ApiCallback<JBeanXiaoHaoManage>() {
            @Override
            public void onOk(JBeanXiaoHaoManage result) {
                JBeanXiaoHaoManage.DataBean data = result == null ? null : result.getData();
                if (data == null || data.getList() == null) {
                    recyclerView.onOk(false, null);
                    return;
                }
                List<JBeanXiaoHaoManage.DataBean.XiaoHaoManageBean> list = data.getList();
                // Page 1 replaces the rows, and later pages append.
                adapter.addItems(list, page == 1);
                // An empty page tells the list there is nothing more. A missing list or data is
                // reported the same way, as a false result.
                recyclerView.onOk(list.size() > 0, null);
                // Requesting page 2 sets the field to 3, so the next load-more asks for page 3.
                XiaoHaoManageHomeActivity.this.page = page + 1;
            }

            @Override
            public void onNg(int err, String msg) {
                recyclerView.onNg(err, msg);
            }
        });
    }
}
