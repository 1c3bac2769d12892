package app.adpopup;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/** Opens an installed app by its package name. */
public class AppLauncher {

    /** Returns false when the app has no launcher screen or is not installed. */
    public static boolean launch(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        // Null when the package is not installed or has no launcher screen.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        // The context may not be an activity, and starting a screen from another kind of context
        // requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public static boolean launchApp(Context context, String packageName) {
        return launch(context, packageName);
    }
}
