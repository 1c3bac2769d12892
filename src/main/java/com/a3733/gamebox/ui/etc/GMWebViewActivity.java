/*
 * Opens a web page with the JavaScript bridge enabled and the toolbar always shown; an empty url
 * shows a toast and opens nothing.
 */
package com.a3733.gamebox.ui.etc;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import util.ActivityNavigator;
import util.ToastUtils;

public class GMWebViewActivity extends WebViewActivity {

    public static void start3733(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "url cannot be empty");
            return;
        }
        Intent intent = new Intent(context, GMWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_ADD_JS, true);
        // Unlike FullScreenWebViewActivity, the toolbar is never optional here.
        intent.putExtra(EXTRA_SHOW_TOOLBAR, true);
        ActivityNavigator.start(context, intent);
    }
}
