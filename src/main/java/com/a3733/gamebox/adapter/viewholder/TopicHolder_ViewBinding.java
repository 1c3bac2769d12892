/*
 * Fills TopicHolder's title, thumbnail and game-layout fields from the inflated row by id, and
 * clears them on unbind. ButterKnife's Utils throws when a required view is missing or has the
 * wrong type, naming the field in the message.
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
import com.a3733.gamebox.widget.GameSubscribeLayout;

public class TopicHolder_ViewBinding implements Unbinder {
  public TopicHolder holder;

  @UiThread
  public TopicHolder_ViewBinding(TopicHolder holder, View view) {
    this.holder = holder;

    holder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    holder.ivThumb = Utils.findRequiredViewAsType(view, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
    holder.gameLayout = Utils.findRequiredViewAsType(view, R.id.gameLayout, "field 'gameLayout'", GameSubscribeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicHolder holder = this.holder;
    // unbind clears the holder reference first, so it can run only once; a repeat call throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvTitle = null;
    holder.ivThumb = null;
    holder.gameLayout = null;
  }
}
