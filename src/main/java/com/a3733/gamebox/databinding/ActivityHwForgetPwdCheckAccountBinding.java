/*
 * Holds typed, final references to five views of the activity_hw_forget_pwd_check_account layout:
 * a Button, an EditText, an ImageView, a TextView and a plain View. The static inflate and bind
 * methods build it. Short overloads supply DataBindingUtil's default component before delegating
 * to deprecated overloads that carry the layout id. The class only holds the views and has no
 * logic of its own.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public abstract class ActivityHwForgetPwdCheckAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  /**
   * etAccount is a plain EditText. The binding adds no input handling, so the caller reads and
   * checks its text.
   */
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewStatusBar;

  /**
   * Stores each view once; _localFieldCount passes through to ViewDataBinding unchanged.
   */
  protected ActivityHwForgetPwdCheckAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btn, EditText etAccount, ImageView ivBack, TextView tvTitle,
      View viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.etAccount = etAccount;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.viewStatusBar = viewStatusBar;
  }

  @NonNull
  public static ActivityHwForgetPwdCheckAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHwForgetPwdCheckAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHwForgetPwdCheckAccountBinding>inflateInternal(inflater,
        R.layout.activity_hw_forget_pwd_check_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHwForgetPwdCheckAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHwForgetPwdCheckAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root detached for setContentView or addView.
    return ViewDataBinding.<ActivityHwForgetPwdCheckAccountBinding>inflateInternal(inflater,
        R.layout.activity_hw_forget_pwd_check_account, null, false, component);
  }

  public static ActivityHwForgetPwdCheckAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHwForgetPwdCheckAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for the root view of this layout.
    return (ActivityHwForgetPwdCheckAccountBinding)bind(component, view,
        R.layout.activity_hw_forget_pwd_check_account);
  }
}
