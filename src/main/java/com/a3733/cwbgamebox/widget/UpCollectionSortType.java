/*
 * A LinearLayout with only its two constructors; it adds no behaviour of its own.
 */
package com.a3733.cwbgamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The sort bar of an up-loader's collection page. */
public class UpCollectionSortType extends LinearLayout {

    public UpCollectionSortType(Context context) {
        super(context);
    }

    public UpCollectionSortType(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
