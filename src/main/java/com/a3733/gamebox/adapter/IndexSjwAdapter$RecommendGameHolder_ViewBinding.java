/*
 * Resolves the seven views of a recommended-game card onto the holder and nulls each one in
 * unbind. The seven are the icon, title, tag row, extra info, brief text, download button and its
 * click frame. Construction throws if any id is missing or has another type; unbind works once and
 * then throws.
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

public class IndexSjwAdapter$RecommendGameHolder_ViewBinding implements Unbinder {
  public IndexSjwAdapter.RecommendGameHolder holder;

  @UiThread
  public IndexSjwAdapter$RecommendGameHolder_ViewBinding(
      IndexSjwAdapter.RecommendGameHolder holder, View source) {
    this.holder = holder;

    holder.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    holder.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    holder.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
    holder.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
    // The download button is resolved as the app's DownloadButton, which the holder sets up with a
    // text size and game data.
    holder.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
    // button is the FrameLayout whose clicks open the game page; it is a separate view from
    // downloadButton.
    holder.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexSjwAdapter.RecommendGameHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the shared reference before the fields marks the binding as spent, so the null
    // check rejects any later call.
    this.holder = null;

    holder.ivGameIcon = null;
    holder.tvTitle = null;
    holder.layoutTag = null;
    holder.tvOtherInfo = null;
    holder.tvBriefContent = null;
    holder.downloadButton = null;
    holder.button = null;
  }
}
