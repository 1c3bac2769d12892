/*
 * Connects the comment row layout to the fields of a CommentDialogAdapter.ViewHolder, and later
 * releases them. The constructor resolves each id in the row view with ButterKnife's lookup
 * helpers and assigns the result, typed where a class is given. unbind drops the holder reference
 * and then nulls each field it set. A second call throws because the reference is already gone.
 * Some field names do not match their ids: tv_content feeds tvContent, verticalCommentLayout feeds
 * commentWidget, and the underscore ids feed camel-case fields. Renaming an id in the layout
 * therefore means editing the string in this file, not just the field.
 */
package com.a3733.gamebox.adapter.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.a3733.gamebox.widget.video.VerticalCommentLayout;

public class CommentDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  public CommentDialogAdapter.ViewHolder target;

  @UiThread
  public CommentDialogAdapter$ViewHolder_ViewBinding(CommentDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tvUserNickname, "field 'tvUserNickname'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
    // ivSvip is bound as an untyped View, so the layout may use any widget class for it.
    target.ivSvip = Utils.findRequiredView(source, R.id.ivSvip, "field 'ivSvip'");
    target.expIcon = Utils.findRequiredViewAsType(source, R.id.expIcon, "field 'expIcon'", ExpIcon.class);
    target.richIcon = Utils.findRequiredViewAsType(source, R.id.richIcon, "field 'richIcon'", RichIcon.class);
    // The field named tvGoodComment is cast to ImageView, which matches how the adapter loads an
    // image into it.
    target.tvGoodComment = Utils.findRequiredViewAsType(source, R.id.tvGoodComment, "field 'tvGoodComment'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EmojiTextView.class);
    target.nineView = Utils.findRequiredViewAsType(source, R.id.nineView, "field 'nineView'", NineView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.llReply, "field 'llReply'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    // llComments is bound as an untyped View, like ivSvip.
    target.llComments = Utils.findRequiredView(source, R.id.llComments, "field 'llComments'");
    // The reply list widget is found by the verticalCommentLayout id but stored in commentWidget.
    target.commentWidget = Utils.findRequiredViewAsType(source, R.id.verticalCommentLayout, "field 'commentWidget'", VerticalCommentLayout.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tvPlayTime, "field 'tvPlayTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDialogAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind, which would otherwise silently null fields of a holder
    // that may already be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLike = null;
    target.tvLikeCount = null;
    target.llLike = null;
    target.llShare = null;
    target.ivUserAvatar = null;
    target.tvUserNickname = null;
    target.tvTop = null;
    target.ivSvip = null;
    target.expIcon = null;
    target.richIcon = null;
    target.tvGoodComment = null;
    target.tvContent = null;
    target.nineView = null;
    target.llReply = null;
    target.tvTime = null;
    target.rlGroup = null;
    target.llComments = null;
    target.commentWidget = null;
    target.tvPlayTime = null;
  }
}
