/*
 * Binds the five views of an account row into the fields of TransactionXiaoHaoAdapter.ViewHolder
 * by layout id, and nulls them on unbind. The constructor sets the fields. unbind works once and
 * then throws.
 */
package com.a3733.gamebox.tab.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class TransactionXiaoHaoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound. A null value here means the bindings were already cleared.
   */
  public TransactionXiaoHaoAdapter.ViewHolder target;

  @UiThread
  public TransactionXiaoHaoAdapter$ViewHolder_ViewBinding(TransactionXiaoHaoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted field name
    // is given in that error.
    target.tvXiaoHao = Utils.findRequiredViewAsType(source, R.id.tvXiaoHao, "field 'tvXiaoHao'", TextView.class);
    target.tvXiaoHaoStatus = Utils.findRequiredViewAsType(source, R.id.tvXiaoHaoStatus, "field 'tvXiaoHaoStatus'", TextView.class);
    target.ivImgPic = Utils.findRequiredViewAsType(source, R.id.ivImgPic, "field 'ivImgPic'", ImageView.class);
    target.tvGameTitle = Utils.findRequiredViewAsType(source, R.id.tvGameTitle, "field 'tvGameTitle'", TextView.class);
    target.tvLoginTime = Utils.findRequiredViewAsType(source, R.id.tvLoginTime, "field 'tvLoginTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionXiaoHaoAdapter.ViewHolder target = this.target;
    // Nulling the target before the fields makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXiaoHao = null;
    target.tvXiaoHaoStatus = null;
    target.ivImgPic = null;
    target.tvGameTitle = null;
    target.tvLoginTime = null;
  }
}
