/*
 * Connects a GameDetailVideoAdapter.ViewHolder to its row views. The constructor looks up six
 * views in the inflated row by id and stores them in the holder's fields. unbind clears those same
 * fields so the holder no longer holds the views.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.JCVideoPlayerInner;

public class GameDetailVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameDetailVideoAdapter.ViewHolder target;

  @UiThread
  public GameDetailVideoAdapter$ViewHolder_ViewBinding(GameDetailVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequiredView throws if the id is absent from source, and the quoted field
    // name appears in that error message.
    target.llVideo = Utils.findRequiredView(source, R.id.llVideo, "field 'llVideo'");
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", ViewGroup.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", JCVideoPlayerInner.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.imgThumb, "field 'imgThumb'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'tvVideoTitle'", TextView.class);
    target.img = Utils.findRequiredView(source, R.id.img, "field 'img'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailVideoAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call nulls target before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llVideo = null;
    target.layoutContainer = null;
    target.videoPlayer = null;
    target.imgThumb = null;
    target.tvVideoTitle = null;
    target.img = null;
  }
}
