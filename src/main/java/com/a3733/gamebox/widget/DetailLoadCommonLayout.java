package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The loading and error cover of a page that is not a game's detail page; a tap on the error retries. */
public class DetailLoadCommonLayout extends DetailLoadLayout {

    /**
     * Behaves exactly like DetailLoadLayout; only the constructors are declared.
     */
    public DetailLoadCommonLayout(Context context) {
        super(context);
    }

    public DetailLoadCommonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
