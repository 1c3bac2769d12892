/*
 * Fills the view fields of CouponAllNewAdapter.CouponAllHolder from an inflated row and clears
 * them on unbind. ButterKnife.bind in the holder's constructor runs it, so the fields are set
 * before any onBind.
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
import com.a3733.gamebox.widget.RadiusTextView;

public class CouponAllNewAdapter$CouponAllHolder_ViewBinding implements Unbinder {
  public CouponAllNewAdapter.CouponAllHolder holder;

  @UiThread
  public CouponAllNewAdapter$CouponAllHolder_ViewBinding(CouponAllNewAdapter.CouponAllHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws, naming the quoted field, if the id is absent from source or the view is
    // not of the given type. All eight views must be present in the row layout.
    holder.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    holder.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    holder.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    holder.tvReachMoney = Utils.findRequiredViewAsType(source, R.id.tvReachMoney, "field 'tvReachMoney'", TextView.class);
    holder.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    holder.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", RadiusTextView.class);
    holder.ivFirstReceiveCoupon = Utils.findRequiredViewAsType(source, R.id.ivFirstReceiveCoupon, "field 'ivFirstReceiveCoupon'", ImageView.class);
    holder.tvSvip = Utils.findRequiredViewAsType(source, R.id.tvSvip, "field 'tvSvip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is taken into a local and this.holder is nulled first, so a repeated unbind
    // throws IllegalStateException rather than clearing twice.
    CouponAllNewAdapter.CouponAllHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulling the fields drops this holder's references to the row's views.
    holder.rootLayout = null;
    holder.ivGameIcon = null;
    holder.tvMoney = null;
    holder.tvReachMoney = null;
    holder.tvRemark = null;
    holder.btnAction = null;
    holder.ivFirstReceiveCoupon = null;
    holder.tvSvip = null;
  }
}
