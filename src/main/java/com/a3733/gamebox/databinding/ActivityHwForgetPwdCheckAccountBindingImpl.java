/*
 * Holds typed references to a forgot-password account check screen: the status bar spacer, back
 * icon, title, account input and a button. The two-argument constructor fills a six-slot array
 * from the view tree, and the three-argument constructor casts each slot for the superclass. The
 * root NestedScrollView is kept in this class's own field. No data is bound, so the dirty flag is
 * the only state.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class ActivityHwForgetPwdCheckAccountBindingImpl extends ActivityHwForgetPwdCheckAccountBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // view id -> index in the bindings array
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root scroll view, so ids take slots 1 to 5 and mapBindings is given 6.
        viewIdMap.put(R.id.viewStatusBar, 1);
        viewIdMap.put(R.id.ivBack, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.etAccount, 4);
        viewIdMap.put(R.id.btn, 5);
    }

    public final androidx.core.widget.NestedScrollView rootLayout;

    /**
     * Starts at -1 so hasPendingBindings reports true until the first rebind runs.
     */
    public long dirtyFlags = -1;

    public ActivityHwForgetPwdCheckAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    public ActivityHwForgetPwdCheckAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order. For example, btn in slot 5 comes
        // first, so the casts must stay paired with the right slots.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.EditText) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[1]
                );
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        // The tag has been consumed by mapBindings, so it is cleared. setRootTag then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules a rebind after marking bit 0 dirty. The rebind only clears the flag.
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
            // No variables are declared, so true is returned for any id and the value is
            // discarded.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No fields are observed, so every change is reported as not requiring a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
