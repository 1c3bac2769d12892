/*
 * Holds typed references to a game introduction screen: the title area, an intro text view, and a
 * detail-info container with its RecyclerView. The two-argument constructor maps the tree into a
 * five-slot array, and the three-argument constructor casts each slot for the superclass. No data
 * is bound, so invalidateAll and executeBindings only set and clear the dirty flag.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class ActivityGameIntroBindingImpl extends ActivityGameIntroBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // view id -> index in the bindings array
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root LinearLayout, so ids run from 1 to 4 and the array size passed to
        // mapBindings is 5.
        viewIdMap.put(R.id.title_layout, 1);
        viewIdMap.put(R.id.tvGameIntro, 2);
        viewIdMap.put(R.id.llDetailInfo, 3);
        viewIdMap.put(R.id.rvDetailInfo, 4);
    }

    public final android.widget.LinearLayout rootLayout;

    public long dirtyFlags = -1;

    public ActivityGameIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public ActivityGameIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments are in the superclass's parameter order, not slot order.
        // llDetailInfo is slot 3 but comes first, so each cast must match its slot's view.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag has served mapBindings and is cleared before setRootTag stores this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first pass runs even though it binds
        // nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings write it
            // under.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist for this layout, so true is returned for any id without storing
            // the value.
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
            // With nothing bound, a rebind just marks the binding as clean.
            this.dirtyFlags = 0;
        }
    }

}
