/*
 * Binds the views of a game detail layout to typed fields, with no bound variables. A static table
 * gives each view id a slot index. The constructor has mapBindings fill a 32-slot array from the
 * inflated tree, hands the slots to the superclass, then marks the binding dirty. The only state
 * the methods share is mDirtyFlags: invalidateAll sets it to 1 and executeBindings resets it to 0,
 * and no view is ever written to.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.R;

public class FragmentCommonGameDetail2BindingImpl extends FragmentCommonGameDetail2Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed because
     * mapBindings places the root there, so the listed slots run from 1 to 31. A new id needs an
     * unused index below the size passed to mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgThumbImage, 1);
        sViewsWithIds.put(R.id.blurView, 2);
        sViewsWithIds.put(R.id.mScrollView, 3);
        sViewsWithIds.put(R.id.clPicLayout, 4);
        sViewsWithIds.put(R.id.rvImages, 5);
        sViewsWithIds.put(R.id.mIndicatorLayout, 6);
        sViewsWithIds.put(R.id.roundWhiteLayout, 7);
        sViewsWithIds.put(R.id.ivNoImageTop, 8);
        sViewsWithIds.put(R.id.gameLayout, 9);
        sViewsWithIds.put(R.id.ivGameIcon, 10);
        sViewsWithIds.put(R.id.tvGameName, 11);
        sViewsWithIds.put(R.id.tvSubtitle, 12);
        sViewsWithIds.put(R.id.llCommonInfo, 13);
        sViewsWithIds.put(R.id.tvGameVersion, 14);
        sViewsWithIds.put(R.id.tvGameSize, 15);
        sViewsWithIds.put(R.id.tvGameIconBottom, 16);
        sViewsWithIds.put(R.id.llPcGameInfo, 17);
        sViewsWithIds.put(R.id.pcGameTagGroup, 18);
        sViewsWithIds.put(R.id.pcGameLayoutTag, 19);
        sViewsWithIds.put(R.id.pcUpLayout, 20);
        sViewsWithIds.put(R.id.llWhaleGameInfo, 21);
        sViewsWithIds.put(R.id.whaleUpLayout, 22);
        sViewsWithIds.put(R.id.tvDescribe, 23);
        sViewsWithIds.put(R.id.llScore, 24);
        sViewsWithIds.put(R.id.tvScore, 25);
        sViewsWithIds.put(R.id.tvScoreCommentNum, 26);
        sViewsWithIds.put(R.id.horizontalTagGroup, 27);
        sViewsWithIds.put(R.id.gameLayoutTag, 28);
        sViewsWithIds.put(R.id.mDetailSvipLayout, 29);
        sViewsWithIds.put(R.id.mCommonDetail648Layout, 30);
        sViewsWithIds.put(R.id.detailContainer, 31);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    /**
     * The size 32 is one past the highest slot, which is 31 for detailContainer, so an index at or
     * above 32 would not fit the array. sIncludes is null, so no included layouts are mapped.
     */
    public FragmentCommonGameDetail2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public FragmentCommonGameDetail2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which matches onFieldChange ignoring every change. The
        // arguments follow the alphabetical order of the view id names, not the slot order, so the
        // indexes jump around. For example, detailContainer is slot 31 in the table and
        // bindings[31] is the fourth argument. Each cast must match the view's real class or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (eightbitlab.com.blurview.BlurView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.HorizontalScrollView) bindings[27]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (com.a3733.cwbgamebox.widget.CommonDetail648Layout) bindings[30]
            , (com.a3733.cwbgamebox.widget.DetailSvipLayout) bindings[29]
            , (com.a3733.cwbgamebox.widget.CommonDetailIndicatorLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.HorizontalScrollView) bindings[18]
            , (com.a3733.cwbgamebox.widget.DetailUpLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (com.a3733.cwbgamebox.widget.DetailUpLayout) bindings[22]
            );
        // Slot 0 holds the root view. Its marker tag is cleared once mapping is done, and
        // setRootTag then stores this binding on the root so it can be looked up from the view.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // The initializer of mDirtyFlags runs after super returns and sets all bits. This call
        // replaces that value with 1, so the all-ones value is never seen after construction and
        // the first scheduled pass runs.
        invalidateAll();
    }

    /**
     * Writes the flag under the instance lock, so hasPendingBindings and executeBindings see a
     * consistent value. requestRebind then schedules a later executeBindings, which clears the
     * flag again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings has run, and again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so any id and value are ignored and success is reported.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag, because with no variables there are no view properties to
     * update.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
