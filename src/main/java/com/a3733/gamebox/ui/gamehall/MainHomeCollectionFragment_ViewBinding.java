/*
 * Binds the four views of MainHomeCollectionFragment by id and clears them on unbind. A missing or
 * mistyped view fails at construction, and unbinding twice throws because target is nulled on the
 * first call.
 */
package com.a3733.gamebox.ui.gamehall;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class MainHomeCollectionFragment_ViewBinding implements Unbinder {
  public MainHomeCollectionFragment target;

  @UiThread
  public MainHomeCollectionFragment_ViewBinding(MainHomeCollectionFragment target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", NestedScrollView.class);
    // rvContainer is held as a plain View, so the untyped required lookup is enough.
    target.rvContainer = Utils.findRequiredView(source, R.id.rvContainer, "field 'rvContainer'");
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.ivBg = null;
    target.rootLayout = null;
    target.rvContainer = null;
    target.ivAdd = null;
  }
}
