/*
 * Binds the single rootView field of MainHomeRankFragment from its layout, throwing if the id is
 * absent, and clears it in unbind, which throws when called a second time.
 */
package com.a3733.gamebox.ui.gamehall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class MainHomeRankFragment_ViewBinding implements Unbinder {
  public MainHomeRankFragment target;

  @UiThread
  public MainHomeRankFragment_ViewBinding(MainHomeRankFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so a repeated unbind hits the exception above.
    this.target = null;

    target.rootView = null;
  }
}
