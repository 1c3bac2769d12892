/*
 * Provides typed fields for the views of a game acceleration screen: a game icon with an overlay,
 * progress and status labels, game name and subtitle, and two buttons. Construction maps 13 slots
 * through mapBindings and hands them to the parent in its parameter order. The layout binds no
 * data, so invalidateAll and executeBindings only set and clear the flag that hasPendingBindings
 * reads.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.R;

public class ActivityGameAccelerateBindingImpl extends ActivityGameAccelerateBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids map to slots 1 through 12. Slot 0, the root LinearLayout, is found by tag instead and
     * has no entry here.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.title_layout, 1);
        viewIdMap.put(R.id.view_out_line, 2);
        viewIdMap.put(R.id.iv_game_icon, 3);
        viewIdMap.put(R.id.ll_speed_mask, 4);
        viewIdMap.put(R.id.tv_progress, 5);
        viewIdMap.put(R.id.tv_speeding_desc, 6);
        viewIdMap.put(R.id.iv_speed_status, 7);
        viewIdMap.put(R.id.tv_speed_status, 8);
        viewIdMap.put(R.id.tvGameName, 9);
        viewIdMap.put(R.id.tvGameSubtitle, 10);
        viewIdMap.put(R.id.btn_cancel, 11);
        viewIdMap.put(R.id.btn_green, 12);
    }

    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityGameAccelerateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 13 leaves room for index 12, the highest value in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    public ActivityGameAccelerateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes btn_cancel first and btn_green second (bindings[11], then
        // bindings[12]); iv_game_icon at slot 3 must be a ShapeableImageView for its cast to
        // succeed.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (com.google.android.material.imageview.ShapeableImageView) bindings[3], (android.widget.ImageView) bindings[7], (android.widget.LinearLayout) bindings[4], (android.view.View) bindings[1], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[6], (android.view.View) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Placed last so the rebind request follows the assignment of every field.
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
        // The lock pairs with the writes in invalidateAll and executeBindings, so the flag is read
        // whole.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, returns true, and keeps no reference to the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Ends the pending state without touching any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
