/*
 * Shows a paged list of the comments written by one user. start() puts the user id in the launch
 * intent under "id", and initIntentData reads it back into userId. onCreate sets the adapter on
 * the recycler. onRefresh resets page to 1 and onLoadMore requests the current page, both through
 * loadComments, which fills the adapter and advances the activity's page field on success.
 */
package com.a3733.gamebox.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import util.ActivityNavigator;

import app.api.ApiCallback;
import app.api.ApiManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.UserCommentAdapter;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.BaseRecyclerActivity;

import java.util.List;

/**
 * 用户评论页
 */
public class UserCommentsActivity extends BaseRecyclerActivity {

    private UserCommentAdapter adapter;
    private String userId;

    /**
     * The id is stored under "id", the same key that initIntentData reads.
     */
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, UserCommentsActivity.class);
        intent.putExtra("id", userId);
        ActivityNavigator.startActivity(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initIntentData() {
        // Without an intent userId stays null, and that null is still sent with every request.
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("id");
        }
    }

    @Override
    public void initToolbar(Toolbar headerToolbar) {
        headerToolbar.setTitle(R.string.his_comment);
        super.initToolbar(headerToolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new UserCommentAdapter(mActivity, 3);
        recycler.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadComments(page);
    }

    @Override
    public void onLoadMore() {
        loadComments(page);
    }

    private void loadComments(final int page) {
        ApiManager.getInstance().requestUserComments(userId, page, mActivity, new ApiCallback<JBeanCommentList>() {
            @Override
            public void onOk(JBeanCommentList beanCommentList) {
                JBeanCommentList.DataBean data = beanCommentList.getData();
                // A response without a data block counts as an empty page: the recycler is told
                // that nothing arrived, and page is not advanced.
                if (data == null) {
                    recycler.onOk(false, null);
                    return;
                }

                List<BeanComment> list = data.getComments();
                adapter.addItems(list, page == 1);
                // The activity field has to be named explicitly because the parameter page hides
                // it. The parameter keeps the page that was requested, and the field becomes the
                // next page to fetch.
                UserCommentsActivity.this.page++;
                // The recycler gets the item flag and a fixed empty-list text, which it can show
                // when the user has no comments.
                recycler.onOk(list.size() > 0, getString(R.string.comment_empty_text_2));
            }

            @Override
            public void onNg(int code, String msg) {
                recycler.onNg(code, msg);
            }
        });
    }
}
