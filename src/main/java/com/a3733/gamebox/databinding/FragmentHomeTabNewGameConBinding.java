/*
 * Collects typed references to nine views of the fragment_home_tab_new_game_con layout. These
 * include an AppBarLayout, a ConstraintLayout, a date RecyclerView, left and right date groups
 * with their week TextViews, a date filter row and a NewGameTopResLayout. Static inflate and bind
 * methods are the only way to build an instance, because the class is abstract. Each short
 * overload forwards with the default data binding component to a deprecated overload that passes
 * the layout id to the superclass. Every field is final and assigned once in the constructor. Code
 * that uses the binding reaches these views through the fields instead of looking them up by id.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.cwbgamebox.widget.NewGameTopResLayout;
import com.a3733.gamebox.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentHomeTabNewGameConBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clCalendarRoot;

  @NonNull
  public final RecyclerView dateRecyclerView;

  @NonNull
  public final TextView leftCurDateWeekTv;

  @NonNull
  public final LinearLayout llDateFilter;

  @NonNull
  public final LinearLayout llLeftCurDate;

  @NonNull
  public final LinearLayout llRightCurDate;

  @NonNull
  public final TextView rightCurDateWeekTv;

  @NonNull
  public final NewGameTopResLayout topResLayout;

  /**
   * Nine view parameters are stored in declaration order; a swapped argument would leave two
   * same-typed fields, such as llLeftCurDate and llRightCurDate, pointing at each other's views.
   */
  protected FragmentHomeTabNewGameConBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout clCalendarRoot,
      RecyclerView dateRecyclerView, TextView leftCurDateWeekTv, LinearLayout llDateFilter,
      LinearLayout llLeftCurDate, LinearLayout llRightCurDate, TextView rightCurDateWeekTv,
      NewGameTopResLayout topResLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clCalendarRoot = clCalendarRoot;
    this.dateRecyclerView = dateRecyclerView;
    this.leftCurDateWeekTv = leftCurDateWeekTv;
    this.llDateFilter = llDateFilter;
    this.llLeftCurDate = llLeftCurDate;
    this.llRightCurDate = llRightCurDate;
    this.rightCurDateWeekTv = rightCurDateWeekTv;
    this.topResLayout = topResLayout;
  }

  @NonNull
  public static FragmentHomeTabNewGameConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a parent and attachToRoot true the inflated tree is added to it; with null it is
    // returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeTabNewGameConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeTabNewGameConBinding>inflateInternal(inflater,
        R.layout.fragment_home_tab_new_game_con, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeTabNewGameConBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeTabNewGameConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must place the root itself.
    return ViewDataBinding.<FragmentHomeTabNewGameConBinding>inflateInternal(inflater,
        R.layout.fragment_home_tab_new_game_con, null, false, component);
  }

  /**
   * The view must come from fragment_home_tab_new_game_con, since the deprecated overload casts to
   * this binding.
   */
  public static FragmentHomeTabNewGameConBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeTabNewGameConBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentHomeTabNewGameConBinding)bind(component, view,
        R.layout.fragment_home_tab_new_game_con);
  }
}
