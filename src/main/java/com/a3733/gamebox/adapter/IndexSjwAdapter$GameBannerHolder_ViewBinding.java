/*
 * Wires the five views of a game banner row from its inflated layout onto the holder's fields in
 * the constructor, and nulls them all in unbind so the holder no longer points at released views.
 * Binding is one-shot: unbind clears the holder reference first, so calling it again throws.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class IndexSjwAdapter$GameBannerHolder_ViewBinding implements Unbinder {
  public IndexSjwAdapter.GameBannerHolder holder;

  @UiThread
  public IndexSjwAdapter$GameBannerHolder_ViewBinding(IndexSjwAdapter.GameBannerHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing or the view has a different type; layoutItem uses
    // the untyped lookup, so any View is accepted there.
    holder.rlBottomIconLayout = Utils.findRequiredViewAsType(source, R.id.rlBottomIconLayout, "field 'rlBottomIconLayout'", RelativeLayout.class);
    holder.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
    holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    holder.layoutItem = Utils.findRequiredView(source, R.id.layoutItem, "field 'layoutItem'");
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexSjwAdapter.GameBannerHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.rlBottomIconLayout = null;
    holder.ivThumb = null;
    holder.ivIcon = null;
    holder.layoutItem = null;
    holder.tvTitle = null;
  }
}
