/*
 * Keeps the history as one string list in AppPrefs, read and written back whole on each add.
 */
package b7;

import android.text.TextUtils;

import java.util.List;

import data.AppPrefs;

/** The texts of the last scanned QR codes, newest first. */
public class ScanHistoryManager {

    private static final String KEY = "scan_history";
    private static final int MAX = 20;

    private static final ScanHistoryManager INSTANCE = new ScanHistoryManager();

    public static ScanHistoryManager getInstance() {
        return INSTANCE;
    }

    public void add(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        List<String> list = AppPrefs.getInstance().getStringList(KEY);
        // A repeated text moves to the front instead of appearing twice.
        list.remove(text);
        list.add(0, text);
        // Trims from the oldest end: a 21st entry pushes out the last one, leaving MAX = 20.
        while (list.size() > MAX) {
            list.remove(list.size() - 1);
        }
        AppPrefs.getInstance().putStringList(KEY, list);
    }
}
