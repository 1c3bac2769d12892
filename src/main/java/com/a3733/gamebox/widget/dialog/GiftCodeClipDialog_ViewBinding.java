/*
 * Wires GiftCodeClipDialog's code and tip text views and routes taps on its copy button and close
 * icon to its onClick, each through a debouncing listener. unbind reverses this by nulling the
 * dialog's fields and removing both listeners. A second unbind throws.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class GiftCodeClipDialog_ViewBinding implements Unbinder {
  public GiftCodeClipDialog target;

  /**
   * Kept so unbind can remove the listener from this view.
   */
  public View btnCopyView;

  public View ivCloseView;

  @UiThread
  public GiftCodeClipDialog_ViewBinding(GiftCodeClipDialog target) {
    // Searches the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCodeClipDialog_ViewBinding(final GiftCodeClipDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is missing or the
    // view has another type.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCopy, "method 'onClick'");
    btnCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCodeClipDialog target = this.target;
    // Clearing target first makes any later unbind fail here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.tvTip = null;

    btnCopyView.setOnClickListener(null);
    btnCopyView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
