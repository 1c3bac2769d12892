/*
 * Generated ButterKnife binder that fills ExpandTextLayout's etv field from the inflated views and
 * clears it on unbind.
 */
package com.a3733.gamebox.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.ms.square.android.expandabletextview.ExpandableTextView;

public class ExpandTextLayout_ViewBinding implements Unbinder {
  public ExpandTextLayout target;

  @UiThread
  public ExpandTextLayout_ViewBinding(ExpandTextLayout target) {
    this(target, target);
  }

  @UiThread
  public ExpandTextLayout_ViewBinding(ExpandTextLayout target, View source) {
    this.target = target;

    // Throws if the view with id etv is missing or is not an ExpandableTextView, so the layout
    // must contain it.
    target.etv = Utils.findRequiredViewAsType(source, R.id.etv, "field 'etv'", ExpandableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandTextLayout target = this.target;
    // A second unbind is an error, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etv = null;
  }
}
