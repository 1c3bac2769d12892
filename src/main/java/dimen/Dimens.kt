package dimen

import util.DensityUtil

/**
 * dp in pixels of the device display.
 */
fun dp2px(dp: Float): Int = DensityUtil.dp2px(dp)
