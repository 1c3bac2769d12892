/*
 * Gives field access to the views of R.layout.layout_sandbox_import: the EditText mEditText, the
 * inputLayout, btnLayout, llAdd and llSub containers, and two TextViews. The inflate and bind
 * factories load or wrap that layout and return this binding. The class binds no variables, so
 * callers set text and listeners on the fields directly.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public abstract class LayoutSandboxImportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llSub;

  @NonNull
  public final EditText mEditText;

  @NonNull
  public final TextView tvFenHint;

  @NonNull
  public final TextView tvLeadInto;

  /**
   * Arguments must follow the field order. The four LinearLayout parameters come first and are
   * interchangeable as far as the compiler is concerned, so a mix-up only shows at run time.
   */
  protected LayoutSandboxImportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnLayout, LinearLayout inputLayout, LinearLayout llAdd, LinearLayout llSub,
      EditText mEditText, TextView tvFenHint, TextView tvLeadInto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.inputLayout = inputLayout;
    this.llAdd = llAdd;
    this.llSub = llSub;
    this.mEditText = mEditText;
    this.tvFenHint = tvFenHint;
    this.tvLeadInto = tvLeadInto;
  }

  @NonNull
  public static LayoutSandboxImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSandboxImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSandboxImportBinding>inflateInternal(inflater,
        R.layout.layout_sandbox_import, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is returned detached and the caller adds it wherever
   * it is needed.
   */
  @NonNull
  public static LayoutSandboxImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSandboxImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSandboxImportBinding>inflateInternal(inflater,
        R.layout.layout_sandbox_import, null, false, component);
  }

  /**
   * Wraps an existing view tree of this layout, using the default component.
   */
  public static LayoutSandboxImportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSandboxImportBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSandboxImportBinding)bind(component, view, R.layout.layout_sandbox_import);
  }
}
