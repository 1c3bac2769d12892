package com.a3733.cwbgamebox.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image as wide as its layout gives and as tall as the set ratio (height / width) makes it, or,
 * with no ratio, as its picture's proportions make it.
 */
public class RatioImageView extends AppCompatImageView {
    /**
     * Zero or less means no ratio is set.
     */
    private float ratio;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored here: width 300 at ratio 0.5 gives height 150.
        if (ratio > 0 && width > 0) {
            setMeasuredDimension(width, (int) (width * ratio));
        } else if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && width > 0) {
            // Integer maths: a 200 x 100 picture at width 300 gives height 150.
            setMeasuredDimension(width, width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
        } else {
            // Falls back when the width is zero or the picture has no size of its own.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
