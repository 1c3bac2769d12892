/*
 * Static front over DensityUtil for screen size, status bar height and dp conversion, plus fixing
 * an activity's orientation; getScreenWidth and screenWidth return the same value.
 */
package display;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import util.DensityUtil;

public class DisplayUtil {

    public static int dp2px(float dp) {
        return DensityUtil.dp2px(dp);
    }

    public static int getScreenWidth() {
        return DensityUtil.getScreenWidth();
    }

    public static int screenWidth() {
        return DensityUtil.getScreenWidth();
    }

    public static int getScreenHeight() {
        return DensityUtil.getScreenHeight();
    }

    public static int getStatusBarHeight() {
        return DensityUtil.getStatusBarHeight();
    }

    /**
     * Asks the activity for a fixed orientation. The switch can recreate the activity, so call
     * this before building state that must not be lost.
     */
    public static void setLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
