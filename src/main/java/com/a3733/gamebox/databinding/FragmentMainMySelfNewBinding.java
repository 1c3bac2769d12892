/*
 * Declares typed references to the views of the fragment_main_my_self_new layout, along with the
 * static factories that produce them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind with the same id. The forms without a component fill in DataBindingUtil's
 * default one, and the forms taking the component as an Object are deprecated. The constructor
 * only stores the views it is given, so a subclass must locate them and pass them in.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.luhaoming.libraries.widget.HMSwipeRefreshLayout;

import com.a3733.gamebox.R;

/**
 * The class is abstract, so instances come from the factories below or from a subclass constructor
 * that supplies every view.
 */
public abstract class FragmentMainMySelfNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDebug;

  /**
   * Typed as a plain View, so only View methods are reachable whatever widget the layout puts
   * here.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final TextView expIcon;

  @NonNull
  public final ImageView expIconImg;

  @NonNull
  public final RelativeLayout flMessage;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarMini;

  @NonNull
  public final ImageView ivMessageCenter;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final ImageView ivTopService;

  @NonNull
  public final ImageView ivVisitorTag;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final RelativeLayout layoutTopAction;

  @NonNull
  public final LinearLayout llExpAndRich;

  @NonNull
  public final LinearLayout llExpIcon;

  @NonNull
  public final LinearLayout llLoginStatus;

  @NonNull
  public final LinearLayout llUserItemLayout;

  @NonNull
  public final LinearLayout llUserItemLayoutMini;

  @NonNull
  public final RelativeLayout loginSubLayout;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final View redMessagePoint;

  /**
   * Typed as the library's HMSwipeRefreshLayout, so the layout must use that class at this id or
   * the subclass's cast fails.
   */
  @NonNull
  public final HMSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView richIcon;

  @NonNull
  public final LinearLayout richIconLayout;

  @NonNull
  public final RecyclerView rvChip;

  @NonNull
  public final LinearLayout svipTag;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvLoginTips;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameMini;

  @NonNull
  public final TextView tvUsername;

  /**
   * Parameters follow the field order, which is alphabetical by name, so callers pass views in
   * this order rather than layout order. _localFieldCount goes to ViewDataBinding, which uses it
   * to size its observed-field tracking; it is 0 when nothing is observed.
   */
  public FragmentMainMySelfNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDebug, View empty, TextView expIcon, ImageView expIconImg,
      RelativeLayout flMessage, ImageView ivAvatar, ImageView ivAvatarMini,
      ImageView ivMessageCenter, ImageView ivSetting, ImageView ivSignIn, ImageView ivTopService,
      ImageView ivVisitorTag, FrameLayout layoutTop, RelativeLayout layoutTopAction,
      LinearLayout llExpAndRich, LinearLayout llExpIcon, LinearLayout llLoginStatus,
      LinearLayout llUserItemLayout, LinearLayout llUserItemLayoutMini,
      RelativeLayout loginSubLayout, ProgressBar mProgressBar, NestedScrollView mScrollView,
      View redMessagePoint, HMSwipeRefreshLayout refreshLayout, TextView richIcon,
      LinearLayout richIconLayout, RecyclerView rvChip, LinearLayout svipTag, Toolbar toolbar,
      ImageView topBg, TextView tvLoginTips, TextView tvNickname, TextView tvNicknameMini,
      TextView tvUsername) {
    // The superclass call must come first. After it, each argument is stored unchanged, without
    // any check.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDebug = btnDebug;
    this.empty = empty;
    this.expIcon = expIcon;
    this.expIconImg = expIconImg;
    this.flMessage = flMessage;
    this.ivAvatar = ivAvatar;
    this.ivAvatarMini = ivAvatarMini;
    this.ivMessageCenter = ivMessageCenter;
    this.ivSetting = ivSetting;
    this.ivSignIn = ivSignIn;
    this.ivTopService = ivTopService;
    this.ivVisitorTag = ivVisitorTag;
    this.layoutTop = layoutTop;
    this.layoutTopAction = layoutTopAction;
    this.llExpAndRich = llExpAndRich;
    this.llExpIcon = llExpIcon;
    this.llLoginStatus = llLoginStatus;
    this.llUserItemLayout = llUserItemLayout;
    this.llUserItemLayoutMini = llUserItemLayoutMini;
    this.loginSubLayout = loginSubLayout;
    this.mProgressBar = mProgressBar;
    this.mScrollView = mScrollView;
    this.redMessagePoint = redMessagePoint;
    this.refreshLayout = refreshLayout;
    this.richIcon = richIcon;
    this.richIconLayout = richIconLayout;
    this.rvChip = rvChip;
    this.svipTag = svipTag;
    this.toolbar = toolbar;
    this.topBg = topBg;
    this.tvLoginTips = tvLoginTips;
    this.tvNickname = tvNickname;
    this.tvNicknameMini = tvNicknameMini;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static FragmentMainMySelfNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to retrieve the default
   * <code>DataBindingComponent</code> if needed.
   */
  @Deprecated
  @NonNull
  public static FragmentMainMySelfNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching. Layout params that need a parent are
    // therefore not applied, and the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentMainMySelfNewBinding>inflateInternal(inflater, R.layout.fragment_main_my_self_new, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentMainMySelfNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through. With attachToRoot true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to retrieve the default
   * <code>DataBindingComponent</code> if needed.
   */
  @Deprecated
  @NonNull
  public static FragmentMainMySelfNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Like the inflate above, but it keeps the caller's parent, so the layout's root params are
    // resolved against it.
    return ViewDataBinding.<FragmentMainMySelfNewBinding>inflateInternal(inflater, R.layout.fragment_main_my_self_new, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds a view that is already inflated instead of inflating one, so the view must come from
   * this layout.
   */
  public static FragmentMainMySelfNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the <code>DataBindingUtil</code> class to retrieve the default
   * <code>DataBindingComponent</code> if needed.
   */
  @Deprecated
  public static FragmentMainMySelfNewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The binding class is chosen from the layout id, and the result is then cast to this type.
    return (FragmentMainMySelfNewBinding)bind(bindingComponent, view, R.layout.fragment_main_my_self_new);
  }
}
