/*
 * Gives typed access to the activity_up_collection_details layout. It holds two
 * ShapeableImageViews, a LinearLayout, a DetailLoadLayout, a TagGroup, a TabLayout with a
 * ViewPager, and seven TextViews. The static inflate and bind methods hand
 * R.layout.activity_up_collection_details to the data binding library. The library creates a
 * concrete subclass and passes each view it found to the protected constructor, which copies them
 * into final public fields. Callers then read and set those views directly, since the class
 * declares no variables of its own.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.DetailLoadLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityUpCollectionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ShapeableImageView ivCollectionCover;

  @NonNull
  public final LinearLayout llCollectUser;

  @NonNull
  public final DetailLoadLayout mDetailLoadLayout;

  @NonNull
  public final TagGroup mTagGroup;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAllCollection;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvGameCount;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Seven parameters share the TextView type, so the compiler cannot catch swapped arguments. If a
   * subclass passed tvHot and tvFocus in the wrong order, it would still compile, but each field
   * would hold the other view. The order here must match the order the subclass uses.
   */
  protected ActivityUpCollectionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView ivAvatar, ShapeableImageView ivCollectionCover,
      LinearLayout llCollectUser, DetailLoadLayout mDetailLoadLayout, TagGroup mTagGroup,
      TabLayout tabLayout, TextView tvAllCollection, TextView tvContent, TextView tvFocus,
      TextView tvGameCount, TextView tvHot, TextView tvNickname, TextView tvTitle,
      ViewPager viewPager) {
    // The base constructor runs first with the component, root and observable field count. Only
    // then are the view fields filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivCollectionCover = ivCollectionCover;
    this.llCollectUser = llCollectUser;
    this.mDetailLoadLayout = mDetailLoadLayout;
    this.mTagGroup = mTagGroup;
    this.tabLayout = tabLayout;
    this.tvAllCollection = tvAllCollection;
    this.tvContent = tvContent;
    this.tvFocus = tvFocus;
    this.tvGameCount = tvGameCount;
    this.tvHot = tvHot;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityUpCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the component overload using the library default, so both variants share the
    // inflateInternal call below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpCollectionDetailsBinding>inflateInternal(inflater,
        R.layout.activity_up_collection_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attachment. The returned getRoot() must be placed by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpCollectionDetailsBinding>inflateInternal(inflater,
        R.layout.activity_up_collection_details, null, false, component);
  }

  public static ActivityUpCollectionDetailsBinding bind(@NonNull View view) {
    // Works only on a view that is the root of an inflated activity_up_collection_details layout.
    // The library reads the layout tag on that view to build the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpCollectionDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding built for this resource is of this class.
    return (ActivityUpCollectionDetailsBinding)bind(component, view,
        R.layout.activity_up_collection_details);
  }
}
