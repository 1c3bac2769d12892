/*
 * Connects the twelve views of a plain game row to the matching holder fields when the holder is
 * built, and severs them in unbind. The holder's onBind reads these fields directly, so every id
 * listed here must exist in the row layout; a missing one stops construction with an exception
 * naming the field. unbind clears the stored holder before nulling the fields, so a repeat call
 * throws.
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
import com.a3733.gamebox.widget.IndexTagView;

public class IndexSjwAdapter$GameHolder_ViewBinding implements Unbinder {
  public IndexSjwAdapter.GameHolder holder;

  @UiThread
  public IndexSjwAdapter$GameHolder_ViewBinding(IndexSjwAdapter.GameHolder holder, View source) {
    this.holder = holder;

    // tvHeaderTag is resolved as the custom IndexTagView, so the layout must declare that widget
    // type rather than a plain TextView.
    holder.tvHeaderTag = Utils.findRequiredViewAsType(source, R.id.tvHeaderTag, "field 'tvHeaderTag'", IndexTagView.class);
    holder.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderTitle, "field 'tvHeaderTitle'", TextView.class);
    // layoutHeader and layoutItem use the untyped lookup because the holder only toggles the
    // header's visibility and listens for clicks on the item.
    holder.layoutHeader = Utils.findRequiredView(source, R.id.layoutHeader, "field 'layoutHeader'");
    holder.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    holder.ivIconTag = Utils.findRequiredViewAsType(source, R.id.ivIconTag, "field 'ivIconTag'", ImageView.class);
    holder.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    holder.tvBriefContent = Utils.findRequiredViewAsType(source, R.id.tvBriefContent, "field 'tvBriefContent'", TextView.class);
    holder.layoutItem = Utils.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    holder.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", TextView.class);
    holder.ivTag = Utils.findRequiredViewAsType(source, R.id.ivTag, "field 'ivTag'", ImageView.class);
    holder.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexSjwAdapter.GameHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this first is what the null check above relies on to reject a second unbind.
    this.holder = null;

    holder.tvHeaderTag = null;
    holder.tvHeaderTitle = null;
    holder.layoutHeader = null;
    holder.ivGameIcon = null;
    holder.tvTitle = null;
    holder.ivIconTag = null;
    holder.layoutTag = null;
    holder.tvBriefContent = null;
    holder.layoutItem = null;
    holder.btnMore = null;
    holder.ivTag = null;
    holder.tvDiscount = null;
  }
}
