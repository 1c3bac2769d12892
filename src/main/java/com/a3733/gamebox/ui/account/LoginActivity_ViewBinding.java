/*
 * Connects LoginActivity's views to its fields and clicks. The constructor finds each view in a
 * root view, stores it on the activity and sends its clicks to the activity's onClick through a
 * debouncing listener. unbind reverses all of this. Views that are bound only for clicks are kept
 * in this class's *View fields, so unbind can detach their listeners. Every lookup is required, so
 * a missing id or a wrong view type throws while binding. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.a3733.gamebox.ui.account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null marks the
   * binding as cleared.
   */
  public LoginActivity target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener, including views the
   * activity holds no field for.
   */
  public View btnUserSelectorView;
  public View btnUserDeleteView;
  public View tvQuickRegisterView;
  public View btnForgotPasswordView;
  public View btnLoginView;
  public View btnTPLoginSinaView;
  public View btnTPLoginQQView;
  public View btnTPLoginWechatView;

  /**
   * Binds against the window's decor view, so ids anywhere in the activity's content can be found.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound in a fixed order. If a lookup throws partway, the fields and listeners set
   * before it stay in place.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnUserSelector, "field 'btnUserSelector' and method 'onClick'");
    target.btnUserSelector = view;
    btnUserSelectorView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views share the activity's single onClick, which gets the clicked
        // view and must tell them apart itself.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUserDelete, "field 'btnUserDelete' and method 'onClick'");
    target.btnUserDelete = view;
    btnUserDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.itemRight = Utils.findRequiredView(source, R.id.itemRight, "field 'itemRight'");
    target.cbSavePassword = Utils.findRequiredViewAsType(source, R.id.cbSavePassword, "field 'cbSavePassword'", AppCompatCheckBox.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
    target.layoutTPLogin = Utils.findRequiredView(source, R.id.layoutTPLogin, "field 'layoutTPLogin'");
    view = Utils.findRequiredView(source, R.id.tvQuickRegister, "field 'tvQuickRegister' and method 'onClick'");
    // castView checks that the found view is a TextView before storing it, while the untyped
    // reference is kept for removing the listener.
    target.tvQuickRegister = Utils.castView(view, R.id.tvQuickRegister, "field 'tvQuickRegister'", TextView.class);
    tvQuickRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method here and for the four buttons after it. The activity
    // keeps no field for these, so the *View fields of this class hold the only references.
    view = Utils.findRequiredView(source, R.id.btnForgotPassword, "method 'onClick'");
    btnForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTPLoginSina, "method 'onClick'");
    btnTPLoginSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTPLoginQQ, "method 'onClick'");
    btnTPLoginQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTPLoginWechat, "method 'onClick'");
    btnTPLoginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be collected even if the activity object is
    // still referenced.
    target.toolbar = null;
    target.btnUserSelector = null;
    target.btnUserDelete = null;
    target.etUsername = null;
    target.etPassword = null;
    target.itemRight = null;
    target.cbSavePassword = null;
    target.cbCheck = null;
    target.layoutTPLogin = null;
    target.tvQuickRegister = null;

    // Listeners are removed before their views are dropped, because each anonymous listener holds
    // the activity as its captured target.
    btnUserSelectorView.setOnClickListener(null);
    btnUserSelectorView = null;
    btnUserDeleteView.setOnClickListener(null);
    btnUserDeleteView = null;
    tvQuickRegisterView.setOnClickListener(null);
    tvQuickRegisterView = null;
    btnForgotPasswordView.setOnClickListener(null);
    btnForgotPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnTPLoginSinaView.setOnClickListener(null);
    btnTPLoginSinaView = null;
    btnTPLoginQQView.setOnClickListener(null);
    btnTPLoginQQView = null;
    btnTPLoginWechatView.setOnClickListener(null);
    btnTPLoginWechatView = null;
  }
}
