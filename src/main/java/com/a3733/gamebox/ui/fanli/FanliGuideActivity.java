/*
 * Opens a web page that defaults to the rebate guide. start stores a position (0 when omitted),
 * and readIntentExtras keeps the parent's url when one was given. Neither starter sets a url, so
 * the page falls back to ApiEndpoints2.FloatBoxUrls.rebateGuideUrl().
 */
package com.a3733.gamebox.ui.fanli;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import util.ActivityNavigator;

import app.api.ApiEndpoints2;

import com.a3733.gamebox.ui.etc.WebViewActivity;

public class FanliGuideActivity extends WebViewActivity {

    public int position;

    public static void start(Context context) {
        start(context, 0);
    }

    public static void start(Context context, int position) {
        Intent intent = new Intent(context, FanliGuideActivity.class);
        intent.putExtra("position", position);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public void readIntentExtras() {
        super.readIntentExtras();
        position = getIntent().getIntExtra("position", 0);
        // Runs after super.readIntentExtras has set url, so only an empty or null url is replaced.
        if (TextUtils.isEmpty(url)) {
            url = ApiEndpoints2.FloatBoxUrls.rebateGuideUrl();
        }
    }
}
