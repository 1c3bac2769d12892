/*
 * Binds the single scrolling strip of the header row into its holder's attentionView field, and
 * nulls it on unbind. A second unbind throws IllegalStateException because target is nulled first.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.AttentionSrcollView;

public class Dynamic2AttentionHasDataAdapter$HasDataTopViewHolder_ViewBinding implements Unbinder {
  public Dynamic2AttentionHasDataAdapter.HasDataTopViewHolder target;

  @UiThread
  public Dynamic2AttentionHasDataAdapter$HasDataTopViewHolder_ViewBinding(
      Dynamic2AttentionHasDataAdapter.HasDataTopViewHolder target, View source) {
    this.target = target;

    // Fails if the header layout lacks this id or the view there is not an AttentionSrcollView.
    target.attentionView = Utils.findRequiredViewAsType(source, R.id.attentionView, "field 'attentionView'", AttentionSrcollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dynamic2AttentionHasDataAdapter.HasDataTopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attentionView = null;
  }
}
