/*
 * Binds a LinearLayout-rooted layout holding three MyHmyCardView views to typed references, with
 * no variables or expressions. mapBindings fills a four-slot array by id. Slots 1 to 3 go to the
 * superclass in slot order, and slot 0 becomes rootLayout. mDirtyFlags, guarded by the object
 * lock, records only whether the scheduled executeBindings pass has run.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.R;

public class FragmentGameDetailGiftGiftBindingImpl extends FragmentGameDetailGiftGiftBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.all, 1);
        sViewsWithIds.put(R.id.notReceived, 2);
        sViewsWithIds.put(R.id.received, 3);
    }
    // pending-rebind flags; -1 marks everything dirty
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentGameDetailGiftGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root at 0, and R.id.all, R.id.notReceived and R.id.received at
        // 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentGameDetailGiftGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields. Each slot must hold a MyHmyCardView, or the
        // cast throws.
        super(bindingComponent, root, 0
            , (com.a3733.lib_hmycloud.view.MyHmyCardView) bindings[1]
            , (com.a3733.lib_hmycloud.view.MyHmyCardView) bindings[2]
            , (com.a3733.lib_hmycloud.view.MyHmyCardView) bindings[3]
            );
        // Slot 0 is the root. Its tag is cleared, and setRootTag attaches this binding to that
        // view.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
                // This is nonzero from construction until executeBindings runs.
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
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
