/*
 * Looks up the three views of a server-list row inside the row's root view and stores them on its
 * ViewHolder, then sets those fields back to null on unbind so the holder no longer references the
 * views.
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

public class GameServerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  public GameServerListAdapter.ViewHolder target;

  @UiThread
  public GameServerListAdapter$ViewHolder_ViewBinding(GameServerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the root has no view with this id, and the quoted field name appears
    // in that error.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tvServer, "field 'tvServer'", TextView.class);
    target.btnRemindMe = Utils.findRequiredViewAsType(source, R.id.btnRemindMe, "field 'btnRemindMe'", RemindMeButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameServerListAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvServer = null;
    target.btnRemindMe = null;
  }
}
