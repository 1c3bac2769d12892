package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The row of coming games in the sjw skin: the same row as GameSubscribeLayout. */
public class GameSubscribeSjwLayout extends GameSubscribeLayout {

    public GameSubscribeSjwLayout(Context context) {
        super(context);
    }

    /**
     * Holds no code of its own; every behaviour comes from GameSubscribeLayout.
     */
    public GameSubscribeSjwLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
