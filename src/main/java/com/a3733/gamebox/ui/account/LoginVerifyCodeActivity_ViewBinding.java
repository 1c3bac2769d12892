/*
 * Connects LoginVerifyCodeActivity's fields to views found by id under a root view and routes
 * clicks from five of those views to target.onClick through debouncing listeners. The one-argument
 * constructor uses the window's decor view as that root. Each required lookup throws if the id is
 * missing or the view has a different type. unbind undoes the work: it nulls the target's fields
 * and removes the listeners, and calling it a second time throws IllegalStateException.
 */
package com.a3733.gamebox.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GetCodeButton;

public class LoginVerifyCodeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null in unbind, which lets a repeated unbind be
   * detected.
   */
  public LoginVerifyCodeActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener; views without listeners
   * are not stored.
   */
  public View viewBtnDeletePhone;

  public View viewBtnLogin;

  public View viewLlCountryArea;

  public View viewBtnTPLoginQQ;

  public View viewBtnTPLoginWechat;

  @UiThread
  public LoginVerifyCodeActivity_ViewBinding(LoginVerifyCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginVerifyCodeActivity_ViewBinding(final LoginVerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // Looked up as a plain View, then cast, because the same View also gets a listener and is
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.btnDeletePhone, "field 'btnDeletePhone' and method 'onClick'");
    target.btnDeletePhone = Utils.castView(view, R.id.btnDeletePhone, "field 'btnDeletePhone'", ImageView.class);
    viewBtnDeletePhone = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until its reset runs on
    // the main thread; the activity's own isFastClick check comes on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.etSecurityCode, "field 'etSecurityCode'", EditText.class);
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btnGetCode, "field 'btnGetCode'", GetCodeButton.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tvCountryCode, "field 'tvCountryCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCountryArea, "field 'llCountryArea' and method 'onClick'");
    target.llCountryArea = Utils.castView(view, R.id.llCountryArea, "field 'llCountryArea'", LinearLayout.class);
    viewLlCountryArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnTPLoginQQ, "field 'btnTPLoginQQ' and method 'onClick'");
    target.btnTPLoginQQ = Utils.castView(view, R.id.btnTPLoginQQ, "field 'btnTPLoginQQ'", ImageView.class);
    viewBtnTPLoginQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTPLoginWechat, "field 'btnTPLoginWechat' and method 'onClick'");
    target.btnTPLoginWechat = Utils.castView(view, R.id.btnTPLoginWechat, "field 'btnTPLoginWechat'", ImageView.class);
    viewBtnTPLoginWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnTPLoginSina and layoutTPLogin only get fields; no click listener is attached to them
    // here.
    target.btnTPLoginSina = Utils.findRequiredViewAsType(source, R.id.btnTPLoginSina, "field 'btnTPLoginSina'", ImageView.class);
    target.layoutTPLogin = Utils.findRequiredViewAsType(source, R.id.layoutTPLogin, "field 'layoutTPLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginVerifyCodeActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field so that the activity no longer refers to these views.
    target.toolbar = null;
    target.etPhone = null;
    target.btnDeletePhone = null;
    target.etSecurityCode = null;
    target.btnGetCode = null;
    target.btnLogin = null;
    target.tvCountryCode = null;
    target.llCountryArea = null;
    target.cbCheck = null;
    target.btnTPLoginQQ = null;
    target.btnTPLoginWechat = null;
    target.btnTPLoginSina = null;
    target.layoutTPLogin = null;

    // Each listener is removed before its stored view is released, so the views stop holding the
    // binding and its target.
    viewBtnDeletePhone.setOnClickListener(null);
    viewBtnDeletePhone = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewLlCountryArea.setOnClickListener(null);
    viewLlCountryArea = null;
    viewBtnTPLoginQQ.setOnClickListener(null);
    viewBtnTPLoginQQ = null;
    viewBtnTPLoginWechat.setOnClickListener(null);
    viewBtnTPLoginWechat = null;
  }
}
