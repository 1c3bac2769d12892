/*
 * Binds seven views of a RecommendGameHolder by finding each id in the source root and storing it
 * in the holder: the icon, title, tag row, two text lines, download button and a clickable frame.
 * unbind nulls all of them and may run only once per binding.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;

public class IndexAdapter$RecommendGameHolder_ViewBinding implements Unbinder {
  public IndexAdapter.RecommendGameHolder target;

  @UiThread
  public IndexAdapter$RecommendGameHolder_ViewBinding(IndexAdapter.RecommendGameHolder target,
      View source) {
    this.target = target;

    // Each lookup checks both presence and type. The first mismatch throws with that field's
    // quoted name and leaves the later fields unassigned, so button must be a FrameLayout and
    // downloadButton a DownloadButton.
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
    target.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexAdapter.RecommendGameHolder target = this.target;
    // target is nulled before the fields, so a second unbind meets this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameIcon = null;
    target.tvTitle = null;
    target.layoutTag = null;
    target.tvOtherInfo = null;
    target.tvBriefContent = null;
    target.downloadButton = null;
    target.button = null;
  }
}
