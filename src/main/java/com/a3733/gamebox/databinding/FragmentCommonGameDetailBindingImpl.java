/*
 * Binds a game-detail fragment layout, whose root is a MyNestedScrollView, to typed view
 * references; it binds no data variables. The static id table tells mapBindings which array slot
 * each view found by id goes into. The delegating constructor casts every slot from 1 to 43 to its
 * view class, hands them to the superclass, and keeps slot 0 as the root. The remaining methods
 * share one field, mDirtyFlags, guarded by this object's lock. Construction and invalidateAll set
 * it and request a rebind, hasPendingBindings reports it, and executeBindings only clears it.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.R;

public class FragmentCommonGameDetailBindingImpl extends FragmentCommonGameDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the bindings array. Values run 1 through 43 with
     * no gaps, and slot 0 is left for the root, so the array size passed below is 44.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings resolves only views that sit directly in
        // this layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llOnlyWelfare, 1);
        sViewsWithIds.put(R.id.tvOnlyWelfare, 2);
        sViewsWithIds.put(R.id.rvOnlyWelfare, 3);
        sViewsWithIds.put(R.id.announceLayout, 4);
        sViewsWithIds.put(R.id.buildPluginsLayout, 5);
        sViewsWithIds.put(R.id.clOnlineFuli, 6);
        sViewsWithIds.put(R.id.ivFuli, 7);
        sViewsWithIds.put(R.id.ivOnlineFuliMore, 8);
        sViewsWithIds.put(R.id.tvFuliConntent, 9);
        sViewsWithIds.put(R.id.mUpdateContentLayout, 10);
        sViewsWithIds.put(R.id.tvGameIntroduction, 11);
        sViewsWithIds.put(R.id.flGameAlbum, 12);
        sViewsWithIds.put(R.id.rvImages, 13);
        sViewsWithIds.put(R.id.iv_show_more, 14);
        sViewsWithIds.put(R.id.introHorizontalTag, 15);
        sViewsWithIds.put(R.id.introLayoutTag, 16);
        sViewsWithIds.put(R.id.elJieshao, 17);
        sViewsWithIds.put(R.id.llCharacteristic, 18);
        sViewsWithIds.put(R.id.tvCharacteristic, 19);
        sViewsWithIds.put(R.id.tvOpenServerDy, 20);
        sViewsWithIds.put(R.id.openServerRv, 21);
        sViewsWithIds.put(R.id.clCommentLayout, 22);
        sViewsWithIds.put(R.id.line_comment, 23);
        sViewsWithIds.put(R.id.tvComment, 24);
        sViewsWithIds.put(R.id.tvCommentNum, 25);
        sViewsWithIds.put(R.id.tvToComment, 26);
        sViewsWithIds.put(R.id.ivCommentAd, 27);
        sViewsWithIds.put(R.id.rvComment, 28);
        sViewsWithIds.put(R.id.tvCheckAllComment, 29);
        sViewsWithIds.put(R.id.clDetailInfo, 30);
        sViewsWithIds.put(R.id.info_line, 31);
        sViewsWithIds.put(R.id.tvDetailInfo, 32);
        sViewsWithIds.put(R.id.tvInfoFeedback, 33);
        sViewsWithIds.put(R.id.llDetailInfo, 34);
        sViewsWithIds.put(R.id.rvDetailInfo, 35);
        sViewsWithIds.put(R.id.tvCheckAllInfo, 36);
        sViewsWithIds.put(R.id.tvDetailInfoTip, 37);
        sViewsWithIds.put(R.id.llRecommendGame, 38);
        sViewsWithIds.put(R.id.tvMoreGameRecd, 39);
        sViewsWithIds.put(R.id.rvRecommendGame, 40);
        sViewsWithIds.put(R.id.llSameDevGame, 41);
        sViewsWithIds.put(R.id.tvSameDevGame, 42);
        sViewsWithIds.put(R.id.rvSameDevGame, 43);
    }
    // pending-rebind flags; -1 marks everything dirty
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final cn.luhaoming.libraries.widget.MyNestedScrollView rootScrollView;

    public FragmentCommonGameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches root's tree into a 44-element array indexed by sViewsWithIds; for
        // example, the view with R.id.tvOnlyWelfare is stored at index 2 and later cast to
        // TextView. The size must stay one above the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Takes an already-filled slot array. Each cast must match the class of the view actually at
     * that slot, or construction throws ClassCastException.
     */
    public FragmentCommonGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields the superclass tracks; onFieldChange matches it
        // by ignoring every change. The remaining arguments follow the superclass parameter order,
        // not slot order, which is why bindings[4] comes first and bindings[1] falls in the
        // middle.
        super(bindingComponent, root, 0
            , (com.a3733.cwbgamebox.widget.CommonDetailAnnounceLayout) bindings[4]
            , (com.a3733.cwbgamebox.widget.CommonDetailBuildPluginsLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.ctetin.expandabletextviewlibrary.ExpandableTextView) bindings[17]
            , (android.widget.FrameLayout) bindings[12]
            , (android.view.View) bindings[31]
            , (android.widget.HorizontalScrollView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[27]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[41]
            , (com.a3733.cwbgamebox.widget.DetailUpdateContentLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[26]
            );
        // Slot 0 is the root view. Its tag is cleared once mapping is done, and setRootTag then
        // records this binding on the root so it can be looked up from that view.
        this.rootScrollView = (cn.luhaoming.libraries.widget.MyNestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Leaves the binding pending from construction until the first scheduled executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, which keeps hasPendingBindings and
        // executeBindings consistent across threads.
        synchronized(this) {
                // A single bit is enough because there are no variables; any nonzero value means a
                // pass is due.
                mDirtyFlags = 0x1L;
        }
        // The flag is set before the request, so the scheduled pass already sees the binding as
        // dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction, and after each invalidateAll, until executeBindings
            // has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist. The argument is not stored, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only ends the pending state. No view is written because there are no binding
            // expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
