/*
 * Gives typed access to the activity_up_collection layout: an UpCollectionSortType view, a
 * TabLayout and a NoScrollViewPager. The static inflate and bind methods pass that resource to the
 * data binding library. The library builds a concrete subclass and hands the found views to the
 * protected constructor, which stores them in final fields. Overloads marked deprecated take an
 * explicit component; the others supply the library default.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.cwbgamebox.widget.UpCollectionSortType;
import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityUpCollectionBinding extends ViewDataBinding {
  @NonNull
  public final UpCollectionSortType sortType;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Only a concrete subclass calls this. The argument order after _localFieldCount decides which
   * view goes into which field, and the fields cannot be reassigned later.
   */
  protected ActivityUpCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UpCollectionSortType sortType, TabLayout tabLayout, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortType = sortType;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityUpCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes through the component overload with DataBindingUtil.getDefaultComponent(), so
    // inflateInternal runs in one place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpCollectionBinding>inflateInternal(inflater,
        R.layout.activity_up_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpCollectionBinding>inflateInternal(inflater,
        R.layout.activity_up_collection, null, false, component);
  }

  /**
   * The view passed in must be the root of an inflated activity_up_collection layout. The cast in
   * the overload below relies on the library producing this type for that resource.
   */
  public static ActivityUpCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpCollectionBinding)bind(component, view, R.layout.activity_up_collection);
  }
}
