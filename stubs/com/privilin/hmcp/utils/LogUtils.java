// Stands in for the cloud-play SDK's (com.privilin.hmcp) logger, gated by Constants.
package com.privilin.hmcp.utils;

import android.util.Log;

import com.privilin.hmcp.Constants;

public class LogUtils {

    public static void d(String tag, String msg) {
        if (Constants.IS_DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (Constants.IS_INFO) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (Constants.IS_ERROR) Log.e(tag, String.valueOf(msg));
    }
}
