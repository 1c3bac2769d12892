/*
 * Looks up six views by id in a gift row and stores them in the view holder's fields, and unbind
 * drops every one of those references. Each lookup is required, so a layout that lacks any of
 * these ids fails when the binding is built, not later in onBind.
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
import com.a3733.gamebox.widget.GiftCodeButton;

public class SearchGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SearchGiftAdapter.ViewHolder target;

  @UiThread
  public SearchGiftAdapter$ViewHolder_ViewBinding(SearchGiftAdapter.ViewHolder target, View source
      ) {
    this.target = target;

    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
    target.tvGiftTitle = Utils.findRequiredViewAsType(source, R.id.tvGiftTitle, "field 'tvGiftTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.btnGiftCode = Utils.findRequiredViewAsType(source, R.id.btnGiftCode, "field 'btnGiftCode'", GiftCodeButton.class);
    // The field name and the resource id differ here, so the layout must carry tv_sub_title, not
    // tvSubTitle.
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGiftAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind throw instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescribe = null;
    target.tvGiftTitle = null;
    target.tvName = null;
    target.btnGiftCode = null;
    target.tvSubTitle = null;
    target.ivIcon = null;
  }
}
