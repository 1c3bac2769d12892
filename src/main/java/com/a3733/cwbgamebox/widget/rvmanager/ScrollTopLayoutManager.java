/*
 * Only smoothScrollToPosition differs from a plain LinearLayoutManager; layout and all other
 * scrolling are inherited unchanged.
 */
package com.a3733.cwbgamebox.widget.rvmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/** A vertical list whose smooth scroll to a position ends with that item at the top. */
public class ScrollTopLayoutManager extends LinearLayoutManager {

    public ScrollTopLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START lines the target's top up with the list's top even when the target
                // lies below the viewport, where the default would stop with it at the bottom.
                return SNAP_TO_START;
            }
        };
        // A new scroller is made on each call; starting it replaces any smooth scroll still
        // running.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
