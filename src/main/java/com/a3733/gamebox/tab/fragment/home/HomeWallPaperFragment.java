/*
 * Shows wallpapers in a two-column grid, fetched page by page over HTTP and parsed from the JSON
 * response with Gson. A refresh resets the inherited page counter to 1 and load-more reuses it. A
 * non-null data list replaces the adapter's items on page 1, is appended on later pages, and
 * advances the counter. HTTP failures are passed to the recycler as errors.
 */
package com.a3733.gamebox.tab.fragment.home;

import http.HttpCallback;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import json.GsonHolder;

import api.HttpHelper;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.HomeWallPaperAdapter;
import com.a3733.gamebox.bean.JBeanWallPaper;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

public class HomeWallPaperFragment extends BaseRecyclerFragment {

    public HomeWallPaperAdapter wallPaperAdapter;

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

        wallPaperAdapter = new HomeWallPaperAdapter(context);

        // The grid has two columns per row, and the layout manager is set before the adapter.
        GridLayoutManager glm = new GridLayoutManager(context,
                2);

        recyclerView.setLayoutManager(glm);
        recyclerView.setAdapter(wallPaperAdapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestWallPapers();
    }

    @Override
    public void onLoadMore() {
        requestWallPapers();
    }

    public final void requestWallPapers() {
        // Requests the current page from a fixed endpoint, and the callback receives the raw
        // response text.
        HttpHelper.getInstance().requestPage(
                context,
                "http://box.dwstatic.com/apiAlbum.php",
                page,
                new HttpCallback() {
                    @Override
                    public void onFailure(int code, String desc) {
                        // Failures reach the recycler with code 0 and the description from the
                        // HTTP layer.
                        recyclerView.onNg(0, desc);
                    }

                    @Override
                    public void onSuccess(String jsonResult) {

                        // Gson returns null for an empty body, and in that case nothing is updated
                        // and page stays the same.
                        JBeanWallPaper jBean = GsonHolder.get().fromJson(jsonResult, JBeanWallPaper.class);
                        if (jBean == null)
                            return;
                        List<JBeanWallPaper.DataBean> list = jBean.getData();
                        // A missing data list leaves the adapter and page unchanged. An empty list
                        // reports no more data, because 0 > 0 is false.
                        if (list != null) {
                            wallPaperAdapter.addItems(list, page == 1);
                            recyclerView.onOk(list.size() > 0, null);
                            page++;
                        }
                    }
                });
    }

}
