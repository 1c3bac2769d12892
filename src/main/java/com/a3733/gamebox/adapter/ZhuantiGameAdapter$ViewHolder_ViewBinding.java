/*
 * Looks up each required child view of an inflated Zhuanti game item by resource id and stores it
 * in the matching field of the holder. unbind later drops the holder reference and sets each of
 * those fields to null. Utils.findRequiredView and findRequiredViewAsType throw if an id is
 * absent, and the typed lookup also throws if the view is of another class. A layout change that
 * removes or retypes one of these views therefore fails as soon as the holder is built, not later
 * in onBind.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;

public class ZhuantiGameAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it becomes null after unbind, which is how a second
   * call is detected.
   */
  public ZhuantiGameAdapter.ViewHolder target;

  @UiThread
  public ZhuantiGameAdapter$ViewHolder_ViewBinding(ZhuantiGameAdapter.ViewHolder target, View source) {
    this.target = target;

    // layoutThumb and viewPlayer are looked up as plain View with no cast, so any view class works
    // for those two ids.
    target.layoutThumb = Utils.findRequiredView(source, R.id.layoutThumb, "field 'layoutThumb'");
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
    target.viewPlayer = Utils.findRequiredView(source, R.id.viewPlayer, "field 'viewPlayer'");
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
    target.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuantiGameAdapter.ViewHolder target = this.target;
    // Unbinding is one-shot: a repeated call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutThumb = null;
    target.ivThumb = null;
    target.viewPlayer = null;
    target.ivGameIcon = null;
    target.tvTitle = null;
    target.layoutTag = null;
    target.tvOtherInfo = null;
    target.tvBriefContent = null;
    target.downloadButton = null;
  }
}
