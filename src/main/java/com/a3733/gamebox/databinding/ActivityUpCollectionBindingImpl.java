/*
 * Holds typed references to the up collection screen's tab strip, pager and sort control.
 * mapBindings fills a four-slot array from the id table, with the root LinearLayout at slot 0. No
 * variables or expressions are bound, so the flag methods only record whether a rebind was
 * requested, and executeBindings just clears that record.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a3733.cwbgamebox.widget.UpCollectionSortType;
import com.a3733.gamebox.R.id;
import com.a3733.gamebox.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class ActivityUpCollectionBindingImpl extends ActivityUpCollectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so the binding stays pending until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // tabLayout, viewPager and sortType go to slots 1, 2 and 3, and the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(id.tabLayout, 1);
        sViewsWithIds.put(id.viewPager, 2);
        sViewsWithIds.put(id.sortType, 3);
    }

    public ActivityUpCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityUpCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The sort control from slot 3 is passed first because the base constructor's parameter
        // order differs from the slot order.
        super(bindingComponent, root, 0
                , (UpCollectionSortType) bindings[3]
                , (TabLayout) bindings[1]
                , (NoScrollViewPager) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after the root's tag is cleared, so the binding starts out dirty with a rebind
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Asks the base class to schedule executeBindings after the flag is set.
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
            // With no bound expressions, resetting the flag is the entire rebind.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
