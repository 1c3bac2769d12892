/*
 * Fills the activity's viewStatusBar field with the view whose id is viewStatusBar. With only the
 * activity given, the view is searched for in the window's decor view. unbind clears both that
 * field and the stored activity.
 */
package com.a3733.gamebox.ui.xiaohao.trade;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class AccountTransactionActivity_ViewBinding implements Unbinder {
  public AccountTransactionActivity activity;

  @UiThread
  public AccountTransactionActivity_ViewBinding(AccountTransactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountTransactionActivity_ViewBinding(AccountTransactionActivity target, View source) {
    this.activity = target;

    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountTransactionActivity target = this.activity;
    // A second unbind finds the activity already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.viewStatusBar = null;
  }
}
