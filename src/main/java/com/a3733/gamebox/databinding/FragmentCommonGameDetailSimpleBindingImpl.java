/*
 * Binds a larger game-detail fragment layout, rooted at a FrameLayout, to typed view references
 * that include an AppBarLayout, tab layouts, view pagers, a Toolbar and a DownloadButton; it binds
 * no data variables. The static id table gives mapBindings a slot for each view it finds by id.
 * The delegating constructor casts slots 1 through 58 into superclass arguments and keeps slot 0
 * as rootFrame. One lock-guarded field, mDirtyFlags, holds the binding state. Construction and
 * invalidateAll set it and request a rebind, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.R;

public class FragmentCommonGameDetailSimpleBindingImpl extends FragmentCommonGameDetailSimpleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 2 through 58. Slot 1 has no id entry and slot 0 is the root,
     * so the array passed below needs 59 elements.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts are declared, so mapping covers only this layout's own views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgThumbImage, 2);
        sViewsWithIds.put(R.id.blurView, 3);
        sViewsWithIds.put(R.id.mStatusBar, 4);
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.clPicLayout, 6);
        sViewsWithIds.put(R.id.albumViewPager, 7);
        sViewsWithIds.put(R.id.ivShadowDetailTop, 8);
        sViewsWithIds.put(R.id.flTab, 9);
        sViewsWithIds.put(R.id.albumTabLayout, 10);
        sViewsWithIds.put(R.id.roundWhiteLayout, 11);
        sViewsWithIds.put(R.id.ivNoImageTop, 12);
        sViewsWithIds.put(R.id.gameLayout, 13);
        sViewsWithIds.put(R.id.ivGameIcon, 14);
        sViewsWithIds.put(R.id.tvGameName, 15);
        sViewsWithIds.put(R.id.tvSubtitle, 16);
        sViewsWithIds.put(R.id.llCommonInfo, 17);
        sViewsWithIds.put(R.id.tvGameVersion, 18);
        sViewsWithIds.put(R.id.tvGameSize, 19);
        sViewsWithIds.put(R.id.tvGameIconBottom, 20);
        sViewsWithIds.put(R.id.llPcGameInfo, 21);
        sViewsWithIds.put(R.id.pcGameTagGroup, 22);
        sViewsWithIds.put(R.id.pcGameLayoutTag, 23);
        sViewsWithIds.put(R.id.pcUpLayout, 24);
        sViewsWithIds.put(R.id.llWhaleGameInfo, 25);
        sViewsWithIds.put(R.id.whaleUpLayout, 26);
        sViewsWithIds.put(R.id.tvDescribe, 27);
        sViewsWithIds.put(R.id.llScore, 28);
        sViewsWithIds.put(R.id.tvScore, 29);
        sViewsWithIds.put(R.id.tvScoreCommentNum, 30);
        sViewsWithIds.put(R.id.horizontalTagGroup, 31);
        sViewsWithIds.put(R.id.gameLayoutTag, 32);
        sViewsWithIds.put(R.id.mDetailSvipLayout, 33);
        sViewsWithIds.put(R.id.mCommonDetail648Layout, 34);
        sViewsWithIds.put(R.id.mToolbar, 35);
        sViewsWithIds.put(R.id.toolBarLayout, 36);
        sViewsWithIds.put(R.id.ivBackLayout, 37);
        sViewsWithIds.put(R.id.ivBack, 38);
        sViewsWithIds.put(R.id.tvTitle, 39);
        sViewsWithIds.put(R.id.ivDetailMoreLayout, 40);
        sViewsWithIds.put(R.id.ivDetailMore, 41);
        sViewsWithIds.put(R.id.ivCollectionLayout, 42);
        sViewsWithIds.put(R.id.ivCollection, 43);
        sViewsWithIds.put(R.id.tabLayout, 44);
        sViewsWithIds.put(R.id.viewPager, 45);
        sViewsWithIds.put(R.id.flBottomLeft, 46);
        sViewsWithIds.put(R.id.tvBottomFuli, 47);
        sViewsWithIds.put(R.id.ivBottomFuliFlag, 48);
        sViewsWithIds.put(R.id.tvBottomComment, 49);
        sViewsWithIds.put(R.id.llCommonBtn, 50);
        sViewsWithIds.put(R.id.btnH5Start, 51);
        sViewsWithIds.put(R.id.sandBoxButton, 52);
        sViewsWithIds.put(R.id.btnUcDownload, 53);
        sViewsWithIds.put(R.id.btnGmUrl, 54);
        sViewsWithIds.put(R.id.llPcCloudBtn, 55);
        sViewsWithIds.put(R.id.llWhaleBtn, 56);
        sViewsWithIds.put(R.id.mDownloadButton, 57);
        sViewsWithIds.put(R.id.mDetailLoadLayout, 58);
    }
    // pending-rebind flags; -1 marks everything dirty
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    public FragmentCommonGameDetailSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree into a 59-element array; for example,
        // R.id.albumViewPager lands at index 7, which the next constructor casts to
        // AutoHeightViewPager as the second superclass argument. The size must stay one above the
        // highest index, 58.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. Every cast must match the view class found at that slot, or
     * construction fails with ClassCastException.
     */
    public FragmentCommonGameDetailSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the superclass's count of observable fields. The arguments follow the
        // superclass parameter order, so bindings[10] is passed first and bindings[1] sixth.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (com.a3733.cwbgamebox.widget.vp.AutoHeightViewPager) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (eightbitlab.com.blurview.BlurView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[54]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.HorizontalScrollView) bindings[31]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[25]
            , (com.a3733.cwbgamebox.widget.CommonDetail648Layout) bindings[34]
            , (com.a3733.gamebox.widget.DetailLoadLayout) bindings[58]
            , (com.a3733.cwbgamebox.widget.DetailSvipLayout) bindings[33]
            , (com.a3733.gamebox.download.DownloadButton) bindings[57]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[35]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.HorizontalScrollView) bindings[22]
            , (com.a3733.cwbgamebox.widget.DetailUpLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (com.a3733.cwbgamebox.widget.SandBoxButton) bindings[52]
            , (com.google.android.material.tabs.TabLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (cn.luhaoming.libraries.util.MarqueTextView) bindings[39]
            , (androidx.viewpager.widget.ViewPager) bindings[45]
            , (com.a3733.cwbgamebox.widget.DetailUpLayout) bindings[26]
            );
        // Apart from the root, bottomLayout is the only view whose tag is cleared here. Index 1
        // has no entry in sViewsWithIds, so that slot is not filled by id lookup.
        this.bottomLayout.setTag(null);
        // Slot 0 holds the root FrameLayout. Its tag is cleared after mapping, and setRootTag then
        // attaches this binding to the root view.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings is true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags holds this object's lock, so a concurrent check never sees a
        // half-finished update.
        synchronized(this) {
                // The layout has no variables, so one bit is enough to mean that a pass is
                // pending.
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested only after the flag is set, so the scheduled pass finds the
        // binding dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the -1 the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and value are ignored; every call reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never schedule a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state; there are no expressions, so no view is updated.
            mDirtyFlags = 0;
        }
    }
}
