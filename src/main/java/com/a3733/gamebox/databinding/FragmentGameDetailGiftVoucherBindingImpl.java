/*
 * Binds a LinearLayout-rooted layout, holding three MyHmyCardView views and a TextView, to typed
 * references; it binds no variables. mapBindings fills a five-slot array from the id table. The
 * constructor casts slots 1 to 4 in the superclass parameter order and keeps slot 0 as rootLayout.
 * A lock-guarded mDirtyFlags is raised by construction and invalidateAll and cleared by
 * executeBindings, which writes no view.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.R;

public class FragmentGameDetailGiftVoucherBindingImpl extends FragmentGameDetailGiftVoucherBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.all, 1);
        // Entries need not be added in index order: R.id.help maps to 4 even though it is put
        // second, because the table is keyed by id.
        sViewsWithIds.put(R.id.help, 4);
        sViewsWithIds.put(R.id.notReceived, 2);
        sViewsWithIds.put(R.id.received, 3);
    }
    // pending-rebind flags; -1 marks everything dirty
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentGameDetailGiftVoucherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root at 0 and the ids at 1 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentGameDetailGiftVoucherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextView from slot 4 is passed second, between the cards from slots 1 and 2, because
        // the argument order follows the superclass parameters.
        super(bindingComponent, root, 0
            , (com.a3733.lib_hmycloud.view.MyHmyCardView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.a3733.lib_hmycloud.view.MyHmyCardView) bindings[2]
            , (com.a3733.lib_hmycloud.view.MyHmyCardView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The binding stays pending until the scheduled executeBindings runs.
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
            // Ends the pending state; there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
}
