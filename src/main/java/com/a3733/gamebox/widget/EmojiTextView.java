/*
 * Wraps the expandable text view with its own fold state: a click listener set at construction
 * flips that state, switches the line limit between 4 and unlimited, and reports the new state,
 * while the listener setters choose whether clicks do anything at all.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

import expand.ExpandStatus;

/**
 * The text of a comment or a post: folded to a few lines when given through setContent, and a tap
 * unfolds or folds it and tells the listener the new state.
 */
public class EmojiTextView extends ExpandableTextView {
    private static final int FOLDED_LINES = 4;

    public interface OnExpandOrContractClickListener {
        void onClick(ExpandStatus status);
    }

    /**
     * True while unfolded; the first click after setContent unfolds, giving unlimited lines and
     * STATUS_EXPAND.
     */
    private boolean expanded;
    private boolean toggleOnClick = true;
    private OnExpandOrContractClickListener listener;

    public EmojiTextView(Context context) {
        this(context, null);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With toggling off, a click neither changes the lines nor reaches the listener.
                if (!toggleOnClick) {
                    return;
                }
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
                if (listener != null) {
                    listener.onClick(expanded ? ExpandStatus.STATUS_EXPAND : ExpandStatus.STATUS_CONTRACT);
                }
            }
        });
    }

    @Override
    public void setContent(String content) {
        // Resets the state before the new text goes in, so the next click unfolds.
        expanded = false;
        super.setContent(content);
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        setExpandOrContractClickListener(listener, true);
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener, boolean toggleOnClick) {
        this.listener = listener;
        this.toggleOnClick = toggleOnClick;
    }
}
