/*
 * Holds typed, final references to twenty-one views of the activity_hw_login layout. They are a
 * GetCodeButton and a Button, two check boxes, four text inputs, two ImageViews, four
 * LinearLayouts, a RelativeLayout, five TextViews and a plain View. The static inflate and bind
 * methods create it; each short overload adds DataBindingUtil's default component and forwards to
 * a deprecated overload that passes the layout id to ViewDataBinding. The constructor sets every
 * field once and the class has no behaviour of its own, so the code holding the binding shows,
 * hides and reads these views.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.luhaoming.libraries.widget.ClearEditText;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GetCodeButton;
import com.a3733.gamebox.widget.PasswordEditText;

public abstract class ActivityHwLoginBinding extends ViewDataBinding {
  /**
   * btnForgotPassword is a TextView, not a Button, so code must not cast it to Button.
   */
  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final GetCodeButton btnGetCode;

  @NonNull
  public final Button btnLogin;

  /**
   * cbCheck is typed as a platform CheckBox and cbSavePassword as an AppCompatCheckBox, so only
   * the second field exposes AppCompat-specific methods without a cast.
   */
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final AppCompatCheckBox cbSavePassword;

  @NonNull
  public final ClearEditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final PasswordEditText etPassword;

  @NonNull
  public final PasswordEditText etPasswordAgain;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llContent;

  /**
   * llLoginAbout is a RelativeLayout despite its prefix, so it cannot be cast to LinearLayout.
   */
  @NonNull
  public final RelativeLayout llLoginAbout;

  @NonNull
  public final LinearLayout llPassWordAgain;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final TextView tvChangeMode;

  @NonNull
  public final TextView tvDeclaration;

  @NonNull
  public final TextView tvSmsLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewStatusBar;

  /**
   * etPassword and etPasswordAgain share the PasswordEditText type, as do several LinearLayouts
   * and TextViews. Swapping those arguments compiles but binds the wrong views.
   */
  protected ActivityHwLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnForgotPassword, GetCodeButton btnGetCode, Button btnLogin, CheckBox cbCheck,
      AppCompatCheckBox cbSavePassword, ClearEditText etAccount, EditText etCode,
      PasswordEditText etPassword, PasswordEditText etPasswordAgain, ImageView ivAccount,
      ImageView ivBack, LinearLayout llAccount, LinearLayout llContent, RelativeLayout llLoginAbout,
      LinearLayout llPassWordAgain, LinearLayout llVerificationCode, TextView tvChangeMode,
      TextView tvDeclaration, TextView tvSmsLogin, TextView tvTitle, View viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgotPassword = btnForgotPassword;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.cbCheck = cbCheck;
    this.cbSavePassword = cbSavePassword;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.ivAccount = ivAccount;
    this.ivBack = ivBack;
    this.llAccount = llAccount;
    this.llContent = llContent;
    this.llLoginAbout = llLoginAbout;
    this.llPassWordAgain = llPassWordAgain;
    this.llVerificationCode = llVerificationCode;
    this.tvChangeMode = tvChangeMode;
    this.tvDeclaration = tvDeclaration;
    this.tvSmsLogin = tvSmsLogin;
    this.tvTitle = tvTitle;
    this.viewStatusBar = viewStatusBar;
  }

  @NonNull
  public static ActivityHwLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHwLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_hw_login and returns the binding for it.
    return ViewDataBinding.<ActivityHwLoginBinding>inflateInternal(inflater,
        R.layout.activity_hw_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHwLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHwLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root is returned detached, ready for setContentView.
    return ViewDataBinding.<ActivityHwLoginBinding>inflateInternal(inflater,
        R.layout.activity_hw_login, null, false, component);
  }

  public static ActivityHwLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHwLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_hw_login tree.
    return (ActivityHwLoginBinding)bind(component, view, R.layout.activity_hw_login);
  }
}
