/*
 * Opens a web page in a WebViewActivity whose window is full-screen. The JavaScript bridge is
 * always enabled, and the toolbar shows only when the caller asks for it. Each start overload ends
 * in the boolean one, which rejects an empty url with a toast.
 */
package com.a3733.gamebox.ui.etc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import util.ActivityNavigator;
import util.ToastUtils;

public class FullScreenWebViewActivity extends WebViewActivity {

    public static void start(Context context, String url) {
        start(context, url, false);
    }

    public static void start(Context context, String url, String showTitle) {
        // Only "1" or "true" in any letter case count as showing the title; null, "0" or "yes" all
        // give false.
        start(context, url, "1".equals(showTitle) || "true".equalsIgnoreCase(showTitle));
    }

    public static void start(Context context, String url, boolean showTitle) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "url cannot be empty");
            return;
        }
        Intent intent = new Intent(context, FullScreenWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_ADD_JS, true);
        intent.putExtra(EXTRA_SHOW_TOOLBAR, showTitle);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window is already full-screen when the base class lays
        // out the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
