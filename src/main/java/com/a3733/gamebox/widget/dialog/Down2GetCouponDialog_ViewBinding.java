/*
 * Binds Down2GetCouponDialog's coupon text and close button into its fields and sends close taps,
 * through ButterKnife's debouncing listener, to the dialog's onClick. unbind may run once: it
 * nulls both fields and detaches the listener, and a second call throws.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class Down2GetCouponDialog_ViewBinding implements Unbinder {
  public Down2GetCouponDialog target;

  public View btnCloseView;

  @UiThread
  public Down2GetCouponDialog_ViewBinding(Down2GetCouponDialog target) {
    // Searches from the window's decor view, so the dialog's layout must be set first, as its
    // constructor does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Down2GetCouponDialog_ViewBinding(final Down2GetCouponDialog target, View source) {
    this.target = target;

    View view;
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onClick'");
    // The view must be a Button, or this throws an exception naming btnClose.
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", Button.class);
    this.btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Down2GetCouponDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoupon = null;
    target.btnClose = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
