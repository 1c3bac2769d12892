/*
 * Binds and releases the single text view of a tag row's holder: the constructor finds the
 * required view by id in the row and stores it on the holder, and unbind clears it again.
 */
package com.a3733.gamebox.tab.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.RadiusTextView;

public class StrategyTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  public StrategyTagAdapter.ViewHolder target;

  @UiThread
  public StrategyTagAdapter$ViewHolder_ViewBinding(StrategyTagAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", RadiusTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyTagAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
