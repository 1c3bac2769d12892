/*
 * Opens a web game full-screen with the JavaScript bridge, no toolbar, and an orientation fixed by
 * the caller. The landscape flag travels as an intent extra, is read together with the base
 * extras, and is applied after the base onCreate.
 */
package com.a3733.gamebox.ui.etc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import util.ActivityNavigator;
import util.ToastUtils;

public class H5GamePipActivity extends WebViewActivity {

    public static final String EXTRA_LANDSCAPE = "landscape";

    public boolean landscape;

    public static void start(Context context, String url, boolean landscape, String title) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "url cannot be empty");
            return;
        }
        Intent intent = new Intent(context, H5GamePipActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_ADD_JS, true);
        intent.putExtra(EXTRA_SHOW_TOOLBAR, false);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_LANDSCAPE, landscape);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public void readIntentExtras() {
        super.readIntentExtras();
        // Defaults to portrait when the extra is missing.
        landscape = getIntent().getBooleanExtra(EXTRA_LANDSCAPE, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window is full-screen before the layout is built.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Sensor landscape lets the game turn between both landscape sides; otherwise the screen
        // is held in portrait.
        setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
