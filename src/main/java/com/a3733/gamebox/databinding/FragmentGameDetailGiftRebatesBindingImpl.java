/*
 * Binds a LinearLayout-rooted layout, holding two MyHmyCardView views and a TextView, to typed
 * references; it binds no variables. mapBindings fills a four-slot array by id. The constructor
 * casts slots 1 to 3 into superclass arguments and keeps slot 0 as rootLayout. A lock-guarded
 * mDirtyFlags is set on construction and invalidateAll and cleared by the view-free
 * executeBindings.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.R;

public class FragmentGameDetailGiftRebatesBindingImpl extends FragmentGameDetailGiftRebatesBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rebates, 1);
        sViewsWithIds.put(R.id.strategy, 2);
        sViewsWithIds.put(R.id.tvHistory, 3);
    }
    // pending-rebind flags; -1 marks everything dirty
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentGameDetailGiftRebatesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root at 0, R.id.rebates at 1, R.id.strategy at 2 and
        // R.id.tvHistory at 3. The last is cast to TextView and the other two to MyHmyCardView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentGameDetailGiftRebatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass tracks 0 observable fields. A view of a different class at any slot makes
        // its cast throw.
        super(bindingComponent, root, 0
            , (com.a3733.lib_hmycloud.view.MyHmyCardView) bindings[1]
            , (com.a3733.lib_hmycloud.view.MyHmyCardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding pending and schedules the first pass.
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
        // Accepts any variable id without storing the value.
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
            // Clears the flags; nothing is bound to the views.
            mDirtyFlags = 0;
        }
    }
}
