/*
 * Binds the sold-out dialog's cancel and confirm text views onto its fields, looked up under a
 * root view, and nulls them again on unbind.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class TradeSoldOutDialog_ViewBinding implements Unbinder {
  public TradeSoldOutDialog target;

  @UiThread
  public TradeSoldOutDialog_ViewBinding(TradeSoldOutDialog target) {
    // Searches under the dialog window's decor view, so the dialog's layout must already be set; a
    // missing view makes findRequiredViewAsType throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TradeSoldOutDialog_ViewBinding(TradeSoldOutDialog target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeSoldOutDialog target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvSure = null;
  }
}
