/*
 * Binds the simple news row's six views in GameDetailNewsGiftAdapter.ViewHolder from the inflated
 * layout, and nulls them on unbind. rlItem and line are bound as plain Views; the others are cast
 * to TextView or ImageView. The constructor must run before unbind, which works only once.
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

public class GameDetailNewsGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GameDetailNewsGiftAdapter.ViewHolder holder;

  @UiThread
  public GameDetailNewsGiftAdapter$ViewHolder_ViewBinding(GameDetailNewsGiftAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredView throws if the id is absent, so the layout must contain every bound id.
    holder.rlItem = Utils.findRequiredView(source, R.id.rlItem, "field 'rlItem'");
    holder.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    holder.tvLook = Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", TextView.class);
    holder.time = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'time'", TextView.class);
    holder.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    holder.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailNewsGiftAdapter.ViewHolder holder = this.holder;
    // A second unbind finds the reference already nulled and throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.rlItem = null;
    holder.title = null;
    holder.tvLook = null;
    holder.time = null;
    holder.image = null;
    holder.line = null;
  }
}
