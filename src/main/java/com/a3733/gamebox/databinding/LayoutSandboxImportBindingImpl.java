/*
 * Gives typed access to the seven views of a layout with no variables. mapBindings fills an 8-slot
 * array by id, and the constructor casts the slots into the superclass and tags the root with this
 * binding. invalidateAll, requestRebind and executeBindings only raise and clear dirtyFlags.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.R;

public class LayoutSandboxImportBindingImpl extends LayoutSandboxImportBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Slots 1 to 7; slot 0 is the root ConstraintLayout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.btnLayout, 1);
        viewIdMap.put(R.id.tvLeadInto, 2);
        viewIdMap.put(R.id.inputLayout, 3);
        viewIdMap.put(R.id.llSub, 4);
        viewIdMap.put(R.id.mEditText, 5);
        viewIdMap.put(R.id.llAdd, 6);
        viewIdMap.put(R.id.tvFenHint, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public LayoutSandboxImportBindingImpl(@Nullable 
            androidx.databinding.DataBindingComponent bindingComponent, @NonNull 
            View root) {
        // 8 slots are the 7 ids plus the root; an id missing from the tree leaves null in its
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }
    public LayoutSandboxImportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not slot numbers. Slot 5 is expected to be an
        // EditText, slots 1, 3, 4 and 6 LinearLayouts, and slots 2 and 7 TextViews; a mismatch
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the inflation tag; setRootTag then stores this binding on the root.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the value is ignored and true comes back for any id.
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
            this.dirtyFlags = 0;
        }
    }
}
