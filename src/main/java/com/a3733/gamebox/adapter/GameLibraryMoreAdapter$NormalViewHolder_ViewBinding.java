/*
 * Binds a GameLibraryMoreAdapter.NormalViewHolder to its row. The constructor resolves nine views
 * from the root and casts each to its declared type, including the ListHorizontalScrollView tag
 * strip. unbind sets them and target back to null. Any of these ids missing from the row layout
 * makes the constructor throw.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.cwbgamebox.widget.ListHorizontalScrollView;
import com.a3733.gamebox.R;

public class GameLibraryMoreAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  public GameLibraryMoreAdapter.NormalViewHolder target;

  @UiThread
  public GameLibraryMoreAdapter$NormalViewHolder_ViewBinding(
      GameLibraryMoreAdapter.NormalViewHolder target, View source) {
    this.target = target;

    // The quoted field name only feeds the error message thrown when the view is absent or of
    // another type.
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvUpName = Utils.findRequiredViewAsType(source, R.id.tvUpName, "field 'tvUpName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.btnTry = Utils.findRequiredViewAsType(source, R.id.btnTry, "field 'btnTry'", TextView.class);
    target.scrollViewTag = Utils.findRequiredViewAsType(source, R.id.scrollViewTag, "field 'scrollViewTag'", ListHorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameLibraryMoreAdapter.NormalViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind reaches this throw instead of
    // clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvType = null;
    target.tvSize = null;
    target.ivAvatar = null;
    target.tvUpName = null;
    target.tvInfo = null;
    target.btnTry = null;
    target.scrollViewTag = null;
  }
}
