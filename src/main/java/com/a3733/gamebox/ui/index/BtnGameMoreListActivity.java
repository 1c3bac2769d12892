/*
 * Shows a plain screen whose toolbar title comes from the launch intent. start stores the viewType
 * and title extras, and readIntentExtras copies them into the fields, with viewType 0 and title
 * null when absent. initToolbar puts that title on the toolbar.
 */
package com.a3733.gamebox.ui.index;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class BtnGameMoreListActivity extends BaseActivity {

    public int viewType;
    public String title;

    public static void start(Context context, int viewType, String title) {
        Intent intent = new Intent(context, BtnGameMoreListActivity.class);
        intent.putExtra("viewType", viewType);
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
        viewType = intent.getIntExtra("viewType", 0);
        title = intent.getStringExtra("title");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(title);
    }
}
