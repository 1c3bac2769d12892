package com.a3733.cwbgamebox.ui.home.classify;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class SecondClassifyNewActivity extends BaseActivity {

    public String id;
    public String childId;
    public int isFilter;
    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        childId = intent.getStringExtra("child_id");
        isFilter = intent.getIntExtra("number", 0);
        title = intent.getStringExtra("title");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            SecondClassifyNewFragment fragment = new SecondClassifyNewFragment();
            fragment.setIds(TextUtils.isEmpty(childId) ? (id == null ? "" : id) : childId);
            fragment.setAllCate(TextUtils.isEmpty(childId));
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
        }
    }
}
