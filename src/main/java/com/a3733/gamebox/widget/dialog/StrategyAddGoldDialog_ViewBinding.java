/*
 * Fills the title, amount and confirm text fields of a StrategyAddGoldDialog from views found
 * under a root view, which defaults to the dialog window's decor view. unbind nulls all three
 * fields and the target, and throws IllegalStateException if called again.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class StrategyAddGoldDialog_ViewBinding implements Unbinder {
  public StrategyAddGoldDialog target;

  @UiThread
  public StrategyAddGoldDialog_ViewBinding(StrategyAddGoldDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrategyAddGoldDialog_ViewBinding(StrategyAddGoldDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    // Each lookup throws if the view is missing or is not a TextView, so the layout must contain
    // all three IDs.
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyAddGoldDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAmount = null;
    target.tvSure = null;
  }
}
