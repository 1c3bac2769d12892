/*
 * A vertical LinearLayout for the video block of a game's detail page. Both constructors set the
 * orientation, so children stack top to bottom.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The video block of a game's detail page. */
public class GameVideoLayout extends LinearLayout {

    public GameVideoLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public GameVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
