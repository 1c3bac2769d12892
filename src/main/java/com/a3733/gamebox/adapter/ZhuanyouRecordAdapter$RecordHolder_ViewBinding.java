/*
 * Looks up the icon, title, subtitle and detail views of a Zhuanyou record row and stores them in
 * the holder fields. unbind drops the holder reference, nulls each field, and throws on a second
 * call.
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

public class ZhuanyouRecordAdapter$RecordHolder_ViewBinding implements Unbinder {
  public ZhuanyouRecordAdapter.RecordHolder target;

  @UiThread
  public ZhuanyouRecordAdapter$RecordHolder_ViewBinding(ZhuanyouRecordAdapter.RecordHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuanyouRecordAdapter.RecordHolder target = this.target;
    // The null reference marks an earlier unbind, so a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvDetail = null;
  }
}
