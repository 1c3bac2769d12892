// Stands in for the cloud phone SDK's logger (com.baidu.armvm).
package com.baidu.armvm.log;

import android.util.Log;

public class SWLog {

    private static final String TAG = "SWLog";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(int module, String msg) {
        Log.d(TAG + module, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag.isEmpty() ? TAG : tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void ex(String msg, Throwable e) {
        Log.e(TAG, String.valueOf(msg), e);
    }
}
