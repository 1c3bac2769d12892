/*
 * Binds the remind-me button and the two text views of GameDetailServerAdapter.ViewHolder from the
 * inflated row, and nulls them on unbind. All three ids are required, so a layout missing any of
 * them fails in the constructor, and a second unbind throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.RemindMeButton;

public class GameDetailServerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GameDetailServerAdapter.ViewHolder holder;

  @UiThread
  public GameDetailServerAdapter$ViewHolder_ViewBinding(GameDetailServerAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Throws unless the view with this id is a RemindMeButton.
    holder.btnRemindMe = Utils.findRequiredViewAsType(source, R.id.btnRemindMe, "field 'btnRemindMe'", RemindMeButton.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailServerAdapter.ViewHolder holder = this.holder;
    // Rejects a second unbind after the holder was cleared.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.btnRemindMe = null;
    holder.tvTime = null;
    holder.tvName = null;
  }
}
