/*
 * Holds typed references to the toolbox screen's search field, clear button and class list.
 * mapBindings fills a five-slot array in which slots 0 and 1 are the two LinearLayouts found
 * through their binding tags and slots 2 to 4 come from the id table. No variables or expressions
 * are bound, so the flag methods only track whether a rebind was requested.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R.id;

public class ActivityToolboxBindingImpl extends ActivityToolboxBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so the binding reads as pending until executeBindings first runs.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final LinearLayout mboundView0;


    @NonNull
    public final LinearLayout mboundView1;

    static {
        sIncludes = null;
        // Slots 0 and 1 are missing from this table because those views are found through their
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(id.edSearch, 2);
        sViewsWithIds.put(id.btnDeleteSearch, 3);
        sViewsWithIds.put(id.rvClass, 4);
    }

    public ActivityToolboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityToolboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order: slot 3 is passed before
        // slot 2.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (EditText) bindings[2]
                , (RecyclerView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Both tagged layouts have their tags cleared so that neither keeps the binding marker.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 is enough to make hasPendingBindings return true.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag completes the rebind.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
