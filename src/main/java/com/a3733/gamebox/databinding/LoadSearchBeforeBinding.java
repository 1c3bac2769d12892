/*
 * Wraps R.layout.load_search_before and exposes its single TextView, tvMessage, as a field. The
 * inflate overloads build the view tree from that layout id, and the bind overloads attach to a
 * tree that is already built. Both use DataBindingUtil's default component when none is passed.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public abstract class LoadSearchBeforeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  /**
   * Stores tvMessage once ViewDataBinding has taken the root view and the component.
   */
  protected LoadSearchBeforeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }

  /**
   * With attachToRoot true, the new root is added to the given parent immediately. With false, the
   * parent only lends its layout params.
   */
  @NonNull
  public static LoadSearchBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadSearchBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoadSearchBeforeBinding>inflateInternal(inflater,
        R.layout.load_search_before, root, attachToRoot, component);
  }

  @NonNull
  public static LoadSearchBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoadSearchBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoadSearchBeforeBinding>inflateInternal(inflater,
        R.layout.load_search_before, null, false, component);
  }

  /**
   * Reuses a view that was already inflated from load_search_before.
   */
  public static LoadSearchBeforeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadSearchBeforeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoadSearchBeforeBinding)bind(component, view, R.layout.load_search_before);
  }
}
