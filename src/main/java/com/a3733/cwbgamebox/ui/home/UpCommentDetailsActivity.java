package com.a3733.cwbgamebox.ui.home;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

import java.io.Serializable;

public class UpCommentDetailsActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public Serializable comment;
    public int classId;

    public static void start(Context context, Serializable comment, int classId) {
        Intent intent = new Intent(context, UpCommentDetailsActivity.class);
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
        classId = intent.getIntExtra("classId", 0);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("评论详情");
    }

    public static final class Companion {

        public void start(Context context, Serializable comment, int classId) {
            UpCommentDetailsActivity.start(context, comment, classId);
        }
    }
}
