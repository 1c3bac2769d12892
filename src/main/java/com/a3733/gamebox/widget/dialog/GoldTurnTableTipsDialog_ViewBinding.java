/*
 * Binds a GoldTurnTableTipsDialog's no-tips check box and confirm text with ButterKnife, without
 * listeners; unbind nulls both fields and refuses a second call.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class GoldTurnTableTipsDialog_ViewBinding implements Unbinder {
  public GoldTurnTableTipsDialog target;

  @UiThread
  public GoldTurnTableTipsDialog_ViewBinding(GoldTurnTableTipsDialog target) {
    // Lookups run over the window's decor view, which must already hold the dialog's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldTurnTableTipsDialog_ViewBinding(GoldTurnTableTipsDialog target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws at bind time, naming the field.
    target.cbNoTips = Utils.findRequiredViewAsType(source, R.id.cbNoTips, "field 'cbNoTips'", CheckBox.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldTurnTableTipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbNoTips = null;
    target.tvSure = null;
  }
}
