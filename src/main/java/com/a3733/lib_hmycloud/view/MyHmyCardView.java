/*
 * A FrameLayout whose rounded, light-grey background is a single GradientDrawable it owns;
 * setGradientColor recolours that same drawable.
 */
package com.a3733.lib_hmycloud.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/** A rounded card of the cloud-play menus whose fill colour can be changed. */
public class MyHmyCardView extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();

    public MyHmyCardView(Context context) {
        this(context, null);
    }

    public MyHmyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp is converted to pixels for the screen density, so a density of 3 gives a 24 px
        // radius.
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        background.setColor(Color.parseColor("#F5F5F5"));
        setBackground(background);
    }

    public void setGradientColor(int color) {
        background.setColor(color);
        // Recolouring the owned drawable and invalidating redraws the card without setting a new
        // background.
        invalidate();
    }
}
