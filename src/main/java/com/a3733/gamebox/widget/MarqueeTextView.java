/*
 * A single-line text view that ends with an ellipsis until startScroll switches it to a marquee
 * that repeats without end, and stopScroll brings the ellipsis back.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A one-line text that scrolls sideways between startScroll and stopScroll. */
public class MarqueeTextView extends AppCompatTextView {
    private boolean scrolling;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        // -1 makes the marquee repeat forever once it runs.
        setMarqueeRepeatLimit(-1);
    }

    public void startScroll() {
        scrolling = true;
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setSelected(true);
    }

    public void stopScroll() {
        scrolling = false;
        setSelected(false);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public boolean isFocused() {
        // A marquee only runs while the view counts as selected or focused, so reporting focus
        // while scrolling keeps it moving when real focus is elsewhere.
        return scrolling || super.isFocused();
    }
}
