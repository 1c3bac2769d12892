/*
 * Wires each view field of GameCollectAdapter.GameCollectHolder to the view with the matching id
 * inside an inflated row, and later clears those fields again. The constructor does every lookup
 * at once, so the holder's fields are usable as soon as it returns. unbind reverses this and can
 * run only once per instance.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.widget.JCVideoPlayerInner;

public class GameCollectAdapter$GameCollectHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that is how a second unbind call is detected.
   */
  public GameCollectAdapter.GameCollectHolder target;

  @UiThread
  public GameCollectAdapter$GameCollectHolder_ViewBinding(GameCollectAdapter.GameCollectHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. A missing view
    // or a wrong type throws IllegalStateException carrying the quoted field description, so the
    // layout must contain all eleven ids.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", ViewGroup.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", JCVideoPlayerInner.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.imgThumb, "field 'imgThumb'", ImageView.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvGameIntroduce = Utils.findRequiredViewAsType(source, R.id.tvGameIntroduce, "field 'tvGameIntroduce'", TextView.class);
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
    target.rlGameLayout = Utils.findRequiredViewAsType(source, R.id.rlGameLayout, "field 'rlGameLayout'", RelativeLayout.class);
    target.cvImage = Utils.findRequiredViewAsType(source, R.id.cvImage, "field 'cvImage'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCollectAdapter.GameCollectHolder target = this.target;
    // Clearing target before the fields makes unbind single-use: a second call finds null here and
    // throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so they are not kept
    // alive through it.
    target.layoutContainer = null;
    target.videoPlayer = null;
    target.imgThumb = null;
    target.ivGameIcon = null;
    target.tvDiscount = null;
    target.tvGameName = null;
    target.tvSubTitle = null;
    target.tvGameIntroduce = null;
    target.downloadButton = null;
    target.rlGameLayout = null;
    target.cvImage = null;
  }
}
