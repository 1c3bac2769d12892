/*
 * Connects the views of an item_my_game_gift row to MyGiftAdapter.MyGiftBagHolder. Its
 * constructor, reached from ButterKnife.bind in the holder, finds each of the eight ids in the row
 * and assigns it to the matching holder field. unbind clears target and those fields, after which
 * the holder's views stay null until a new binding is made.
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

public class MyGiftAdapter$MyGiftBagHolder_ViewBinding implements Unbinder {
  public MyGiftAdapter.MyGiftBagHolder target;

  @UiThread
  public MyGiftAdapter$MyGiftBagHolder_ViewBinding(MyGiftAdapter.MyGiftBagHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so the layout must carry all eight ids with matching view classes,
    // including the GiftCodeButton. Otherwise construction throws. tvSubTitle and tvDelete are
    // read from snake_case ids.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvGiftTitle = Utils.findRequiredViewAsType(source, R.id.tvGiftTitle, "field 'tvGiftTitle'", TextView.class);
    target.tvCardPass = Utils.findRequiredViewAsType(source, R.id.tvCardPass, "field 'tvCardPass'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.btnGiftCode = Utils.findRequiredViewAsType(source, R.id.btnGiftCode, "field 'btnGiftCode'", GiftCodeButton.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGiftAdapter.MyGiftBagHolder target = this.target;
    // A repeated unbind finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvGiftTitle = null;
    target.tvCardPass = null;
    target.tvName = null;
    target.tvSubTitle = null;
    target.tvTime = null;
    target.btnGiftCode = null;
    target.tvDelete = null;
  }
}
