/*
 * Binds the views of a layout that carries no variables to typed references. mapBindings walks the
 * view tree once using the id-to-slot table, the array is cast and handed to the superclass, and
 * the root is tagged with this binding. The dirty-flag cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears one bit and writes nothing to the views.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.R;

public class LayoutMyselfAssetsBindingImpl extends LayoutMyselfAssetsBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Gives each view id its slot in the bindings array; slot 0 is the root, so the ids take 1
        // to 18.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvAssets, 1);
        viewIdMap.put(R.id.tvRecharge, 2);
        viewIdMap.put(R.id.llPtb, 3);
        viewIdMap.put(R.id.tvPtb, 4);
        viewIdMap.put(R.id.tvPtbTip, 5);
        viewIdMap.put(R.id.line, 6);
        viewIdMap.put(R.id.llCoupon, 7);
        viewIdMap.put(R.id.tvCouponNum, 8);
        viewIdMap.put(R.id.line1, 9);
        viewIdMap.put(R.id.llGold, 10);
        viewIdMap.put(R.id.tvGoldNum, 11);
        viewIdMap.put(R.id.line2, 12);
        viewIdMap.put(R.id.clSqk, 13);
        viewIdMap.put(R.id.ivSqkBg, 14);
        viewIdMap.put(R.id.tvSqk, 15);
        viewIdMap.put(R.id.tvSqkDay, 16);
        viewIdMap.put(R.id.ivSqk, 17);
        viewIdMap.put(R.id.tvAd, 18);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Starts as -1L, with every bit set, so bindings count as pending until executeBindings clears
     * them.
     */
    public long dirtyFlags = -1L;

    public LayoutMyselfAssetsBindingImpl(@Nullable 
            androidx.databinding.DataBindingComponent bindingComponent, @NonNull 
            View root) {
        // 19 slots: the root in slot 0 plus the 18 ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewIdMap));
    }
    public LayoutMyselfAssetsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its expected view type, for example slot 2 to MyHmyCardView; a
        // different type in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.a3733.lib_hmycloud.view.MyHmyCardView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried from inflation before setRootTag stores this binding on
        // it, which lets the binding be looked up later from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single bit dirty under the lock, then schedules a rebind outside it.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
