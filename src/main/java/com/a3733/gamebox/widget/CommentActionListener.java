/*
 * Handles the choice made in the comment action dialog. It reads the layout, avatar and item view
 * from the long-click listener that created it, then either shows the avatar image or removes that
 * comment's row.
 */
package com.a3733.gamebox.widget;

import image.ImageLoader;

import app.adpopup.CommentDialogs;

/**
 * Holds no state of its own; every view and activity reference comes from the long-click listener
 * passed in.
 */
public class CommentActionListener implements CommentDialogs.ActionListener {
    public final CommentLongClickListener longClickListener;

    public CommentActionListener(CommentLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onAction(int type, int which) {
        // Only a type of 1 is handled; any other type, or any other choice index, does nothing.
        if (type == 1) {
            if (which == 0) {
                // A choice of 0 opens the avatar image through the activity that the layout
                // received in init.
                ImageLoader.showImage(GameCommentsLayout.getActivity(longClickListener.layout), "", longClickListener.avatar);
            } else if (which == 1) {
                // A choice of 1 only detaches the row view; the layout's comments list keeps the
                // comment, so a later updateView shows it again.
                longClickListener.layout.layoutContainer.removeView(longClickListener.itemView);
            }
        }
    }
}
