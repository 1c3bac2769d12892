/*
 * Binds the views of a game detail page to typed fields, with no bound variables; judging by their
 * types, these views include a pager, a toolbar with tabs and a bottom button bar. A static id
 * table gives each view a slot. The constructor has mapBindings fill a 25-slot array, passes the
 * slots to the superclass, then clears marker tags and marks the binding dirty. mDirtyFlags is the
 * only shared state: invalidateAll sets it to 1 and executeBindings resets it to 0 without
 * touching any view.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.R;

public class FragmentCommonGameDetailAlbumBindingImpl extends FragmentCommonGameDetailAlbumBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table covering slots 2 to 24. Slot 0 is the root and slot 1 has no id entry, so
     * mapBindings fills slot 1 from the view's marker tag instead of its id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.mToolbar, 3);
        sViewsWithIds.put(R.id.mStatusBar, 4);
        sViewsWithIds.put(R.id.ivBackLayout, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.ivDetailMoreLayout, 8);
        sViewsWithIds.put(R.id.ivDetailMore, 9);
        sViewsWithIds.put(R.id.ivCollectionLayout, 10);
        sViewsWithIds.put(R.id.ivCollection, 11);
        sViewsWithIds.put(R.id.flBottomLeft, 12);
        sViewsWithIds.put(R.id.tvBottomFuli, 13);
        sViewsWithIds.put(R.id.ivBottomFuliFlag, 14);
        sViewsWithIds.put(R.id.tvBottomComment, 15);
        sViewsWithIds.put(R.id.llCommonBtn, 16);
        sViewsWithIds.put(R.id.btnH5Start, 17);
        sViewsWithIds.put(R.id.sandBoxButton, 18);
        sViewsWithIds.put(R.id.btnUcDownload, 19);
        sViewsWithIds.put(R.id.btnGmUrl, 20);
        sViewsWithIds.put(R.id.llPcCloudBtn, 21);
        sViewsWithIds.put(R.id.llWhaleBtn, 22);
        sViewsWithIds.put(R.id.mDownloadButton, 23);
        sViewsWithIds.put(R.id.mDetailLoadLayout, 24);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;

    /**
     * The size 25 is one past the highest slot, which is 24 for mDetailLoadLayout, and no included
     * layouts are mapped.
     */
    public FragmentCommonGameDetailAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public FragmentCommonGameDetailAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run in alphabetical order of the view names, with the untabled slot 1
        // first, so the indexes are not sequential. For example, viewPager is slot 2 but the last
        // argument. Each cast must match the real view class, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (com.a3733.gamebox.widget.DetailLoadLayout) bindings[24]
            , (com.a3733.gamebox.download.DownloadButton) bindings[23]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.a3733.cwbgamebox.widget.SandBoxButton) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // Removes the marker tag once mapping is done, as is also done for the root below, so the
        // view's tag slot is left empty.
        this.bottomLayout.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The initializer had set mDirtyFlags to all bits after super returned. This call replaces
        // that with 1 and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Writes the flag under the instance lock, then requestRebind schedules executeBindings, which
     * clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the next executeBindings, and again after every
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
     * This layout has no variables, so every id and value is ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false because no fields are observed, since the constructor passed 0 local fields.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag only; no view properties are bound.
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
