package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image button of a page (the add button of the strategy page). */
public class WavesImageView extends AppCompatImageView {

    /**
     * Both constructors pass straight through, so this behaves as a plain AppCompatImageView.
     */
    public WavesImageView(Context context) {
        super(context);
    }

    public WavesImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
