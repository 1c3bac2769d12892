/*
 * Binds the icon, title and content views of GiftCenterAdapter.ViewHolder to their ids and nulls
 * them on unbind. A second unbind throws.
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

public class GiftCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GiftCenterAdapter.ViewHolder target;

  @UiThread
  public GiftCenterAdapter$ViewHolder_ViewBinding(GiftCenterAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or its view has the wrong class.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCenterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
