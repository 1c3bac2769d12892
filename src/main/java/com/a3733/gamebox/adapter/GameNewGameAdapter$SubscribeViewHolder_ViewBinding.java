/*
 * Binds the four view fields of GameNewGameAdapter.SubscribeViewHolder from a row view and clears
 * them in unbind. Three of them are stored as plain Views, and only subscribeLayout is checked and
 * cast to GameSubscribeLayout. Each lookup throws if its id is missing from source.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GameSubscribeLayout;

public class GameNewGameAdapter$SubscribeViewHolder_ViewBinding implements Unbinder {
  public GameNewGameAdapter.SubscribeViewHolder target;

  @UiThread
  public GameNewGameAdapter$SubscribeViewHolder_ViewBinding(
      GameNewGameAdapter.SubscribeViewHolder target, View source) {
    this.target = target;

    target.btnMore = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore'");
    target.subscribeLayout = Utils.findRequiredViewAsType(source, R.id.subscribeLayout, "field 'subscribeLayout'", GameSubscribeLayout.class);
    target.topLine = Utils.findRequiredView(source, R.id.topLine, "field 'topLine'");
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameNewGameAdapter.SubscribeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call hits the null check above and
    // throws.
    this.target = null;

    target.btnMore = null;
    target.subscribeLayout = null;
    target.topLine = null;
    target.bottomLine = null;
  }
}
