/*
 * Connects a CicleHolder's eleven view fields to the views inside one inflated comment row, and
 * later detaches them. The constructor runs once per holder, and afterwards the holder's fields
 * point at the row's views. unbind reverses that and may run only once, because the first call
 * clears the holder reference it needs.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.NineView;

public class CircleZybCommentAdapter$CicleHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null value is what marks the bindings
   * as already cleared.
   */
  public CircleZybCommentAdapter.CicleHolder holder;

  @UiThread
  public CircleZybCommentAdapter$CicleHolder_ViewBinding(CircleZybCommentAdapter.CicleHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup searches source by id and casts the view to the given class. A missing view, or
    // a view of another type, stops construction with an exception whose message names the quoted
    // field.
    holder.rbAllComments = Utils.findRequiredViewAsType(source, R.id.rbAllComments, "field 'rbAllComments'", RadioButton.class);
    holder.rbLZComments = Utils.findRequiredViewAsType(source, R.id.rbLZComments, "field 'rbLZComments'", RadioButton.class);
    holder.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
    holder.tvTimeChoose = Utils.findRequiredViewAsType(source, R.id.tvTimeChoose, "field 'tvTimeChoose'", TextView.class);
    holder.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    holder.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tvUserNickname, "field 'tvUserNickname'", TextView.class);
    holder.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    holder.tvPraise = Utils.findRequiredViewAsType(source, R.id.tvPraise, "field 'tvPraise'", TextView.class);
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", EmojiTextView.class);
    holder.nineView = Utils.findRequiredViewAsType(source, R.id.nineView, "field 'nineView'", NineView.class);
    holder.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleZybCommentAdapter.CicleHolder holder = this.holder;
    // Clearing this.holder before nulling the fields makes a repeated unbind fail here instead of
    // silently running again.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.rbAllComments = null;
    holder.rbLZComments = null;
    holder.rgType = null;
    holder.tvTimeChoose = null;
    holder.ivUserAvatar = null;
    holder.tvUserNickname = null;
    holder.tvCreatedAt = null;
    holder.tvPraise = null;
    holder.tvContent = null;
    holder.nineView = null;
    holder.rlTitle = null;
  }
}
