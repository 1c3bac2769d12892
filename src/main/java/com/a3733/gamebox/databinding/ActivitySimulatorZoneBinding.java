/*
 * Holds the seven views of the activity_simulator_zone layout. These are an AppBarLayout, an
 * HMEmptyLayout and an HMRecyclerView from cn.luhaoming.libraries.widget, a TabLayout, a ViewPager
 * and two plain Views. As with the other abstract bindings, the inflate and bind overloads pass
 * R.layout.activity_simulator_zone to ViewDataBinding and return the binding it maps to that
 * layout. They use DataBindingUtil's default component unless a deprecated overload supplies one.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.luhaoming.libraries.widget.HMEmptyLayout;
import cn.luhaoming.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySimulatorZoneBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final HMEmptyLayout hMEmptyLayout;

  @NonNull
  public final View line1;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Declared only as View, so anything beyond base View methods needs a cast by the caller.
   */
  @NonNull
  public final View toolBarLayout;

  @NonNull
  public final HMRecyclerView topRecyclerView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives the views from the concrete binding and stores each exactly once in its final field.
   */
  protected ActivitySimulatorZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, HMEmptyLayout hMEmptyLayout, View line1, TabLayout tabLayout,
      View toolBarLayout, HMRecyclerView topRecyclerView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.hMEmptyLayout = hMEmptyLayout;
    this.line1 = line1;
    this.tabLayout = tabLayout;
    this.toolBarLayout = toolBarLayout;
    this.topRecyclerView = topRecyclerView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySimulatorZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySimulatorZoneBinding>inflateInternal(inflater,
        R.layout.activity_simulator_zone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimulatorZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySimulatorZoneBinding>inflateInternal(inflater,
        R.layout.activity_simulator_zone, null, false, component);
  }

  public static ActivitySimulatorZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimulatorZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_simulator_zone.
    return (ActivitySimulatorZoneBinding)bind(component, view, R.layout.activity_simulator_zone);
  }
}
