/*
 * Binds R.layout.layout_up_index_bottom and exposes its one named view, llBottom, as a
 * LinearLayout field. The inflate overloads create the view tree and the bind overloads wrap an
 * existing one. Both pass the fixed layout id to ViewDataBinding and fall back to
 * DataBindingUtil's default component when none is given.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public abstract class LayoutUpIndexBottomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  /**
   * Stores the single LinearLayout after ViewDataBinding has recorded the root view and the
   * component.
   */
  protected LayoutUpIndexBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
  }

  @NonNull
  public static LayoutUpIndexBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUpIndexBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUpIndexBottomBinding>inflateInternal(inflater,
        R.layout.layout_up_index_bottom, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the returned root view is not attached anywhere.
   */
  @NonNull
  public static LayoutUpIndexBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUpIndexBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUpIndexBottomBinding>inflateInternal(inflater,
        R.layout.layout_up_index_bottom, null, false, component);
  }

  public static LayoutUpIndexBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component may be null, and the result is cast to this binding type.
   */
  @Deprecated
  public static LayoutUpIndexBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutUpIndexBottomBinding)bind(component, view, R.layout.layout_up_index_bottom);
  }
}
