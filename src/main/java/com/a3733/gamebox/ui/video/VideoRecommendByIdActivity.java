package com.a3733.gamebox.ui.video;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoRecommendByIdActivity extends BaseActivity {

    public int from;
    public Serializable video;
    public int position;
    public ArrayList<?> items;
    public int page;

    public static void start(Context context, int from, Serializable video) {
        Intent intent = new Intent(context, VideoRecommendByIdActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("video", video);
        ActivityNavigator.start(context, intent);
    }

    public static void start(Context context, int from, int position, Serializable video, List<?> items, int page) {
        Intent intent = new Intent(context, VideoRecommendByIdActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("position", position);
        intent.putExtra("video", video);
        intent.putExtra("items", new ArrayList<>(items));
        intent.putExtra("page", page);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        from = intent.getIntExtra("from", 0);
        video = (Serializable) intent.getSerializableExtra("video");
        position = intent.getIntExtra("position", 0);
        items = (ArrayList<?>) intent.getSerializableExtra("items");
        page = intent.getIntExtra("page", 0);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("视频");
    }
}
