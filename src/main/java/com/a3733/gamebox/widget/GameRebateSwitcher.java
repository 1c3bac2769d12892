package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The ticker of a game's rebate notes on the home page: the same rolling lines as RecentDlSwitcher. */
public class GameRebateSwitcher extends RecentDlSwitcher {

    /**
     * Adds no behaviour; it only passes the constructors through to RecentDlSwitcher.
     */
    public GameRebateSwitcher(Context context) {
        super(context);
    }

    public GameRebateSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
