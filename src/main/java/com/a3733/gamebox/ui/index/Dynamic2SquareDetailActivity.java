/*
 * Shows one post and its comments in a single Dynamic2SquareDetailAdapter list. It can be started
 * with the post bean or with just its id, and readIntentExtras reduces both to dynamicId, which
 * the detail and comment requests share. A refresh loads the post detail first and only then the
 * first comment page. Load-more fetches later comment pages through the shared page counter.
 */
package com.a3733.gamebox.ui.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import util.ActivityNavigator;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.Dynamic2SquareDetailAdapter;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.bean.JBeanSquareDetail;
import com.a3733.gamebox.bean.JBeandDynamic;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.io.Serializable;

/**
 * 动态详情: the post (api/dynamic/detail) at the top, its comments (class 102) below.
 */
public class Dynamic2SquareDetailActivity extends BaseRecyclerActivity {

    public Serializable dynamic;
    /**
     * Comes from the dynamicId extra, 0 when absent, unless a Dynamic2SquareBean was passed, whose
     * id replaces it.
     */
    public int dynamicId;
    public Dynamic2SquareDetailAdapter adapter;

    /**
     * Only a Dynamic2SquareBean yields an id here; any other Serializable leaves dynamicId at 0.
     */
    public static void start(Context context, Serializable dynamic) {
        Intent intent = new Intent(context, Dynamic2SquareDetailActivity.class);
        intent.putExtra("dynamic", dynamic);
        ActivityNavigator.start(context, intent);
    }

    public static void start(Context context, int dynamicId) {
        Intent intent = new Intent(context, Dynamic2SquareDetailActivity.class);
        intent.putExtra("dynamicId", dynamicId);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        dynamic = (Serializable) intent.getSerializableExtra("dynamic");
        dynamicId = intent.getIntExtra("dynamicId", 0);
        if (dynamic instanceof JBeandDynamic.DataBean.Dynamic2SquareBean) {
            dynamicId = ((JBeandDynamic.DataBean.Dynamic2SquareBean) dynamic).getId();
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("动态详情");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the adapter shows this text on the reply button: the post's reply count, when the post came with it
        adapter = new Dynamic2SquareDetailAdapter(this, dynamic instanceof JBeandDynamic.DataBean.Dynamic2SquareBean
                ? String.valueOf(((JBeandDynamic.DataBean.Dynamic2SquareBean) dynamic).getReplyCount()) : null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // page is reset before the detail request so that loadComments, called from its callback,
        // starts at page 1.
        page = 1;
        ApiManager.getInstance().getDynamicDetail(this, dynamicId, new ApiCallback<JBeanSquareDetail>() {
            @Override
            public void onOk(JBeanSquareDetail jBean) {
                adapter.setData(jBean.getData());
                // Comments are chained after the detail, so a failed detail request sends no
                // comment request and shows the error instead.
                loadComments();
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadComments();
    }

    public final void loadComments() {
        // Requests 20 comments of the current page for this post, class 102, with the id sent as a
        // string.
        ApiManager.getInstance().getCommentList(102, String.valueOf(dynamicId), "1", page, 20, this,
                new ApiCallback<JBeanCommentList>() {
                    @Override
                    public void onOk(JBeanCommentList jBean) {
                        JBeanCommentList.DataBean data = jBean.getData();
                        // The adapter receives the page number rather than a replace flag and
                        // applies it itself.
                        adapter.addItems(data, page);
                        // page advances on every reply, before the has-more check, even when no
                        // comments came back.
                        page++;
                        // More pages are expected only while the comments list is present and
                        // non-empty.
                        recyclerView.onOk(data.getComments() != null && data.getComments().size() > 0, null);
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        recyclerView.onNg(code, msg);
                    }
                });
    }
}
