/*
 * Passes dp-to-pixel conversion straight through to DensityUtil.
 */
package display;

import util.DensityUtil;

public class DimenUtil {

    public static int dp2px(float dp) {
        return DensityUtil.dp2px(dp);
    }
}
