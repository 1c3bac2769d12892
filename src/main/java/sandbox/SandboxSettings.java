/*
 * Keeps sandbox settings in the private "sandbox_settings" preferences of the application context.
 */
package sandbox;

import android.content.Context;
import android.content.SharedPreferences;

import com.a3733.gamebox.app.App;

/** Settings of the sandbox games, kept across starts. */
public class SandboxSettings {

    private static SharedPreferences sp() {
        return App.app.getSharedPreferences("sandbox_settings", Context.MODE_PRIVATE);
    }

    public static void setFlag(String key, boolean flag) {
        // apply writes to disk in the background; the new value is readable at once.
        sp().edit().putBoolean(key, flag).apply();
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }
}
