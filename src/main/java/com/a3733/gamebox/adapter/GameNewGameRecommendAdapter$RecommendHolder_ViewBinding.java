/*
 * Fills the single layoutContainer field of a RecommendHolder from its item view and clears it on
 * unbind. The binding keeps the holder in target until unbind, which may run only once.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.NewGameRecommendLayout;

public class GameNewGameRecommendAdapter$RecommendHolder_ViewBinding implements Unbinder {
  public GameNewGameRecommendAdapter.RecommendHolder target;

  @UiThread
  public GameNewGameRecommendAdapter$RecommendHolder_ViewBinding(
      GameNewGameRecommendAdapter.RecommendHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming field 'layoutContainer', if the id is absent from the
    // item view or the view found is not a NewGameRecommendLayout.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", NewGameRecommendLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameNewGameRecommendAdapter.RecommendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
  }
}
