/*
 * Provides typed access to two views of the fragment_instant_play layout: the LinearLayout llTop
 * and the TextView tvMore. Instances come only from the static inflate and bind factories, because
 * the class is abstract. The factories without a component argument fill in the default data
 * binding component and delegate to the deprecated versions. The deprecated versions give the
 * layout id to the superclass. Both fields are set once by the constructor.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public abstract class FragmentInstantPlayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvMore;

  /**
   * Saves the two located views; _localFieldCount passes through to the superclass.
   */
  protected FragmentInstantPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTop, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.tvMore = tvMore;
  }

  @NonNull
  public static FragmentInstantPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root yields a detached view; supplying a parent with attachToRoot true attaches it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInstantPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInstantPlayBinding>inflateInternal(inflater,
        R.layout.fragment_instant_play, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInstantPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInstantPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so layout parameters of a parent are not applied.
    return ViewDataBinding.<FragmentInstantPlayBinding>inflateInternal(inflater,
        R.layout.fragment_instant_play, null, false, component);
  }

  /**
   * Expects a view tree from fragment_instant_play, because the result is cast to this binding.
   */
  public static FragmentInstantPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInstantPlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInstantPlayBinding)bind(component, view, R.layout.fragment_instant_play);
  }
}
