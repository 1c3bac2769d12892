/*
 * Wraps the fragment_gift_648 layout, whose only referenced view is the RecyclerView rvFilter. The
 * static inflate methods create the view tree, and bind attaches to one that already exists. The
 * class is abstract, so those factories are the only way to get an instance. The short overloads
 * supply the default data binding component before delegating.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;

public abstract class FragmentGift648Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFilter;

  /**
   * Stores the single located RecyclerView; _localFieldCount is forwarded to the superclass.
   */
  protected FragmentGift648Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFilter = rvFilter;
  }

  @NonNull
  public static FragmentGift648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root gives a detached view; a parent plus attachToRoot true adds it to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGift648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGift648Binding>inflateInternal(inflater,
        R.layout.fragment_gift_648, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGift648Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGift648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false here, so the returned root still needs to be added to a
    // hierarchy.
    return ViewDataBinding.<FragmentGift648Binding>inflateInternal(inflater,
        R.layout.fragment_gift_648, null, false, component);
  }

  /**
   * Only valid for a view inflated from fragment_gift_648, as the overload casts to this type.
   */
  public static FragmentGift648Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGift648Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGift648Binding)bind(component, view, R.layout.fragment_gift_648);
  }
}
