/*
 * Connects a GameFilterAdapter.ViewHolder to its single TextView by id when constructed, and
 * clears that field on unbind.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class GameFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameFilterAdapter.ViewHolder target;

  @UiThread
  public GameFilterAdapter$ViewHolder_ViewBinding(GameFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no textView of type TextView, and the quoted name goes into the
    // error message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameFilterAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
