/*
 * Holds typed references to the sign-in detail screen: the background and game header, the
 * download button, the collapsible calendar with its date arrows and week row, the task list and
 * the rule text. The two-argument constructor collects 21 id-mapped views plus the root into a
 * 22-slot array. The three-argument constructor casts each slot and hands them to the superclass.
 * Nothing is bound to data, so the dirty flag alone tracks whether a rebind is pending.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class ActivityGameDetailSignDetailBindingImpl extends ActivityGameDetailSignDetailBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // view id -> index in the bindings array
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Slot numbers follow the order of these puts, not the order of the super arguments. For
        // example, iv_bg is slot 1, yet the super call reads slots 1, 9, 12, 16 and 17 first,
        // because those hold the five ImageViews.
        viewIdMap.put(R.id.iv_bg, 1);
        viewIdMap.put(R.id.ivGameIcon, 2);
        viewIdMap.put(R.id.tvGameName, 3);
        viewIdMap.put(R.id.tvGameLabel, 4);
        viewIdMap.put(R.id.tvSignTime, 5);
        viewIdMap.put(R.id.mDownloadButton, 6);
        viewIdMap.put(R.id.tv_sign_desc, 7);
        viewIdMap.put(R.id.llSignCalendar, 8);
        viewIdMap.put(R.id.iv_calendar, 9);
        viewIdMap.put(R.id.tv_sign_calendar, 10);
        viewIdMap.put(R.id.tv_sup_sign_day, 11);
        viewIdMap.put(R.id.iv_calendar_arrow, 12);
        viewIdMap.put(R.id.llSignIn, 13);
        viewIdMap.put(R.id.sign_calendar_root, 14);
        viewIdMap.put(R.id.tv_selected_date, 15);
        viewIdMap.put(R.id.iv_date_back, 16);
        viewIdMap.put(R.id.iv_date_forward, 17);
        viewIdMap.put(R.id.ll_week, 18);
        viewIdMap.put(R.id.sign_calendar_container, 19);
        viewIdMap.put(R.id.taskRv, 20);
        viewIdMap.put(R.id.tv_rule, 21);
    }

    public final android.widget.LinearLayout rootLayout;

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    public long dirtyFlags = -1;

    public ActivityGameDetailSignDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one more than the highest slot, which is 21 for tv_rule. A slot whose id is not
        // found in the tree stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includedLayouts, viewIdMap));
    }

    public ActivityGameDetailSignDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, which groups views by type. Each cast
        // must therefore match the class of the view in that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[18]
                , (com.a3733.gamebox.download.DownloadButton) bindings[6]
                , (android.widget.FrameLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read this view, so its tag is cleared. setRootTag then records
        // this binding on the root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, because there are no variables with flags of their own.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind consists only of clearing the
            // flag. It takes the same lock that invalidateAll and hasPendingBindings use.
            this.dirtyFlags = 0;
        }
    }

}
