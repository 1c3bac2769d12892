/*
 * Gives typed access to the toolbox activity layout: a search EditText, an ImageView beside it and
 * a RecyclerView. Instances come only from the static inflate and bind methods, which pass
 * R.layout.activity_toolbox to the data binding library. The library builds a concrete subclass
 * and hands the views it finds to the protected constructor, which stores them in final fields.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;

public abstract class ActivityToolboxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDeleteSearch;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final RecyclerView rvClass;

  /**
   * Only a concrete subclass calls this. The three views must already belong to the inflated
   * activity_toolbox tree, because the final fields are set once here and never change.
   */
  protected ActivityToolboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDeleteSearch, EditText edSearch, RecyclerView rvClass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteSearch = btnDeleteSearch;
    this.edSearch = edSearch;
    this.rvClass = rvClass;
  }

  @NonNull
  public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the library's default component, so both paths
    // end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityToolboxBinding>inflateInternal(inflater,
        R.layout.activity_toolbox, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach. The caller must place the returned root itself, for
    // example as the activity content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToolboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityToolboxBinding>inflateInternal(inflater,
        R.layout.activity_toolbox, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_toolbox layout. The cast below assumes the
   * library returns a binding of this type for that resource.
   */
  public static ActivityToolboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolboxBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityToolboxBinding)bind(component, view, R.layout.activity_toolbox);
  }
}
