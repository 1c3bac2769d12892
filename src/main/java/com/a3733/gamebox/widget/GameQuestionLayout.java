package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The questions block of a game's detail page. */
public class GameQuestionLayout extends LinearLayout {

    public GameQuestionLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public GameQuestionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
