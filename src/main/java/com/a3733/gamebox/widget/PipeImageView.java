/*
 * An image view that adds no behaviour of its own; both constructors pass straight through to
 * AppCompatImageView.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The top background image of a page. */
public class PipeImageView extends AppCompatImageView {

    public PipeImageView(Context context) {
        super(context);
    }

    public PipeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
