package com.a3733.gamebox.ui.index;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

import java.io.Serializable;

public class BtnBtGameListActivity extends BaseActivity {

    public String cateId;
    public String title;
    public String type;
    public Serializable gameCate;

    public static void start(Context context, String cateId, String title) {
        Intent intent = new Intent(context, BtnBtGameListActivity.class);
        intent.putExtra("cateId", cateId);
        intent.putExtra("title", title);
        ActivityNavigator.start(context, intent);
    }

    public static void start(Context context, String type, String cateId, Serializable gameCate) {
        Intent intent = new Intent(context, BtnBtGameListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("cateId", cateId);
        intent.putExtra("gameCate", gameCate);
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
        type = intent.getStringExtra("type");
        gameCate = (Serializable) intent.getSerializableExtra("gameCate");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(title);
    }
}
