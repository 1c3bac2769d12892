package com.a3733.cwbgamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The resources block at the top of the new-games tab. */
public class NewGameTopResLayout extends LinearLayout {

    /**
     * Adds no behaviour to LinearLayout; both constructors only pass through.
     */
    public NewGameTopResLayout(Context context) {
        super(context);
    }

    public NewGameTopResLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
