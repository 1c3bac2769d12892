/*
 * Shows a paged video list in a swipe-refresh recycler and fetches each page over HTTP. Both
 * refresh and load-more go through loadVideos, which reads the shared page counter inherited from
 * the base fragment. onRefresh resets that counter to 1 first, so the adapter is told to start
 * over. Each successful response is parsed with Gson, handed to the adapter, reported to the
 * recycler, and then advances page, so the next load-more asks for the following page.
 */
package com.a3733.gamebox.tab.fragment.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import api.VideoApi;
import http.StringCallback;
import json.GsonHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.VideoTabAdapter;
import com.a3733.gamebox.bean.JBeanVideo;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

public class VideoFragment extends BaseRecyclerFragment {

    public VideoTabAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(View viewRoot, ViewGroup contentView, Bundle savedInstanceState) {
        super.initView(viewRoot, contentView, savedInstanceState);
        // The adapter is created here rather than in initData, because it needs the recycler view
        // that super.initView has just set up.
        adapter = new VideoTabAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadVideos();
    }

    @Override
    public void onLoadMore() {
        loadVideos();
    }

    public final void loadVideos(){
        VideoApi.getInstance().getVideoList(context, "http://api2.service.example/api/ios_data/aList", page, new StringCallback() {
            @Override
            public void onOk(String result) {
                JBeanVideo jBeanVideo = GsonHolder.getGson().fromJson(result, JBeanVideo.class);
                // Gson's fromJson returns null for an empty body, and then nothing is reported to
                // recyclerView.
                if (jBeanVideo == null) {
                    return;
                }
                List<JBeanVideo.DataBean> data = jBeanVideo.getData();
                if (data != null) {
                    // Passes page == 1 as the flag, so the first page after a refresh is told
                    // apart from appended pages.
                    adapter.addItems(data, page == 1);
                    // An empty list reports false, so the recycler can tell that a page came back
                    // with no items.
                    recyclerView.onOk(data.size() > 0, null);
                    // Advances only after a non-null list arrived. After a refresh, page goes from
                    // 1 to 2, so the next onLoadMore asks for page 2.
                    page++;
                }
            }

            @Override
            public void onNg(int code, String result) {
                // Failures always report code 0 with the server text, dropping the HTTP code.
                recyclerView.onNg(0, result);
            }
        });
    }
}
