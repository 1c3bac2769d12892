package app.adpopup;

import android.app.Activity;

import manager.AppSettings;
import util.ActivityNavigator;

/** The app's configured look for a screen: the light theme gives a light status bar with dark content. */
public class ThemeHelper {

    /**
     * Only the light theme changes anything; otherwise the status bar keeps its current look.
     */
    public static void apply(Activity activity) {
        if (activity == null) {
            return;
        }
        if (AppSettings.getInstance().isLightTheme()) {
            ActivityNavigator.setLightStatusBar(activity, true);
        }
    }
}
