/*
 * Wires the three view fields of the game-choice row holder to views found in an inflated row, and
 * clears them again on unbind. The constructor looks up each view by id and expected class. unbind
 * clears the stored holder first and then its fields, so a second call throws.
 */
package com.a3733.gamebox.adapter.accountsale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class AccountSaleChooseGameAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  public AccountSaleChooseGameAdapter.ViewHolder target;

  @UiThread
  public AccountSaleChooseGameAdapter$ViewHolder_ViewBinding(
      AccountSaleChooseGameAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if source has no view with this id or the view is not of the
    // given class; the quoted field name goes into that failure message.
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvAccountNum = Utils.findRequiredViewAsType(source, R.id.tvAccountNum, "field 'tvAccountNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSaleChooseGameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvAccountNum = null;
  }
}
