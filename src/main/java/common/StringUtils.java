/*
 * Null-safe text checks, in which whitespace-only text counts as empty, plus a today test passed
 * on to TimeUtils.
 */
package common;

import android.text.TextUtils;

import util.TimeUtils;

public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        // Null, zero-length and whitespace-only text all count as empty here.
        return TextUtils.isEmpty(text) || TextUtils.getTrimmedLength(text) == 0;
    }

    public static boolean isValid(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isToday(long time) {
        return TimeUtils.isToday(time);
    }
}
