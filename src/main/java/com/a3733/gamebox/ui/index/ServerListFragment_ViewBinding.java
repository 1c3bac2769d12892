/*
 * Finds the FrameLayout with id container in the fragment's root view and stores it in the
 * fragment's container field, which setupHeader later adds the header to. unbind nulls that field
 * and throws if it is called a second time.
 */
package com.a3733.gamebox.ui.index;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class ServerListFragment_ViewBinding implements Unbinder {
  public ServerListFragment target;

  @UiThread
  public ServerListFragment_ViewBinding(ServerListFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
