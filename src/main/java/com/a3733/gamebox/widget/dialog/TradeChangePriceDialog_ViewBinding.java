/*
 * Connects a TradeChangePriceDialog's view fields to the views in its layout and clears them
 * again. The constructors look up each required id under a root view, either the given one or the
 * dialog window's decor view, and assign it to the matching field. A missing id or wrong view type
 * fails with the field name in the message. unbind nulls every field and may be called only once.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GetCodeButton;

public class TradeChangePriceDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are set; unbind nulls it, which is how a second call is detected.
   */
  private TradeChangePriceDialog dialog;

  @UiThread
  public TradeChangePriceDialog_ViewBinding(TradeChangePriceDialog dialog) {
    // Without an explicit root, the window's decor view is searched, so the dialog's content must
    // already be set.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public TradeChangePriceDialog_ViewBinding(TradeChangePriceDialog dialog, View source) {
    this.dialog = dialog;

    dialog.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    dialog.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.etSecurityCode, "field 'etSecurityCode'", EditText.class);
    dialog.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btnGetCode, "field 'btnGetCode'", GetCodeButton.class);
    dialog.tvSureChange = Utils.findRequiredViewAsType(source, R.id.tvSureChange, "field 'tvSureChange'", TextView.class);
    dialog.tvPriceTips = Utils.findRequiredViewAsType(source, R.id.tvPriceTips, "field 'tvPriceTips'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    TradeChangePriceDialog dialog = this.dialog;
    if (dialog == null) throw new IllegalStateException("Bindings already cleared.");
    this.dialog = null;

    dialog.etPrice = null;
    dialog.etSecurityCode = null;
    dialog.btnGetCode = null;
    dialog.tvSureChange = null;
    dialog.tvPriceTips = null;
  }
}
