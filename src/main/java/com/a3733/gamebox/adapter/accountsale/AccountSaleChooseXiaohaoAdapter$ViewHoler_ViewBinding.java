/*
 * Wires the six view fields of the xiaohao row holder to views in an inflated row: four texts for
 * name, info, id and recharge, a status text, and the platform container. The constructor finds
 * each by id and class. unbind nulls the stored holder first and then every field, so a second
 * unbind throws.
 */
package com.a3733.gamebox.adapter.accountsale;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class AccountSaleChooseXiaohaoAdapter$ViewHoler_ViewBinding implements Unbinder {
  /**
   * Holder filled by the constructor and released by unbind; null means the bindings were already
   * cleared.
   */
  public AccountSaleChooseXiaohaoAdapter.ViewHoler target;

  @UiThread
  public AccountSaleChooseXiaohaoAdapter$ViewHoler_ViewBinding(
      AccountSaleChooseXiaohaoAdapter.ViewHoler target, View source) {
    this.target = target;

    target.tvXiaohao = Utils.findRequiredViewAsType(source, R.id.tvXiaohao, "field 'tvXiaohao'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tvRecharge, "field 'tvRecharge'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    // llPlatformContainer must be a LinearLayout in the row layout, or this lookup fails naming
    // that field.
    target.llPlatformContainer = Utils.findRequiredViewAsType(source, R.id.llPlatformContainer, "field 'llPlatformContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSaleChooseXiaohaoAdapter.ViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXiaohao = null;
    target.tvInfo = null;
    target.tvID = null;
    target.tvRecharge = null;
    target.tvStatus = null;
    target.llPlatformContainer = null;
  }
}
