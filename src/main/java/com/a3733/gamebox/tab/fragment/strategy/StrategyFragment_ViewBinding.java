/*
 * Connects StrategyFragment to its layout by finding rootLayout and ivAdd in the given view and
 * sending ivAdd clicks to the fragment's onClick through a debouncing listener. unbind reverses
 * this by clearing the fragment's fields and the click listener; after the first call target is
 * null, so a second call throws IllegalStateException.
 */
package com.a3733.gamebox.tab.fragment.strategy;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.WavesImageView;

public class StrategyFragment_ViewBinding implements Unbinder {
  public StrategyFragment target;

  /**
   * Held so that unbind can remove the click listener it set.
   */
  public View viewIvAdd;

  @UiThread
  public StrategyFragment_ViewBinding(final StrategyFragment target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", WavesImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.ivAdd = null;

    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
  }
}
