package data;

import android.content.Context;
import android.content.SharedPreferences;

import com.a3733.gamebox.app.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** Stored state of the pop-up ads and of the game update check. */
public class AppPrefs {

    /**
     * Every key below lives in this one private file; renaming it loses the stored values.
     */
    private static final String PREFS = "app_prefs";

    private static final AppPrefs INSTANCE = new AppPrefs();

    private final Gson gson = new Gson();

    public static AppPrefs getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on each call, so App.app must be set before the first use.
     */
    private SharedPreferences sp() {
        return App.app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * A missing key, unreadable JSON or a JSON null all give a new empty mutable list, never null.
     */
    public List<String> getStringList(String key) {
        String json = sp().getString(key, null);
        List<String> list = null;
        try {
            list = json == null ? null : gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception ignored) {
        }
        return list == null ? new ArrayList<>() : list;
    }

    public void putStringList(String key, List<String> list) {
        // Stored as one JSON string; a null list is written as JSON null and reads back as an
        // empty list.
        sp().edit().putString(key, gson.toJson(list)).apply();
    }

    /** Whether the user has checked in today. */
    public boolean isChecked() {
        // Only read here; nothing in this class writes "checked".
        return sp().getBoolean("checked", false);
    }

    /** When the pop-up of the key was last shown, in seconds. */
    public long getPopShowTime(String key) {
        // 0 when nothing was recorded for the key.
        return sp().getLong("pop_show_time" + key, 0);
    }

    /** Days to wait before the pop-up of the key shows again. */
    public int getPopInterval(String key) {
        return sp().getInt("pop_interval" + key, 0);
    }

    /** Records when the pop-up of the key was shown (seconds) and the days to wait before it shows again. */
    public void setPopShown(String key, long showTime, int interval) {
        // Both values go in one edit, so they are written together; apply() writes in the
        // background.
        sp().edit().putLong("pop_show_time" + key, showTime).putInt("pop_interval" + key, interval).apply();
    }

    public void setUpdateSkipped(boolean skipped) {
        sp().edit().putBoolean("update_skipped", skipped).apply();
    }

    public long getLastUpdateCheckTime() {
        return sp().getLong("last_update_check_time", 0);
    }

    public void setLastUpdateCheckTime(long time) {
        sp().edit().putLong("last_update_check_time", time).apply();
    }

    public int getUpdatePromptCount() {
        return sp().getInt("update_prompt_count", 0);
    }

    public void setUpdatePromptCount(int count) {
        sp().edit().putInt("update_prompt_count", count).apply();
    }

    public boolean isGameUpdateCheckOn() {
        return sp().getBoolean("game_update_check", false);
    }

    public void setGameUpdateCheckOn(boolean on) {
        sp().edit().putBoolean("game_update_check", on).apply();
    }
}
