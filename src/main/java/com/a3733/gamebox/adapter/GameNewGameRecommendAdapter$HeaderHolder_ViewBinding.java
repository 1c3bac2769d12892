/*
 * Binds a HeaderHolder's title text, more button and game strip to views found by id in the
 * holder's item view, and clears them again on unbind. The constructor fills the fields at once.
 * unbind may run only once afterwards, because a second call finds target already null and throws.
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
import com.a3733.gamebox.widget.GameSubscribeLayout;

public class GameNewGameRecommendAdapter$HeaderHolder_ViewBinding implements Unbinder {
  public GameNewGameRecommendAdapter.HeaderHolder target;

  @UiThread
  public GameNewGameRecommendAdapter$HeaderHolder_ViewBinding(
      GameNewGameRecommendAdapter.HeaderHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", ImageView.class);
    target.layoutGame = Utils.findRequiredViewAsType(source, R.id.layoutGame, "field 'layoutGame'", GameSubscribeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameNewGameRecommendAdapter.HeaderHolder target = this.target;
    // target is nulled before the fields are cleared, so any repeated unbind fails here instead of
    // clearing an already released holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnMore = null;
    target.layoutGame = null;
  }
}
