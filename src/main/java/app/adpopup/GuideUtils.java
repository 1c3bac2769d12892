package app.adpopup;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers that the sandbox guide was shown, so it is shown once.
 */
public class GuideUtils {

    private static final String PREFS = "guide";
    private static final String KEY_SANDBOX = "sandbox_guide_shown";

    /**
     * True when the guide was shown before; the first call records it as shown and returns false.
     */
    public static boolean isGuideShown(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (sp.getBoolean(KEY_SANDBOX, false)) {
            return true;
        }
        // Recorded as shown as soon as the question is asked, so a second call in the same run
        // already returns true.
        sp.edit().putBoolean(KEY_SANDBOX, true).apply();
        return false;
    }
}
