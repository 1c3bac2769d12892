/*
 * Two names for the same dp-to-pixel conversion, both handed to DensityUtil.
 */
package utils;

import util.DensityUtil;

public class SizeUtils {

    public static int dp2px(float dp) {
        return DensityUtil.dp2px(dp);
    }

    public static int toPx(float dp) {
        return DensityUtil.dp2px(dp);
    }
}
