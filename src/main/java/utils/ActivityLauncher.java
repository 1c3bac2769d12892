package utils;

import android.app.Activity;
import android.content.Intent;

/** Opens a screen of the app by its class. */
public class ActivityLauncher {

    public static void start(Activity activity, Class<? extends Activity> screen) {
        // Does nothing for a null or finishing activity.
        if (activity != null && !activity.isFinishing()) {
            activity.startActivity(new Intent(activity, screen));
        }
    }
}
