/*
 * Connects the rating header's views to the fields of a CommentDialogAdapter.RatingViewHolder, and
 * later releases them. The constructor looks up each view id in the inflated row and stores the
 * result in the matching holder field. unbind clears the holder reference first, then nulls every
 * field, so the holder no longer points at the row's views. Calling unbind twice is an error.
 */
package com.a3733.gamebox.adapter.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

public class CommentDialogAdapter$RatingViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. It is null afterwards, and the guard in unbind
   * checks that null.
   */
  public CommentDialogAdapter.RatingViewHolder target;

  @UiThread
  public CommentDialogAdapter$RatingViewHolder_ViewBinding(
      CommentDialogAdapter.RatingViewHolder target, View source) {
    this.target = target;

    // LayoutRatting and itemRatting are stored as plain View with no cast. findRequiredView fails
    // at bind time if the layout lacks the id.
    target.LayoutRatting = Utils.findRequiredView(source, R.id.LayoutRatting, "field 'LayoutRatting'");
    target.itemRatting = Utils.findRequiredView(source, R.id.itemRatting, "field 'itemRatting'");
    // The AsType lookups also check the view's class, so a layout change that swaps a widget type
    // fails here instead of later in onBind.
    target.tvNoRatting = Utils.findRequiredViewAsType(source, R.id.tvNoRatting, "field 'tvNoRatting'", TextView.class);
    target.tvScoreTotalNum = Utils.findRequiredViewAsType(source, R.id.tvScoreTotalNum, "field 'tvScoreTotalNum'", TextView.class);
    target.tvCommentPeopleNum = Utils.findRequiredViewAsType(source, R.id.tvCommentPeopleNum, "field 'tvCommentPeopleNum'", TextView.class);
    target.progressBar5 = Utils.findRequiredViewAsType(source, R.id.progressBar5, "field 'progressBar5'", ProgressBar.class);
    target.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progressBar4, "field 'progressBar4'", ProgressBar.class);
    target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progressBar3, "field 'progressBar3'", ProgressBar.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.tvScoreTotalCount = Utils.findRequiredViewAsType(source, R.id.tvScoreTotalCount, "field 'tvScoreTotalCount'", TextView.class);
    target.ivReviewRules = Utils.findRequiredViewAsType(source, R.id.ivReviewRules, "field 'ivReviewRules'", ImageView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDialogAdapter.RatingViewHolder target = this.target;
    // A second unbind finds the reference already null and throws, which stops a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the released state is recorded
    // even though the holder itself is kept in a local.
    this.target = null;

    target.LayoutRatting = null;
    target.itemRatting = null;
    target.tvNoRatting = null;
    target.tvScoreTotalNum = null;
    target.tvCommentPeopleNum = null;
    target.progressBar5 = null;
    target.progressBar4 = null;
    target.progressBar3 = null;
    target.progressBar2 = null;
    target.progressBar1 = null;
    target.tvEmpty = null;
    target.tvScoreTotalCount = null;
    target.ivReviewRules = null;
    target.rgType = null;
  }
}
