/*
 * Keeps a rounded-rectangle clip path the size of the view. The path is rebuilt on every size
 * change and every radius change, and draw clips the whole pass to it: background, content and
 * children. The radii start at zero, which gives a plain rectangle until setRadius is called.
 */
package com.a3733.cwbgamebox.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose content is clipped to a rectangle with its own radius per corner (px).
 */
public class RoundLinearLayout extends LinearLayout {
    private final Path clipPath = new Path();
    /**
     * Path.addRoundRect takes an x and y radius for each corner, clockwise from top left, so each
     * corner's value is stored twice.
     */
    private final float[] radii = new float[8];

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A layout that will not draw can skip draw() entirely, which would bypass the clip below.
        setWillNotDraw(false);
    }

    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        // Before the first layout the size is 0; onSizeChanged later rebuilds the path at the real
        // size.
        updatePath(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePath(w, h);
    }

    private void updatePath(int w, int h) {
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // Saving and restoring to this count keeps the clip from reaching whatever is drawn after
        // this view.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
