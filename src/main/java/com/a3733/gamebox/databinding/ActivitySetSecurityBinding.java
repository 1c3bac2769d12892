/*
 * Holds the views of the activity_set_security layout: a Button and an included section kept as
 * its own IncludeMyItBoBinding object rather than a plain view. The static inflate and bind
 * overloads all resolve through ViewDataBinding with R.layout.activity_set_security. The
 * non-deprecated ones supply DataBindingUtil's default component, and each returns the binding the
 * library maps to that layout.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public abstract class ActivitySetSecurityBinding extends ViewDataBinding {
  @NonNull
  public final IncludeMyItBoBinding SecurityView;

  @NonNull
  public final Button btnOk;

  /**
   * Stores the included binding and the button passed in by the concrete binding; both stay fixed
   * for the binding's lifetime.
   */
  protected ActivitySetSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeMyItBoBinding SecurityView, Button btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SecurityView = SecurityView;
    this.btnOk = btnOk;
  }

  @NonNull
  public static ActivitySetSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates with the caller's parent and attach flag; when attachToRoot is false, the parent
    // only supplies layout parameters.
    return ViewDataBinding.<ActivitySetSecurityBinding>inflateInternal(inflater,
        R.layout.activity_set_security, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetSecurityBinding>inflateInternal(inflater,
        R.layout.activity_set_security, null, false, component);
  }

  public static ActivitySetSecurityBinding bind(@NonNull View view) {
    // Binds to a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetSecurityBinding)bind(component, view, R.layout.activity_set_security);
  }
}
