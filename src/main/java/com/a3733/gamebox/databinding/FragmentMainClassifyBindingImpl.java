/*
 * Binds a fragment layout that embeds another layout's binding. sIncludes tells mapBindings to
 * build an IncludeUpHomeTabSearchNewBinding for slot 1, and the constructor registers it as a
 * contained binding and as local field 0. Invalidation, pending checks, the lifecycle owner and
 * execution all forward to that child. A change reported by the child sets bit 0x1 of mDirtyFlags,
 * while 0x2 marks a full invalidation.
 */
package com.a3733.gamebox.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.R;

public class FragmentMainClassifyBindingImpl extends FragmentMainClassifyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Index 0 is the root view that holds the include, and the included binding is stored in
        // slot 1. The array of three also keeps slot 2 for the FrameLayout id.
        sIncludes.setIncludes(0, 
            new String[] {"include_up_home_tab_search_new"},
            new int[] {1},
            new int[] {com.a3733.gamebox.R.layout.include_up_home_tab_search_new});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentMainClassifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentMainClassifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included binding.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.a3733.gamebox.databinding.IncludeUpHomeTabSearchNewBinding) bindings[1]
            );
        // Registers this binding as the child's container, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.llTop);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. It is kept apart from 0x1, which only records a
                // change in the included binding.
                mDirtyFlags = 0x2L;
        }
        llTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlTop((com.a3733.gamebox.databinding.IncludeUpHomeTabSearchNewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLlTop(com.a3733.gamebox.databinding.IncludeUpHomeTabSearchNewBinding LlTop, int fieldId) {
        // Only field id 0 from the child counts as a change. Any other id returns false and leaves
        // the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child is executed after this binding's flags are cleared, so its pending bindings
        // run in the same pass.
        executeBindingsOn(llTop);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
