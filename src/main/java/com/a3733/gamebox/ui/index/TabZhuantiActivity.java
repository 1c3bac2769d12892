/*
 * Shows a paged list of game topics in a recycler activity titled with the game topics string.
 * onRefresh restarts at page 1, and onLoadMore requests the current page. Each successful response
 * replaces the adapter's rows on page 1, appends them otherwise, and then advances page.
 */
package com.a3733.gamebox.ui.index;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.ZhuantiAdapter;
import com.a3733.gamebox.bean.BeanZhuanti;
import com.a3733.gamebox.bean.JBeanZhuantiIndex;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

public class TabZhuantiActivity extends BaseRecyclerActivity {

    public ZhuantiAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initData() {
        // onCreate attaches this adapter to the recycler, so the adapter must already exist by
        // then.
        adapter = new ZhuantiAdapter(activity);
    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.game_topics);
        super.initToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setAdapter(adapter);
        scrollLayout.setScrollUpChild(recyclerView);
    }

    @Override
    public void onRefresh() {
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
                // The page checked here is the requested page, not the field. For example, a
                // refresh loads page 1, which replaces the rows, and the field moves to 2 for the
                // next load-more. An empty list tells the recycler that no more pages follow.
                List<BeanZhuanti> list = jbean.getData();
                adapter.addItems(list, page == 1);
                TabZhuantiActivity.this.page++;

                recyclerView.onOk(list.size() > 0, jbean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }

        });
    }

}
