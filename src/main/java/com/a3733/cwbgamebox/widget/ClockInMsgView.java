/*
 * Turns a block of text into a vertical list with one bulleted TextView per non-blank line. The
 * text is split on "\n" or "\r\n", and each line is trimmed before display. Null or empty text
 * hides the view.
 */
package com.a3733.cwbgamebox.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The notes of the clock-in tip: one line each (the text's lines), each with a dot. */
public class ClockInMsgView extends LinearLayout {

    public ClockInMsgView(Context context) {
        this(context, null);
    }

    public ClockInMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setMsgList(String text) {
        // Old lines are removed first, so each call replaces the list instead of adding to it.
        removeAllViews();
        if (TextUtils.isEmpty(text)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (String line : text.split("\\r?\\n")) {
            // Lines holding only spaces are skipped, so "a\n\nb" gives two bullets.
            if (line.trim().isEmpty()) {
                continue;
            }
            TextView tv = new TextView(getContext());
            tv.setText("\u2022 " + line.trim());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(Color.parseColor("#666666"));
            // This padding is 4 raw pixels, not dp.
            tv.setPadding(0, 4, 0, 4);
            addView(tv);
        }
    }
}
