/*
 * Binds the four text views of GetPushCouponAdapter.ViewHolder to their ids in the coupon row and
 * nulls them on unbind, which may run only once.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class GetPushCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GetPushCouponAdapter.ViewHolder target;

  @UiThread
  public GetPushCouponAdapter$ViewHolder_ViewBinding(GetPushCouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or if the view is not a TextView, so a
    // layout mismatch fails at holder creation.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvReachMoney = Utils.findRequiredViewAsType(source, R.id.tvReachMoney, "field 'tvReachMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetPushCouponAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the fields makes a repeat unbind fail the check above with an
    // IllegalStateException.
    this.target = null;

    target.tvAmount = null;
    target.tvReachMoney = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
