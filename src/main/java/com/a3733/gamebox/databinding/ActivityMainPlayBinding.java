/*
 * Holds typed references to the three views of the activity_main_play layout (a
 * DetailLoadCommonLayout, a TabLayout and a ViewPager) and offers static factories that produce
 * them. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_main_play. The object handed back is whatever concrete binding the data
 * binding library maps to that layout, while this abstract type only stores the fields. The
 * non-deprecated overloads fill in DataBindingUtil's default component; the deprecated ones let
 * the caller pass one.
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

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.DetailLoadCommonLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMainPlayBinding extends ViewDataBinding {
  @NonNull
  public final DetailLoadCommonLayout mDetailLoadLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores views already located by the concrete binding, once each; the fields are final, so a
   * binding never points at a different view later.
   */
  protected ActivityMainPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DetailLoadCommonLayout mDetailLoadLayout, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mDetailLoadLayout = mDetailLoadLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Shortcut that supplies the process-wide default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainPlayBinding>inflateInternal(inflater,
        R.layout.activity_main_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach inflate the layout standalone, so the caller must add the
    // returned root view to a hierarchy itself.
    return ViewDataBinding.<ActivityMainPlayBinding>inflateInternal(inflater,
        R.layout.activity_main_play, null, false, component);
  }

  public static ActivityMainPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_main_play.
    return (ActivityMainPlayBinding)bind(component, view, R.layout.activity_main_play);
  }
}
