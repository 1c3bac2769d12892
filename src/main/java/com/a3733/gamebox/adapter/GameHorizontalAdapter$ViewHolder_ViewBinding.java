/*
 * Connects a GameHorizontalAdapter.ViewHolder with its row views. The constructor finds eleven
 * views in the root view and assigns them to the holder, casting layoutItem, the tag strip and the
 * download button to their widget types; unbind releases them all. Each lookup is required, so
 * both row layouts the adapter may inflate need every one of these ids.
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

public class GameHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GameHorizontalAdapter.ViewHolder target;

  @UiThread
  public GameHorizontalAdapter$ViewHolder_ViewBinding(GameHorizontalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing and casts the found view to the given
    // class. Changing a view's type in the layout without changing the field breaks the
    // constructor here.
    target.layoutItem = Utils.findRequiredViewAsType(source, R.id.layoutItem, "field 'layoutItem'", FrameLayout.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.ivIconTag = Utils.findRequiredViewAsType(source, R.id.ivIconTag, "field 'ivIconTag'", ImageView.class);
    target.downloadButton = Utils.findRequiredViewAsType(source, R.id.downloadButton, "field 'downloadButton'", DownloadButton.class);
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tvOtherInfo, "field 'tvOtherInfo'", TextView.class);
    target.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    // layout1 uses the untyped lookup, so it stays a plain View and any widget type in the layout
    // is accepted.
    target.layout1 = Utils.findRequiredView(source, R.id.layout1, "field 'layout1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameHorizontalAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because target is cleared before the view fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutItem = null;
    target.ivGameIcon = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivIconTag = null;
    target.downloadButton = null;
    target.layoutTag = null;
    target.tvOtherInfo = null;
    target.tvBriefContent = null;
    target.tvDiscount = null;
    target.layout1 = null;
  }
}
