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
import com.a3733.gamebox.R.ViewIds;
import com.a3733.gamebox.widget.DetailLoadLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds a layout with no variables or includes; only the views listed in sViewsWithIds are
 * exposed.
 */
public class ActivitySimulatorGameDetailBindingImpl extends ActivitySimulatorGameDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1;

    @NonNull
    public final FrameLayout mboundView0;

    static {
        // A null table means mapBindings treats no child as an included layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is placed at a fixed slot of the bindings array, and the constructor casts by
        // that slot, so a renumbered entry must be changed in both places.
        sViewsWithIds.put(ViewIds.toolBarLayout, 2);
        sViewsWithIds.put(ViewIds.ivBack, 3);
        sViewsWithIds.put(ViewIds.tvTitle, 4);
        sViewsWithIds.put(ViewIds.ivDetailMore, 5);
        sViewsWithIds.put(ViewIds.ivCollection, 6);
        sViewsWithIds.put(ViewIds.titleLine, 7);
        sViewsWithIds.put(ViewIds.appBarLayout, 8);
        sViewsWithIds.put(ViewIds.ivGameIcon, 9);
        sViewsWithIds.put(ViewIds.tvGameNameLayout, 10);
        sViewsWithIds.put(ViewIds.tvGameName, 11);
        sViewsWithIds.put(ViewIds.tvSubtitle, 12);
        sViewsWithIds.put(ViewIds.gameTagGroup, 13);
        sViewsWithIds.put(ViewIds.gameLayoutTag, 14);
        sViewsWithIds.put(ViewIds.tvDescribe, 15);
        sViewsWithIds.put(ViewIds.upAvatarIv, 16);
        sViewsWithIds.put(ViewIds.mDetailSvipLayout, 17);
        sViewsWithIds.put(ViewIds.tabLayout, 18);
        sViewsWithIds.put(ViewIds.viewPager, 19);
        sViewsWithIds.put(ViewIds.llComment, 20);
        sViewsWithIds.put(ViewIds.tvBottomComment, 21);
        sViewsWithIds.put(ViewIds.llStart, 22);
        sViewsWithIds.put(ViewIds.sandBoxButton, 23);
        sViewsWithIds.put(ViewIds.mDetailLoadLayout, 24);
    }

    public ActivitySimulatorGameDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 25 covers slots 0 to 24; slot 0 is the root and slot 1 is the tagged bottom
        // layout, which has no view id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    public ActivitySimulatorGameDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in this layout is observed.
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
        // Clearing the tag marks the bottom layout as already bound, so it is not taken as an
        // unbound view later.
        this.bottomLayout.setTag(null);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0x1 makes hasPendingBindings true until the first executeBindings.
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
            // Clearing the flags is all the work a rebind needs, since no expressions are bound.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can make this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored, because this layout declares none.
        return true;
    }
}
