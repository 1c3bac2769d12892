/*
 * Holds typed references to the views of a purchase screen for a game account: game icon, name and
 * server, old price, coin balance and pay amount, a note, and pay and top-up labels. The 16-slot
 * array from mapBindings is cast slot by slot into the parent constructor. The root
 * ConstraintLayout, in slot 0, stays in this class. No data is bound, so the dirty flag only
 * reflects whether a rebind is pending.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.R;

public class ActivityGameDetailOpenAccountBuyBindingImpl extends ActivityGameDetailOpenAccountBuyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids occupy slots 1 to 15. Slot 0, the root, is not listed because mapBindings finds it
     * through its tag.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.title_layout, 1);
        viewIdMap.put(R.id.iv_game_icon, 2);
        viewIdMap.put(R.id.tv_game_name, 3);
        viewIdMap.put(R.id.tv_server_name, 4);
        viewIdMap.put(R.id.tv_old_price, 5);
        viewIdMap.put(R.id.yuan_sign, 6);
        viewIdMap.put(R.id.game_line, 7);
        viewIdMap.put(R.id.tv_remain_coin_title, 8);
        viewIdMap.put(R.id.tv_remain_coin, 9);
        viewIdMap.put(R.id.tv_pay_money_title, 10);
        viewIdMap.put(R.id.tv_pay_coin, 11);
        viewIdMap.put(R.id.tv_note_title, 12);
        viewIdMap.put(R.id.tv_note, 13);
        viewIdMap.put(R.id.tv_pay, 14);
        viewIdMap.put(R.id.tv_charge_coin, 15);
    }

    /**
     * The root at slot 0, kept here because the parent has no parameter for it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityGameDetailOpenAccountBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 16 covers index 15, tv_charge_coin, the largest index mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }

    public ActivityGameDetailOpenAccountBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from array order. For example, tv_pay_coin is
        // mapped to 11, so bindings[11] is passed as the tenth view argument, cast to TextView.
        super(bindingComponent, root, 0, (android.view.View) bindings[7], (com.google.android.material.imageview.ShapeableImageView) bindings[2], (android.view.View) bindings[1], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[6]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the first rebind request comes after all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes bit 0 under the lock, then requests the rebind. The flag stays nonzero until
        // executeBindings runs.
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
        // Reports success for every id and value, storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The whole bind pass is a flag reset, since the layout has no expressions; afterward
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
