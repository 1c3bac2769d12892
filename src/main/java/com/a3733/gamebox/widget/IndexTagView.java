package com.a3733.gamebox.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The title of a home-page section: plain bold text, or, with a colour, a tag in that colour with
 * white text.
 */
public class IndexTagView extends AppCompatTextView {

    public IndexTagView(Context context) {
        this(context, null);
    }

    public IndexTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine(true);
    }

    /** A tag: the colour as a rounded background behind white text. */
    public void setColor(int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dp(3));
        setBackground(bg);
        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setPadding(dp(6), dp(2), dp(6), dp(2));
    }

    public void setNormalStyle() {
        setPlain(16);
    }

    public void setNormalBySjwStyle() {
        setPlain(17);
    }

    private void setPlain(float sp) {
        setBackground(null);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        // The plain style drops only the side padding, so a tag's 2dp top and bottom padding
        // stays.
        setPadding(0, getPaddingTop(), 0, getPaddingBottom());
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
