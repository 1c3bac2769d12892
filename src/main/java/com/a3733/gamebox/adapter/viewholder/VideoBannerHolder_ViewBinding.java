/*
 * Assigns each of VideoBannerHolder's seven view fields from the inflated row by id, and clears
 * them on unbind. ButterKnife's Utils throws when a required view is missing or is not of the
 * expected class, with the quoted field description in the message.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.widget.JCVideoPlayerInner;

public class VideoBannerHolder_ViewBinding implements Unbinder {
  public VideoBannerHolder holder;

  @UiThread
  public VideoBannerHolder_ViewBinding(VideoBannerHolder holder, View view) {
    this.holder = holder;

    holder.videoPlayer = Utils.findRequiredViewAsType(view, R.id.videoPlayer, "field 'videoPlayer'", JCVideoPlayerInner.class);
    holder.downloadButton = Utils.findRequiredViewAsType(view, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
    holder.ivIcon = Utils.findRequiredViewAsType(view, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    holder.tvDiscount = Utils.findRequiredViewAsType(view, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    holder.ivIconTag = Utils.findRequiredViewAsType(view, R.id.ivIconTag, "field 'ivIconTag'", ImageView.class);
    holder.tvDesc = Utils.findRequiredViewAsType(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoBannerHolder holder = this.holder;
    // Clearing the holder reference makes unbind single-use: a second call throws
    // IllegalStateException instead of nulling the fields again.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // After these assignments the holder keeps no references to the row's views.
    holder.videoPlayer = null;
    holder.downloadButton = null;
    holder.ivIcon = null;
    holder.tvDiscount = null;
    holder.tvTitle = null;
    holder.ivIconTag = null;
    holder.tvDesc = null;
  }
}
