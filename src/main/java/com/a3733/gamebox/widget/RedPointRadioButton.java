/*
 * A radio button that draws a red dot over its normal content, near the top and right of centre,
 * after setShowRedPosint(true).
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/** A bottom tab that can show a red dot at its top right (something new behind it). */
public class RedPointRadioButton extends AppCompatRadioButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showRedPoint;

    public RedPointRadioButton(Context context) {
        this(context, null);
    }

    public RedPointRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF3B30"));
    }

    public void setShowRedPosint(boolean show) {
        showRedPoint = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showRedPoint) {
            float r = 4 * getResources().getDisplayMetrics().density;
            // The radius is 4dp, and the dot's centre is 4 radii right of the middle and 2 radii
            // down. At density 2, a 160px-wide button gets an 8px dot centred at (112, 16).
            canvas.drawCircle(getWidth() / 2f + r * 4, r * 2, r, paint);
        }
    }
}
