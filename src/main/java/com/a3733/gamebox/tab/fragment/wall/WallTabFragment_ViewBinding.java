/*
 * Connects WallTabFragment's tab layout, pager and action icon to views found by id in the
 * inflated layout. unbind later sets those fields back to null and forgets the target. A second
 * unbind call throws.
 */
package com.a3733.gamebox.tab.fragment.wall;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public class WallTabFragment_ViewBinding implements Unbinder {
  public WallTabFragment target;

  @UiThread
  public WallTabFragment_ViewBinding(WallTabFragment target, View source) {
    this.target = target;

    // Throws if the view is absent from the layout or has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.ivAction, "field 'ivAction'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallTabFragment target = this.target;
    // Guards against unbinding twice, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ivAction = null;
  }
}
