/*
 * Rotates through textList with one self-reposting task on the view's handler. Each run moves the
 * index forward with wrap-around, hands the next HTML string to the switcher and schedules itself
 * again. setTextList jumps back to the first line and restarts the task, and attach and detach
 * start and stop it. Every start removes the task before posting, so at most one run is waiting.
 */
package com.a3733.cwbgamebox.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of HTML text at a time, scrolling up to the next line every few seconds and round again;
 * it stops while detached.
 */
public class VerticalScrollTextView extends TextSwitcher implements TextSwitcher.ViewFactory {

    /**
     * Both in milliseconds: how long each line stays, and how long a slide lasts.
     */
    public static final long STILL_TIME = 3000;
    public static final long ANIM_TIME = 300;

    public final List<String> textList = new ArrayList<>();
    public int currentIndex;
    public float textSize = 14f;
    public int padding;
    public int textColor = 0xFF000000;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // With fewer than two lines the task ends without posting itself again.
            if (textList.size() < 2) {
                return;
            }
            // Wraps around: with 3 lines, index 2 goes back to 0.
            currentIndex = (currentIndex + 1) % textList.size();
            // setText plays the slide animations: the new line enters from below as the old one
            // leaves upward.
            setText(Html.fromHtml(textList.get(currentIndex)));
            postDelayed(this, STILL_TIME);
        }
    };

    public VerticalScrollTextView(Context context) {
        this(context, null);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        // The fractions are of the parent's height, so 1f starts one full height below and -1f
        // ends one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
        anim.setDuration(ANIM_TIME);
        return anim;
    }

    @Override
    public View makeView() {
        // The switcher calls this for both of its children while setFactory runs, so they get the
        // default style; setTextStyle restyles them later.
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tv.setTextColor(textColor);
        tv.setPadding(padding, padding, padding, padding);
        return tv;
    }

    /** Text size in sp, padding in px and colour of both lines. */
    public void setTextStyle(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.padding = padding;
        this.textColor = textColor;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tv.setTextColor(textColor);
            tv.setPadding(padding, padding, padding, padding);
        }
    }

    public void setTextList(List<String> list) {
        stopAutoScroll();
        textList.clear();
        if (list != null) {
            textList.addAll(list);
        }
        currentIndex = 0;
        // setCurrentText swaps with no animation. An empty list shows an empty line.
        setCurrentText(textList.isEmpty() ? "" : Html.fromHtml(textList.get(0)));
        startAutoScroll();
    }

    public void startAutoScroll() {
        removeCallbacks(scrollTask);
        if (textList.size() > 1) {
            postDelayed(scrollTask, STILL_TIME);
        }
    }

    public void stopAutoScroll() {
        removeCallbacks(scrollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the task before detaching, so no run fires on a detached view.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
