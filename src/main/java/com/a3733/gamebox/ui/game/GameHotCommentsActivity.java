/*
 * Lists the hot comments for one game, 20 per request, starting from a game id passed through the
 * intent. Refresh and load-more both call loadComments with the inherited page counter. Each
 * successful response fills the adapter, advances the page and broadcasts the comment total on
 * RxBus so that listeners elsewhere can update their count.
 */
package com.a3733.gamebox.ui.game;

import bus.RxBus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;

import app.api.ApiManager;
import app.api.ApiCallback;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CommentIndentAdapter;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

public class GameHotCommentsActivity extends BaseRecyclerActivity {

    public CommentIndentAdapter adapter;

    public String gameId;

    public static void start(Context context, String gameId) {
        // An empty game id launches nothing, so the activity never starts without an id to query.
        if (TextUtils.isEmpty(gameId)) return;

        Intent intent = new Intent(context, GameHotCommentsActivity.class);
        intent.putExtra("id", gameId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initData() {
        gameId = getIntent().getStringExtra("id");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.all_hot_reviews);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is bound to this game id; the two extra arguments are passed as null.
        adapter = new CommentIndentAdapter(context, gameId, null, null);
        adapter.setShowCommentsType(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        loadComments();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadComments();
    }

    public final void loadComments() {
        ApiCallback<JBeanCommentList> callback = new ApiCallback<JBeanCommentList>() {
            @Override
            public void onOk(JBeanCommentList jBean) {
                JBeanCommentList.DataBean data = jBean.getData();

                // The adapter receives the raw page number and decides for itself whether to
                // replace or append.
                adapter.addItems(data, page);
                page++;

                // Posts the total comment count from every response, not just the first page, so
                // subscribers stay in step with the server's latest total.
                RxBus.getInstance().post(new GameDetailActivity.GameDetailEvent(data.getCmtSum()));

                boolean hasData = data.getComments().size() > 0;
                // When a page comes back with no comments, the recycler view is given a fixed
                // invitation text instead of the server message.
                recyclerView.onOk(hasData, getString(R.string.just_waiting_for_your_wonderful_comments));
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        };
        ApiManager.getInstance().getHotCommentList(gameId, page, 20, context, callback);
    }

}
