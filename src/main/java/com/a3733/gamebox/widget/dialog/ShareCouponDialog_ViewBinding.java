/*
 * Assigns the cancel and confirm text views of a ShareCouponDialog from a root view, using the
 * window decor view when no root is given. unbind clears both fields and the target, and a
 * repeated unbind throws IllegalStateException.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class ShareCouponDialog_ViewBinding implements Unbinder {
  public ShareCouponDialog target;

  @UiThread
  public ShareCouponDialog_ViewBinding(ShareCouponDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCouponDialog_ViewBinding(ShareCouponDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either ID is absent from the layout or the view is not a
    // TextView.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCouponDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;
  }
}
