/*
 * Data-binding class for the activity_cloud_play layout: it keeps final references to the layout's
 * views and two bindable variables, an activity and a game. The static inflate and bind methods
 * pass the layout id to ViewDataBinding, which creates the concrete binding; the variable setters
 * are abstract, so values flow in through that subclass.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudPlayActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.baidu.armvm.api.SdkView;

public abstract class ActivityCloudPlayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llSdkView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SdkView sdkView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSuffix;

  @NonNull
  public final TextView tvTip;

  /**
   * Written only through the subclass setters; getActivity returns null until setActivity has been
   * called.
   */
  @Bindable
  protected CloudPlayActivity mActivity;

  @Bindable
  protected BeanGame mGame;

  /**
   * Arguments are assigned in the order they are passed, so a caller that swaps two views of the
   * same type, for example two TextViews, gets them wired to the wrong fields.
   */
  protected ActivityCloudPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clName, TextView ivBack, ImageView ivIcon, LinearLayout llSdkView,
      ProgressBar progress, SdkView sdkView, TextView tvMsg, TextView tvName, TextView tvProgress,
      TextView tvSuffix, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clName = clName;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.llSdkView = llSdkView;
    this.progress = progress;
    this.sdkView = sdkView;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvSuffix = tvSuffix;
    this.tvTip = tvTip;
  }

  /**
   * Abstract, so each concrete binding supplies how the value is stored and applied.
   */
  public abstract void setActivity(@Nullable CloudPlayActivity activity);

  @Nullable
  public CloudPlayActivity getActivity() {
    return mActivity;
  }

  public abstract void setGame(@Nullable BeanGame game);

  @Nullable
  public BeanGame getGame() {
    return mGame;
  }

  @NonNull
  public static ActivityCloudPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCloudPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns its binding; with attachToRoot
    // false the view is not added to root.
    return ViewDataBinding.<ActivityCloudPlayBinding>inflateInternal(inflater,
        R.layout.activity_cloud_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCloudPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCloudPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCloudPlayBinding>inflateInternal(inflater,
        R.layout.activity_cloud_play, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout; the cast in the two-argument bind
   * assumes it.
   */
  public static ActivityCloudPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCloudPlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCloudPlayBinding)bind(component, view, R.layout.activity_cloud_play);
  }
}
