package com.a3733.gamebox.widget.action;

import android.content.Context;

/** The row of entry icons in the sjw skin: the same row as TabActionLayout. */
public class TabActionSjwLayout extends TabActionLayout {

    /**
     * Adds nothing to TabActionLayout; only the type differs.
     */
    public TabActionSjwLayout(Context context) {
        super(context);
    }
}
