/*
 * Connects StrategyTabFragment to its layout by finding rlTop, btnSearch, tabLayout and viewPager
 * in the given view, checking that each one is present and of the right type. Clicks on btnSearch
 * reach the fragment's onClick through a debouncing listener, which drops taps that follow too
 * quickly. unbind clears all four fields and removes the click listener, and because it nulls
 * target first, calling it a second time throws IllegalStateException.
 */
package com.a3733.gamebox.tab.fragment.strategy;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public class StrategyTabFragment_ViewBinding implements Unbinder {
  public StrategyTabFragment target;

  /**
   * Kept so that unbind can detach the search click listener.
   */
  public View viewBtnSearch;

  @UiThread
  public StrategyTabFragment_ViewBinding(final StrategyTabFragment target, View source) {
    this.target = target;

    View view;
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onClick'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", AppCompatTextView.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyTabFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.btnSearch = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removes the listener so the view no longer holds the fragment.
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
