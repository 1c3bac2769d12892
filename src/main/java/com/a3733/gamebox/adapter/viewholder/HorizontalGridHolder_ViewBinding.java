/*
 * Connects HorizontalGridHolder's view fields to the children of an inflated row and clears them
 * again. The constructor looks up each id in the given view and assigns it. ButterKnife's Utils
 * throws when a required id is missing or has the wrong type, naming the field in the message.
 * unbind sets every field back to null.
 */
package com.a3733.gamebox.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GameSubscribeLayout;
import com.a3733.gamebox.widget.IndexTagView;

public class HorizontalGridHolder_ViewBinding implements Unbinder {
  public HorizontalGridHolder holder;

  @UiThread
  public HorizontalGridHolder_ViewBinding(HorizontalGridHolder holder, View view) {
    this.holder = holder;

    holder.layoutHeader = Utils.findRequiredView(view, R.id.layoutHeader, "field 'layoutHeader'");
    holder.tvHeaderTag = Utils.findRequiredViewAsType(view, R.id.tvHeaderTag, "field 'tvHeaderTag'", IndexTagView.class);
    holder.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
    holder.btnMore = Utils.findRequiredViewAsType(view, R.id.btnMore, "field 'btnMore'", TextView.class);
    holder.subscribeLayout = Utils.findRequiredViewAsType(view, R.id.subscribeLayout, "field 'subscribeLayout'", GameSubscribeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalGridHolder holder = this.holder;
    // unbind works only once: the holder reference is cleared below, so a second call throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.layoutHeader = null;
    holder.tvHeaderTag = null;
    holder.line = null;
    holder.btnMore = null;
    holder.subscribeLayout = null;
  }
}
