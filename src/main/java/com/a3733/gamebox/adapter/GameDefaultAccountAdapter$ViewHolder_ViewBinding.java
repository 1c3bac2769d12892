/*
 * Binds the account row's four views (name, tag, gameInfo, cheked) into
 * GameDefaultAccountAdapter.ViewHolder and clears them again. Each lookup throws if its id is
 * missing or the view has another type. unbind nulls its target before the fields, so calling it
 * twice throws.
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
import com.a3733.lib_hmycloud.view.MyHmyCardView;

public class GameDefaultAccountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameDefaultAccountAdapter.ViewHolder target;

  @UiThread
  public GameDefaultAccountAdapter$ViewHolder_ViewBinding(GameDefaultAccountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The string argument names the field in the error thrown when the view cannot be found or
    // cast.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", MyHmyCardView.class);
    target.gameInfo = Utils.findRequiredViewAsType(source, R.id.gameInfo, "field 'gameInfo'", TextView.class);
    target.cheked = Utils.findRequiredViewAsType(source, R.id.cheked, "field 'cheked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDefaultAccountAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.tag = null;
    target.gameInfo = null;
    target.cheked = null;
  }
}
