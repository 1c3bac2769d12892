/*
 * Connects a GoldShopAdapter.FooterHolder to its footer view. The constructor finds the two
 * clickable areas by id as plain Views and stores them on the holder, and unbind nulls them. A
 * missing id throws during construction, and a second unbind throws IllegalStateException.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class GoldShopAdapter$FooterHolder_ViewBinding implements Unbinder {
  public GoldShopAdapter.FooterHolder target;

  @UiThread
  public GoldShopAdapter$FooterHolder_ViewBinding(GoldShopAdapter.FooterHolder target, View source) {
    this.target = target;

    target.rlGoldLoot = Utils.findRequiredView(source, R.id.rlGoldLoot, "field 'rlGoldLoot'");
    target.rlGoldTurntable = Utils.findRequiredView(source, R.id.rlGoldTurntable, "field 'rlGoldTurntable'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldShopAdapter.FooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGoldLoot = null;
    target.rlGoldTurntable = null;
  }
}
