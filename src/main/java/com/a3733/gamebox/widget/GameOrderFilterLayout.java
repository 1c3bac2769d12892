package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The order filter bar of a game list. */
public class GameOrderFilterLayout extends FrameLayout {

    /**
     * A plain FrameLayout; only the constructors are declared.
     */
    public GameOrderFilterLayout(Context context) {
        super(context);
    }

    public GameOrderFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
