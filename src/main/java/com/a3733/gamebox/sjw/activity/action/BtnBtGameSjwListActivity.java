package com.a3733.gamebox.sjw.activity.action;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class BtnBtGameSjwListActivity extends BaseActivity {

    public String cateId;
    public String title;

    public static void start(Context context, String cateId, String title) {
        Intent intent = new Intent(context, BtnBtGameSjwListActivity.class);
        intent.putExtra("cateId", cateId);
        intent.putExtra("title", title);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        cateId = intent.getStringExtra("cateId");
        title = intent.getStringExtra("title");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(title);
    }
}
