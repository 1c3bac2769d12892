/*
 * Binds the six views of a collect-mode trade row into the fields of
 * TransactionCollectXiaohaoAdapter.ViewHolder by layout id, and clears them again on unbind. The
 * constructor fills the fields and unbind nulls them. Once unbound, the binding cannot be used
 * again.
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

public class TransactionCollectXiaohaoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound. It is set in the constructor and nulled by unbind, which is how
   * a repeated unbind is detected.
   */
  public TransactionCollectXiaohaoAdapter.ViewHolder target;

  @UiThread
  public TransactionCollectXiaohaoAdapter$ViewHolder_ViewBinding(TransactionCollectXiaohaoAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated row or the view has
    // another type. The quoted field name appears in that error.
    target.ivImgPic = Utils.findRequiredViewAsType(source, R.id.ivImgPic, "field 'ivImgPic'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvQufu = Utils.findRequiredViewAsType(source, R.id.tvQufu, "field 'tvQufu'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.llPlatform = Utils.findRequiredViewAsType(source, R.id.llPlatform, "field 'llPlatform'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionCollectXiaohaoAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second call fails here instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImgPic = null;
    target.tvGameName = null;
    target.tvInfo = null;
    target.tvQufu = null;
    target.tvPrice = null;
    target.llPlatform = null;
  }
}
