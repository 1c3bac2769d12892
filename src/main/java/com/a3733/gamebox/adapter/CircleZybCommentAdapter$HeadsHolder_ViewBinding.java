/*
 * Connects a HeadsHolder's fields to the views of the post header row, then releases them on
 * unbind. The fields cover the author avatar, nickname, time, text, image grid and the like and
 * comment counts.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.NineView;

public class CircleZybCommentAdapter$HeadsHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which is how a repeated unbind is
   * detected.
   */
  public CircleZybCommentAdapter.HeadsHolder holder;

  @UiThread
  public CircleZybCommentAdapter$HeadsHolder_ViewBinding(CircleZybCommentAdapter.HeadsHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup finds the view by id in source and casts it. If the id is missing or the type
    // differs, construction fails with an exception naming the field.
    holder.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    holder.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tvUserNickname, "field 'tvUserNickname'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", EmojiTextView.class);
    holder.nineView = Utils.findRequiredViewAsType(source, R.id.nineView, "field 'nineView'", NineView.class);
    holder.tvGoodCount = Utils.findRequiredViewAsType(source, R.id.tvGoodCount, "field 'tvGoodCount'", TextView.class);
    holder.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleZybCommentAdapter.HeadsHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // Nulling the fields drops the holder's references to the row's views.
    holder.ivUser = null;
    holder.tvUserNickname = null;
    holder.tvTime = null;
    holder.tvContent = null;
    holder.nineView = null;
    holder.tvGoodCount = null;
    holder.tvCommentCount = null;
  }
}
