// Stands in for the FastFlowLayout library's adapter (com.arc.fast.view): makes the item views and the fold toggle view.
package com.arc.fast.view;

import android.view.View;

public abstract class FastFlowAdapter {

    public abstract int getItemCount();

    public abstract View onCreateItemView(FastFlowLayout parent, int position);

    /**
     * The view shown after the last visible item when the items need more rows than the fold allows; null for none.
     */
    public View onCreateFoldView(FastFlowLayout parent) {
        return null;
    }

    /**
     * Called when the fold view is tapped, with the state about to be set. Returning true keeps the current state.
     */
    public boolean onExpandChanged(View foldView, boolean isExpand) {
        return false;
    }
}
