/*
 * Connects the five view fields of FanliAdapter.ViewHolder to the views of one item layout, and
 * later sets them back to null. The constructor fails with an exception if an id is missing or a
 * typed view has the wrong class. unbind can run only once per binding.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class FanliAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FanliAdapter.ViewHolder target;

  @UiThread
  public FanliAdapter$ViewHolder_ViewBinding(FanliAdapter.ViewHolder target, View source) {
    this.target = target;

    // layoutTop is stored as a plain View, so no type check is made for it.
    target.layoutTop = Utils.findRequiredView(source, R.id.layoutTop, "field 'layoutTop'");
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FanliAdapter.ViewHolder target = this.target;
    // A second unbind finds the stored holder already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTop = null;
    target.tvTag = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.btnSubmit = null;
  }
}
