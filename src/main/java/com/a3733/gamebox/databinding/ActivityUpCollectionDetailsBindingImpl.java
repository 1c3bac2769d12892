/*
 * Holds typed references to the up collection details screen: cover, title, author row, tags,
 * counts, content text, tabs, pager and load layout. mapBindings fills a 16-slot array. Slots 2 to
 * 15 come from the id table, and slots 0 and 1 hold the root FrameLayout and an inner LinearLayout
 * found through their tags. Those two are kept as fields here rather than passed to the base
 * class. No variables or expressions are bound, so the dirty flag only records whether a rebind
 * was requested.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.gamebox.R.id;
import com.a3733.gamebox.widget.DetailLoadLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public class ActivityUpCollectionDetailsBindingImpl extends ActivityUpCollectionDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so the binding counts as pending before the first executeBindings.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final FrameLayout mboundView0;


    @NonNull
    public final LinearLayout mboundView1;

    static {
        sIncludes = null;
        // Slots 0 and 1 do not appear here because those views carry binding tags instead of
        // listed ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(id.ivCollectionCover, 2);
        sViewsWithIds.put(id.tvTitle, 3);
        sViewsWithIds.put(id.tvHot, 4);
        sViewsWithIds.put(id.ll_collect_user, 5);
        sViewsWithIds.put(id.ivAvatar, 6);
        sViewsWithIds.put(id.tvNickname, 7);
        sViewsWithIds.put(id.tvAllCollection, 8);
        sViewsWithIds.put(id.tvFocus, 9);
        sViewsWithIds.put(id.mTagGroup, 10);
        sViewsWithIds.put(id.tvGameCount, 11);
        sViewsWithIds.put(id.tvContent, 12);
        sViewsWithIds.put(id.tabLayout, 13);
        sViewsWithIds.put(id.viewPager, 14);
        sViewsWithIds.put(id.mDetailLoadLayout, 15);
    }

    public ActivityUpCollectionDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots are needed because the highest slot in the id table is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ActivityUpCollectionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two ShapeableImageViews come first in avatar-then-cover order (slots 6 then 2).
        // Swapping these indices would compile but put the avatar and the cover into each other's
        // fields.
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[6]
                , (ShapeableImageView) bindings[2]
                , (LinearLayout) bindings[5]
                , (DetailLoadLayout) bindings[15]
                , (TagGroup) bindings[10]
                , (TabLayout) bindings[13]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (ViewPager) bindings[14]
        );
        // The inner layout is assigned before the root, but both are assigned before setRootTag
        // and invalidateAll run.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true.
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
            // Nothing is bound, so clearing the flag completes the rebind.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
