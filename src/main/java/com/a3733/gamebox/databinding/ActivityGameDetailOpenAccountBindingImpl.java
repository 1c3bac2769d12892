/*
 * Binds the views of a game account listing screen: two tappable filter rows with name labels,
 * plus the filter widgets for servers and sort order. mapBindings builds an 8-slot array. Slots 0
 * and 1, the root and a FrameLayout, are located by tag and kept as fields in this class, while
 * the other slots pass to the parent. With no variables, the dirty flag merely marks a requested
 * rebind until executeBindings clears it.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.R;

public class ActivityGameDetailOpenAccountBindingImpl extends ActivityGameDetailOpenAccountBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Numbering starts at 2 because slots 0 and 1 are filled from binding tags rather than ids.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.ll_servers, 2);
        viewIdMap.put(R.id.tv_server_name, 3);
        viewIdMap.put(R.id.ll_sort, 4);
        viewIdMap.put(R.id.tv_sort_name, 5);
        viewIdMap.put(R.id.server_filter, 6);
        viewIdMap.put(R.id.sort_filter, 7);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Slot 1 of the array, held here because the parent constructor takes no argument for it.
     */
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    public ActivityGameDetailOpenAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover index 0 through the highest mapped index, 7 for sort_filter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    public ActivityGameDetailOpenAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[6] and bindings[7] are cast to the server and sort filter widgets; the layout
        // views must be those classes.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[4], (com.a3733.cwbgamebox.widget.OpenAccountServersFilter) bindings[6], (com.a3733.cwbgamebox.widget.OpenAccountSortFilter) bindings[7], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[5]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[1];
        // Both tagged views lose their lookup tags once stored, like the root just above.
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Invoked after both field assignments, so the rebind it schedules never sees them unset.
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
        // Returns true regardless of id or value, as no variables are declared.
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
