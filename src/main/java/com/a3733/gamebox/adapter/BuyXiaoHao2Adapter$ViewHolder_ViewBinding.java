/*
 * Wires the view fields of a BuyXiaoHao2Adapter.ViewHolder to views inside its item layout, and
 * clears them again. The constructor finds each required view by id in source and casts it to the
 * field's type. unbind nulls the fields and the held target. A second unbind call throws.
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

public class BuyXiaoHao2Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as already cleared.
   */
  public BuyXiaoHao2Adapter.ViewHolder target;

  @UiThread
  public BuyXiaoHao2Adapter$ViewHolder_ViewBinding(BuyXiaoHao2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if source lacks this id; the quoted field name appears in that error.
    target.ivImgPic = Utils.findRequiredViewAsType(source, R.id.ivImgPic, "field 'ivImgPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.platformContainer = Utils.findRequiredViewAsType(source, R.id.platformContainer, "field 'platformContainer'", LinearLayout.class);
    target.tvShelfDate = Utils.findRequiredViewAsType(source, R.id.tvShelfDate, "field 'tvShelfDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyXiaoHao2Adapter.ViewHolder target = this.target;
    // Rejects a repeated unbind on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImgPic = null;
    target.tvTitle = null;
    target.tvGameName = null;
    target.tvPrice = null;
    target.platformContainer = null;
    target.tvShelfDate = null;
  }
}
