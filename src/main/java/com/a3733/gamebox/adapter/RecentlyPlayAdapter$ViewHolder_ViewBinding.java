/*
 * Connects the icon and title views of a RecentlyPlayAdapter.ViewHolder to its fields and releases
 * them again. Each lookup by id fails with the quoted field name if the view is missing or of
 * another class. unbind clears the holder reference first, so a second call fails.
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

public class RecentlyPlayAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecentlyPlayAdapter.ViewHolder target;

  @UiThread
  public RecentlyPlayAdapter$ViewHolder_ViewBinding(RecentlyPlayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentlyPlayAdapter.ViewHolder target = this.target;
    // A null target means the views were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
  }
}
