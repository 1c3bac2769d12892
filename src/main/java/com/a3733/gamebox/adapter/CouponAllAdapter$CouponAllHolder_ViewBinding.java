/*
 * Fills the view fields of CouponAllAdapter.CouponAllHolder from an inflated coupon row, and
 * empties them again on unbind. ButterKnife.bind in the holder's constructor builds this class, so
 * every @BindView field is set before onBind reads it. The binding keeps a reference to the holder
 * until unbind drops it.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.RadiusTextView;

public class CouponAllAdapter$CouponAllHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding writes. The constructor sets it and unbind nulls it;
   * unbind treats null as the already-unbound marker.
   */
  public CouponAllAdapter.CouponAllHolder holder;

  @UiThread
  public CouponAllAdapter$CouponAllHolder_ViewBinding(CouponAllAdapter.CouponAllHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup searches source by id and casts the view to the given type. A missing view or a
    // wrong type throws, and the quoted text names the field in the message. A layout that lacks
    // any of these ids therefore fails when the holder is created, not at first use.
    holder.llSvipLayout = Utils.findRequiredViewAsType(source, R.id.llSvipLayout, "field 'llSvipLayout'", LinearLayout.class);
    holder.ivSvip = Utils.findRequiredViewAsType(source, R.id.ivSvip, "field 'ivSvip'", ImageView.class);
    holder.ivCouponUsed = Utils.findRequiredViewAsType(source, R.id.ivCouponUsed, "field 'ivCouponUsed'", ImageView.class);
    holder.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    holder.tvYuan = Utils.findRequiredViewAsType(source, R.id.tvYuan, "field 'tvYuan'", TextView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    holder.tvReachMoney = Utils.findRequiredViewAsType(source, R.id.tvReachMoney, "field 'tvReachMoney'", TextView.class);
    holder.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
    holder.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", RadiusTextView.class);
    holder.rlCouponLayout = Utils.findRequiredViewAsType(source, R.id.rlCouponLayout, "field 'rlCouponLayout'", RelativeLayout.class);
    holder.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local and this.holder is nulled before the fields are cleared. A
    // second unbind then hits the null check and throws instead of clearing twice.
    CouponAllAdapter.CouponAllHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Dropping these view references lets the row's views be collected even if the holder object
    // outlives them.
    holder.llSvipLayout = null;
    holder.ivSvip = null;
    holder.ivCouponUsed = null;
    holder.tvMoney = null;
    holder.tvYuan = null;
    holder.tvTitle = null;
    holder.tvReachMoney = null;
    holder.tvPeriod = null;
    holder.btnAction = null;
    holder.rlCouponLayout = null;
    holder.tvRemark = null;
  }
}
