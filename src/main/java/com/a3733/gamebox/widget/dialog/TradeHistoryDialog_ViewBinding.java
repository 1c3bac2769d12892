/*
 * Binds the TradeHistoryDialog's section layouts and divider, and routes taps on the close icon to
 * its onClick. Both constructors look up each id under a root view, the one-argument form using
 * the window's decor view. A view that is missing or of the wrong type fails with the field or
 * method name. unbind clears every field and detaches the click listener, and it may run only
 * once.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class TradeHistoryDialog_ViewBinding implements Unbinder {
  private TradeHistoryDialog dialog;

  /**
   * Kept so unbind can remove the listener set on it; the dialog has no field for this view.
   */
  private View closeClickTarget;

  @UiThread
  public TradeHistoryDialog_ViewBinding(TradeHistoryDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public TradeHistoryDialog_ViewBinding(final TradeHistoryDialog dialog, View source) {
    this.dialog = dialog;

    dialog.llTrade = Utils.findRequiredViewAsType(source, R.id.llTrade, "field 'llTrade'", LinearLayout.class);
    dialog.llPickUp = Utils.findRequiredViewAsType(source, R.id.llPickUp, "field 'llPickUp'", LinearLayout.class);
    dialog.layoutContainerTrade = Utils.findRequiredViewAsType(source, R.id.layoutContainerTrade, "field 'layoutContainerTrade'", LinearLayout.class);
    dialog.layoutContainerPickUp = Utils.findRequiredViewAsType(source, R.id.layoutContainerPickUp, "field 'layoutContainerPickUp'", LinearLayout.class);
    dialog.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    closeClickTarget = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    // DebouncingOnClickListener drops a click that comes right after another, before the dialog's
    // own fast-click check runs.
    closeClickTarget.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        dialog.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    TradeHistoryDialog dialog = this.dialog;
    if (dialog == null) throw new IllegalStateException("Bindings already cleared.");
    this.dialog = null;

    dialog.llTrade = null;
    dialog.llPickUp = null;
    dialog.layoutContainerTrade = null;
    dialog.layoutContainerPickUp = null;
    dialog.line = null;

    // Removing the listener drops the anonymous listener's captured reference to the dialog.
    closeClickTarget.setOnClickListener(null);
    closeClickTarget = null;
  }
}
