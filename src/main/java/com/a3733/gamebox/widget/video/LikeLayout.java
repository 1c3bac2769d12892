/*
 * Turns touches on a full-size frame into gesture callbacks through a GestureDetector. On a double
 * tap it also draws a heart that rises and fades at the touch point. Every callback goes to one
 * OnListener, whose methods default to doing nothing, so a caller overrides only what it needs.
 * onTouchEvent hands each event to the detector and returns the detector's answer.
 */
package com.a3733.gamebox.widget.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The touch layer over a video: a tap, a double tap (which also floats a heart where it was), a
 * long press and a swipe to the left, each told to the listener.
 */
public class LikeLayout extends FrameLayout {

    public interface OnListener {
        default void onStart() {
        }

        default void onSingleTap() {
        }

        default void onDoubleTap() {
        }

        default void onLongPress() {
        }

        default void onSwipeLeft() {
        }
    }

    /**
     * Minimum leftward travel for a swipe, measured in raw pixels rather than dp.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;

    private final GestureDetector detector;
    private OnListener listener;

    public LikeLayout(Context context) {
        this(context, null);
    }

    public LikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (listener != null) {
                    listener.onStart();
                }
                // Returning true on down keeps the rest of the gesture coming to this view;
                // onStart therefore fires at every touch down, before any other callback.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                showHeart(e.getX(), e.getY());
                if (listener != null) {
                    listener.onDoubleTap();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (listener != null) {
                    listener.onLongPress();
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 can be null, and then no swipe is reported. A swipe needs x to drop by more
                // than 120 px and horizontal travel to exceed vertical travel. For example, from
                // (500,300) to (350,340) gives 150 > 120 and 150 > 40.
                if (e1 != null && e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
                        && Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY())) {
                    if (listener != null) {
                        listener.onSwipeLeft();
                    }
                    return true;
                }
                // Any other fling is left unhandled.
                return false;
            }
        });
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    private void showHeart(float x, float y) {
        final TextView heart = new TextView(getContext());
        heart.setText("\u2764");
        heart.setTextColor(Color.parseColor("#FF4F6F"));
        heart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60);
        addView(heart, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Measuring with unspecified specs gives the heart's natural size before layout, so it can
        // be centred on the touch point.
        heart.measure(0, 0);
        heart.setX(x - heart.getMeasuredWidth() / 2f);
        heart.setY(y - heart.getMeasuredHeight() / 2f);
        // The heart grows, fades and rises 200 px over 700 ms; the end action removes it, so
        // repeated double taps don't pile up child views.
        heart.animate().scaleX(1.5f).scaleY(1.5f).alpha(0f).translationYBy(-200).setDuration(700)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(heart);
                    }
                }).start();
    }
}
