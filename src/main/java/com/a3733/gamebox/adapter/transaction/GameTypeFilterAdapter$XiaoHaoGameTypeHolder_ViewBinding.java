/*
 * ButterKnife binding for the type-filter row holder. The constructor finds the row's one TextView
 * in the inflated item view and stores it on the holder. unbind clears the holder reference and
 * that field.
 */
package com.a3733.gamebox.adapter.transaction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class GameTypeFilterAdapter$XiaoHaoGameTypeHolder_ViewBinding implements Unbinder {
  public GameTypeFilterAdapter.XiaoHaoGameTypeHolder target;

  @UiThread
  public GameTypeFilterAdapter$XiaoHaoGameTypeHolder_ViewBinding(
      GameTypeFilterAdapter.XiaoHaoGameTypeHolder target, View source) {
    super();
    this.target = target;
    target.tvXiaoHaoType = Utils.findRequiredViewAsType(source, R.id.tvXiaoHaoType, "field \'tvXiaoHaoType\'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameTypeFilterAdapter.XiaoHaoGameTypeHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    else {
      this.target = null;
      target.tvXiaoHaoType = null;
    }
  }
}
