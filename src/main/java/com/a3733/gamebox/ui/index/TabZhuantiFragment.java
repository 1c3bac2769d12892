/*
 * Fragment form of the topic list: the same paged topic loading, shown in a swipe-refresh recycler
 * with 8 units of top padding and with the recycler set as the scroll layout's scroll-up child.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.ZhuantiAdapter;
import com.a3733.gamebox.bean.BeanZhuanti;
import com.a3733.gamebox.bean.JBeanZhuantiIndex;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

public class TabZhuantiFragment extends BaseRecyclerFragment {

    public ZhuantiAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);
        adapter = new ZhuantiAdapter(activity);
        recyclerView.setAdapter(adapter);
        recyclerView.setPaddingTop(8);
        scrollLayout.setScrollUpChild(recyclerView);
    }

    public void initListener() {
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the next response replace the adapter's rows. The last
        // animated position is reset to -1 before that reload.
        page = 1;
        adapter.setLastAnimPosition(-1);
        loadZhuantiPage(page);
    }

    @Override
    public void onLoadMore() {
        loadZhuantiPage(page);
    }

    public final void loadZhuantiPage(int page) {
        ApiManager.getInstance().getZhuantiIndex(page, activity, new ApiCallback<JBeanZhuantiIndex>() {
            @Override
            public void onOk(JBeanZhuantiIndex jbean) {
                // Only a response for page 1 replaces rows. Each success advances the field by
                // one, and an empty list ends paging.
                List<BeanZhuanti> list = jbean.getData();
                adapter.addItems(list, page == 1);
                TabZhuantiFragment.this.page++;

                recyclerView.onOk(list.size() > 0, jbean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }
}
