/*
 * Opens the follow list or the fan list for a user id, titled "关注" or "粉丝". startFollowed puts
 * followed=true in the intent. startFans leaves it out, so readIntentExtras falls back to false
 * and the screen becomes the fan list.
 */
package com.a3733.gamebox.ui.user;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class FansListActivity extends BaseActivity {

    public String userId;
    public String title;
    public boolean followed;

    public static void startFollowed(Context context, String userId, String title) {
        Intent intent = new Intent(context, FansListActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("title", title);
        intent.putExtra("followed", true);
        ActivityNavigator.start(context, intent);
    }

    public static void startFans(Context context, String userId, String title) {
        Intent intent = new Intent(context, FansListActivity.class);
        intent.putExtra("userId", userId);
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
        // userId and title are null when the caller did not put them in the intent.
        userId = intent.getStringExtra("userId");
        title = intent.getStringExtra("title");
        followed = intent.getBooleanExtra("followed", false);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The toolbar text depends only on the followed flag.
        setTitleText(followed ? "关注" : "粉丝");
    }
}
