// Stands in for the cloud phone SDK's log printer (com.baidu.armvm).
package com.baidu.armvm.log;

import android.util.Log;

public class LogPrinter {
    public static void print(String tag, String msg) {
        Log.d(tag == null || tag.isEmpty() ? "LogPrinter" : tag, String.valueOf(msg));
    }
}
