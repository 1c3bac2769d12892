/*
 * Base block with a bold title and a vertical list of text lines beneath it. Subclasses pass the
 * title to the constructor and fill the list through setLines.
 */
package com.a3733.cwbgamebox.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The blocks of a game detail page: a bold title over lines of text. */
public class DetailTextLayout extends LinearLayout {
    protected final TextView tvTitle;
    /**
     * A separate container, so setLines can clear and refill the lines while the title stays.
     */
    protected final LinearLayout lines;

    public DetailTextLayout(Context context, AttributeSet attrs, String title) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);
        tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        addView(tvTitle);
        lines = new LinearLayout(context);
        lines.setOrientation(VERTICAL);
        addView(lines);
    }

    /**
     * Null clears the lines and adds none; each CharSequence is set as it is, so styled text such
     * as parsed HTML keeps its spans.
     */
    protected void setLines(Iterable<? extends CharSequence> texts) {
        lines.removeAllViews();
        if (texts == null) {
            return;
        }
        for (CharSequence text : texts) {
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(Color.parseColor("#666666"));
            tv.setLineSpacing(0, 1.2f);
            // Each line, the first included, gets 6 dp above it.
            tv.setPadding(0, dp(6), 0, 0);
            lines.addView(tv);
        }
    }

    /**
     * Truncates to int: 12 dp at density 1.5 is 18 px, and 6 dp at density 1.75 gives 10.5, which
     * becomes 10.
     */
    protected int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
