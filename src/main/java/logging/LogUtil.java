package logging;

import android.util.Log;

public class LogUtil {

    /**
     * Logs msg at debug level, tagged with the simple class name of the caller object.
     */
    public static void log(Object caller, String msg) {
        // A null caller or an anonymous class (empty simple name) falls back to the "LogUtil" tag.
        String tag = caller == null ? "LogUtil" : caller.getClass().getSimpleName();
        Log.d(tag.isEmpty() ? "LogUtil" : tag, String.valueOf(msg));
    }
}
