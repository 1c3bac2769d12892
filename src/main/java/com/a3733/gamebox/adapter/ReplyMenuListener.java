/*
 * Acts on a choice from the reply comment menu, reaching the row's views and adapter through the
 * ReplyLongClickListener it was built with. For tag 1, action 0 reloads the avatar view and action
 * 1 removes the reply from the adapter.
 */
package com.a3733.gamebox.adapter;

import android.view.View;

import image.ImageLoader;

import app.adpopup.CommentDialogs;

public class ReplyMenuListener implements CommentDialogs.ActionListener {

    public final ReplyLongClickListener listener;

    public ReplyMenuListener(ReplyLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAction(int tag, int action) {
        if (tag == 1) {
            if (action == 0) {
                ImageLoader.load(listener.holder.outerAdapter().getActivity(), "", listener.holder.ivUserAvatar);
            } else if (action == 1) {
                listener.holder.outerAdapter().removeItem(listener.comment);
                // A visible layoutTop means the removed reply sat at position 1 and carried the
                // header. The whole list is therefore redrawn so the next reply binds at position
                // 1 and shows the header; any other removal updates only this row's position.
                if (listener.holder.layoutTop.getVisibility() == View.VISIBLE) {
                    listener.holder.outerAdapter().notifyDataSetChanged();
                } else {
                    listener.holder.outerAdapter().notifyItemRemoved(listener.holder.getAdapterPosition());
                }
            }
        }
    }
}
