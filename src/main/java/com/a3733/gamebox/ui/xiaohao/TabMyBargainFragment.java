/*
 * Shows a paged list of the user's bargains for one side, chosen by childType (1 for my sell, 2
 * for my offer). onRefresh resets page to 1 and loads, and onLoadMore loads the current page. Each
 * successful response is handed to the adapter with a flag that is true only for page 1. The list
 * view is told whether any items came back, and page then advances by one. A result of RESULT_OK
 * with request code 7 triggers a full refresh.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.MyBargainAdapter;
import com.a3733.gamebox.bean.BeanMyBargain;
import com.a3733.gamebox.bean.JBeanMyBargain;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

public class TabMyBargainFragment extends BaseRecyclerFragment {

    public static final String ARG_CHILD_TYPE = "child_Type";
    public static final int TAB_MY_SELL = 1;
    public static final int TAB_MY_OFFER = 2;

    public int childType;

    public MyBargainAdapter bargainAdapter;

    public static TabMyBargainFragment newInstance(int childType) {
        Bundle args = new Bundle();
        args.putInt(ARG_CHILD_TYPE, childType);
        TabMyBargainFragment fragment = new TabMyBargainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null)
            childType = arguments.getInt(ARG_CHILD_TYPE, -1);
    }

    @Override
    public void initView(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.initView(rootView, container, savedInstanceState);
        // childType is also passed to the adapter, as well as being used as the request type for
        // loading.
        bargainAdapter = new MyBargainAdapter(activity, this, childType);
        recyclerView.setAdapter(bargainAdapter);
        showEmptyView();
    }

    public final void showEmptyView() {
        View emptyView = View.inflate(activity, R.layout.view_empty, null);
        listView.setEmptyView(emptyView);
    }

    public final void loadData() {
        loadBargains(childType);
    }

    public final void loadBargains(int requestType) {
        ApiManager.getInstance().getMyBargainList(activity, page, requestType, new ApiCallback<JBeanMyBargain>() {
            @Override
            public void onOk(JBeanMyBargain jBean) {
                JBeanMyBargain.DataBean dataBean = jBean.getData();
                if (dataBean != null) {
                    List<BeanMyBargain> list = dataBean.getList();
                    // The second argument is true only when loading page 1, which is the page
                    // onRefresh resets to.
                    bargainAdapter.addItems(list, page == 1);
                    // Reports whether this page returned any items. For example, an empty third
                    // page passes false.
                    recyclerView.onOk(list.size() > 0, null);
                    // page advances only after a response that has data. A failed request leaves
                    // page unchanged, so the next load asks for the same page again.
                    page++;
                }
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    // Only request code 7 with RESULT_OK reloads from page 1. Any other code or
                    // result leaves the list as it is.
                    case 7:
                        onRefresh();
                        break;
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

}
