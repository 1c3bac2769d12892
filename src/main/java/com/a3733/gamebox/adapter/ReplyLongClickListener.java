/*
 * Handles a long press on a reply row by opening the comment menu for that row's comment. The menu
 * gets a ReplyMenuListener, which carries this holder and comment to the chosen action.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import app.adpopup.CommentDialogs;

import com.a3733.gamebox.bean.cy.BeanComment;

public class ReplyLongClickListener implements View.OnLongClickListener {
    public final CommentRepliesAdapter.ReplyViewHolder holder;
    public final BeanComment comment;

    public ReplyLongClickListener(CommentRepliesAdapter.ReplyViewHolder holder, BeanComment comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public boolean onLongClick(final View view) {
        // Returning true consumes the long press, so the row's tap handler does not also fire.
        CommentDialogs.showMenu(holder.outerAdapter().getActivity(), comment, new ReplyMenuListener(this));
        return true;
    }
}
