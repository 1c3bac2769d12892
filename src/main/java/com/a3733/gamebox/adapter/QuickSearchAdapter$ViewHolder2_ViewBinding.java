/*
 * Looks up the nested RecyclerView for QuickSearchAdapter.ViewHolder2 when the holder is created
 * and drops that reference on unbind.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class QuickSearchAdapter$ViewHolder2_ViewBinding implements Unbinder {
  public QuickSearchAdapter.ViewHolder2 target;

  @UiThread
  public QuickSearchAdapter$ViewHolder2_ViewBinding(QuickSearchAdapter.ViewHolder2 target,
      View source) {
    this.target = target;

    // Throws if mRecyclerView is missing from the inflated layout or is of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickSearchAdapter.ViewHolder2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any later unbind call throw.
    this.target = null;

    target.mRecyclerView = null;
  }
}
