/*
 * Holds typed references to a collapsing-header screen: a coordinator root, app bar, top image,
 * rule row, scrolling text, tab strip and pager. Here the coordinator root and the toolbar go
 * straight to the superclass instead of into a field of this class, and their tags are cleared
 * through the inherited fields. No variables are bound, so only the dirty flag changes.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class ActivityGift648BindingImpl extends ActivityGift648Binding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // view id -> index in the bindings array
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slots 0 and 1 hold the root coordinator and the toolbar, which mapBindings places
        // without an entry in this map. Id-mapped views therefore start at 2, and 12 slots cover
        // the highest index, 11, for viewPager.
        viewIdMap.put(R.id.appBarLayout, 2);
        viewIdMap.put(R.id.ctb, 3);
        viewIdMap.put(R.id.ivTopBg, 4);
        viewIdMap.put(R.id.llRule, 5);
        viewIdMap.put(R.id.tvRule, 6);
        viewIdMap.put(R.id.ivMask, 7);
        viewIdMap.put(R.id.tvNumber, 8);
        viewIdMap.put(R.id.vst, 9);
        viewIdMap.put(R.id.tabLayout, 10);
        viewIdMap.put(R.id.viewPager, 11);
    }

    /**
     * -1 sets every bit, so a rebind is reported as pending from construction.
     */
    public long dirtyFlags = -1;

    public ActivityGift648BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    public ActivityGift648BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root view itself, passed in as the coordinator layout, and
        // bindings[1] is the toolbar. Each cast must match the view found in that slot.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (androidx.viewpager.widget.ViewPager) bindings[11]
                , (com.a3733.cwbgamebox.widget.VerticalScrollTextView) bindings[9]
                );
        this.coordinatorLayout.setTag(null);
        // The toolbar's tag is cleared like the root's, because it also occupies a slot that has
        // no id entry.
        this.mToolbar.setTag(null);
        setRootTag(root);
        // Marks bit 0 dirty and schedules a rebind, which only clears the flag because this layout
        // binds no expressions.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout has no variables, so any id and value are accepted and true is returned
            // without storing anything.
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
            // A rebind has nothing to set on the views, so it only resets the flag under the lock.
            this.dirtyFlags = 0;
        }
    }

}
