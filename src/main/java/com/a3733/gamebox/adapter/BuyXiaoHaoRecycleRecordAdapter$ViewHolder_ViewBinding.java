/*
 * Looks up each view of a recycle-record row by its resource id and stores it in the matching
 * field of the adapter's ViewHolder, then clears those fields again on unbind. It is reached
 * through ButterKnife.bind in the ViewHolder constructor. unbind may run only once per binding,
 * since a second call finds target already null and throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class BuyXiaoHaoRecycleRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set in the constructor and nulled in unbind, so null here marks a binding
   * already cleared.
   */
  public BuyXiaoHaoRecycleRecordAdapter.ViewHolder target;

  @UiThread
  public BuyXiaoHaoRecycleRecordAdapter$ViewHolder_ViewBinding(
      BuyXiaoHaoRecycleRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type, so the row layout must contain all eleven ids.
    target.tvPtb = Utils.findRequiredViewAsType(source, R.id.tvPtb, "field 'tvPtb'", TextView.class);
    target.tvPtbNum = Utils.findRequiredViewAsType(source, R.id.tvPtbNum, "field 'tvPtbNum'", TextView.class);
    target.tvRedeem = Utils.findRequiredViewAsType(source, R.id.tvRedeem, "field 'tvRedeem'", TextView.class);
    target.tvHaveRedeem = Utils.findRequiredViewAsType(source, R.id.tvHaveRedeem, "field 'tvHaveRedeem'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.tvNoWayRedeem = Utils.findRequiredViewAsType(source, R.id.tvNoWayRedeem, "field 'tvNoWayRedeem'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvPaySum = Utils.findRequiredViewAsType(source, R.id.tvPaySum, "field 'tvPaySum'", TextView.class);
    target.tvRecycleTime = Utils.findRequiredViewAsType(source, R.id.tvRecycleTime, "field 'tvRecycleTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyXiaoHaoRecycleRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the holder stops referencing views and a repeat call hits the
    // check above.
    this.target = null;

    target.tvPtb = null;
    target.tvPtbNum = null;
    target.tvRedeem = null;
    target.tvHaveRedeem = null;
    target.tvDelete = null;
    target.tvNoWayRedeem = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvNickname = null;
    target.tvPaySum = null;
    target.tvRecycleTime = null;
  }
}
