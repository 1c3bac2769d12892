/*
 * Finds the recent-download switcher in the row view and assigns it to the holder, then nulls it
 * in unbind.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.RecentDlSwitcher;

public class IndexSjwAdapter$RecentDlHolder_ViewBinding implements Unbinder {
  public IndexSjwAdapter.RecentDlHolder holder;

  @UiThread
  public IndexSjwAdapter$RecentDlHolder_ViewBinding(IndexSjwAdapter.RecentDlHolder holder,
      View source) {
    this.holder = holder;

    // The holder calls init on this switcher on every bind, so the lookup must succeed; it throws
    // otherwise.
    holder.recentDlSwitcher = Utils.findRequiredViewAsType(source, R.id.recentDlSwitcher, "field 'recentDlSwitcher'", RecentDlSwitcher.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local first lets the method null the field on this holder after the shared
    // reference is gone.
    IndexSjwAdapter.RecentDlHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.recentDlSwitcher = null;
  }
}
