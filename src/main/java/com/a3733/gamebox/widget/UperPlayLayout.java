package com.a3733.gamebox.widget;

import android.content.Context;

/** The home-page section of games up-loaders are playing: the same section as HomePageUpLayout. */
public class UperPlayLayout extends HomePageUpLayout {

    /**
     * Adds nothing to HomePageUpLayout; only the type differs.
     */
    public UperPlayLayout(Context context) {
        super(context);
    }
}
