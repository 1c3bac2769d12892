/*
 * Binds the VIP price layout and the divider line of GameDetailNewsGiftAdapter.VipHolder, and
 * nulls them on unbind. Both views are required, and unbind may run only once.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.VipPriceGiftLayout;

public class GameDetailNewsGiftAdapter$VipHolder_ViewBinding implements Unbinder {
  public GameDetailNewsGiftAdapter.VipHolder holder;

  @UiThread
  public GameDetailNewsGiftAdapter$VipHolder_ViewBinding(GameDetailNewsGiftAdapter.VipHolder holder,
      View source) {
    this.holder = holder;

    // Throws if the layout lacks this id or the view is not a VipPriceGiftLayout.
    holder.vipPriceLayout = Utils.findRequiredViewAsType(source, R.id.vipPriceLayout, "field 'vipPriceLayout'", VipPriceGiftLayout.class);
    holder.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailNewsGiftAdapter.VipHolder holder = this.holder;
    // Guards against a repeated unbind after the reference was cleared.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.vipPriceLayout = null;
    holder.line = null;
  }
}
