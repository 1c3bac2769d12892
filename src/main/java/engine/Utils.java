package engine;

import android.text.TextUtils;
import android.util.Log;

public class Utils {

    private static final String TAG = "AppLog";

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Logs the message as a warning when the condition holds, and returns the condition.
     */
    public static boolean warnIf(boolean condition, String message) {
        // Returns the condition so a caller can warn and branch in one test, as in if (warnIf(x ==
        // null, msg)) return.
        if (condition) {
            Log.w(TAG, message);
        }
        return condition;
    }
}
