package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The image of a traded account's state (on sale, sold …) on a pick-up item. */
public class GameStatusTradeView extends AppCompatImageView {

    public GameStatusTradeView(Context context) {
        super(context);
    }

    /**
     * The two-argument constructor is the one used when inflating this view from XML.
     */
    public GameStatusTradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
