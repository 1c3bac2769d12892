/*
 * Shows one line of recent-download text at a time and fades to the next every two seconds, using
 * a main-thread Handler. init splits the text into trimmed lines and restarts the cycle from the
 * first line. The next runnable moves to the following line and reposts itself while there is more
 * than one line. Attaching restarts the cycle and detaching stops it, and gold mode sets the
 * colour of both new and existing text views.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The ticker of recent downloads: the lines of its text (one download a line, or separated by ";")
 * roll up one by one every two seconds. In gold mode the text is gold.
 */
public class RecentDlSwitcher extends TextSwitcher {
    private static final long INTERVAL = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> lines = new ArrayList<>();
    /**
     * Position of the shown line in lines; it wraps back to 0 after the last line.
     */
    private int index;
    private boolean goldMode;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With zero or one line the chain stops and is not reposted, so a single line stays
            // still.
            if (lines.size() > 1) {
                // With three lines the order is 0, 1, 2, 0 and so on.
                index = (index + 1) % lines.size();
                setText(lines.get(index));
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public RecentDlSwitcher(Context context) {
        this(context, null);
    }

    public RecentDlSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the text views the switcher swaps between; each takes the gold-mode colour in
        // effect when it is made.
        setFactory(() -> {
            TextView tv = new TextView(getContext());
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setTextColor(goldMode ? Color.parseColor("#FF9500") : Color.parseColor("#666666"));
            return tv;
        });
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public void setGoleMode(boolean goldMode) {
        this.goldMode = goldMode;
        // Recolours the views that already exist, which the factory setting alone would miss.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(goldMode ? Color.parseColor("#FF9500") : Color.parseColor("#666666"));
        }
    }

    public void init(Context context, String recentDl) {
        // Removing the pending step first keeps a second init from running two cycles at once.
        handler.removeCallbacks(next);
        lines.clear();
        index = 0;
        if (!TextUtils.isEmpty(recentDl)) {
            // Splits on newlines and semicolons, trims each part and drops blank ones, so "a; ;b "
            // gives a and b.
            for (String line : recentDl.split("[\\n;]")) {
                if (!line.trim().isEmpty()) {
                    lines.add(line.trim());
                }
            }
        }
        // Shows the first line without animation; empty input clears the text.
        setCurrentText(lines.isEmpty() ? "" : lines.get(0));
        handler.postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting leaves only one pending step.
        handler.removeCallbacks(next);
        handler.postDelayed(next, INTERVAL);
    }
}
