/*
 * Fills the fields of a CommentRepliesAdapter.ReplyViewHolder with the views of one inflated reply
 * row, and nulls them again on unbind. The constructor resolves each id against the source view
 * and assigns the result directly to the holder. unbind clears its own holder reference first and
 * then the same fields. The constructor and unbind have to be kept to one field list, and unbind
 * is allowed once per binding.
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
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.NineView;
import com.a3733.gamebox.widget.RichIcon;

public class CommentRepliesAdapter$ReplyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; null after unbind, and that null is what makes a repeated unbind throw.
     */
    public CommentRepliesAdapter.ReplyViewHolder holder;

    /**
     * The required-view helpers raise an exception naming the quoted field if an id is missing
     * from source, and the typed ones also raise if the view has another class. So
     * item_comment_reply must provide every id used here, including the header and reply-user
     * blocks that onBind only shows on some rows.
     */
    @UiThread
    public CommentRepliesAdapter$ReplyViewHolder_ViewBinding(CommentRepliesAdapter.ReplyViewHolder holder, View source) {
        this.holder = holder;

        // Fetched as a plain View because the holder types layoutTop as View; layoutReplyUser and
        // ivSvip below are handled the same way.
        holder.layoutTop = Utils.findRequiredView(source, R.id.layoutTop, "field 'layoutTop'");
        holder.tvRepliesCount = Utils.findRequiredViewAsType(source, R.id.tvRepliesCount, "field 'tvRepliesCount'", TextView.class);
        holder.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
        holder.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
        holder.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tvUserNickname, "field 'tvUserNickname'", TextView.class);
        holder.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tvOrigin, "field 'tvOrigin'", TextView.class);
        holder.tvFloor = Utils.findRequiredViewAsType(source, R.id.tvFloor, "field 'tvFloor'", TextView.class);
        holder.tvElite = Utils.findRequiredViewAsType(source, R.id.tvElite, "field 'tvElite'", TextView.class);
        holder.ivSvip = Utils.findRequiredView(source, R.id.ivSvip, "field 'ivSvip'");
        holder.expIcon = Utils.findRequiredViewAsType(source, R.id.expIcon, "field 'expIcon'", ExpIcon.class);
        holder.richIcon = Utils.findRequiredViewAsType(source, R.id.richIcon, "field 'richIcon'", RichIcon.class);
        holder.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
        holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", EmojiTextView.class);
        holder.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        holder.tvEquipment = Utils.findRequiredViewAsType(source, R.id.tvEquipment, "field 'tvEquipment'", TextView.class);
        holder.btnPraise = Utils.findRequiredViewAsType(source, R.id.btnPraise, "field 'btnPraise'", TextView.class);
        holder.btnReply = Utils.findRequiredViewAsType(source, R.id.btnReply, "field 'btnReply'", TextView.class);
        holder.tvReport = Utils.findRequiredViewAsType(source, R.id.tvReport, "field 'tvReport'", TextView.class);
        holder.layoutReplyUser = Utils.findRequiredView(source, R.id.layoutReplyUser, "field 'layoutReplyUser'");
        holder.tvReplyUser = Utils.findRequiredViewAsType(source, R.id.tvReplyUser, "field 'tvReplyUser'", TextView.class);
        holder.nineView = Utils.findRequiredViewAsType(source, R.id.nineView, "field 'nineView'", NineView.class);
    }

    /**
     * Nulls every view reference set by the constructor so the holder stops pointing at this row's
     * views.
     */
    @Override
    @CallSuper
    public void unbind() {
        CommentRepliesAdapter.ReplyViewHolder holder = this.holder;
        // Guards against unbinding twice by failing when the holder was already released.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Released before the field clearing that follows, which works on the local copy.
        this.holder = null;

        holder.layoutTop = null;
        holder.tvRepliesCount = null;
        holder.tvOrder = null;
        holder.ivUserAvatar = null;
        holder.tvUserNickname = null;
        holder.tvOrigin = null;
        holder.tvFloor = null;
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
        holder.tvReport = null;
        holder.layoutReplyUser = null;
        holder.tvReplyUser = null;
        holder.nineView = null;
    }
}
