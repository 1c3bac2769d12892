/*
 * Opens UpPageActivity under its own class and moves its pager to a chosen page. Each start form
 * puts the user id under "id"; only the three-argument start also adds "index". initData reads the
 * index and onCreate applies it.
 */
package com.a3733.cwbgamebox.ui.home.upRes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import util.ActivityNavigator;

import com.a3733.gamebox.ui.up.UpPageActivity;

/**
 * The UP home page (UpPageActivity: profile, follow, dynamic and published tabs), opened on the
 * tab given by "index".
 */
public class UpUserPageActivity extends UpPageActivity {

    public static final Companion Companion = new Companion();

    /**
     * The pager page to show first; 0 when the intent has no "index".
     */
    public int index;

    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, UpUserPageActivity.class);
        intent.putExtra("id", userId);
        ActivityNavigator.start(context, intent);
    }

    public static void start(Context context, String userId, int index) {
        Intent intent = new Intent(context, UpUserPageActivity.class);
        intent.putExtra("id", userId);
        intent.putExtra("index", index);
        ActivityNavigator.start(context, intent);
    }

    /**
     * Builds the same intent as start with only a user id, so the first page is shown.
     */
    public static void openUserPage(Context context, String userId) {
        Intent intent = new Intent(context, UpUserPageActivity.class);
        intent.putExtra("id", userId);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public void initData() {
        super.initData();
        index = getIntent().getIntExtra("index", 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has returned; with index 0 the pager stays on page 0.
        viewPager.setCurrentItem(index);
    }

    /**
     * Instance forms of the three starters, for callers that use the Companion field.
     */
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
