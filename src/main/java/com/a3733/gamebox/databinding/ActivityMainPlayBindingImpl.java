/*
 * Holds typed references to a play screen made of a tab strip, a pager and a detail loading
 * layout, inside a root frame and an inner container. Only the three id-mapped views go to the
 * superclass. The root frame and container are kept in this class's own fields and their tags are
 * cleared. No data is bound, so the dirty flag alone records a pending rebind.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class ActivityMainPlayBindingImpl extends ActivityMainPlayBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // view id -> index in the bindings array
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slots 0 and 1 hold the root frame and the inner container, which have no entry in this
        // map. Ids therefore start at 2, and 5 slots cover the highest index, 4, for
        // mDetailLoadLayout.
        viewIdMap.put(R.id.tabLayout, 2);
        viewIdMap.put(R.id.viewPager, 3);
        viewIdMap.put(R.id.mDetailLoadLayout, 4);
    }

    public final android.widget.FrameLayout rootFrame;
    public final android.widget.LinearLayout containerLayout;

    /**
     * -1 sets every bit, so hasPendingBindings is true until executeBindings first runs.
     */
    public long dirtyFlags = -1;

    public ActivityMainPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public ActivityMainPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives only the id-mapped views, in its own parameter order.
        // mDetailLoadLayout in slot 4 comes before tabLayout in slot 2.
        super(bindingComponent, root, 0
                , (com.a3733.gamebox.widget.DetailLoadCommonLayout) bindings[4]
                , (com.google.android.material.tabs.TabLayout) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
                );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        // The container's tag is cleared like the root's, since it also fills a slot without an id
        // entry.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules a rebind after setting bit 0. The rebind only resets the flag.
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
            // There are no variables, so any id and value are accepted and true is returned.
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
            // Nothing is bound to these views, so a rebind only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

}
