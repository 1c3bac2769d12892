/*
 * Finds the two views that PickUpHomeActivity's click handlers use, ivKnow and tvMyOrder, in the
 * given source view and stores them in the activity's fields. unbind clears both fields and the
 * activity reference, and throws if called a second time.
 */
package com.a3733.gamebox.ui.pickup;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class PickUpHomeActivity_ViewBinding implements Unbinder {
  public PickUpHomeActivity target;

  @UiThread
  public PickUpHomeActivity_ViewBinding(PickUpHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickUpHomeActivity_ViewBinding(PickUpHomeActivity target, View source) {
    this.target = target;

    target.ivKnow = Utils.findRequiredViewAsType(source, R.id.ivKnow, "field 'ivKnow'", ImageView.class);
    // tvMyOrder is fetched as a plain View with no cast, so any view class with this id satisfies
    // the binding.
    target.tvMyOrder = Utils.findRequiredView(source, R.id.tvMyOrder, "field 'tvMyOrder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PickUpHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivKnow = null;
    target.tvMyOrder = null;
  }
}
