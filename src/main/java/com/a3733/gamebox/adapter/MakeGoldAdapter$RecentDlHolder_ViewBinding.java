/*
 * Connects the single switcher view of a recent-downloads row to a MakeGoldAdapter.RecentDlHolder
 * and releases it again. The constructor stores the found view in the holder, and unbind clears
 * it; unbind may be called only once.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.RecentDlSwitcher;

public class MakeGoldAdapter$RecentDlHolder_ViewBinding implements Unbinder {
  public MakeGoldAdapter.RecentDlHolder target;

  @UiThread
  public MakeGoldAdapter$RecentDlHolder_ViewBinding(MakeGoldAdapter.RecentDlHolder target, View source) {
    this.target = target;

    target.recentDlSwitcher = Utils.findRequiredViewAsType(source, R.id.recentDlSwitcher, "field 'recentDlSwitcher'", RecentDlSwitcher.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeGoldAdapter.RecentDlHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the field, so a repeated unbind fails the check above.
    this.target = null;

    target.recentDlSwitcher = null;
  }
}
