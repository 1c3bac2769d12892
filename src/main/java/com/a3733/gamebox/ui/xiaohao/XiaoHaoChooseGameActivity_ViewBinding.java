/*
 * Connects XiaoHaoChooseGameActivity's six view fields to the views with matching ids and clears
 * them again. The one-argument constructor looks them up in the activity window's decor view, and
 * unbind may run once per binding.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;

public class XiaoHaoChooseGameActivity_ViewBinding implements Unbinder {
  public XiaoHaoChooseGameActivity target;

  @UiThread
  public XiaoHaoChooseGameActivity_ViewBinding(XiaoHaoChooseGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaoHaoChooseGameActivity_ViewBinding(XiaoHaoChooseGameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view has a different type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", HMRecyclerView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.ivDeleteAll = Utils.findRequiredViewAsType(source, R.id.ivDeleteAll, "field 'ivDeleteAll'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", HMRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoHaoChooseGameActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.etSearch = null;
    target.rvHistory = null;
    target.llHistory = null;
    target.llEmptyView = null;
    target.ivDeleteAll = null;
    target.recyclerView = null;
  }
}
