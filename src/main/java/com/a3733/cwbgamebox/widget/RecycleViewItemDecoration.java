/*
 * Computes each item's offsets from its adapter position, the layout manager's span count and span
 * index, and its orientation. Plain linear lists count as one span. Along the scroll direction,
 * the first and last lines get edge and each inner gap is split between the two neighbours. Across
 * it, the padding is shared so that every column's cells come out the same width.
 */
package com.a3733.cwbgamebox.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spacing of a list or grid: {@code space} between neighbouring items, {@code edge} before the first
 * and after the last along the scroll direction; with includeEdge the edge also pads both sides
 * across it.
 */
public class RecycleViewItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int edge;
    private final boolean includeEdge;

    public RecycleViewItemDecoration(int space, boolean includeEdge) {
        this(space, space, includeEdge);
    }

    public RecycleViewItemDecoration(int space, int edge, boolean includeEdge) {
        this.space = space;
        this.edge = edge;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items being removed have no adapter position and get no offset.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spanCount = 1;
        int column = 0;
        boolean vertical = true;
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            spanCount = glm.getSpanCount();
            column = glm.getSpanSizeLookup().getSpanIndex(position, spanCount);
            vertical = glm.getOrientation() == RecyclerView.VERTICAL;
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sglm = (StaggeredGridLayoutManager) lm;
            spanCount = sglm.getSpanCount();
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            vertical = sglm.getOrientation() == RecyclerView.VERTICAL;
        } else if (lm instanceof LinearLayoutManager) {
            vertical = ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
        }
        boolean firstLine = position < spanCount;
        // The final row holds (count-1)%spanCount+1 items. With 7 items in 3 spans only position 6
        // is last; with 6 items, positions 3 to 5 are.
        boolean lastLine = position >= count - ((count - 1) % spanCount + 1);
        int before = firstLine ? edge : space / 2;
        // An odd space splits unevenly: space 5 gives 2 before and 3 after, so neighbours still
        // add up to 5.
        int after = lastLine ? edge : space - space / 2;
        int side = includeEdge ? edge : 0;
        // Without edges, column c gets c*space/span at the start and space-(c+1)*space/span at the
        // end. With space 12 and 3 spans this gives 0/8, 4/4 and 8/0: 12 between columns and
        // nothing outside.
        int crossStart = spanCount > 1 ? column * space / spanCount : side;
        int crossEnd = spanCount > 1 ? space - (column + 1) * space / spanCount : side;
        if (spanCount > 1 && includeEdge) {
            // total is all cross padding in one row, and each cell takes about total/span of it.
            // With edge 10, space 12 and 3 spans, total is 44 and the columns get 10/4, 8/7 and
            // 5/10, so every gap is 12 and both outer sides are 10.
            int total = 2 * edge + (spanCount - 1) * space;
            crossStart = edge + column * space - column * total / spanCount;
            crossEnd = (column + 1) * total / spanCount - edge - column * space;
        }
        // In a horizontal list the scroll direction is x, so before/after and the cross values
        // swap places.
        if (vertical) {
            outRect.set(crossStart, before, crossEnd, after);
        } else {
            outRect.set(before, crossStart, after, crossEnd);
        }
    }
}
