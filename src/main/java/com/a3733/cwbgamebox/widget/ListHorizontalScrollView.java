package com.a3733.cwbgamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A row of tags in a list item that scrolls sideways; a tap that does not scroll counts as a click
 * on it, so the item's click still works over the tags.
 */
public class ListHorizontalScrollView extends HorizontalScrollView {
    private final GestureDetector detector;

    public ListHorizontalScrollView(Context context) {
        this(context, null);
    }

    public ListHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // A tap that ends without scrolling runs this view's own click listener, such as one set
        // by the list item.
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                performClick();
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event first; its result is ignored so scrolling and child
        // touches go on as usual.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
