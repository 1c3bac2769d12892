/*
 * Holds typed references to the simulator zone screen's views. The id table assigns seven views to
 * slots 1 to 7 of an eight-slot array that mapBindings fills. Slot 0 is the root ConstraintLayout,
 * kept here after its tag is cleared. No variables or expressions are bound, so the flag methods
 * only track whether a rebind was requested.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.luhaoming.libraries.widget.HMEmptyLayout;
import cn.luhaoming.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R.id;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class ActivitySimulatorZoneBindingImpl extends ActivitySimulatorZoneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so a rebind stays pending until executeBindings first clears it.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Every non-root view is found by id. There is no tag-only slot, which is why slots start
        // at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(id.toolBarLayout, 1);
        sViewsWithIds.put(id.line1, 2);
        sViewsWithIds.put(id.appBarLayout, 3);
        sViewsWithIds.put(id.topRecyclerView, 4);
        sViewsWithIds.put(id.tabLayout, 5);
        sViewsWithIds.put(id.viewPager, 6);
        sViewsWithIds.put(id.hMEmptyLayout, 7);
    }

    public ActivitySimulatorZoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: the root at 0 plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivitySimulatorZoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // line1 and toolBarLayout are cast only to View, so code using these fields sees no
        // concrete widget type.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[3]
                , (HMEmptyLayout) bindings[7]
                , (View) bindings[2]
                , (TabLayout) bindings[5]
                , (View) bindings[1]
                , (HMRecyclerView) bindings[4]
                , (ViewPager) bindings[6]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the root is stored, which marks the binding dirty and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing bound, resetting the flag is all a rebind does.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
