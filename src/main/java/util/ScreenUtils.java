/*
 * Forwards dp-to-pixel conversion, screen size and status bar height to DensityUtil without adding
 * logic of its own.
 */
package util;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtils {

    public static int dp2px(float dp) {
        return DensityUtil.dp2px(dp);
    }

    public static int[] getScreenSize(Context context) {
        return DensityUtil.getScreenSize(context);
    }

    public static int getStatusBarHeight(Resources resources) {
        return DensityUtil.getStatusBarHeight(resources);
    }
}
