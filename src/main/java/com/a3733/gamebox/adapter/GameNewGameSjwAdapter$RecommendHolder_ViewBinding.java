/*
 * Binds the single recommend container into a RecommendHolder and releases it in unbind. A missing
 * view, or one that is not a NewGameRecommendLayout, makes the constructor throw; a second unbind
 * throws because target is already null.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.NewGameRecommendLayout;

public class GameNewGameSjwAdapter$RecommendHolder_ViewBinding implements Unbinder {
  public GameNewGameSjwAdapter.RecommendHolder target;

  @UiThread
  public GameNewGameSjwAdapter$RecommendHolder_ViewBinding(
      GameNewGameSjwAdapter.RecommendHolder target, View source) {
    this.target = target;

    // Must be the custom layout type, since the holder calls its init with the item's game list.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", NewGameRecommendLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameNewGameSjwAdapter.RecommendHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
  }
}
