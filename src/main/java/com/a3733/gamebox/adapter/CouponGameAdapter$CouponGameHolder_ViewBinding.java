/*
 * Binds the nine view fields of a coupon-game row holder to views in an inflated item layout, and
 * later clears them. The constructor looks up each id under the source view, casts it to the
 * field's type and keeps the holder. unbind uses that kept holder to null the same fields, and it
 * may run only once per binding.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class CouponGameAdapter$CouponGameHolder_ViewBinding implements Unbinder {
  public CouponGameAdapter.CouponGameHolder target;

  @UiThread
  public CouponGameAdapter$CouponGameHolder_ViewBinding(CouponGameAdapter.CouponGameHolder target,
      View source) {
    // The holder is kept so unbind can reach its fields; once it is null, the binding counts as
    // cleared.
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so a layout missing any of these nine ids cannot be bound.
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivIconTag = Utils.findRequiredViewAsType(source, R.id.ivIconTag, "field 'ivIconTag'", ImageView.class);
    target.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tvCouponMoney, "field 'tvCouponMoney'", TextView.class);
    target.tvCouponTotal = Utils.findRequiredViewAsType(source, R.id.tvCouponTotal, "field 'tvCouponTotal'", TextView.class);
    target.tvGetCoupon = Utils.findRequiredViewAsType(source, R.id.tvGetCoupon, "field 'tvGetCoupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponGameAdapter.CouponGameHolder target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, and the local copy is then used to null the views.
    this.target = null;

    // Nulling each field removes the holder's references to the row's views.
    target.ivGameIcon = null;
    target.tvTitle = null;
    target.ivIconTag = null;
    target.tvBriefContent = null;
    target.layoutTag = null;
    target.tvOtherInfo = null;
    target.tvCouponMoney = null;
    target.tvCouponTotal = null;
    target.tvGetCoupon = null;
  }
}
