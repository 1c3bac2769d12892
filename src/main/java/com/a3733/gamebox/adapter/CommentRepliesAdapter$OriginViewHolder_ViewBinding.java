/*
 * Copies the views of one inflated origin-comment row into the fields of a
 * CommentRepliesAdapter.OriginViewHolder, and clears them again on unbind. The constructor looks
 * up each view by id in the source view and stores it straight into the holder. unbind drops the
 * holder reference and then nulls the same fields. The constructor and unbind must list the same
 * fields, and unbind may be called only once per binding.
 */
package com.a3733.gamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class CommentRepliesAdapter$OriginViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    public CommentRepliesAdapter.OriginViewHolder holder;

    /**
     * Each lookup uses ButterKnife's required-view helpers. These fail with an exception naming
     * the quoted field when the id is absent from source, or, for the typed variant, when the view
     * is of another class. So the inflated layout must contain every id listed here.
     */
    @UiThread
    public CommentRepliesAdapter$OriginViewHolder_ViewBinding(CommentRepliesAdapter.OriginViewHolder holder, View source) {
        this.holder = holder;

        holder.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tvTitleType, "field 'tvTitleType'", TextView.class);
        holder.layoutTitleType = Utils.findRequiredViewAsType(source, R.id.layoutTitleType, "field 'layoutTitleType'", LinearLayout.class);
        holder.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
        holder.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tvUserNickname, "field 'tvUserNickname'", TextView.class);
        holder.tvFloor = Utils.findRequiredViewAsType(source, R.id.tvFloor, "field 'tvFloor'", TextView.class);
        holder.tvElite = Utils.findRequiredViewAsType(source, R.id.tvElite, "field 'tvElite'", TextView.class);
        // Looked up without a type check because the holder declares ivSvip as a plain View.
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
        holder.indentChildView = Utils.findRequiredViewAsType(source, R.id.indentChildView, "field 'indentChildView'", IndentChildView.class);
        holder.nineView = Utils.findRequiredViewAsType(source, R.id.nineView, "field 'nineView'", NineView.class);
    }

    /**
     * Releases the view references so the holder no longer keeps the row's views reachable through
     * these fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        CommentRepliesAdapter.OriginViewHolder holder = this.holder;
        // A second call finds the field already null and fails instead of quietly doing nothing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the holder's fields, so the binding counts as released while the local
        // copy is still used below.
        this.holder = null;

        holder.tvTitleType = null;
        holder.layoutTitleType = null;
        holder.ivUserAvatar = null;
        holder.tvUserNickname = null;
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
        holder.indentChildView = null;
        holder.nineView = null;
    }
}
