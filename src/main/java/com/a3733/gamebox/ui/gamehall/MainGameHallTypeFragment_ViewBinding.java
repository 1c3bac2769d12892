/*
 * Binds the tab strip and pager of MainGameHallTypeFragment by id and nulls them on unbind. A
 * missing or mistyped view fails at construction, and a second unbind throws because target is
 * already cleared.
 */
package com.a3733.gamebox.ui.gamehall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public class MainGameHallTypeFragment_ViewBinding implements Unbinder {
  public MainGameHallTypeFragment target;

  @UiThread
  public MainGameHallTypeFragment_ViewBinding(MainGameHallTypeFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainGameHallTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
