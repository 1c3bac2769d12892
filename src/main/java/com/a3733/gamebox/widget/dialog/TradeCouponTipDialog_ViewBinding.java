/*
 * Assigns the two view fields of a TradeCouponTipDialog from its layout and nulls them on unbind.
 * The one-argument constructor searches the window's decor view. A lookup fails with the field
 * name if an id is missing or has the wrong type, and a second unbind throws
 * IllegalStateException.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.RadiusTextView;

public class TradeCouponTipDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private TradeCouponTipDialog dialog;

  @UiThread
  public TradeCouponTipDialog_ViewBinding(TradeCouponTipDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public TradeCouponTipDialog_ViewBinding(TradeCouponTipDialog dialog, View source) {
    this.dialog = dialog;

    dialog.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", RadiusTextView.class);
    dialog.tvNoTips = Utils.findRequiredViewAsType(source, R.id.tvNoTips, "field 'tvNoTips'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    TradeCouponTipDialog dialog = this.dialog;
    if (dialog == null) throw new IllegalStateException("Bindings already cleared.");
    this.dialog = null;

    dialog.tvClose = null;
    dialog.tvNoTips = null;
  }
}
