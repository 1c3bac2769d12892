/*
 * Exposes four views of the fragment_main_home_rank_tab layout: a LinearLayout wrapping the tabs,
 * a ConstraintLayout called llTop, a TabLayout and a NoScrollViewPager. Having both the tab strip
 * and the pager in one binding lets a caller link them without looking up ids. Instances come only
 * from the static inflate and bind methods, because the class is abstract. Each short overload
 * supplies the default data binding component to a deprecated overload that passes the layout id
 * to the superclass. The constructor assigns each field exactly once.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentMainHomeRankTabBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTabLayout;

  /**
   * Named like a LinearLayout, but the field type is ConstraintLayout; casting it to LinearLayout
   * would fail at runtime.
   */
  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Stores the four located views in parameter order; _localFieldCount is forwarded unchanged.
   */
  protected FragmentMainHomeRankTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTabLayout, ConstraintLayout llTop, TabLayout tabLayout,
      NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTabLayout = llTabLayout;
    this.llTop = llTop;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMainHomeRankTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With null root the tree is returned detached; a parent and attachToRoot true attach it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainHomeRankTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainHomeRankTabBinding>inflateInternal(inflater,
        R.layout.fragment_main_home_rank_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainHomeRankTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainHomeRankTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainHomeRankTabBinding>inflateInternal(inflater,
        R.layout.fragment_main_home_rank_tab, null, false, component);
  }

  /**
   * The view must be inflated from fragment_main_home_rank_tab, since the result is cast to this
   * binding.
   */
  public static FragmentMainHomeRankTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainHomeRankTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMainHomeRankTabBinding)bind(component, view,
        R.layout.fragment_main_home_rank_tab);
  }
}
