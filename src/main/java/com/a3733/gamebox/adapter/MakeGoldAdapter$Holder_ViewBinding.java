/*
 * Connects the views of one make-gold list row to the fields of a MakeGoldAdapter.Holder and later
 * releases them. The constructor looks up each view by id under the row's root view, casts it to
 * the field's declared type and stores it. unbind nulls the same eight fields. The pair works only
 * once: after unbind the target is gone, and a second unbind throws.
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
import com.a3733.gamebox.download.DownloadButton;

public class MakeGoldAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  public MakeGoldAdapter.Holder target;

  @UiThread
  public MakeGoldAdapter$Holder_ViewBinding(MakeGoldAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is not in the layout, and the quoted text
    // names the field in that error.
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivIconTag = Utils.findRequiredViewAsType(source, R.id.ivIconTag, "field 'ivIconTag'", ImageView.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tvGold, "field 'tvGold'", TextView.class);
    target.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeGoldAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameIcon = null;
    target.downloadButton = null;
    target.tvTitle = null;
    target.ivIconTag = null;
    target.tvOtherInfo = null;
    target.tvGold = null;
    target.tvBriefContent = null;
    target.tvDiscount = null;
  }
}
