/*
 * Notices live in one private preferences file. Each page key holds the latest text, and the key
 * plus "_shown" holds the text last shown in a dialog. showNotice compares only against the
 * "_shown" entry, so a notice stored by saveNotice alone is still shown later.
 */
package b7;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.TextUtils;

/**
 * The notice a list page carries (by page key). A notice is shown once: showing it again waits
 * until its text changes. saveNotice keeps a notice without showing it.
 */
public class NoticeManager {

    private static final String PREFS = "notices";

    private static final NoticeManager INSTANCE = new NoticeManager();

    public static NoticeManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp(Context context) {
        // Goes through the application context, so every caller reaches the same file whatever
        // activity it passes.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void saveNotice(Context context, String key, Object notice) {
        if (context == null || notice == null) {
            return;
        }
        sp(context).edit().putString(key, String.valueOf(notice)).apply();
    }

    public void showNotice(Activity activity, String key, Object notice) {
        if (activity == null || activity.isFinishing() || notice == null) {
            return;
        }
        String text = String.valueOf(notice);
        // For example, showing "A" twice opens one dialog; showing "B" after that opens another.
        if (TextUtils.isEmpty(text) || text.equals(sp(activity).getString(key + "_shown", null))) {
            return;
        }
        // Both entries are written before the dialog opens, so a second call for the same text is
        // skipped even while the first dialog is still up.
        sp(activity).edit().putString(key + "_shown", text).putString(key, text).apply();
        new AlertDialog.Builder(activity)
                .setMessage(Html.fromHtml(text))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
