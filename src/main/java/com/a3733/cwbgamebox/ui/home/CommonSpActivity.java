/*
 * Keeps the id and title from the intent, puts the title on the toolbar, and fills flContent with
 * an UpIndexFragment built for type "sp" and that id. Companion only forwards to the static
 * starters.
 */
package com.a3733.cwbgamebox.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import util.ActivityNavigator;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;

/**
 * A special-topic (SP) page: the home sections of cwb/index/getSpIndexData for extraId, shown by UpIndexFragment.
 */
public class CommonSpActivity extends BaseActivity {

    public static final Companion Companion = new Companion();

    /**
     * Passed as the first argument of UpIndexFragment.newInstance, together with extraId.
     */
    public static final String TYPE = "sp";

    public UpIndexFragment fragment;

    public String extraId;
    public String title;

    public static void start(Context context, String extraId, String title) {
        Intent intent = new Intent(context, CommonSpActivity.class);
        intent.putExtra("extraId", extraId);
        intent.putExtra("title", title);
        ActivityNavigator.start(context, intent);
    }

    /**
     * Puts the same extras as start, so both methods open an identical screen.
     */
    public static void startList(Context context, String extraId, String title) {
        Intent intent = new Intent(context, CommonSpActivity.class);
        intent.putExtra("extraId", extraId);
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
        extraId = intent.getStringExtra("extraId");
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
        fragment = UpIndexFragment.Companion.newInstance(TYPE, extraId, false, 0);
        // Runs on every creation, including after a recreation, where replace swaps out any
        // restored fragment. commitNow attaches the new one before onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commitNow();
    }

    public static final class Companion {

        public void start(Context context, String extraId, String title) {
            CommonSpActivity.start(context, extraId, title);
        }

        public void startList(Context context, String extraId, String title) {
            CommonSpActivity.startList(context, extraId, title);
        }
    }
}
