/*
 * Binds the title TextView of QuickSearchAdapter.SimpleViewHolder from its item view and clears
 * that reference again on unbind.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class QuickSearchAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  public QuickSearchAdapter.SimpleViewHolder target;

  @UiThread
  public QuickSearchAdapter$SimpleViewHolder_ViewBinding(QuickSearchAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks tvTitle or if that view is not a TextView; the quoted name
    // appears in the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickSearchAdapter.SimpleViewHolder target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
