/*
 * Binds the two TextViews of the wish row, the empty message and the make-wish button, into a
 * WishHolder, and nulls them again on unbind. The order of calls is the same as for the game-row
 * binding.
 */
package com.a3733.gamebox.adapter.player;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class PublishSearchResultGameAdapter$WishHolder_ViewBinding implements Unbinder {
  public PublishSearchResultGameAdapter.WishHolder target;

  @UiThread
  public PublishSearchResultGameAdapter$WishHolder_ViewBinding(
      PublishSearchResultGameAdapter.WishHolder target, View source) {
    this.target = target;

    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.btnMakeWish = Utils.findRequiredViewAsType(source, R.id.btnMakeWish, "field 'btnMakeWish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishSearchResultGameAdapter.WishHolder target = this.target;
    // Throws on a second call, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmptyMsg = null;
    target.btnMakeWish = null;
  }
}
