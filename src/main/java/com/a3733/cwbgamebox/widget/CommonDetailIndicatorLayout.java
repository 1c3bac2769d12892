package com.a3733.cwbgamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The tab indicator row of a game's detail page. */
public class CommonDetailIndicatorLayout extends LinearLayout {

    /**
     * Adds no behaviour to LinearLayout; its children come from whoever uses it.
     */
    public CommonDetailIndicatorLayout(Context context) {
        super(context);
    }

    public CommonDetailIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
