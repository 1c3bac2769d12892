/*
 * Holds the splash screen until SPLASH_DELAY passes or skip is tapped, then routes once. A launch
 * without the guide flag records the flag and opens WelcomeActivity. Later launches set up app
 * config and analytics, then open MainActivity, passing along a data query parameter when the
 * launch link carries one. goNext can be reached from both the timer and the skip button; it
 * cancels the pending timer and finishes the activity.
 */
package com.a3733.gamebox.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.Analytics;

import app.adpopup.AppUtils;

import util.ActivityNavigator;

import com.a3733.gamebox.R;

import java.util.Collections;

public class SplashActivity extends BaseActivity {

    /**
     * In milliseconds, as postDelayed expects.
     */
    public static final long SPLASH_DELAY = 1500;
    public static final String PREFS_NAME = "splash";
    public static final String KEY_GUIDE_SHOWN = "guide_shown";

    ViewGroup layoutAd;
    ImageView ivAD;
    TextView tvSkip;
    RelativeLayout rlLogoHor;
    LinearLayout llSplashAd;
    FrameLayout flAd;

    /**
     * Kept in a field so the same instance can be both posted to rlLogoHor and removed from it.
     */
    private final Runnable goNext = new Runnable() {
        @Override
        public void run() {
            goNext();
        }
    };

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });
        rlLogoHor.postDelayed(goNext, SPLASH_DELAY);
    }

    public void goNext() {
        // A second call after finish(), for example from a repeated skip tap, returns here.
        if (isFinishing()) {
            return;
        }
        // Cancels the timer when skip got here first, so the delayed run does not route a second
        // time.
        rlLogoHor.removeCallbacks(goNext);
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_GUIDE_SHOWN, false)) {
            AppUtils.initAppConfig(this);
            Analytics.getInstance().init(this);
            // An a3733://action link hands its "data" link on to MainActivity (main_with_data).
            Uri link = getIntent().getData();
            if (link != null && link.getQueryParameter("data") != null) {
                MainActivity.start(this, null, link.getQueryParameter("data"),
                        Collections.singletonMap("source", getIntent().getStringExtra("source")));
            } else {
                ActivityNavigator.startActivity(this, MainActivity.class);
            }
        } else {
            // Set before WelcomeActivity opens, so every later launch takes the MainActivity
            // branch.
            prefs.edit().putBoolean(KEY_GUIDE_SHOWN, true).apply();
            ActivityNavigator.startActivity(this, WelcomeActivity.class);
        }
        finish();
    }
}
