/*
 * Binds tvNotice of a MyResActivity to the view with that id, found in a given root or the
 * window's decor view, and clears it again on unbind.
 */
package com.a3733.gamebox.ui.up;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

/**
 * @ClassName MyResActivity_ViewBinding
 */
public class MyResActivity_ViewBinding implements Unbinder {

  public MyResActivity target;

  @UiThread
  public MyResActivity_ViewBinding(MyResActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyResActivity_ViewBinding(MyResActivity target, View source) {
    this.target = target;

    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyResActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotice = null;
  }
}
