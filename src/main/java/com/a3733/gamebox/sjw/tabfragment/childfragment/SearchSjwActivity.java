package com.a3733.gamebox.sjw.tabfragment.childfragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class SearchSjwActivity extends BaseActivity {

    public static void start(Context context, View view) {
        Intent intent = new Intent(context, SearchSjwActivity.class);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("搜索");
    }

    public String keyword;

    public void searchKeyword(String keyword) {
        this.keyword = keyword;
        setTitleText(keyword);
    }
}
