/*
 * Binds the fragment_main_classify layout, which holds a FrameLayout fl and an included layout.
 * The included layout is exposed as llTop, an IncludeUpHomeTabSearchNewBinding, not as a plain
 * view. Views inside the include are therefore reached through llTop's own fields. The class is
 * abstract, so instances come from the static inflate and bind factories. The short factories
 * forward with the default data binding component.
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

public abstract class FragmentMainClassifyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  /**
   * Despite its name, this field is a nested binding rather than a LinearLayout; treat it as the
   * include's binding object.
   */
  @NonNull
  public final IncludeUpHomeTabSearchNewBinding llTop;

  /**
   * Receives the FrameLayout and the nested binding already created for the include;
   * _localFieldCount goes to the superclass.
   */
  protected FragmentMainClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl, IncludeUpHomeTabSearchNewBinding llTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.llTop = llTop;
  }

  @NonNull
  public static FragmentMainClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A parent with attachToRoot true attaches the result; a null root keeps it detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainClassifyBinding>inflateInternal(inflater,
        R.layout.fragment_main_classify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving placement to the caller.
    return ViewDataBinding.<FragmentMainClassifyBinding>inflateInternal(inflater,
        R.layout.fragment_main_classify, null, false, component);
  }

  public static FragmentMainClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainClassifyBinding)bind(component, view, R.layout.fragment_main_classify);
  }
}
