/*
 * Requests a set of runtime permissions from a screen of its own and closes when the request ends.
 * start passes the permission names as a string array extra. onCreate reads them back and hands
 * them to PermissionUtils, and the activity finishes whether the user grants or denies.
 */
package com.a3733.gamebox.ui.etc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import util.ActivityNavigator;
import util.PermissionCallback;
import util.PermissionUtils;

public class PermissionActivity extends Activity {

    public static final String EXTRA_PERMISSIONS = "permissions";

    public static void start(Context context, String[] permissions) {
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityNavigator.start(context, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // FLAG_SECURE keeps this window's content out of screenshots and off non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions != null && permissions.length > 0) {

            PermissionUtils.request(this, permissions, new PermissionCallback() {
                @Override
                public void onGranted(boolean granted) {
                    finish();
                }

                @Override
                public void onDenied() {
                    finish();
                }
            });
        }

    }

}
