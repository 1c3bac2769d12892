/*
 * Binds LayoutNewGameHeader's back button and tab layout from a source view and clears both fields
 * on unbind; the header binds with its inflated bar as the source.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public class LayoutNewGameHeader_ViewBinding implements Unbinder {
  public LayoutNewGameHeader target;

  @UiThread
  public LayoutNewGameHeader_ViewBinding(LayoutNewGameHeader target) {
    this(target, target);
  }

  @UiThread
  public LayoutNewGameHeader_ViewBinding(LayoutNewGameHeader target, View source) {
    this.target = target;

    // Both ids must exist under the source view with these types, or the lookup fails with an
    // error naming the field.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutNewGameHeader target = this.target;
    // A second unbind throws instead of running on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tabLayout = null;
  }
}
