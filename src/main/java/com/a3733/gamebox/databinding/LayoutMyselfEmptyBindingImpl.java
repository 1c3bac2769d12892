/*
 * Creates typed references to the 66 views of a layout that has no variables. mapBindings fills a
 * 67-slot array from the view tree by id, the constructor casts each slot and passes them to the
 * superclass, then tags the root with this binding and marks it dirty. Because nothing is bound,
 * executeBindings only clears dirtyFlags, and hasPendingBindings reports true between
 * invalidateAll and that call.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.R;

public class LayoutMyselfEmptyBindingImpl extends LayoutMyselfEmptyBinding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Ids view1 to view66 each take the slot with the same number, for example R.id.view37
        // goes to slot 37; slot 0 is reserved for the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.view1, 1);
        viewIdMap.put(R.id.view2, 2);
        viewIdMap.put(R.id.view3, 3);
        viewIdMap.put(R.id.view4, 4);
        viewIdMap.put(R.id.view5, 5);
        viewIdMap.put(R.id.view6, 6);
        viewIdMap.put(R.id.view7, 7);
        viewIdMap.put(R.id.view8, 8);
        viewIdMap.put(R.id.view9, 9);
        viewIdMap.put(R.id.view10, 10);
        viewIdMap.put(R.id.view11, 11);
        viewIdMap.put(R.id.view12, 12);
        viewIdMap.put(R.id.view13, 13);
        viewIdMap.put(R.id.view14, 14);
        viewIdMap.put(R.id.view15, 15);
        viewIdMap.put(R.id.view16, 16);
        viewIdMap.put(R.id.view17, 17);
        viewIdMap.put(R.id.view18, 18);
        viewIdMap.put(R.id.view19, 19);
        viewIdMap.put(R.id.view20, 20);
        viewIdMap.put(R.id.view21, 21);
        viewIdMap.put(R.id.view22, 22);
        viewIdMap.put(R.id.view23, 23);
        viewIdMap.put(R.id.view24, 24);
        viewIdMap.put(R.id.view25, 25);
        viewIdMap.put(R.id.view26, 26);
        viewIdMap.put(R.id.view27, 27);
        viewIdMap.put(R.id.view28, 28);
        viewIdMap.put(R.id.view29, 29);
        viewIdMap.put(R.id.view30, 30);
        viewIdMap.put(R.id.view31, 31);
        viewIdMap.put(R.id.view32, 32);
        viewIdMap.put(R.id.view33, 33);
        viewIdMap.put(R.id.view34, 34);
        viewIdMap.put(R.id.view35, 35);
        viewIdMap.put(R.id.view36, 36);
        viewIdMap.put(R.id.view37, 37);
        viewIdMap.put(R.id.view38, 38);
        viewIdMap.put(R.id.view39, 39);
        viewIdMap.put(R.id.view40, 40);
        viewIdMap.put(R.id.view41, 41);
        viewIdMap.put(R.id.view42, 42);
        viewIdMap.put(R.id.view43, 43);
        viewIdMap.put(R.id.view44, 44);
        viewIdMap.put(R.id.view45, 45);
        viewIdMap.put(R.id.view46, 46);
        viewIdMap.put(R.id.view47, 47);
        viewIdMap.put(R.id.view48, 48);
        viewIdMap.put(R.id.view49, 49);
        viewIdMap.put(R.id.view50, 50);
        viewIdMap.put(R.id.view51, 51);
        viewIdMap.put(R.id.view52, 52);
        viewIdMap.put(R.id.view53, 53);
        viewIdMap.put(R.id.view54, 54);
        viewIdMap.put(R.id.view55, 55);
        viewIdMap.put(R.id.view56, 56);
        viewIdMap.put(R.id.view57, 57);
        viewIdMap.put(R.id.view58, 58);
        viewIdMap.put(R.id.view59, 59);
        viewIdMap.put(R.id.view60, 60);
        viewIdMap.put(R.id.view61, 61);
        viewIdMap.put(R.id.view62, 62);
        viewIdMap.put(R.id.view63, 63);
        viewIdMap.put(R.id.view64, 64);
        viewIdMap.put(R.id.view65, 65);
        viewIdMap.put(R.id.view66, 66);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * -1L sets every bit, so a fresh instance reports pending bindings even before invalidateAll
     * narrows the flags to 0x1.
     */
    public long dirtyFlags = -1L;

    public LayoutMyselfEmptyBindingImpl(@Nullable 
            androidx.databinding.DataBindingComponent bindingComponent, @NonNull 
            View root) {
        // The 67 slots are the 66 mapped ids plus the root at slot 0. An id absent from the
        // inflated tree leaves its slot null, and that null is passed on to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, includes, viewIdMap));
    }
    public LayoutMyselfEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in text order of the view names: slot 1, then 10 to 19, then 2, then 20 to
        // 29, and so on, ending with 66, 7, 8, 9. Reordering these lines hands views to the wrong
        // superclass parameters. Slots 12, 24, 34, 48 and 58 are cast to ConstraintLayout and the
        // rest to View, so an element of another class at one of those five ids throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[45]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[52]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[56]
            , (android.view.View) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[62]
            , (android.view.View) bindings[63]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[65]
            , (android.view.View) bindings[66]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Slot 0 is the root itself, expected to be a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag the root had from inflation; setRootTag then stores this binding on the
        // root so the binding can be fetched from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes happen under the instance lock, which hasPendingBindings and executeBindings
        // also take, so a check from another thread sees a consistent value.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Called after leaving the lock; the base class schedules the rebind rather than running
        // it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1L, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the argument is ignored and true is returned for
        // any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing to 0 is the whole bind pass: with no expressions there is nothing to write to
        // the 66 views, and hasPendingBindings then returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
