/*
 * Attaches the header, divider, more button and horizontal game strip of a grid row to its holder,
 * and detaches them in unbind. Lookups throw when an id is absent, and unbind throws if it is
 * repeated.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GameSubscribeSjwLayout;
import com.a3733.gamebox.widget.IndexTagView;

public class IndexSjwAdapter$GridGameHolder_ViewBinding implements Unbinder {
  public IndexSjwAdapter.GridGameHolder holder;

  @UiThread
  public IndexSjwAdapter$GridGameHolder_ViewBinding(IndexSjwAdapter.GridGameHolder holder,
      View source) {
    this.holder = holder;

    holder.layoutHeader = Utils.findRequiredView(source, R.id.layoutHeader, "field 'layoutHeader'");
    holder.tvHeaderTag = Utils.findRequiredViewAsType(source, R.id.tvHeaderTag, "field 'tvHeaderTag'", IndexTagView.class);
    holder.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // btnMore is untyped here, matching the holder's View field, since the grid row only changes
    // its visibility.
    holder.btnMore = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore'");
    // subscribeLayout must be a GameSubscribeSjwLayout in the layout, because the holder calls its
    // init with the game list.
    holder.subscribeLayout = Utils.findRequiredViewAsType(source, R.id.subscribeLayout, "field 'subscribeLayout'", GameSubscribeSjwLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexSjwAdapter.GridGameHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.layoutHeader = null;
    holder.tvHeaderTag = null;
    holder.line = null;
    holder.btnMore = null;
    holder.subscribeLayout = null;
  }
}
