/*
 * Finds the one container layout of the recently played block and stores it on its holder, then
 * nulls it again on unbind; a second unbind throws IllegalStateException.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class GameSjwAdapter$RecentlyPlayHolder_ViewBinding implements Unbinder {
  public GameSjwAdapter.RecentlyPlayHolder target;

  @UiThread
  public GameSjwAdapter$RecentlyPlayHolder_ViewBinding(GameSjwAdapter.RecentlyPlayHolder target,
      View source) {
    this.target = target;

    // Throws if no view with this id exists under source, quoting the field name in the message.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameSjwAdapter.RecentlyPlayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
