/*
 * Holds typed references to the views of a game detail screen so callers reach them without
 * lookups. The two-argument constructor walks the inflated tree once through mapBindings, which
 * fills a 79-slot array: each id listed in viewIdMap lands at its mapped index, and the two
 * unmapped slots are found by their binding tags. The filled slots go to the parent constructor in
 * that constructor's parameter order. The layout declares no variables or observable fields, so
 * the dirty flag only records whether a rebind was requested, and executeBindings just clears it.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.R;

public class ActivityCommonGameDetailBindingImpl extends ActivityCommonGameDetailBinding {

    /**
     * No layouts are pulled in through include tags that need their own bindings, so mapBindings
     * receives null here and creates no nested bindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps a view id to its slot in the array built by mapBindings. Slots 0 and 1 are absent
     * because those two views are located by their binding tags rather than by id. Keys must stay
     * unique, and every index must stay below the array size passed to mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        // Indices start at 2 and run without gaps up to 78, so the array size of 79 is the highest
        // index plus one. Adding a view means appending the next free index and raising that size,
        // or mapBindings would have no slot for it.
        viewIdMap.put(R.id.bgThumbImage, 2);
        viewIdMap.put(R.id.blurView, 3);
        viewIdMap.put(R.id.mStatusBar, 4);
        viewIdMap.put(R.id.appBarLayout, 5);
        viewIdMap.put(R.id.clPicLayout, 6);
        viewIdMap.put(R.id.albumViewPager, 7);
        viewIdMap.put(R.id.ivShadowDetailTop, 8);
        viewIdMap.put(R.id.flTab, 9);
        viewIdMap.put(R.id.albumTabLayout, 10);
        viewIdMap.put(R.id.roundWhiteLayout, 11);
        viewIdMap.put(R.id.ivNoImageTop, 12);
        viewIdMap.put(R.id.gameLayout, 13);
        viewIdMap.put(R.id.ivGameIcon, 14);
        viewIdMap.put(R.id.tvGameName, 15);
        viewIdMap.put(R.id.tvSubtitle, 16);
        viewIdMap.put(R.id.llCommonInfo, 17);
        viewIdMap.put(R.id.tvGameVersion, 18);
        viewIdMap.put(R.id.tvGameSize, 19);
        viewIdMap.put(R.id.tvGameIconBottom, 20);
        viewIdMap.put(R.id.llPcGameInfo, 21);
        viewIdMap.put(R.id.pcGameTagGroup, 22);
        viewIdMap.put(R.id.pcGameLayoutTag, 23);
        viewIdMap.put(R.id.pcUpLayout, 24);
        viewIdMap.put(R.id.llWhaleGameInfo, 25);
        viewIdMap.put(R.id.whaleUpLayout, 26);
        viewIdMap.put(R.id.tvDescribe, 27);
        viewIdMap.put(R.id.llScore, 28);
        viewIdMap.put(R.id.tvScore, 29);
        viewIdMap.put(R.id.tvScoreCommentNum, 30);
        viewIdMap.put(R.id.llCoinPayTag, 31);
        viewIdMap.put(R.id.coinPayTagGroup, 32);
        viewIdMap.put(R.id.horizontalTagGroup, 33);
        viewIdMap.put(R.id.gameLayoutTag, 34);
        viewIdMap.put(R.id.svipLayout, 35);
        viewIdMap.put(R.id.ivSvipLeft, 36);
        viewIdMap.put(R.id.ivSvipText, 37);
        viewIdMap.put(R.id.ivSvipRight, 38);
        viewIdMap.put(R.id.llCouponAndActivities, 39);
        viewIdMap.put(R.id.ivEtc, 40);
        viewIdMap.put(R.id.mGuideline1, 41);
        viewIdMap.put(R.id.cl648Gift, 42);
        viewIdMap.put(R.id.tv648Unit, 43);
        viewIdMap.put(R.id.tv648, 44);
        viewIdMap.put(R.id.tv648Take, 45);
        viewIdMap.put(R.id.llWelfareRight, 46);
        viewIdMap.put(R.id.clGift, 47);
        viewIdMap.put(R.id.tvGift, 48);
        viewIdMap.put(R.id.tvGiftText, 49);
        viewIdMap.put(R.id.clCoupon, 50);
        viewIdMap.put(R.id.vCouponLine, 51);
        viewIdMap.put(R.id.tvCouponText, 52);
        viewIdMap.put(R.id.tvCouponPrice, 53);
        viewIdMap.put(R.id.tvCouponSum, 54);
        viewIdMap.put(R.id.clFanli, 55);
        viewIdMap.put(R.id.vFanliLine, 56);
        viewIdMap.put(R.id.tvFanli, 57);
        viewIdMap.put(R.id.tvFanliText, 58);
        viewIdMap.put(R.id.mToolbar, 59);
        viewIdMap.put(R.id.toolBarLayout, 60);
        viewIdMap.put(R.id.ivBackLayout, 61);
        viewIdMap.put(R.id.ivBack, 62);
        viewIdMap.put(R.id.tvTitle, 63);
        viewIdMap.put(R.id.ivDetailMoreLayout, 64);
        viewIdMap.put(R.id.ivDetailMore, 65);
        viewIdMap.put(R.id.ivCollectionLayout, 66);
        viewIdMap.put(R.id.ivCollection, 67);
        viewIdMap.put(R.id.tabLayout, 68);
        viewIdMap.put(R.id.viewPager, 69);
        viewIdMap.put(R.id.flBottomLeft, 70);
        viewIdMap.put(R.id.tvBottomFuli, 71);
        viewIdMap.put(R.id.ivBottomFuliFlag, 72);
        viewIdMap.put(R.id.tvBottomComment, 73);
        viewIdMap.put(R.id.btnH5Start, 74);
        viewIdMap.put(R.id.sandBoxButton, 75);
        viewIdMap.put(R.id.btnUcDownload, 76);
        viewIdMap.put(R.id.btnGmUrl, 77);
        viewIdMap.put(R.id.mDetailLoadLayout, 78);
    }

    /**
     * Slot 0 of the array is the layout's outermost FrameLayout. It is kept here because the
     * parent constructor takes no argument for it.
     */
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    /**
     * Builds the view array from the inflated root and delegates to the three-argument
     * constructor, with one slot for each index from 0 to 78. For example, the view with id
     * tvGameName is stored at bindings[15] and reaches the parent as the TextView argument cast
     * from that slot.
     */
    public ActivityCommonGameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, includedLayouts, viewIdMap));
    }

    public ActivityCommonGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not array order, so each cast has to match
        // the actual view class at that slot; a mismatch throws ClassCastException during
        // construction. bindings[1] is the bottom ConstraintLayout, one of the two views found by
        // tag.
        super(bindingComponent, root, 0, (com.google.android.material.tabs.TabLayout) bindings[10], (com.a3733.cwbgamebox.widget.vp.AutoHeightViewPager) bindings[7], (com.google.android.material.appbar.AppBarLayout) bindings[5], (android.widget.ImageView) bindings[2], (eightbitlab.com.blurview.BlurView) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.FrameLayout) bindings[77], (android.widget.TextView) bindings[74], (android.widget.TextView) bindings[76], (androidx.constraintlayout.widget.ConstraintLayout) bindings[42], (androidx.constraintlayout.widget.ConstraintLayout) bindings[50], (androidx.constraintlayout.widget.ConstraintLayout) bindings[55], (androidx.constraintlayout.widget.ConstraintLayout) bindings[47], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (cn.luhaoming.libraries.widget.TagGroup) bindings[32], (android.widget.FrameLayout) bindings[70], (android.widget.FrameLayout) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[13], (android.widget.LinearLayout) bindings[34], (android.widget.HorizontalScrollView) bindings[33], (android.widget.ImageView) bindings[62], (android.widget.LinearLayout) bindings[61], (android.widget.ImageView) bindings[72], (android.widget.ImageView) bindings[67], (android.widget.LinearLayout) bindings[66], (android.widget.ImageView) bindings[65], (android.widget.LinearLayout) bindings[64], (android.widget.ImageView) bindings[40], (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[12], (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[36], (android.widget.ImageView) bindings[38], (android.widget.TextView) bindings[37], (android.widget.LinearLayout) bindings[31], (android.widget.LinearLayout) bindings[17], (androidx.constraintlayout.widget.ConstraintLayout) bindings[39], (android.widget.LinearLayout) bindings[21], (android.widget.LinearLayout) bindings[28], (android.widget.LinearLayout) bindings[46], (android.widget.LinearLayout) bindings[25], (com.a3733.gamebox.widget.DetailLoadLayout) bindings[78], (androidx.constraintlayout.widget.Guideline) bindings[41], (android.widget.FrameLayout) bindings[4], (androidx.appcompat.widget.Toolbar) bindings[59], (android.widget.LinearLayout) bindings[23], (android.widget.HorizontalScrollView) bindings[22], (com.a3733.cwbgamebox.widget.DetailUpLayout) bindings[24], (android.widget.LinearLayout) bindings[11], (com.a3733.cwbgamebox.widget.SandBoxButton) bindings[75], (androidx.constraintlayout.widget.ConstraintLayout) bindings[35], (com.google.android.material.tabs.TabLayout) bindings[68], (androidx.constraintlayout.widget.ConstraintLayout) bindings[60], (android.widget.TextView) bindings[44], (android.widget.TextView) bindings[45], (android.widget.TextView) bindings[43], (android.widget.TextView) bindings[73], (android.widget.TextView) bindings[71], (android.widget.TextView) bindings[53], (android.widget.TextView) bindings[54], (android.widget.TextView) bindings[52], (android.widget.TextView) bindings[27], (android.widget.TextView) bindings[57], (android.widget.TextView) bindings[58], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[48], (android.widget.TextView) bindings[49], (android.widget.TextView) bindings[29], (android.widget.TextView) bindings[30], (android.widget.TextView) bindings[16], (cn.luhaoming.libraries.util.MarqueTextView) bindings[63], (android.view.View) bindings[51], (android.view.View) bindings[56], (androidx.viewpager.widget.ViewPager) bindings[69], (com.a3733.cwbgamebox.widget.DetailUpLayout) bindings[26]);
        // Removes the binding tag that mapBindings used to locate this view, now that the view is
        // held in a field.
        this.bottomLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding, so the data binding library can return this
        // existing instance when asked for the binding attached to that view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it requests sees a fully built
        // object.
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
