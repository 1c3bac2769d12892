/*
 * Binds `InfoTabFragment`'s views and sends clicks on `ivAction` through a
 * `DebouncingOnClickListener` to `target.onClick`. The clicked view is also kept in `ivActionView`
 * so that `unbind` can remove the listener after the fragment's fields are cleared.
 */
package com.a3733.gamebox.tab.fragment.infomation;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public class InfoTabFragment_ViewBinding implements Unbinder {
  public InfoTabFragment target;

  public View ivActionView;

  @UiThread
  public InfoTabFragment_ViewBinding(final InfoTabFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // `ivAction` is looked up once and reused both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.ivAction, "field 'ivAction' and method 'onClick'");
    target.ivAction = Utils.castView(view, R.id.ivAction, "field 'ivAction'", ImageView.class);
    ivActionView = view;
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
    InfoTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ivAction = null;

    // The listener holds the fragment, so clearing it here drops that reference from the view.
    ivActionView.setOnClickListener(null);
    ivActionView = null;
  }
}
