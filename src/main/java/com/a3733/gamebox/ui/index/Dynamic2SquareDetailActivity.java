package com.a3733.gamebox.ui.index;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

import java.io.Serializable;

public class Dynamic2SquareDetailActivity extends BaseActivity {

    public Serializable dynamic;
    public int dynamicId;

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
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        dynamic = (Serializable) intent.getSerializableExtra("dynamic");
        dynamicId = intent.getIntExtra("dynamicId", 0);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("动态详情");
    }
}
