/*
 * Binds the two views of GameDetailNewsFanliAdapter.ViewHolder from the inflated row by id, and
 * nulls them again on unbind. The constructor must run before unbind, and unbind works only once.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class GameDetailNewsFanliAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GameDetailNewsFanliAdapter.ViewHolder holder;

  @UiThread
  public GameDetailNewsFanliAdapter$ViewHolder_ViewBinding(
      GameDetailNewsFanliAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the row has no view with this id or the view has a
    // different type, so the layout must provide both ids.
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    holder.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailNewsFanliAdapter.ViewHolder holder = this.holder;
    // The holder reference is nulled after the first unbind, so a second call fails here instead
    // of silently doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvTitle = null;
    holder.layoutContainer = null;
  }
}
