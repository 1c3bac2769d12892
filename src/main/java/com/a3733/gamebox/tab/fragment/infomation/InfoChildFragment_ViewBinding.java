/*
 * Binds `InfoChildFragment`'s three view fields from the given root view and clears them again on
 * unbind. Each lookup is required and type-checked. `unbind` nulls the fragment's fields along
 * with the stored target.
 */
package com.a3733.gamebox.tab.fragment.infomation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;

public class InfoChildFragment_ViewBinding implements Unbinder {
  public InfoChildFragment target;

  @UiThread
  public InfoChildFragment_ViewBinding(InfoChildFragment target, View source) {
    this.target = target;

    target.rvGrid = Utils.findRequiredViewAsType(source, R.id.rvGrid, "field 'rvGrid'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RecyclerViewHeader.class);
    target.tvHotTitle = Utils.findRequiredViewAsType(source, R.id.tvHotTitle, "field 'tvHotTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoChildFragment target = this.target;
    // A null target means `unbind` already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGrid = null;
    target.header = null;
    target.tvHotTitle = null;
  }
}
