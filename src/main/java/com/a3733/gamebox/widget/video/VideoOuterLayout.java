package com.a3733.gamebox.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The frame around the video pager: it tells the listener when a touch starts and ends, and when a
 * touch was a tap, while the pager inside still gets the touch.
 */
public class VideoOuterLayout extends FrameLayout {

    public interface OnListener {
        void onStart();

        void onEnd();

        void onClick();
    }

    private final GestureDetector detector;
    private OnListener listener;

    public VideoOuterLayout(Context context) {
        this(context, null);
    }

    public VideoOuterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (listener != null) {
                    listener.onClick();
                }
                return true;
            }
        });
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Start and end are reported before the children see the event. CANCEL counts as an end,
        // so a touch taken over or cut off still closes.
        if (listener != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                listener.onStart();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                listener.onEnd();
            }
        }
        // The detector sees every event, but its result is ignored. Only super's return decides
        // consumption, so the pager inside keeps the touch.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
