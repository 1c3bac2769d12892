/*
 * Holds typed, final references to twelve views of the activity_gift_648 layout. They include a
 * CoordinatorLayout, an AppBarLayout, a CollapsingToolbarLayout, an androidx Toolbar, a TabLayout,
 * a ViewPager and a VerticalScrollTextView. Instances come from the static inflate and bind
 * methods, whose short overloads add DataBindingUtil's default component and delegate to
 * deprecated overloads that pass the layout id to ViewDataBinding. Nothing here links the views to
 * one another, so the code that holds the binding does all the wiring between them.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.a3733.cwbgamebox.widget.VerticalScrollTextView;
import com.a3733.gamebox.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityGift648Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CollapsingToolbarLayout ctb;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llRule;

  /**
   * mToolbar is the androidx Toolbar, the type that AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar mToolbar;

  /**
   * tabLayout and viewPager are independent here. The tabs follow the pages only after the caller
   * links them, for example with setupWithViewPager, and sets an adapter on viewPager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final VerticalScrollTextView vst;

  /**
   * ivMask and ivTopBg share a type, as do tvNumber and tvRule, so swapping either pair compiles
   * but binds the wrong view.
   */
  protected ActivityGift648Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, CollapsingToolbarLayout ctb,
      ImageView ivMask, ImageView ivTopBg, LinearLayout llRule, Toolbar mToolbar,
      TabLayout tabLayout, TextView tvNumber, TextView tvRule, ViewPager viewPager,
      VerticalScrollTextView vst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.ctb = ctb;
    this.ivMask = ivMask;
    this.ivTopBg = ivTopBg;
    this.llRule = llRule;
    this.mToolbar = mToolbar;
    this.tabLayout = tabLayout;
    this.tvNumber = tvNumber;
    this.tvRule = tvRule;
    this.viewPager = viewPager;
    this.vst = vst;
  }

  @NonNull
  public static ActivityGift648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGift648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_gift_648 and returns the binding tied to it.
    return ViewDataBinding.<ActivityGift648Binding>inflateInternal(inflater,
        R.layout.activity_gift_648, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGift648Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGift648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGift648Binding>inflateInternal(inflater,
        R.layout.activity_gift_648, null, false, component);
  }

  public static ActivityGift648Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGift648Binding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of an activity_gift_648 tree.
    return (ActivityGift648Binding)bind(component, view, R.layout.activity_gift_648);
  }
}
