/*
 * Holds typed references to the simulator game detail screen's views. mapBindings walks the root
 * and fills a 25-slot array using the id table. The constructor casts each slot to its view type
 * and passes it to the base class. Slot 0 is the root FrameLayout, and slot 1 is bottomLayout,
 * which has no entry in the id table and is therefore found through its binding tag. No
 * expressions or variables are bound, so the dirty flag only records that a rebind was requested,
 * and executeBindings just clears it.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.luhaoming.libraries.util.MarqueTextView;

import com.a3733.cwbgamebox.widget.DetailSvipLayout;
import com.a3733.cwbgamebox.widget.SandBoxButton;
import com.a3733.gamebox.R.id;
import com.a3733.gamebox.widget.DetailLoadLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public class ActivitySimulatorGameDetailBindingImpl extends ActivitySimulatorGameDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so the binding counts as pending until executeBindings first runs.
     * invalidateAll later resets it to 1.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final FrameLayout mboundView0;

    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots run from 2 to 24,
        // which leaves 0 and 1 for the tagged root and bottomLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(id.toolBarLayout, 2);
        sViewsWithIds.put(id.ivBack, 3);
        sViewsWithIds.put(id.tvTitle, 4);
        sViewsWithIds.put(id.ivDetailMore, 5);
        sViewsWithIds.put(id.ivCollection, 6);
        sViewsWithIds.put(id.titleLine, 7);
        sViewsWithIds.put(id.appBarLayout, 8);
        sViewsWithIds.put(id.ivGameIcon, 9);
        sViewsWithIds.put(id.tvGameNameLayout, 10);
        sViewsWithIds.put(id.tvGameName, 11);
        sViewsWithIds.put(id.tvSubtitle, 12);
        sViewsWithIds.put(id.gameTagGroup, 13);
        sViewsWithIds.put(id.gameLayoutTag, 14);
        sViewsWithIds.put(id.tvDescribe, 15);
        sViewsWithIds.put(id.upAvatarIv, 16);
        sViewsWithIds.put(id.mDetailSvipLayout, 17);
        sViewsWithIds.put(id.tabLayout, 18);
        sViewsWithIds.put(id.viewPager, 19);
        sViewsWithIds.put(id.llComment, 20);
        sViewsWithIds.put(id.tvBottomComment, 21);
        sViewsWithIds.put(id.llStart, 22);
        sViewsWithIds.put(id.sandBoxButton, 23);
        sViewsWithIds.put(id.mDetailLoadLayout, 24);
    }

    public ActivitySimulatorGameDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 25, one more than the highest slot (24) used in the id table, so every
        // index cast in the constructor exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    public ActivitySimulatorGameDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which is why
        // onFieldChange always returns false. The arguments follow the base constructor's
        // parameter order, not slot order. If a slot number in the table changes, its index here
        // must change with it, or the cast will pick the wrong view.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[8]
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[14]
                , (HorizontalScrollView) bindings[13]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[22]
                , (DetailLoadLayout) bindings[24]
                , (DetailSvipLayout) bindings[17]
                , (SandBoxButton) bindings[23]
                , (TabLayout) bindings[18]
                , (View) bindings[7]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[21]
                , (TextView) bindings[15]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[12]
                , (MarqueTextView) bindings[4]
                , (ShapeableImageView) bindings[16]
                , (ViewPager) bindings[19]
        );
        // bottomLayout is found through its tag rather than its id, so its tag is cleared here
        // just as the root's is.
        this.bottomLayout.setTag(null);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the first rebind request sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending. With no bound expressions, this single
            // bit is all the state there is.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No views are updated; clearing the flag is the whole of the rebind.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so every change notification is reported as not handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
