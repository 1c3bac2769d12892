package com.a3733.cwbgamebox.ui.home;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.BaseActivity;

import java.io.Serializable;

public class UpPostCommentActivity extends BaseActivity {

    public int classId;
    public String targetId;
    public BeanGame game;
    public Serializable collection;

    public static void start(Context context, int classId, String targetId, BeanGame game, Serializable collection) {
        Intent intent = new Intent(context, UpPostCommentActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("targetId", targetId);
        intent.putExtra("game", game);
        intent.putExtra("collection", collection);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        classId = intent.getIntExtra("classId", 0);
        targetId = intent.getStringExtra("targetId");
        game = (BeanGame) intent.getSerializableExtra("game");
        collection = (Serializable) intent.getSerializableExtra("collection");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("发表评论");
    }
}
