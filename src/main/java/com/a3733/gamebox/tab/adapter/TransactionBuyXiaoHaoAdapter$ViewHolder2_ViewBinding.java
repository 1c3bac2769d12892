/*
 * Connects the six views of the thumbnail-style buy row to a ViewHolder2. The constructor finds
 * each required view by id in the row and assigns it to the matching holder field. Unbind sets the
 * target and every field back to null. Utils.findRequiredViewAsType fails when a view is missing
 * or of another type, and names the field in its message.
 */
package com.a3733.gamebox.tab.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class TransactionBuyXiaoHaoAdapter$ViewHolder2_ViewBinding implements Unbinder {
  public TransactionBuyXiaoHaoAdapter.ViewHolder2 target;

  @UiThread
  public TransactionBuyXiaoHaoAdapter$ViewHolder2_ViewBinding(TransactionBuyXiaoHaoAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llPlatform = Utils.findRequiredViewAsType(source, R.id.llPlatform, "field 'llPlatform'", LinearLayout.class);
    target.tvAccountInfo = Utils.findRequiredViewAsType(source, R.id.tvAccountInfo, "field 'tvAccountInfo'", TextView.class);
    target.tvQufu = Utils.findRequiredViewAsType(source, R.id.tvQufu, "field 'tvQufu'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionBuyXiaoHaoAdapter.ViewHolder2 target = this.target;
    // Unbinding twice throws, since the first call drops the target reference before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llPlatform = null;
    target.tvAccountInfo = null;
    target.tvQufu = null;
    target.tvPrice = null;
    target.ivPic = null;
  }
}
