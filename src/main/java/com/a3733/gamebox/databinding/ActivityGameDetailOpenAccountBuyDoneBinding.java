/*
 * Holds typed, final references to five views of the activity_game_detail_open_account_buy_done
 * layout: an ImageView, a DownloadButton, a plain View and two TextViews. The static inflate and
 * bind methods are the entry points. Each short overload supplies DataBindingUtil's default
 * component and delegates to a deprecated overload that carries the layout id.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;

public abstract class ActivityGameDetailOpenAccountBuyDoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTickIcon;

  /**
   * The DownloadButton is only held here; nothing in this binding configures it, so callers must
   * set it up after inflation.
   */
  @NonNull
  public final DownloadButton mDownloadButton;

  @NonNull
  public final View titleLayout;

  @NonNull
  public final TextView tvSuccessDesc;

  @NonNull
  public final TextView tvTransSuccess;

  /**
   * tvSuccessDesc and tvTransSuccess are both TextViews, so the compiler does not check their
   * argument order.
   */
  protected ActivityGameDetailOpenAccountBuyDoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTickIcon, DownloadButton mDownloadButton, View titleLayout,
      TextView tvSuccessDesc, TextView tvTransSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTickIcon = ivTickIcon;
    this.mDownloadButton = mDownloadButton;
    this.titleLayout = titleLayout;
    this.tvSuccessDesc = tvSuccessDesc;
    this.tvTransSuccess = tvTransSuccess;
  }

  @NonNull
  public static ActivityGameDetailOpenAccountBuyDoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailOpenAccountBuyDoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameDetailOpenAccountBuyDoneBinding>inflateInternal(inflater,
        R.layout.activity_game_detail_open_account_buy_done, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameDetailOpenAccountBuyDoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailOpenAccountBuyDoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller decides where the returned root view goes.
    return ViewDataBinding.<ActivityGameDetailOpenAccountBuyDoneBinding>inflateInternal(inflater,
        R.layout.activity_game_detail_open_account_buy_done, null, false, component);
  }

  public static ActivityGameDetailOpenAccountBuyDoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameDetailOpenAccountBuyDoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_game_detail_open_account_buy_done tree for the cast
    // to hold.
    return (ActivityGameDetailOpenAccountBuyDoneBinding)bind(component, view,
        R.layout.activity_game_detail_open_account_buy_done);
  }
}
