// Stands in for the app sandbox's logger (com.sqbox.lib).
package com.sqbox.lib.utils;

import android.util.Log;

public class Slog {

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
