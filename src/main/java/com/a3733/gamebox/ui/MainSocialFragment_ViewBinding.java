/*
 * Binds MainSocialFragment's single tab layout field from the source view and clears it again in
 * unbind. A second unbind throws.
 */
package com.a3733.gamebox.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public class MainSocialFragment_ViewBinding implements Unbinder {
  public MainSocialFragment target;

  @UiThread
  public MainSocialFragment_ViewBinding(MainSocialFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks tabLayout or it is not a TabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSocialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
