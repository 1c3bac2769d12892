/*
 * Holds typed references to the purchase-complete screen's views: the tick icon, two text views,
 * the download button and the title area. The two-argument constructor scans the inflated tree
 * into an array, and the three-argument constructor casts each slot and passes it to the
 * superclass. No variables or observable fields are bound. The only state is the dirty flag, which
 * invalidateAll sets and a rebind clears.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class ActivityGameDetailOpenAccountBuyDoneBindingImpl extends ActivityGameDetailOpenAccountBuyDoneBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // view id -> index in the bindings array
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slot 0 belongs to the root layout, so ids start at 1. mapBindings is given a size of 6
        // because the highest slot used is 5, for mDownloadButton.
        viewIdMap.put(R.id.title_layout, 1);
        viewIdMap.put(R.id.iv_tick_icon, 2);
        viewIdMap.put(R.id.tv_trans_success, 3);
        viewIdMap.put(R.id.tv_success_desc, 4);
        viewIdMap.put(R.id.mDownloadButton, 5);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts as -1 with every bit set, so hasPendingBindings is true from construction.
     * invalidateAll narrows it to bit 0 and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    public ActivityGameDetailOpenAccountBuyDoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    public ActivityGameDetailOpenAccountBuyDoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.a3733.gamebox.download.DownloadButton) bindings[5]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already found this view, so its tag is cleared. setRootTag then stores
        // this binding on the root view so the binding can be looked up from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Asks the library to schedule a rebind. In this class the rebind only clears the flag set
        // just above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared for this layout, so the id and value are ignored and true
            // is returned for any call.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
