/*
 * Thin wrappers over android.util.Log. String.valueOf makes a null message appear as the text
 * null.
 */
package app.adpopup;

import android.util.Log;

/** The app's debug log. */
public class AppLog {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
