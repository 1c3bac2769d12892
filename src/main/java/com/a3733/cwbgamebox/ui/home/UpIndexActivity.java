/*
 * Hosts one UpIndexFragment for a type number and shows a title in the toolbar. start puts the
 * type and title in the intent, and readIntentExtras reads them back. onCreate passes the type to
 * the fragment as a string.
 */
package com.a3733.cwbgamebox.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

public class UpIndexActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    public int type;
    public String title;

    public static void start(Context context, int type, String title) {
        Intent intent = new Intent(context, UpIndexActivity.class);
        intent.putExtra("type", type);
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
        // A missing "type" extra gives 0.
        type = intent.getIntExtra("type", 0);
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
        // A restored activity keeps the fragment the fragment manager brings back, so one is added
        // only on first creation. The type is passed as its decimal string, e.g. 12 becomes "12".
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flContent, UpIndexFragment.Companion.newInstance(String.valueOf(type)))
                    .commit();
        }
    }

    public static final class Companion {

        public void start(Context context, int type, String title) {
            UpIndexActivity.start(context, type, title);
        }
    }
}
