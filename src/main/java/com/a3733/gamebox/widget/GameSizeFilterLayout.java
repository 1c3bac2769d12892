/*
 * Builds a four-column grid of size cells in a white panel at the top of a dimmed overlay, and
 * keeps one size selected, starting with the first of each new list. Selection goes by object
 * identity and is painted by updateItems, which recolours every cell. Opening and closing go
 * through show and hide, which tell the listener, and a pick reports the size before the panel
 * closes.
 */
package com.a3733.gamebox.widget;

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
 * A drop-down panel of game sizes over a dimmed list. A tap on a size selects it and closes the
 * panel; a tap on the dimmed part closes it.
 */
public class GameSizeFilterLayout extends FrameLayout {
    private static final int COLUMNS = 4;

    public interface OnSizeSelectedListener {
        void onShow();

        void onHide();

        void onSizeSelected(BeanIdTitle size);
    }

    private final LinearLayout panel;
    private final List<TextView> items = new ArrayList<>();
    /**
     * Held as given, not copied; updateItems pairs items.get(i) with sizeList.get(i), so the list
     * must keep its order and length.
     */
    private List<BeanIdTitle> sizeList = new ArrayList<>();
    /**
     * Compared with ==, so only an element of the current sizeList can show as selected.
     */
    private BeanIdTitle selected;
    private OnSizeSelectedListener listener;

    public GameSizeFilterLayout(Context context) {
        this(context, null);
    }

    public GameSizeFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x66000000);
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setPadding(dp(10), dp(6), dp(10), dp(12));
        // The clickable panel absorbs taps on its gaps, so only the dimmed area outside it closes
        // the overlay.
        panel.setClickable(true);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setSizeList(List<BeanIdTitle> list) {
        sizeList = list == null ? new ArrayList<BeanIdTitle>() : list;
        // Each new list resets the selection to its first size, or to none when empty, without
        // telling the listener.
        selected = sizeList.isEmpty() ? null : sizeList.get(0);
        panel.removeAllViews();
        items.clear();
        LinearLayout row = null;
        for (int i = 0; i < sizeList.size(); i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                panel.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final BeanIdTitle size = sizeList.get(i);
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setText(size.getTitle());
            tv.setPadding(0, dp(7), 0, dp(7));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected = size;
                    updateItems();
                    if (listener != null) {
                        listener.onSizeSelected(size);
                    }
                    hide();
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(dp(5), dp(6), dp(5), 0);
            row.addView(tv, lp);
            items.add(tv);
        }
        // Spacers pad the last row: 6 sizes make rows of 4 and 2, and the second gets 2 spacers so
        // its cells keep a quarter width.
        while (row != null && row.getChildCount() < COLUMNS) {
            row.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 1, 1));
        }
        updateItems();
    }

    public void setOnSizeSelectedListener(OnSizeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * No visibility check here, so onShow fires on every call, even when already shown.
     */
    public void show() {
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.onShow();
        }
    }

    public void hide() {
        // The guard makes onHide fire once per close, whether the dimmed area or a size tap closed
        // it.
        if (getVisibility() != VISIBLE) {
            return;
        }
        setVisibility(GONE);
        if (listener != null) {
            listener.onHide();
        }
    }

    private void updateItems() {
        for (int i = 0; i < items.size(); i++) {
            boolean on = sizeList.get(i) == selected;
            TextView tv = items.get(i);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(4));
            bg.setColor(on ? 0x1A21B98A : 0xFFF5F5F5);
            tv.setBackground(bg);
            tv.setTextColor(on ? 0xFF21B98A : 0xFF333333);
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
