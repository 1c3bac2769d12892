/*
 * Connects the eight views of an item_game_gift row to MyGiftAdapter.ViewHolder. The holder's
 * ButterKnife.bind call lands in this constructor, which looks each id up in the row view and
 * stores it on the holder. unbind reverses that, nulling target first and then each field, so the
 * holder's views exist only between the two calls.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GiftCodeButton;

public class MyGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyGiftAdapter.ViewHolder target;

  @UiThread
  public MyGiftAdapter$ViewHolder_ViewBinding(MyGiftAdapter.ViewHolder target, View source) {
    this.target = target;

    // Missing ids or wrong view classes make construction throw, so item_game_gift must contain
    // every id looked up here.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
    target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tvExtra, "field 'tvExtra'", TextView.class);
    // layoutRemain is looked up without a type check because the holder field is a plain View. The
    // id must still exist in the layout.
    target.layoutRemain = Utils.findRequiredView(source, R.id.layoutRemain, "field 'layoutRemain'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tvRemain, "field 'tvRemain'", TextView.class);
    target.btnGiftCode = Utils.findRequiredViewAsType(source, R.id.btnGiftCode, "field 'btnGiftCode'", GiftCodeButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGiftAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.tvExtra = null;
    target.layoutRemain = null;
    target.progressBar = null;
    target.tvRemain = null;
    target.btnGiftCode = null;
  }
}
