package com.a3733.gamebox.ui.user;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

import java.io.Serializable;

public class CommentRepliesActivity extends BaseActivity {

    public Serializable comment;
    public String classId;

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
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        comment = (Serializable) intent.getSerializableExtra("comment");
        classId = intent.getStringExtra("classId");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("评论详情");
    }

    public String order = "1";

    public String getOrder() {
        return order;
    }

    public String changeOrder() {
        order = "2".equals(order) ? "1" : "2";
        return "2".equals(order) ? "倒序" : "顺序";
    }
}
