/*
 * Connects an EmptyHolder's four fields (the two radio buttons, their group and the time toggle)
 * to the views of the empty-comments row, and releases them on unbind.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class CircleZybCommentAdapter$EmptyHolder_ViewBinding implements Unbinder {
  public CircleZybCommentAdapter.EmptyHolder holder;

  @UiThread
  public CircleZybCommentAdapter$EmptyHolder_ViewBinding(CircleZybCommentAdapter.EmptyHolder holder,
      View source) {
    this.holder = holder;

    // Lookups fail with an exception naming the field if the row layout lacks the id or holds
    // another view type there.
    holder.rbAllComments = Utils.findRequiredViewAsType(source, R.id.rbAllComments, "field 'rbAllComments'", RadioButton.class);
    holder.rbLZComments = Utils.findRequiredViewAsType(source, R.id.rbLZComments, "field 'rbLZComments'", RadioButton.class);
    holder.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
    holder.tvTimeChoose = Utils.findRequiredViewAsType(source, R.id.tvTimeChoose, "field 'tvTimeChoose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleZybCommentAdapter.EmptyHolder holder = this.holder;
    // A second unbind throws here because the first one has already nulled the holder reference.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.rbAllComments = null;
    holder.rbLZComments = null;
    holder.rgType = null;
    holder.tvTimeChoose = null;
  }
}
