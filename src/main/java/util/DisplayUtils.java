package util;

import android.content.res.Resources;

public class DisplayUtils {

    public static int dp2px(float dp) {
        return DensityUtil.dp2px(dp);
    }

    public static int sp2px(float sp) {
        return DensityUtil.sp2px(sp);
    }

    public static int getStatusBarHeight(Resources resources) {
        return DensityUtil.getStatusBarHeight(resources);
    }
}
