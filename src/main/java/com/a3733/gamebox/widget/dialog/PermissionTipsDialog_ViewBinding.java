/*
 * Connects the tips dialog's btnGotIt to its onClick method through a debouncing listener. The
 * button view is kept so that unbind can detach the listener again.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class PermissionTipsDialog_ViewBinding implements Unbinder {
  private PermissionTipsDialog target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View btnGotItView;

  @UiThread
  public PermissionTipsDialog_ViewBinding(PermissionTipsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionTipsDialog_ViewBinding(final PermissionTipsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnGotIt, "method 'onClick'");
    btnGotItView = view;
    // The debouncing listener drops rapid repeat clicks, on top of the dialog's own fast-click
    // check.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnGotItView.setOnClickListener(null);
    btnGotItView = null;
  }
}
