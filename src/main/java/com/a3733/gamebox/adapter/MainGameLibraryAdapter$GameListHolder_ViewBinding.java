/*
 * Assigns the more link container, more label, title and horizontal list from a game list row's
 * item view to the holder's fields, and clears all four on unbind.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class MainGameLibraryAdapter$GameListHolder_ViewBinding implements Unbinder {
  public MainGameLibraryAdapter.GameListHolder target;

  @UiThread
  public MainGameLibraryAdapter$GameListHolder_ViewBinding(MainGameLibraryAdapter.GameListHolder target,
      View source) {
    this.target = target;

    // Used for both game list view types; each lookup throws if the inflated row lacks the id or
    // holds a view of another type.
    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGameLibraryAdapter.GameListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, a further unbind call throws instead of clearing fields again.
    this.target = null;

    target.llMore = null;
    target.tvMore = null;
    target.tvTitle = null;
    target.rv = null;
  }
}
