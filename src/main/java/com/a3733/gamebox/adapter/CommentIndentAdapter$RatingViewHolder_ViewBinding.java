/*
 * Connects each view field of a CommentIndentAdapter.RatingViewHolder to its view in the row
 * layout, and later clears those fields again. The constructor looks up every field by resource id
 * under the source view and keeps the holder. unbind clears the same fields and drops the holder,
 * so both lists must match the holder's fields. unbind may run only once for each binding.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.luhaoming.libraries.widget.SimpleRatingBar;

import com.a3733.gamebox.R;

public class CommentIndentAdapter$RatingViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder from construction until unbind; null means the bindings have already
   * been cleared.
   */
  public CommentIndentAdapter.RatingViewHolder holder;

  /**
   * Each lookup throws with a message naming the field when the id is not found under source, so a
   * layout missing any of these ids cannot produce a holder. Typed lookups also cast the view and
   * fail if it has another class.
   */
  @UiThread
  public CommentIndentAdapter$RatingViewHolder_ViewBinding(
      CommentIndentAdapter.RatingViewHolder holder, View source) {
    this.holder = holder;

    // LayoutRatting, itemRatting and itemPostComment are stored as plain View with no cast, so
    // their layout class does not matter.
    holder.LayoutRatting = Utils.findRequiredView(source, R.id.LayoutRatting, "field 'LayoutRatting'");
    holder.itemRatting = Utils.findRequiredView(source, R.id.itemRatting, "field 'itemRatting'");
    holder.tvNoRatting = Utils.findRequiredViewAsType(source, R.id.tvNoRatting, "field 'tvNoRatting'", TextView.class);
    holder.tvScoreTotalNum = Utils.findRequiredViewAsType(source, R.id.tvScoreTotalNum, "field 'tvScoreTotalNum'", TextView.class);
    holder.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", SimpleRatingBar.class);
    holder.tvCommentPeopleNum = Utils.findRequiredViewAsType(source, R.id.tvCommentPeopleNum, "field 'tvCommentPeopleNum'", TextView.class);
    holder.progressBar5 = Utils.findRequiredViewAsType(source, R.id.progressBar5, "field 'progressBar5'", ProgressBar.class);
    holder.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progressBar4, "field 'progressBar4'", ProgressBar.class);
    holder.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progressBar3, "field 'progressBar3'", ProgressBar.class);
    holder.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
    holder.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    holder.ivComment = Utils.findRequiredViewAsType(source, R.id.ivComment, "field 'ivComment'", ImageView.class);
    holder.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    holder.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    holder.itemPostComment = Utils.findRequiredView(source, R.id.itemPostComment, "field 'itemPostComment'");
  }

  /**
   * A second call throws IllegalStateException, because the first call nulls the stored holder
   * before clearing the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommentIndentAdapter.RatingViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulling every field releases the views even if the holder object itself stays alive.
    holder.LayoutRatting = null;
    holder.itemRatting = null;
    holder.tvNoRatting = null;
    holder.tvScoreTotalNum = null;
    holder.ratingBar = null;
    holder.tvCommentPeopleNum = null;
    holder.progressBar5 = null;
    holder.progressBar4 = null;
    holder.progressBar3 = null;
    holder.progressBar2 = null;
    holder.progressBar1 = null;
    holder.ivComment = null;
    holder.tvComment = null;
    holder.tvEmpty = null;
    holder.itemPostComment = null;
  }
}
