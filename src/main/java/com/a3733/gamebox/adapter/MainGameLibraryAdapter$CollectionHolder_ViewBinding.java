/*
 * Assigns the more link container, more label, title and horizontal list from a collection row's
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

public class MainGameLibraryAdapter$CollectionHolder_ViewBinding implements Unbinder {
  public MainGameLibraryAdapter.CollectionHolder target;

  @UiThread
  public MainGameLibraryAdapter$CollectionHolder_ViewBinding(MainGameLibraryAdapter.CollectionHolder target,
      View source) {
    this.target = target;

    // The same four ids are looked up for game list rows, since both holders inflate the same
    // layout; any missing id throws here.
    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGameLibraryAdapter.CollectionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the null check instead of
    // running twice.
    this.target = null;

    target.llMore = null;
    target.tvMore = null;
    target.tvTitle = null;
    target.rv = null;
  }
}
