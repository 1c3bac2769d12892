/*
 * A horizontally scrolling row of 48 dp icons with 10 dp gaps, rebuilt by each setData call. Taps
 * and setData both go through select, which lights the chosen icon, dims the rest and tells the
 * listener. Because setData selects index 0 itself, the listener hears about the first item during
 * setData.
 */
package com.a3733.cwbgamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.a3733.cwbgamebox.bean.BeanSignInList;
import com.a3733.gamebox.R;

import java.util.List;

import image.ImageLoader;

/**
 * The games of the sign-in card as a row of icons. One game is selected at a time: the first one
 * when data is set, then the one tapped; the listener hears each selection.
 */
public class GameSignInView extends HorizontalScrollView {

    public interface OnSelectListener {
        void onSelect(BeanSignInList item);
    }

    private final LinearLayout container;

    public GameSignInView(Context context) {
        this(context, null);
    }

    public GameSignInView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        // Wrap-content width lets the row grow past the screen, so the scroll view can scroll it.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Removes the old icons first; a null or empty list hides the view and calls no listener.
     */
    public void setData(List<BeanSignInList> list, OnSelectListener listener) {
        container.removeAllViews();
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        int size = dp(48);
        int gap = dp(10);
        for (int i = 0; i < list.size(); i++) {
            BeanSignInList item = list.get(i);
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int padding = dp(2);
            icon.setPadding(padding, padding, padding, padding);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Only the first icon has no left margin, so gaps appear only between icons.
            params.leftMargin = i == 0 ? 0 : gap;
            container.addView(icon, params);
            ImageLoader.load(getContext(), item.getGame_titlepic(), icon, 12f, R.drawable.shape_place_holder);
            // Copied into a local so each icon's lambda keeps its own index.
            int index = i;
            icon.setOnClickListener(v -> select(index, item, listener));
        }
        // Selects the first item at once, so the listener is called before setData returns.
        select(0, list.get(0), listener);
    }

    /**
     * Marks only index as selected and fades every other icon to half alpha; the listener is
     * called on each tap, even on the icon that is already selected.
     */
    private void select(int index, BeanSignInList item, OnSelectListener listener) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            child.setSelected(i == index);
            child.setAlpha(i == index ? 1f : 0.5f);
        }
        if (listener != null) {
            listener.onSelect(item);
        }
    }

    /**
     * Truncates to int: 10 dp at density 2.75 gives 27.5, which becomes 27.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
