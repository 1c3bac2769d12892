/*
 * Starts activities and web links while guarding against dead or missing contexts, and sets the
 * look of the status bar. A few core routines do the work. isInvalid decides whether an activity
 * can still host UI, and startIntent and startForResult launch activities. openUrl opens links,
 * and setTranslucentStatusBar and setLightStatusBar change the window. Most other methods are
 * one-line aliases that forward to these.
 */
package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

public class ActivityNavigator {

    /**
     * True when there is no activity, or it is finishing or destroyed, so no UI may be shown on it.
     */
    public static boolean isInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isInvalid(Context context) {
        // An Activity gets the full check; any other non-null context, such as the application,
        // counts as valid.
        if (context instanceof Activity) {
            return isInvalid((Activity) context);
        }
        return context == null;
    }

    /**
     * This and the next five checks all return isInvalid, so each is also true for a null or
     * destroyed activity, not only for the state its name says.
     */
    public static boolean isFinishing(Activity activity) {
        return isInvalid(activity);
    }

    public static boolean isFinished(Activity activity) {
        return isInvalid(activity);
    }

    public static boolean isDestroyed(Activity activity) {
        return isInvalid(activity);
    }

    public static boolean isActivityFinished(Activity activity) {
        return isInvalid(activity);
    }

    public static boolean isActivityInvalid(Activity activity) {
        return isInvalid(activity);
    }

    public static boolean isActivityUnavailable(Activity activity) {
        return isInvalid(activity);
    }

    public static void start(Context context, Class<?> cls) {
        // A null class is dropped here; startIntent checks the rest.
        if (context == null || cls == null) {
            return;
        }
        startIntent(context, new Intent(context, cls));
    }

    public static void start(Context context, Intent intent) {
        startIntent(context, intent);
    }

    /**
     * Forwards to start; startActivityByClass, open and openPage below do the same, and go
     * forwards to startIntent.
     */
    public static void startActivity(Context context, Class<?> cls) {
        start(context, cls);
    }

    public static void startActivity(Context context, Intent intent) {
        startIntent(context, intent);
    }

    public static void startActivityByClass(Context context, Class<?> cls) {
        start(context, cls);
    }

    public static void open(Context context, Class<?> cls) {
        start(context, cls);
    }

    public static void openPage(Context context, Class<?> cls) {
        start(context, cls);
    }

    public static void go(Context context, Intent intent) {
        startIntent(context, intent);
    }

    /**
     * Starts the intent; a context that is not an activity gets FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startIntent(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        // Outside an activity there is no task to join, so Android requires
        // FLAG_ACTIVITY_NEW_TASK; an activity context adds no flag but must still be alive.
        if (!(context instanceof Activity)) {
            // The flag is added to the caller's own Intent object.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (isInvalid((Activity) context)) {
            return;
        }
        // A missing target activity is only logged; other exceptions, such as SecurityException,
        // still propagate.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void startForResult(Activity activity, Class<?> cls, int requestCode) {
        // A dead activity gets no launch and no result.
        if (isInvalid(activity)) {
            return;
        }
        // The result comes back to this activity's onActivityResult with requestCode.
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void startForResult(Fragment fragment, Class<?> cls, int requestCode) {
        // A fragment with no context is not attached, so nothing can be started from it.
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        // Started through the fragment, so the result returns to the fragment's onActivityResult.
        fragment.startActivityForResult(new Intent(fragment.getContext(), cls), requestCode);
    }

    /**
     * This and the next two methods forward to startForResult.
     */
    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        startForResult(activity, cls, requestCode);
    }

    public static void startActivityForResult(Fragment fragment, Class<?> cls, int requestCode) {
        startForResult(fragment, cls, requestCode);
    }

    public static void openPageForResult(Activity activity, Class<?> cls, int requestCode) {
        startForResult(activity, cls, requestCode);
    }

    public static boolean openUrl(Context context, String url) {
        // Shows the toast on failure by default.
        return openUrl(context, url, true);
    }

    /**
     * Opens the url in an outside app (the browser). Returns false when nothing could open it,
     * after a toast if showToast is set.
     */
    public static boolean openUrl(Context context, String url, boolean showToast) {
        // A null or empty url returns false without a toast.
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            if (showToast) {
                ToastUtils.show(context, url);
            }
            return false;
        }
    }

    /**
     * Same as openUrl with the toast enabled.
     */
    public static boolean openBrowser(Context context, String url) {
        return openUrl(context, url, true);
    }

    /**
     * Lets the activity draw under a transparent status bar; lightStatusBar sets dark status bar
     * icons for a light background.
     */
    public static void setTranslucentStatusBar(Activity activity, boolean lightStatusBar) {
        if (isInvalid(activity)) {
            return;
        }
        Window window = activity.getWindow();
        // FLAG_TRANSLUCENT_STATUS would lay its own tint over the bar, so it is cleared;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar, here transparent.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        // Existing flags are kept and the two layout flags added, so content extends under the
        // status bar; views must leave room for the bar themselves.
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decor.setSystemUiVisibility(flags);
        // The icon color is set last, on top of the flags just written.
        setLightStatusBar(activity, lightStatusBar);
    }

    /**
     * This and the following seven methods are aliases of setTranslucentStatusBar.
     */
    public static void init(Activity activity, boolean lightStatusBar) {
        setTranslucentStatusBar(activity, lightStatusBar);
    }

    public static void configure(Activity activity, boolean lightStatusBar) {
        setTranslucentStatusBar(activity, lightStatusBar);
    }

    public static void configureWindow(Activity activity, boolean lightStatusBar) {
        setTranslucentStatusBar(activity, lightStatusBar);
    }

    public static void setImmersive(Activity activity, boolean lightStatusBar) {
        setTranslucentStatusBar(activity, lightStatusBar);
    }

    public static void setupStatusBar(Activity activity, boolean lightStatusBar) {
        setTranslucentStatusBar(activity, lightStatusBar);
    }

    public static void setTranslucent(Activity activity, boolean lightStatusBar) {
        setTranslucentStatusBar(activity, lightStatusBar);
    }

    public static void setTranslucentStatus(Activity activity, boolean lightStatusBar) {
        setTranslucentStatusBar(activity, lightStatusBar);
    }

    public static void setStatusBarTransparent(Activity activity, boolean lightStatusBar) {
        setTranslucentStatusBar(activity, lightStatusBar);
    }

    /**
     * light true: dark status bar icons and text, for a light background; false: light icons.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        // The light status bar flag exists from Android 6.0 (API 23); below that nothing changes.
        if (isInvalid(activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light status bar bit changes; other bits, such as LAYOUT_FULLSCREEN, stay as
        // they are.
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * darkText true gives dark icons; this and the next three methods forward to setLightStatusBar
     * with that meaning.
     */
    public static void setStatusBarDark(Activity activity, boolean darkText) {
        setLightStatusBar(activity, darkText);
    }

    public static void setStatusBarDarkMode(Activity activity, boolean darkText) {
        setLightStatusBar(activity, darkText);
    }

    public static void setStatusBarDarkText(Activity activity, boolean darkText) {
        setLightStatusBar(activity, darkText);
    }

    public static void setStatusBarTextDark(Activity activity, boolean darkText) {
        setLightStatusBar(activity, darkText);
    }

    /**
     * This and the next three methods also forward the flag unchanged: true gives dark icons for a
     * light bar.
     */
    public static void setStatusBarLight(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setStatusBarMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setStatusBarStyle(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }
}
