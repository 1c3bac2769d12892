/*
 * Stays a vertical LinearLayout whichever constructor builds it, adding no behaviour of its own.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The activities block of a game's detail page. */
public class GameActivityLayout extends LinearLayout {

    public GameActivityLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public GameActivityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
