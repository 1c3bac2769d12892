/*
 * Connects a GoldWonAdapter.GoldWonHolder to its row. The constructor finds the icon image, time
 * text and gold-number text by id, checks each view's type, and stores them on the holder; unbind
 * nulls all three. Construction throws when any view is missing or has another type, and unbind
 * throws IllegalStateException if called again after clearing.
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

public class GoldWonAdapter$GoldWonHolder_ViewBinding implements Unbinder {
  public GoldWonAdapter.GoldWonHolder target;

  @UiThread
  public GoldWonAdapter$GoldWonHolder_ViewBinding(GoldWonAdapter.GoldWonHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field 'tvGoldNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldWonAdapter.GoldWonHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTime = null;
    target.tvGoldNum = null;
  }
}
