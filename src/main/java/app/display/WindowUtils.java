/*
 * Gives the status bar height by delegating to DensityUtil.
 */
package app.display;

import util.DensityUtil;

public class WindowUtils {

    public static int getStatusBarHeight() {
        return DensityUtil.getStatusBarHeight();
    }
}
