/*
 * Draws a dimmed overlay with a white panel pinned to its top, where initXiaoHaoGameType lays the
 * types out as equal-width text cells, four to a row. Marking goes by title through refreshStatus,
 * which repaints every cell; setBg restyles the panel and repaints while keeping the marked cell.
 * The view starts hidden, and neither a tap on a type nor on the dimmed part hides it; show and
 * hide are left to the caller.
 */
package com.a3733.gamebox.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.BeanIdTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * The game-type picker over the classify page: a grid of the types; a tap hands the type and its
 * position to the listener, a tap on the dimmed part hands null.
 */
public class ClassifyGameType extends FrameLayout {
    private static final int COLUMNS = 4;

    public interface OnGameTypeClickListener {
        void onClick(int position, BeanIdTitle idTitle);
    }

    private final LinearLayout panel;
    /**
     * Cells in the same order as types: refreshStatus and setBg pair items.get(i) with
     * types.get(i).
     */
    private final List<TextView> items = new ArrayList<>();
    /**
     * Held as given, not copied, so the caller's list must keep its order and length while the
     * grid is shown.
     */
    private List<BeanIdTitle> types = new ArrayList<>();
    private OnGameTypeClickListener listener;
    /**
     * Chooses the unmarked cell colour: white when true, light grey otherwise.
     */
    private boolean grayItems;

    public ClassifyGameType(Context context) {
        this(context, null);
    }

    public ClassifyGameType(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x66000000);
        setVisibility(GONE);
        // Taps on the dimmed area report position -1 and a null type; the panel is clickable, so
        // taps inside it never reach here.
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(-1, null);
            }
        });
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        panel.setPadding(dp(10), dp(4), dp(10), dp(12));
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void initXiaoHaoGameType(Activity activity, List<BeanIdTitle> types, OnGameTypeClickListener listener) {
        this.types = types == null ? new ArrayList<BeanIdTitle>() : types;
        this.listener = listener;
        panel.removeAllViews();
        items.clear();
        // Replaced every COLUMNS cells: with 10 types, cells 0, 4 and 8 each open a new row.
        LinearLayout row = null;
        for (int i = 0; i < this.types.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                panel.addView(row);
            }
            final int position = i;
            final BeanIdTitle type = this.types.get(i);
            TextView tv = new TextView(getContext());
            tv.setText(type.getTitle());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setPadding(0, dp(7), 0, dp(7));
            tv.setOnClickListener(v -> {
                refreshStatus(type.getTitle());
                if (this.listener != null) {
                    this.listener.onClick(position, type);
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(dp(4), dp(8), dp(4), 0);
            row.addView(tv, lp);
            items.add(tv);
        }
        // Spacers fill the last row so its cells keep a quarter width: 10 types leave 2 in the
        // last row, which gets 2 spacers.
        while (row != null && row.getChildCount() < COLUMNS) {
            row.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 1, 1));
        }
        // A fresh grid starts with no marked cell.
        refreshStatus(null);
    }

    /** Marks the type whose title is given. */
    public void refreshStatus(String title) {
        for (int i = 0; i < items.size(); i++) {
            // Matched by title, so every cell sharing that title is marked, and null marks none.
            boolean on = title != null && title.equals(types.get(i).getTitle());
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(4));
            bg.setColor(on ? 0x1A21B98A : grayItems ? Color.WHITE : Color.parseColor("#F5F5F5"));
            items.get(i).setBackground(bg);
            items.get(i).setTextColor(on ? Color.parseColor("#21B98A") : Color.parseColor("#333333"));
        }
    }

    /** The panel's background colour; with grayItems the items stand out in white on it. */
    public void setBg(int colorRes, boolean grayItems) {
        panel.setBackgroundResource(colorRes);
        this.grayItems = grayItems;
        String current = null;
        for (int i = 0; i < items.size(); i++) {
            // Reads back the marked cell from its accent text colour, the only state that records
            // it, so the mark survives the repaint.
            if (items.get(i).getCurrentTextColor() == Color.parseColor("#21B98A")) {
                current = types.get(i).getTitle();
            }
        }
        refreshStatus(current);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
