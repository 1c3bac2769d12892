/*
 * Data-binding class for the activity_game_accelerate layout: it holds a game icon and name lines,
 * a speed status image and text, a progress text, a mask layout, two buttons, a title area and an
 * outline view. It has no bindable variables. Each inflate or bind overload ends in
 * ViewDataBinding with this layout id, the shorter ones first filling in the default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityGameAccelerateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnGreen;

  /**
   * A ShapeableImageView from the Material Components library, so shape styling is applied by that
   * view.
   */
  @NonNull
  public final ShapeableImageView ivGameIcon;

  @NonNull
  public final ImageView ivSpeedStatus;

  @NonNull
  public final LinearLayout llSpeedMask;

  /**
   * Plain View types for titleLayout and viewOutLine give access only to View methods.
   */
  @NonNull
  public final View titleLayout;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameSubtitle;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSpeedStatus;

  @NonNull
  public final TextView tvSpeedingDesc;

  @NonNull
  public final View viewOutLine;

  /**
   * Twelve views are passed after the three base arguments and assigned in order.
   */
  protected ActivityGameAccelerateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnGreen, ShapeableImageView ivGameIcon,
      ImageView ivSpeedStatus, LinearLayout llSpeedMask, View titleLayout, TextView tvGameName,
      TextView tvGameSubtitle, TextView tvProgress, TextView tvSpeedStatus, TextView tvSpeedingDesc,
      View viewOutLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnGreen = btnGreen;
    this.ivGameIcon = ivGameIcon;
    this.ivSpeedStatus = ivSpeedStatus;
    this.llSpeedMask = llSpeedMask;
    this.titleLayout = titleLayout;
    this.tvGameName = tvGameName;
    this.tvGameSubtitle = tvGameSubtitle;
    this.tvProgress = tvProgress;
    this.tvSpeedStatus = tvSpeedStatus;
    this.tvSpeedingDesc = tvSpeedingDesc;
    this.viewOutLine = viewOutLine;
  }

  @NonNull
  public static ActivityGameAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_game_accelerate into root when attachToRoot is true.
    return ViewDataBinding.<ActivityGameAccelerateBinding>inflateInternal(inflater,
        R.layout.activity_game_accelerate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameAccelerateBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent shortcut.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameAccelerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root, so the result is unattached.
    return ViewDataBinding.<ActivityGameAccelerateBinding>inflateInternal(inflater,
        R.layout.activity_game_accelerate, null, false, component);
  }

  public static ActivityGameAccelerateBinding bind(@NonNull View view) {
    // Binds an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameAccelerateBinding bind(@NonNull View view, @Nullable Object component) {
    // Holds only for a view inflated from activity_game_accelerate; the cast assumes it.
    return (ActivityGameAccelerateBinding)bind(component, view, R.layout.activity_game_accelerate);
  }
}
