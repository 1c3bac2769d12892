/*
 * Binds the single NewGameRecommendLayout field of GameNewGameAdapter.RecommendHolder from a row
 * view, and unbind clears it again. A second unbind throws IllegalStateException.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.NewGameRecommendLayout;

public class GameNewGameAdapter$RecommendHolder_ViewBinding implements Unbinder {
  public GameNewGameAdapter.RecommendHolder target;

  @UiThread
  public GameNewGameAdapter$RecommendHolder_ViewBinding(GameNewGameAdapter.RecommendHolder target,
      View source) {
    this.target = target;

    // Throws if source has no layoutContainer view, or if that view is not a
    // NewGameRecommendLayout.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", NewGameRecommendLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameNewGameAdapter.RecommendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
  }
}
