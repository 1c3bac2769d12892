/*
 * Holds typed references to the 13 views of a layout with no variables. mapBindings fills a
 * 14-slot array by id, and the constructor casts those slots, forwards them to the superclass and
 * tags the root FrameLayout with this binding. dirtyFlags is set by invalidateAll and cleared by
 * executeBindings, which writes nothing to the views.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.R;

public class LayoutNewGameTopResBindingImpl extends LayoutNewGameTopResBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Ids take slots 1 to 13; slot 0 is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.oneLayout, 1);
        viewIdMap.put(R.id.tvOneTitle, 2);
        viewIdMap.put(R.id.tvOneCount, 3);
        viewIdMap.put(R.id.oneRecyclerView, 4);
        viewIdMap.put(R.id.twoLayout, 5);
        viewIdMap.put(R.id.twoLeftLayout, 6);
        viewIdMap.put(R.id.tv2LeftTitle, 7);
        viewIdMap.put(R.id.tv2LeftCount, 8);
        viewIdMap.put(R.id.twoLeftRecyclerView, 9);
        viewIdMap.put(R.id.twoRightLayout, 10);
        viewIdMap.put(R.id.tv2RightTitle, 11);
        viewIdMap.put(R.id.tv2RightCount, 12);
        viewIdMap.put(R.id.twoRightRecyclerView, 13);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    /**
     * -1L means all bits are dirty until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public LayoutNewGameTopResBindingImpl(@Nullable 
            androidx.databinding.DataBindingComponent bindingComponent, @NonNull 
            View root) {
        // 14 slots: the 13 mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIdMap));
    }
    public LayoutNewGameTopResBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order, for example 8 before 7 and 12 before 11, to match
        // the superclass parameter order. The casts expect ConstraintLayout at 1, 6 and 10,
        // RecyclerView at 4, 9 and 13, and a LinearLayout at 5, so any other class there throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Drops the inflation tag before setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
                // Nonzero, including the starting -1L, means a bind pass is still owed.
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
        // Only resets the flag, since there are no expressions to evaluate.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
