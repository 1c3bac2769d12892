/*
 * Renders a comment's replies into itself as text rows inside a rounded grey box. setData rebuilds
 * all children on each call. It hides the view when there are no replies. Otherwise it adds up to
 * three styled reply lines and, when the comment has more replies than that, a closing line with
 * the total.
 */
package com.a3733.gamebox.widget.floorview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a3733.gamebox.bean.cy.BeanComment;

import java.util.List;

/**
 * The replies under a comment, indented in a grey box: the first few as "name: text", then a line
 * with the count of all replies. A tap is the row's (the comment's) click.
 */
public class IndentChildView extends LinearLayout {
    /**
     * Caps the reply lines and is also the threshold above which the total line appears.
     */
    private static final int MAX_SHOWN = 3;

    private String classId;

    public IndentChildView(Context context) {
        this(context, null);
    }

    public IndentChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = dp(10);
        setPadding(pad, dp(6), pad, dp(6));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F7F7F8"));
        bg.setCornerRadius(dp(4));
        setBackground(bg);
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setData(Activity activity, BeanComment comment) {
        // Rebuilding from scratch means a reused view never keeps lines from an earlier comment.
        removeAllViews();
        List<BeanComment> replies = comment == null ? null : comment.getReplies();
        // A null comment, a null list or an empty list all set GONE, so the box takes no space.
        if (replies == null || replies.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (int i = 0; i < Math.min(MAX_SHOWN, replies.size()); i++) {
            BeanComment reply = replies.get(i);
            SpannableStringBuilder sb = new SpannableStringBuilder();
            // A missing user or nickname gives an empty name instead of the text null.
            String name = reply.getUser() == null ? "" : reply.getUser().getNickname();
            sb.append(name == null ? "" : name);
            if (reply.getReplyUser() != null && reply.getReplyUser().getNickname() != null) {
                sb.append(" 回复 ").append(reply.getReplyUser().getNickname());
            }
            // The span covers only the names, because it is set before the colon and the content
            // are appended; text added after an exclusive span stays uncoloured.
            sb.setSpan(new ForegroundColorSpan(Color.parseColor("#5C7DB4")), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append("：").append(reply.getContent() == null ? "" : reply.getContent());
            addView(line(sb, Color.parseColor("#333333")));
        }
        // Takes the larger of the reported count and the loaded size, so a low replyCount never
        // understates loaded replies. For example, replyCount 2 with 5 loaded gives 5, and since 5
        // > 3 the line reads 共5条回复 >.
        int total = Math.max(comment.getReplyCount(), replies.size());
        if (total > MAX_SHOWN) {
            addView(line("共" + total + "条回复 >", Color.parseColor("#5C7DB4")));
        }
    }

    private TextView line(CharSequence text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Each reply line is cut off after three lines.
        tv.setMaxLines(3);
        tv.setPadding(0, dp(2), 0, dp(2));
        return tv;
    }

    /**
     * Truncates to whole pixels; for example, 10dp at density 2.75 is 27.5, which becomes 27.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
