/*
 * Sets the two TextView fields of a TradeLoginTipDialog from its layout and nulls them on unbind.
 * The one-argument constructor searches the window's decor view. A missing or mistyped view fails
 * with the field name, and unbinding twice throws IllegalStateException.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class TradeLoginTipDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the guard in unbind checks.
   */
  private TradeLoginTipDialog dialog;

  @UiThread
  public TradeLoginTipDialog_ViewBinding(TradeLoginTipDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public TradeLoginTipDialog_ViewBinding(TradeLoginTipDialog dialog, View source) {
    this.dialog = dialog;

    dialog.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", TextView.class);
    dialog.tvLoginConsult = Utils.findRequiredViewAsType(source, R.id.tvLoginConsult, "field 'tvLoginConsult'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    TradeLoginTipDialog dialog = this.dialog;
    if (dialog == null) throw new IllegalStateException("Bindings already cleared.");
    this.dialog = null;

    dialog.tvClose = null;
    dialog.tvLoginConsult = null;
  }
}
