package common;

import android.content.Context;
import android.widget.Toast;

/** Short messages of the cloud game menu. */
public class SessionManager {

    public static void toast(Context context, String msg) {
        // A null context skips the toast instead of throwing.
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
