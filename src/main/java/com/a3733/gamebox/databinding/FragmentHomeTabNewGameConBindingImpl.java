/*
 * Binds a fragment layout whose root is a CoordinatorLayout. mapBindings collects the root and
 * nine id-tagged views into a ten-slot array. The constructor hands the nine views to the
 * superclass, keeps the root itself and schedules a first rebind. There are no variables or
 * observed fields, so a rebind only clears mDirtyFlags.
 */
package com.a3733.gamebox.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.R;

public class FragmentHomeTabNewGameConBindingImpl extends FragmentHomeTabNewGameConBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers 1 to 9 are the indexes the constructor reads below. If one changes
        // here, the matching bindings[...] cast must change too, or a view lands in the wrong
        // field or throws ClassCastException.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.topResLayout, 2);
        sViewsWithIds.put(R.id.clCalendarRoot, 3);
        sViewsWithIds.put(R.id.dateRecyclerView, 4);
        sViewsWithIds.put(R.id.llLeftCurDate, 5);
        sViewsWithIds.put(R.id.leftCurDateWeekTv, 6);
        sViewsWithIds.put(R.id.llRightCurDate, 7);
        sViewsWithIds.put(R.id.rightCurDateWeekTv, 8);
        sViewsWithIds.put(R.id.llDateFilter, 9);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public FragmentHomeTabNewGameConBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Ten slots: index 0 for the root plus the nine ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentHomeTabNewGameConBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order, so
        // the indexes jump. For example, the fifth argument, bindings[9], is the LinearLayout
        // registered as llDateFilter, and the last, bindings[2], is topResLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.a3733.cwbgamebox.widget.NewGameTopResLayout) bindings[2]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag the root carried for mapBindings before setRootTag stores this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
