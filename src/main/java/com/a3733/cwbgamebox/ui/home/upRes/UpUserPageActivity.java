package com.a3733.cwbgamebox.ui.home.upRes;

import android.content.Context;
import android.content.Intent;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class UpUserPageActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public String userId;
    public int index;

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, UpUserPageActivity.class);
        intent.putExtra("userId", userId);
        ActivityNavigator.start(context, intent);
    }

    public static void start(Context context, String userId, int index) {
        Intent intent = new Intent(context, UpUserPageActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("index", index);
        ActivityNavigator.start(context, intent);
    }

    public static void openUserPage(Context context, String userId) {
        Intent intent = new Intent(context, UpUserPageActivity.class);
        intent.putExtra("userId", userId);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_plain;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        index = intent.getIntExtra("index", 0);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("个人主页");
    }

    public static final class Companion {

        public void start(Context context, String userId) {
            UpUserPageActivity.start(context, userId);
        }

        public void start(Context context, String userId, int index) {
            UpUserPageActivity.start(context, userId, index);
        }

        public void openUserPage(Context context, String userId) {
            UpUserPageActivity.openUserPage(context, userId);
        }
    }
}
