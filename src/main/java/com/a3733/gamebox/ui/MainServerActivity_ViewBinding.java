/*
 * Binds MainServerActivity's tabLayout field to the view with that id and clears it on unbind.
 */
package com.a3733.gamebox.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public class MainServerActivity_ViewBinding implements Unbinder {
  public MainServerActivity target;

  @UiThread
  public MainServerActivity_ViewBinding(MainServerActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainServerActivity_ViewBinding(MainServerActivity target, View source) {
    this.target = target;

    // A required lookup: a missing id or a view that is not a TabLayout throws an
    // IllegalStateException.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainServerActivity target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
