/*
 * Shows one comment from the intent with its replies below it. Replies are loaded from
 * getCommentReplies in pages of 20, in the order held in order. Each first page puts the comment
 * itself at the top and replaces the list; later pages append. The page counter from the base
 * class is reset on refresh and raised only after a successful load. changeOrder switches the
 * order between "1" and "2", reloads and returns the label for the new order.
 */
package com.a3733.gamebox.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.api.ApiCallback;
import app.api.ApiManager;
import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CommentRepliesAdapter;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.cy.JBeanComment;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情: the comment at the top, its replies below (CommentRepliesAdapter), in the order the
 * reply row's order toggle picks.
 */
public class CommentRepliesActivity extends BaseRecyclerActivity {

    public BeanComment comment;
    public String classId;
    public CommentRepliesAdapter adapter;

    /**
     * Without a class id, readIntentExtras falls back to the game comment class "103".
     */
    public static void start(Context context, Serializable comment) {
        Intent intent = new Intent(context, CommentRepliesActivity.class);
        intent.putExtra("comment", comment);
        ActivityNavigator.start(context, intent);
    }

    public static void start(Context context, Serializable comment, String classId) {
        Intent intent = new Intent(context, CommentRepliesActivity.class);
        intent.putExtra("comment", comment);
        intent.putExtra("classId", classId);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        comment = (BeanComment) intent.getSerializableExtra("comment");
        classId = intent.getStringExtra("classId");
        if (classId == null) {
            // 游戏评论
            classId = String.valueOf(103);
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("评论详情");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new CommentRepliesAdapter(this, comment);
        // Class id "102" puts the adapter into its dynamic mode; every other class id does not.
        adapter.setIsDynamic(String.valueOf(102).equals(classId));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page one, which is the page that re-adds the comment at the top.
        page = 1;
        loadReplies();
    }

    @Override
    public void onLoadMore() {
        loadReplies();
    }

    public final void loadReplies() {
        // The page size goes as the string "20"; the current order value is sent with every page.
        ApiManager.getInstance().getCommentReplies(classId, comment.getSourceId(), comment.getCommentId(), page, "20",
                order, this, new ApiCallback<JBeanComment>() {
                    @Override
                    public void onOk(JBeanComment jBean) {
                        BeanComment data = jBean.getData();
                        List<BeanComment> replies = data == null ? null : data.getReplies();
                        List<BeanComment> items = new ArrayList<>();
                        // Page one with 20 replies gives 21 items, the comment first; page two
                        // then appends its 20 replies alone.
                        if (page == 1) {
                            items.add(comment);
                        }
                        if (replies != null) {
                            items.addAll(replies);
                        }
                        // True on page one, so the list is replaced; later pages are appended.
                        adapter.addItems(items, page == 1);
                        // Raised only here, so a failed load retries the same page next time.
                        page++;
                        // An empty or missing reply list reports no more pages, which ends loading
                        // more.
                        recyclerView.onOk(replies != null && replies.size() > 0, null);
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        recyclerView.onNg(code, msg);
                    }
                });
    }

    /**
     * "1" is the default order, labelled 顺序; "2" is labelled 倒序.
     */
    public String order = "1";

    public String getOrder() {
        return order;
    }

    public String changeOrder() {
        // Any value other than "2" becomes "2", so "1" gives "2" and "2" gives "1".
        order = "2".equals(order) ? "1" : "2";
        // The list is reloaded through the base class after the change; the returned label names
        // the new order, e.g. switching from "1" returns 倒序.
        refreshList();
        return "2".equals(order) ? "倒序" : "顺序";
    }
}
