/*
 * Keeps references to the set-security screen's views and drives one included layout. The static
 * tables let mapBindings fill a four-slot array: slot 1 holds the include, whose binding lands in
 * slot 2, and btnOk lands in slot 3. A single dirty-flag word tracks pending work. invalidateAll
 * sets the flag and also invalidates the include, hasPendingBindings checks both, and
 * executeBindings clears the flag and then rebinds the include. No variables are bound, so
 * setVariable reports every id as handled.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.a3733.gamebox.R;
import com.a3733.gamebox.R.id;

public class ActivitySetSecurityBindingImpl extends ActivitySetSecurityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with all bits set, so the binding counts as pending before the first
     * executeBindings. Bit 0x1 marks a change reported by the included binding, and 2 is the value
     * invalidateAll writes.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final LinearLayout mboundView0;


    @NonNull
    public final LinearLayout mboundView1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The inner LinearLayout in slot 1 hosts include_my_it_bo, and that include's binding
        // object is placed in slot 2 of the array.
        sIncludes.setIncludes(1, new String[]{"include_my_it_bo"}, new int[]{2}, new int[]{R.layout.include_my_it_bo});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(id.btnOk, 3);
    }

    public ActivitySetSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivitySetSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single local field id, 0, that onFieldChange
        // handles.
        super(bindingComponent, root, 1
                , (IncludeMyItBoBinding) bindings[2]
                , (Button) bindings[3]
        );

        // Links the included binding to this one, so its rebinds can be run from here, as
        // executeBindings does through executeBindingsOn.
        setContainedBinding(this.SecurityView);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);

        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 2 rather than OR-ing it in, so a pending 0x1 from the include is
            // overwritten. The result is still nonzero, so a rebind stays pending.
            mDirtyFlags = 2;
        }

        SecurityView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work inside the include also counts, even when this binding's own flags are
        // clear.
        if (SecurityView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The flags are cleared before the include is rebound, so a change flagged during that
        // rebind leaves a new nonzero value instead of being wiped.
        executeBindingsOn(SecurityView);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        SecurityView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the included binding. Any other local field id falls through
                // and is reported as not handled.
                return onIncludeChanged((IncludeMyItBoBinding) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onIncludeChanged(IncludeMyItBoBinding object, int fieldId) {
        // Only fieldId 0 marks this binding dirty. Any other field id from the include returns
        // false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything, because this layout declares nothing
        // to bind.
        return true;
    }
}
