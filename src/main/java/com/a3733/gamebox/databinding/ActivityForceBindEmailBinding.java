/*
 * Data-binding class for the activity_force_bind_email layout, exposing its email, code and two
 * password inputs, the code button, a submit button, a back icon, a title and a status-bar view.
 * Nothing is bindable, so all state lives in the views. Static inflate and bind methods route
 * through ViewDataBinding using this layout id.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GetCodeButton;

public abstract class ActivityForceBindEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  /**
   * Typed as the app's GetCodeButton widget rather than a plain Button, so its own methods are
   * reachable here.
   */
  @NonNull
  public final GetCodeButton btnGetCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  /**
   * Two password fields exist side by side; this binding stores them without comparing them.
   */
  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewStatusBar;

  /**
   * Parameters map one to one onto the fields; super receives the component, root and local field
   * count first.
   */
  protected ActivityForceBindEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btn, GetCodeButton btnGetCode, EditText etCode, EditText etEmail,
      EditText etPassword, EditText etPasswordAgain, ImageView ivBack,
      LinearLayout llVerificationCode, TextView tvTitle, View viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.btnGetCode = btnGetCode;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.ivBack = ivBack;
    this.llVerificationCode = llVerificationCode;
    this.tvTitle = tvTitle;
    this.viewStatusBar = viewStatusBar;
  }

  @NonNull
  public static ActivityForceBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForceBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_force_bind_email, optionally attaching it to root.
    return ViewDataBinding.<ActivityForceBindEmailBinding>inflateInternal(inflater,
        R.layout.activity_force_bind_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForceBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForceBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, as root is null.
    return ViewDataBinding.<ActivityForceBindEmailBinding>inflateInternal(inflater,
        R.layout.activity_force_bind_email, null, false, component);
  }

  public static ActivityForceBindEmailBinding bind(@NonNull View view) {
    // Binds a view inflated earlier, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForceBindEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from activity_force_bind_email.
    return (ActivityForceBindEmailBinding)bind(component, view, R.layout.activity_force_bind_email);
  }
}
