/*
 * Loads the gold exchange list and shows it as one flat list in the adapter, with one footer row
 * added after the goods. On success a refresh replaces the rows; on failure the error code and
 * message go to the list view. The adapter's own footer is turned off once in onCreate, before any
 * data arrives.
 */
package com.a3733.gamebox.ui.etc;

import android.os.Bundle;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GoldShopAdapter;
import com.a3733.gamebox.bean.BeanLimitWelfare;
import com.a3733.gamebox.bean.JBeanLimitWelfare;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币商城: the welfare groups that gold buys, each good exchanged from its row, and a footer with
 * the gold loot and turntable shortcuts.
 */
public class GoldShopActivity extends BaseRecyclerActivity {

    public GoldShopAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_list;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("金币商城");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GoldShopAdapter(activity);
        adapter.setShowFooter(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        ApiManager.getInstance().getGoldExchangeList(activity, new ApiCallback<JBeanLimitWelfare>() {
            @Override
            public void onOk(JBeanLimitWelfare jBean) {
                BeanLimitWelfare data = jBean.getData();
                // A fresh list is built so that a null data object or a null list still gives a
                // valid list that the footer can be added to.
                List<BeanLimitWelfare.ListBean> list = new ArrayList<>();
                if (data != null && data.getList() != null) {
                    list.addAll(data.getList());
                }
                BeanLimitWelfare.ListBean footer = new BeanLimitWelfare.ListBean();
                footer.setViewType(GoldShopAdapter.TYPE_FOOTER);
                // Added last, so the footer is always the final row; with no goods the screen
                // shows just this one row.
                list.add(footer);
                adapter.addItems(list, true);
                recyclerView.onOk(false, null);
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onLoadMore() {
    }
}
