package com.a3733.cwbgamebox.widget.rvmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear layout manager that knows the width of all its items side by side (decorations and
 * margins included), measured at each layout; items not laid out count as the average of those that
 * are.
 */
public class TotalWidthLayoutManager extends LinearLayoutManager {
    private int totalWidth;

    public TotalWidthLayoutManager(Context context) {
        super(context);
    }

    public int getTotalWidth() {
        return totalWidth;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int sum = 0;
        int measured = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The decorated width includes item decorations but not margins, so the margins are
            // added here.
            sum += getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            measured++;
        }
        int count = state.getItemCount();
        // No laid-out children gives 0; if every item is laid out the sum is exact; otherwise the
        // average fills in, e.g. 4 of 10 laid out with sum 403 gives 403/4 = 100, times 10 = 1000
        // (integer division drops the remainder first).
        totalWidth = measured == 0 ? 0 : measured >= count ? sum : sum / measured * count;
    }
}
