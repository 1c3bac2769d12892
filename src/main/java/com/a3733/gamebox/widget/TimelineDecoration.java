package com.a3733.gamebox.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A timeline down the left of a list: a line at xOffset through all items and a dot of the given
 * radius at each item's top; items are pushed right to make room.
 */
public class TimelineDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius and offset are raw pixels, not dp.
     */
    private float radius = 5f;
    private float xOffset = 26f;

    public TimelineDecoration() {
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(2f);
    }

    public TimelineDecoration setColor(int color) {
        paint.setColor(color);
        return this;
    }

    public TimelineDecoration setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public TimelineDecoration setXOffset(float xOffset) {
        this.xOffset = xOffset;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items start at twice the line's x, so the line and dot stay clear of them. With the
        // default 26 that is 52px.
        outRect.left = (int) (xOffset * 2);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            float top = child.getTop();
            // The dot sits four radii below the item's top: 20px with the default radius of 5.
            float dotY = top + radius * 4;
            c.drawLine(xOffset, top, xOffset, child.getBottom(), paint);
            c.drawCircle(xOffset, dotY, radius, paint);
        }
    }
}
