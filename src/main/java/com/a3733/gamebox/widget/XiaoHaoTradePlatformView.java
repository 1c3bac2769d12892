/*
 * An empty FrameLayout with the two standard view constructors, so it can be built in code or
 * inflated from XML with attributes.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The platform row of a trade item. */
public class XiaoHaoTradePlatformView extends FrameLayout {

    public XiaoHaoTradePlatformView(Context context) {
        super(context);
    }

    public XiaoHaoTradePlatformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
