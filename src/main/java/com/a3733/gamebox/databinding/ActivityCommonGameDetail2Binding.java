/*
 * Data-binding class for the activity_common_game_detail2 layout, holding a frame container and a
 * DetailLoadLayout, with static inflate and bind entry points that hand the layout id to
 * ViewDataBinding.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.DetailLoadLayout;

public abstract class ActivityCommonGameDetail2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final DetailLoadLayout mDetailLoadLayout;

  /**
   * Has no bindable variables, so the layout's views are the only state.
   */
  protected ActivityCommonGameDetail2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, DetailLoadLayout mDetailLoadLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.mDetailLoadLayout = mDetailLoadLayout;
  }

  @NonNull
  public static ActivityCommonGameDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonGameDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is given, the inflated tree is added to root.
    return ViewDataBinding.<ActivityCommonGameDetail2Binding>inflateInternal(inflater,
        R.layout.activity_common_game_detail2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonGameDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonGameDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root, so layout parameters of the top view are not resolved against any
    // parent.
    return ViewDataBinding.<ActivityCommonGameDetail2Binding>inflateInternal(inflater,
        R.layout.activity_common_game_detail2, null, false, component);
  }

  /**
   * For a view already inflated elsewhere; pairs it with the default component.
   */
  public static ActivityCommonGameDetail2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonGameDetail2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_common_game_detail2 for the cast to hold.
    return (ActivityCommonGameDetail2Binding)bind(component, view,
        R.layout.activity_common_game_detail2);
  }
}
