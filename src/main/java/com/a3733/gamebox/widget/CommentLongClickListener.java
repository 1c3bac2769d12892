/*
 * Opens the comment action dialog when a comment row is long-pressed. It keeps the layout,
 * comment, avatar view and row view, so the CommentActionListener it creates can act on that row
 * later.
 */
package com.a3733.gamebox.widget;

import android.view.View;
import android.widget.ImageView;

import app.adpopup.CommentDialogs;

import com.a3733.gamebox.bean.cy.BeanComment;

/**
 * Each row gets its own instance, built by GameCommentsLayout.addCommentView.
 */
public class CommentLongClickListener implements View.OnLongClickListener {
    public final GameCommentsLayout layout;
    public final BeanComment comment;
    public final ImageView avatar;
    public final View itemView;

    public CommentLongClickListener(GameCommentsLayout layout, BeanComment comment, ImageView avatar, View itemView) {
        this.layout = layout;
        this.comment = comment;
        this.avatar = avatar;
        this.itemView = itemView;
    }

    @Override
    public boolean onLongClick(View v) {
        // The activity comes from the layout's init call, so init must run before any row exists.
        CommentDialogs.showActions(GameCommentsLayout.getActivity(layout), comment, new CommentActionListener(this));
        // Returning true consumes the long press, so Android does not also deliver a normal click
        // to the row.
        return true;
    }
}
