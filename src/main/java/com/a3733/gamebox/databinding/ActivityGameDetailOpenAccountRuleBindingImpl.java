/*
 * Holds typed references to a rule screen's title area and content text view. The two-argument
 * constructor maps the inflated tree into a three-slot array, and the three-argument constructor
 * casts the slots for the superclass. Nothing is bound to data, so the dirty flag only records
 * whether a rebind is pending.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class ActivityGameDetailOpenAccountRuleBindingImpl extends ActivityGameDetailOpenAccountRuleBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // view id -> index in the bindings array
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // The root LinearLayout takes slot 0, so the title area takes 1 and the content text takes
        // 2. That gives the array size of 3 used below.
        viewIdMap.put(R.id.title_layout, 1);
        viewIdMap.put(R.id.tv_content, 2);
    }

    public final android.widget.LinearLayout rootLayout;

    /**
     * -1 sets every bit, so a pending rebind is reported until executeBindings first runs.
     */
    public long dirtyFlags = -1;

    public ActivityGameDetailOpenAccountRuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    public ActivityGameDetailOpenAccountRuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, which here only clears the flag.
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
            // This layout declares no variables, so any id and value are accepted without being
            // stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observed fields the switch has no cases, so every change is reported as not
        // affecting the views.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
