/*
 * Connects the view fields of a CommentIndentAdapter.ViewHolder, the comment row, to the views in
 * its layout, and clears them on unbind. The constructor resolves the header and sort controls,
 * the user line, the content and action views, and the nested reply and image widgets, all under
 * one source view. unbind clears exactly the same fields and drops the holder reference. Any field
 * added to the holder needs a matching lookup here and a matching null assignment in unbind, or it
 * stays unset or keeps a stale view.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.NineView;
import com.a3733.gamebox.widget.RichIcon;
import com.a3733.gamebox.widget.floorview.IndentChildView;

public class CommentIndentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder, or null once unbind has run; the null value is what makes a second unbind fail.
   */
  public CommentIndentAdapter.ViewHolder holder;

  /**
   * Must run on the UI thread. A missing id throws an exception naming the field, so the comment
   * layout has to contain every id below, including the header views that only the first comment
   * row shows.
   */
  @UiThread
  public CommentIndentAdapter$ViewHolder_ViewBinding(CommentIndentAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Header views: title, count, sort radio group, all-comments link and the layout that wraps
    // them.
    holder.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tvTitleType, "field 'tvTitleType'", TextView.class);
    holder.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    holder.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
    holder.tvAllComments = Utils.findRequiredViewAsType(source, R.id.tvAllComments, "field 'tvAllComments'", TextView.class);
    holder.layoutTitleType = Utils.findRequiredViewAsType(source, R.id.layoutTitleType, "field 'layoutTitleType'", LinearLayout.class);
    // User line views: avatar, nickname, floor, rank labels, badges and the two custom level
    // icons.
    holder.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    holder.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tvUserNickname, "field 'tvUserNickname'", TextView.class);
    holder.tvFloor = Utils.findRequiredViewAsType(source, R.id.tvFloor, "field 'tvFloor'", TextView.class);
    holder.tvTopNo = Utils.findRequiredViewAsType(source, R.id.tvTopNo, "field 'tvTopNo'", TextView.class);
    holder.tvHotNo = Utils.findRequiredViewAsType(source, R.id.tvHotNo, "field 'tvHotNo'", TextView.class);
    holder.tvElite = Utils.findRequiredViewAsType(source, R.id.tvElite, "field 'tvElite'", TextView.class);
    // ivSvip is kept as a plain View with no cast, so any view class may carry that id.
    holder.ivSvip = Utils.findRequiredView(source, R.id.ivSvip, "field 'ivSvip'");
    holder.expIcon = Utils.findRequiredViewAsType(source, R.id.expIcon, "field 'expIcon'", ExpIcon.class);
    holder.richIcon = Utils.findRequiredViewAsType(source, R.id.richIcon, "field 'richIcon'", RichIcon.class);
    holder.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    // tvContent must be an EmojiTextView and tvGoodComment an ImageView in the layout, or the
    // typed lookup fails.
    holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", EmojiTextView.class);
    holder.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    holder.tvEquipment = Utils.findRequiredViewAsType(source, R.id.tvEquipment, "field 'tvEquipment'", TextView.class);
    holder.btnPraise = Utils.findRequiredViewAsType(source, R.id.btnPraise, "field 'btnPraise'", TextView.class);
    holder.btnReply = Utils.findRequiredViewAsType(source, R.id.btnReply, "field 'btnReply'", TextView.class);
    holder.tvGoodComment = Utils.findRequiredViewAsType(source, R.id.tvGoodComment, "field 'tvGoodComment'", ImageView.class);
    holder.tvReport = Utils.findRequiredViewAsType(source, R.id.tvReport, "field 'tvReport'", TextView.class);
    // The nested reply list and the image grid use custom widget classes, so the layout must
    // declare exactly IndentChildView and NineView for these ids.
    holder.indentChildView = Utils.findRequiredViewAsType(source, R.id.indentChildView, "field 'indentChildView'", IndentChildView.class);
    holder.tvMineComment = Utils.findRequiredViewAsType(source, R.id.tvMineComment, "field 'tvMineComment'", TextView.class);
    holder.tvShowDetail = Utils.findRequiredViewAsType(source, R.id.tvShowDetail, "field 'tvShowDetail'", TextView.class);
    holder.tvReviewRules = Utils.findRequiredViewAsType(source, R.id.tvReviewRules, "field 'tvReviewRules'", TextView.class);
    holder.nineView = Utils.findRequiredViewAsType(source, R.id.nineView, "field 'nineView'", NineView.class);
  }

  /**
   * Clears the bindings on the UI side; calling it twice throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommentIndentAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is dropped before the fields are cleared, so even a failure part way
    // through still blocks a second unbind.
    this.holder = null;

    // Clearing follows the same field list as the constructor, so each view released here was
    // assigned there.
    holder.tvTitleType = null;
    holder.tvCount = null;
    holder.rgType = null;
    holder.tvAllComments = null;
    holder.layoutTitleType = null;
    holder.ivUserAvatar = null;
    holder.tvUserNickname = null;
    holder.tvFloor = null;
    holder.tvTopNo = null;
    holder.tvHotNo = null;
    holder.tvElite = null;
    holder.ivSvip = null;
    holder.expIcon = null;
    holder.richIcon = null;
    holder.tvCreatedAt = null;
    holder.tvContent = null;
    holder.imageView = null;
    holder.tvEquipment = null;
    holder.btnPraise = null;
    holder.btnReply = null;
    holder.tvGoodComment = null;
    holder.tvReport = null;
    holder.indentChildView = null;
    holder.tvMineComment = null;
    holder.tvShowDetail = null;
    holder.tvReviewRules = null;
    holder.nineView = null;
  }
}
