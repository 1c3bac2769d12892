/*
 * Turns horizontal drags on rows into a sideways scroll of the row itself, which reveals the row's
 * last child. onInterceptTouchEvent records the touched row and takes over once a drag is clearly
 * horizontal. onTouchEvent then scrolls the row within the menu's width, and on release snaps it
 * fully open or closed and remembers the open row. A touch on any other row first closes the open
 * one, and setIsSlide(false) closes any open row and leaves touches to the normal list.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import cn.luhaoming.libraries.widget.HMRecyclerView;

/**
 * A list whose rows slide left to show a menu: a row is a horizontal group whose last child is the
 * menu, laid out past the right edge. A drag moves the row by up to the menu's width; on release it
 * opens or closes by half. One row is open at a time.
 */
public class SlideRecyclerView extends HMRecyclerView {
    /**
     * Distance in pixels a finger must move before a gesture counts as a drag.
     */
    private final int touchSlop;
    private boolean isSlide = true;
    /**
     * The row under the finger at ACTION_DOWN, or null over empty space.
     */
    private View touchItem;
    private View openItem;
    private float downX;
    private float downY;
    /**
     * Previous x position, used to scroll by the change since the last move.
     */
    private float lastX;
    private boolean dragging;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setIsSlide(boolean isSlide) {
        this.isSlide = isSlide;
        if (!isSlide) {
            closeMenu();
        }
    }

    public void closeMenu() {
        if (openItem != null) {
            openItem.scrollTo(0, 0);
            openItem = null;
        }
    }

    private int menuWidth(View item) {
        // Rows that are not view groups, or have fewer than two children, report 0 and never
        // slide.
        if (item instanceof ViewGroup && ((ViewGroup) item).getChildCount() > 1) {
            ViewGroup group = (ViewGroup) item;
            return group.getChildAt(group.getChildCount() - 1).getWidth();
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!isSlide) {
            return super.onInterceptTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = e.getY();
                dragging = false;
                touchItem = findChildViewUnder(e.getX(), e.getY());
                // Intercepting here keeps this touch away from the row's children, so closing the
                // menu does not also tap them.
                if (openItem != null && openItem != touchItem) {
                    closeMenu();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getX() - downX;
                float dy = e.getY() - downY;
                // Takes over only when the row has a menu and the move goes past the slop and more
                // across than down. With a slop of 16, dx 20 and dy 5 start a drag, while dx 20
                // and dy 30 do not.
                if (touchItem != null && menuWidth(touchItem) > 0
                        && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!dragging || touchItem == null) {
            return super.onTouchEvent(e);
        }
        int max = menuWidth(touchItem);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the scroll: scrollX 0, lastX 200 and now 170 give
                // 30. The result is clamped between 0 and the menu width.
                int x = (int) (touchItem.getScrollX() + lastX - e.getX());
                touchItem.scrollTo(Math.max(0, Math.min(max, x)), 0);
                lastX = e.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Snaps at half the menu: with a 180px menu, 100px open snaps fully open and 90px
                // closes.
                if (touchItem.getScrollX() > max / 2) {
                    touchItem.scrollTo(max, 0);
                    openItem = touchItem;
                } else {
                    touchItem.scrollTo(0, 0);
                    // Forgets this row if it was the open one.
                    if (openItem == touchItem) {
                        openItem = null;
                    }
                }
                return true;
            default:
                // Other actions during a drag are consumed, so the list does not scroll
                // underneath.
                return true;
        }
    }
}
