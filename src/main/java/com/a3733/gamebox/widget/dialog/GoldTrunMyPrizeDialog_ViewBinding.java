/*
 * Finds the close icon, list and empty layout of GoldTrunMyPrizeDialog in the given root and
 * stores them in its fields. There are no listeners here, because the dialog wires its close tap
 * itself through RxView. unbind nulls the three fields and throws if called twice.
 */
package com.a3733.gamebox.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.HMEmptyLayout;
import cn.luhaoming.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;

public class GoldTrunMyPrizeDialog_ViewBinding implements Unbinder {
  public GoldTrunMyPrizeDialog target;

  @UiThread
  public GoldTrunMyPrizeDialog_ViewBinding(GoldTrunMyPrizeDialog target) {
    // Searches the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldTrunMyPrizeDialog_ViewBinding(GoldTrunMyPrizeDialog target, View source) {
    this.target = target;

    // Bound as a plain View, so only its presence is checked; the other two lookups also check the
    // type.
    target.ivClose = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", HMRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", HMEmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldTrunMyPrizeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.ivClose = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
