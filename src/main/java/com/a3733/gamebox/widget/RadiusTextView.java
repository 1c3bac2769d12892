/*
 * Centres its text and turns any background colour into a rounded shape. The corner radius is half
 * the view's height and is updated as the size changes.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** A text with a round-cornered background: a colour set on it fills a pill of its height. */
public class RadiusTextView extends AppCompatTextView {
    /**
     * Created by the first setBackgroundColor call and reused by later calls.
     */
    private GradientDrawable roundBackground;

    public RadiusTextView(Context context) {
        this(context, null);
    }

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setBackgroundColor(int color) {
        if (roundBackground == null) {
            roundBackground = new GradientDrawable();
        }
        roundBackground.setColor(color);
        // Before the first layout the height is 0, so the corners stay square until onSizeChanged
        // sets them.
        roundBackground.setCornerRadius(getHeight() / 2f);
        setBackground(roundBackground);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (roundBackground != null) {
            // A 40px-tall view gets a 20px radius, which makes the ends fully round.
            roundBackground.setCornerRadius(h / 2f);
        }
    }
}
