/*
 * Holds references to the twenty-four views of the activity_simulator_game_detail layout. These
 * include an AppBarLayout, two ConstraintLayouts, a TabLayout and a ViewPager, a
 * HorizontalScrollView, several LinearLayouts, ImageViews and TextViews, a MarqueTextView, a
 * ShapeableImageView, and DetailLoadLayout, DetailSvipLayout and SandBoxButton widgets. The
 * abstract type only stores the views. Every inflate and bind overload passes
 * R.layout.activity_simulator_game_detail to ViewDataBinding, which returns the binding it maps to
 * that layout.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.luhaoming.libraries.util.MarqueTextView;

import com.a3733.cwbgamebox.widget.DetailSvipLayout;
import com.a3733.cwbgamebox.widget.SandBoxButton;
import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.DetailLoadLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySimulatorGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout gameLayoutTag;

  /**
   * A HorizontalScrollView, so its child can scroll sideways when it is wider than the view.
   */
  @NonNull
  public final HorizontalScrollView gameTagGroup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivDetailMore;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llStart;

  /**
   * Typed as DetailLoadLayout here, unlike the DetailLoadCommonLayout held by
   * ActivityMainPlayBinding.
   */
  @NonNull
  public final DetailLoadLayout mDetailLoadLayout;

  @NonNull
  public final DetailSvipLayout mDetailSvipLayout;

  @NonNull
  public final SandBoxButton sandBoxButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View titleLine;

  @NonNull
  public final ConstraintLayout toolBarLayout;

  @NonNull
  public final TextView tvBottomComment;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final LinearLayout tvGameNameLayout;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Typed as MarqueTextView from cn.luhaoming.libraries.util rather than a plain TextView like the
   * other text fields.
   */
  @NonNull
  public final MarqueTextView tvTitle;

  @NonNull
  public final ShapeableImageView upAvatarIv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters arrive in the same alphabetical order as the fields, and each is assigned once.
   * Several share a type, so a caller that swapped two ImageViews or TextViews would still compile
   * but wire the wrong views.
   */
  protected ActivitySimulatorGameDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout bottomLayout,
      LinearLayout gameLayoutTag, HorizontalScrollView gameTagGroup, ImageView ivBack,
      ImageView ivCollection, ImageView ivDetailMore, ImageView ivGameIcon, LinearLayout llComment,
      LinearLayout llStart, DetailLoadLayout mDetailLoadLayout, DetailSvipLayout mDetailSvipLayout,
      SandBoxButton sandBoxButton, TabLayout tabLayout, View titleLine,
      ConstraintLayout toolBarLayout, TextView tvBottomComment, TextView tvDescribe,
      TextView tvGameName, LinearLayout tvGameNameLayout, TextView tvSubtitle,
      MarqueTextView tvTitle, ShapeableImageView upAvatarIv, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomLayout = bottomLayout;
    this.gameLayoutTag = gameLayoutTag;
    this.gameTagGroup = gameTagGroup;
    this.ivBack = ivBack;
    this.ivCollection = ivCollection;
    this.ivDetailMore = ivDetailMore;
    this.ivGameIcon = ivGameIcon;
    this.llComment = llComment;
    this.llStart = llStart;
    this.mDetailLoadLayout = mDetailLoadLayout;
    this.mDetailSvipLayout = mDetailSvipLayout;
    this.sandBoxButton = sandBoxButton;
    this.tabLayout = tabLayout;
    this.titleLine = titleLine;
    this.toolBarLayout = toolBarLayout;
    this.tvBottomComment = tvBottomComment;
    this.tvDescribe = tvDescribe;
    this.tvGameName = tvGameName;
    this.tvGameNameLayout = tvGameNameLayout;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.upAvatarIv = upAvatarIv;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySimulatorGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated variant that lets the caller pass a specific component instead of the default.
    return ViewDataBinding.<ActivitySimulatorGameDetailBinding>inflateInternal(inflater,
        R.layout.activity_simulator_game_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimulatorGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<ActivitySimulatorGameDetailBinding>inflateInternal(inflater,
        R.layout.activity_simulator_game_detail, null, false, component);
  }

  public static ActivitySimulatorGameDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimulatorGameDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view already inflated from this layout and casts the result to this type.
    return (ActivitySimulatorGameDetailBinding)bind(component, view,
        R.layout.activity_simulator_game_detail);
  }
}
