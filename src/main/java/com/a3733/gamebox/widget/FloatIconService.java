/*
 * Sits as a round button at the bottom end of the container given to attachTo. Touches move it
 * vertically by translation, clamped between topLimit from the parent's top and bottomLimit from
 * its bottom, while a touch that never moved far counts as a click. Limits are pixels; attachTo
 * reads bottomLimit once for its margin, so it must be set first.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The floating customer-service entry: a round button on the right edge that can be dragged up and
 * down between the top and bottom limits; a tap is its click.
 */
public class FloatIconService extends AppCompatTextView {
    private int topLimit;
    private int bottomLimit;
    private float downRawY;
    private float startY;
    private boolean dragged;

    public FloatIconService(Activity activity) {
        super(activity);
        setText("客服");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(Color.parseColor("#21B98A"));
        setBackground(bg);
    }

    public void setTopLimit(int topLimit) {
        this.topLimit = topLimit;
    }

    public void setBottomLimit(int bottomLimit) {
        this.bottomLimit = bottomLimit;
    }

    public void attachTo(ViewGroup container) {
        // Detaches from any current parent first, since a view that still has a parent cannot be
        // added to another.
        release();
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.BOTTOM);
        // At density 3 the button is 144 px, so it sits bottomLimit plus 144 px up and 36 px from
        // the right edge.
        lp.bottomMargin = bottomLimit + size;
        lp.rightMargin = size / 4;
        container.addView(this, lp);
    }

    public void release() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawY = event.getRawY();
                startY = getTranslationY();
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downRawY;
                // Movement counts as a drag only past a quarter of the height; once set, dragged
                // stays true until the next press.
                if (Math.abs(dy) > getHeight() / 4f) {
                    dragged = true;
                }
                if (dragged && getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) getParent();
                    float y = startY + dy;
                    float minY = topLimit - getTop();
                    // Example: a parent 2000 px tall, bottomLimit 200 and the button's bottom at
                    // 1656 give maxY 144, stopping its bottom 200 px above the parent's.
                    float maxY = parent.getHeight() - bottomLimit - getBottom();
                    setTranslationY(Math.max(minY, Math.min(maxY, y)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A press released without dragging becomes a click, so an OnClickListener works
                // while drags stay silent.
                if (!dragged) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }
}
