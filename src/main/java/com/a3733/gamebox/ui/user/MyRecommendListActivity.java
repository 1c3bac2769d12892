/*
 * Paged list of the player's recommendations, loaded through getPlayerRecommendList into
 * MyRecommendListAdapter. onRefresh resets the inherited page to 1, and onLoadMore continues from
 * wherever it stands. Both go through loadList, which advances page after every successful reply.
 */
package com.a3733.gamebox.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import util.ActivityNavigator;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.player.MyRecommendListAdapter;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

public class MyRecommendListActivity extends BaseRecyclerActivity {

    public MyRecommendListAdapter adapter;

    public static void start(Context context) {
        ActivityNavigator.start(context, new Intent(context, MyRecommendListActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_list;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("我的推荐");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new MyRecommendListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        loadList();
    }

    private void loadList() {
        ApiManager.getInstance().getPlayerRecommendList(this, page, "", new ApiCallback<JBeanPlayerRecommendList>() {
            @Override
            public void onOk(JBeanPlayerRecommendList bean) {
                // A reply with no data block counts as an empty page.
                List<JBeanPlayerRecommendList.DataBean.DataList> list = bean.getData() == null ? null : bean.getData().getList();
                // page 1 replaces the rows; later pages append.
                adapter.addItems(list, page == 1);
                // More pages are offered only while the reply had rows.
                recyclerView.onOk(list != null && !list.isEmpty(), null);
                // page advances even after an empty reply. For example, loading pages 1 and 2
                // leaves page at 3.
                page++;
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
