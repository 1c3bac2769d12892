// Stands in for the cloud phone SDK's audio/video log helper (com.baidu.armvm).
package com.baidu.armvm.media;

import android.util.Log;

public class AVUtils {

    private static final String TAG = "AVUtils";

    public static void handlerLog(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void handlerLog(Throwable e, String msg) {
        Log.e(TAG, String.valueOf(msg), e);
    }

    public static void handlerDebugLog(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
