/*
 * Converts dp to pixels; both methods pass straight to DensityUtil.dp2px.
 */
package metrics;

import util.DensityUtil;

public class DpUtils {

    public static int dp2px(float dp) {
        return DensityUtil.dp2px(dp);
    }

    public static int toPx(float dp) {
        return DensityUtil.dp2px(dp);
    }
}
