/*
 * Binds the views of one ranked game row by id into a GameRankSjwAdapter.ViewHolder and clears
 * them on unbind. Each lookup checks both that the id exists in source and that the view has the
 * expected class, so a layout that lacks any of these ten views fails as soon as the holder is
 * created. Unbind is meant to run once after construction; a second call throws
 * IllegalStateException because the holder reference is nulled first.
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

public class GameRankSjwAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null means the bindings were already cleared.
   */
  public GameRankSjwAdapter.ViewHolder holder;

  @UiThread
  public GameRankSjwAdapter$ViewHolder_ViewBinding(GameRankSjwAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvIndex = Utils.findRequiredViewAsType(source, R.id.tvIndex, "field 'tvIndex'", TextView.class);
    holder.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    holder.ivIconTag = Utils.findRequiredViewAsType(source, R.id.ivIconTag, "field 'ivIconTag'", ImageView.class);
    // The container views are cast to LinearLayout or FrameLayout, and onBind relies on layoutTag
    // being a LinearLayout to remove and add tag views.
    holder.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layoutTitle, "field 'layoutTitle'", LinearLayout.class);
    holder.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
    holder.llContentLayout = Utils.findRequiredViewAsType(source, R.id.llContentLayout, "field 'llContentLayout'", LinearLayout.class);
    holder.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    holder.flstartGame = Utils.findRequiredViewAsType(source, R.id.flstartGame, "field 'flstartGame'", FrameLayout.class);
    holder.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRankSjwAdapter.ViewHolder holder = this.holder;
    // Throwing here keeps a double unbind from passing silently.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // Every field filled by the constructor is set back to null so the holder no longer refers to
    // the row's views.
    holder.tvIndex = null;
    holder.ivGameIcon = null;
    holder.tvTitle = null;
    holder.ivIconTag = null;
    holder.layoutTitle = null;
    holder.tvBriefContent = null;
    holder.llContentLayout = null;
    holder.layoutTag = null;
    holder.flstartGame = null;
    holder.tvDiscount = null;
  }
}
