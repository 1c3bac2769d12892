/*
 * Converts dp to pixels by passing straight to DensityUtil.dp2px.
 */
package screen;

import util.DensityUtil;

public class ScreenUtil {

    public static int dp2px(float dp) {
        return DensityUtil.dp2px(dp);
    }
}
