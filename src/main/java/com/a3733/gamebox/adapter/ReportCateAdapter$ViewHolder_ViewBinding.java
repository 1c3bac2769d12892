/*
 * Connects the checkbox of a ReportCateAdapter.ViewHolder to its field and releases it again. The
 * lookup fails with the quoted field name if the view is missing or is not an AppCompatCheckBox.
 * unbind clears the holder reference first, so a second call fails.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class ReportCateAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ReportCateAdapter.ViewHolder target;

  @UiThread
  public ReportCateAdapter$ViewHolder_ViewBinding(ReportCateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportCateAdapter.ViewHolder target = this.target;
    // A null target means the view was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
  }
}
