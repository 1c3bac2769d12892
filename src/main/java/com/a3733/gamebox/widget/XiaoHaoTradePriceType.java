package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The price filter panel of the trade lists. */
public class XiaoHaoTradePriceType extends FrameLayout {

    /**
     * Both constructors pass straight through to FrameLayout.
     */
    public XiaoHaoTradePriceType(Context context) {
        super(context);
    }

    public XiaoHaoTradePriceType(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
