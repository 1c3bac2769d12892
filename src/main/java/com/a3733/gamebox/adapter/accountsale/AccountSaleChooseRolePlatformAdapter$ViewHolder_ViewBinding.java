/*
 * Wires the name, icon and check-box fields of the platform row holder to views in an inflated
 * row, and clears them on unbind. Lookup is by id and expected class. unbind nulls the stored
 * holder before its fields, so calling it twice throws IllegalStateException.
 */
package com.a3733.gamebox.adapter.accountsale;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class AccountSaleChooseRolePlatformAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null after unbind, and that is the state the repeated-unbind check
   * looks for.
   */
  public AccountSaleChooseRolePlatformAdapter.ViewHolder target;

  @UiThread
  public AccountSaleChooseRolePlatformAdapter$ViewHolder_ViewBinding(
      AccountSaleChooseRolePlatformAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    // The checkBox id must resolve to a CheckBox; otherwise the lookup fails naming field
    // 'checkBox'.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSaleChooseRolePlatformAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivIcon = null;
    target.checkBox = null;
  }
}
