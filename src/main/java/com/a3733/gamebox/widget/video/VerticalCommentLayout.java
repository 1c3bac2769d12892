/*
 * Builds reply rows and a trailing control row into itself each time addCommentsWithLimit is
 * called. Clicks go to two listener interfaces, and each carries the position set through
 * setPosition. One instance can be reused across list items, provided position and totalCount are
 * set before comments are added. The control row passes its label and a hidden progress bar to
 * onMoreClick, so the caller can show loading itself.
 */
package com.a3733.gamebox.widget.video;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.a3733.gamebox.bean.cy.BeanComment;

import java.util.List;

/**
 * The replies under a comment: each reply is "name: text" with its like count, and a last row
 * offers to unfold more replies. A tap on a reply asks to reply to it, on its like count to like
 * it, and on the last row to load more; each goes to the listeners with the comment's position.
 */
public class VerticalCommentLayout extends LinearLayout {

    /**
     * Both callbacks get the tapped reply and the parent position; onItemReply comes from a tap
     * anywhere on the row except the like count.
     */
    public interface OnCommentItemClickListener {
        void onItemReply(View v, BeanComment comment, int position);

        void onItemLike(View v, BeanComment comment, int position);
    }

    /**
     * onMoreClick receives the unfold label and its progress bar, which starts hidden; onCollapse
     * receives only the label.
     */
    public interface OnCommentItemMoreClickListener {
        void onMoreClick(View moreView, View loadingView, int position);

        void onCollapse(View moreView, int position);
    }

    /**
     * Position of the parent comment in the outer list, passed unchanged to every callback.
     */
    private int position;
    /**
     * Compared with the shown count only when no positive replyCount is given.
     */
    private int totalCount;
    private OnCommentItemClickListener itemClickListener;
    private OnCommentItemMoreClickListener moreClickListener;

    public VerticalCommentLayout(Context context) {
        this(context, null);
    }

    public VerticalCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setOnCommentItemClickListener(OnCommentItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnCommentItemMoreClickListener(OnCommentItemMoreClickListener listener) {
        moreClickListener = listener;
    }

    /**
     * Shows the first {@code limit} replies (all of them when showAll), then a row to unfold the
     * rest: "展开N条回复" when {@code replyCount} is given, else "展开更多回复" while there are more
     * than shown. Once replies are unfolded, the row also offers "收起" to fold them again.
     */
    public void addCommentsWithLimit(List<BeanComment> comments, int limit, boolean showAll, int replyCount) {
        removeAllViews();
        // Null comments count as zero. For example, 5 comments with limit 2 show 2, or all 5 when
        // showAll is set.
        int count = comments == null ? 0 : (showAll ? comments.size() : Math.min(limit, comments.size()));
        for (int i = 0; i < count; i++) {
            addView(replyRow(comments.get(i)));
        }
        String moreText = null;
        // A positive replyCount takes priority over totalCount. With replyCount 0, 2 replies shown
        // and totalCount 4 the text is 展开更多回复; with totalCount 2 there is no unfold text.
        if (replyCount > 0) {
            moreText = "展开" + replyCount + "条回复";
        } else if (totalCount > count) {
            moreText = "展开更多回复";
        }
        // The control row is added when there is unfold text or at least one reply shown. With
        // replies shown it also carries 收起; with no unfold text, its label is hidden and only 收起
        // remains.
        if (moreText != null || count > 0) {
            addView(moreRow(moreText, count > 0));
        }
    }

    private View replyRow(final BeanComment comment) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setPadding(0, dp(4), 0, dp(4));
        TextView tvContent = new TextView(getContext());
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvContent.setTextColor(Color.parseColor("#333333"));
        SpannableStringBuilder sb = new SpannableStringBuilder();
        String name = comment.getUser() != null ? comment.getUser().getNickname() : "";
        sb.append(name == null ? "" : name);
        if (comment.getReplyUser() != null && comment.getReplyUser().getNickname() != null) {
            sb.append(" 回复 ").append(comment.getReplyUser().getNickname());
        }
        // The grey colour covers only the names, since the span is set before the colon and the
        // content are appended.
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append("：").append(comment.getContent() == null ? "" : comment.getContent());
        tvContent.setText(sb);
        row.addView(tvContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView tvLike = new TextView(getContext());
        tvLike.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // getIsSupport equal to 1 colours the count red; any other value leaves it grey.
        tvLike.setTextColor(comment.getIsSupport() == 1 ? Color.parseColor("#FF4F6F") : Color.parseColor("#999999"));
        tvLike.setText("\u2764 " + comment.getSupportCount());
        tvLike.setPadding(dp(8), 0, 0, 0);
        row.addView(tvLike);
        // The like count has its own click listener, so taps on it go to onItemLike rather than to
        // the row's reply callback.
        row.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemReply(v, comment, position);
            }
        });
        tvLike.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemLike(v, comment, position);
            }
        });
        return row;
    }

    private View moreRow(String text, boolean collapsible) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, dp(4), 0, dp(4));
        final TextView tvMore = new TextView(getContext());
        tvMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvMore.setTextColor(Color.parseColor("#21B98A"));
        tvMore.setText(text);
        // A null text hides only the label; the row is still built, so 收起 can appear on its own.
        tvMore.setVisibility(text == null ? GONE : VISIBLE);
        row.addView(tvMore);
        final ProgressBar loading = new ProgressBar(getContext());
        loading.setVisibility(GONE);
        // The progress bar stays hidden until the listener shows it; it is 16dp square.
        row.addView(loading, new LayoutParams(dp(16), dp(16)));
        tvMore.setOnClickListener(v -> {
            if (moreClickListener != null) {
                // Passes the views themselves rather than data, so the listener can change them
                // directly.
                moreClickListener.onMoreClick(tvMore, loading, position);
            }
        });
        if (collapsible) {
            final TextView tvCollapse = new TextView(getContext());
            tvCollapse.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvCollapse.setTextColor(Color.parseColor("#21B98A"));
            tvCollapse.setText("收起");
            tvCollapse.setPadding(dp(16), 0, 0, 0);
            row.addView(tvCollapse);
            tvCollapse.setOnClickListener(v -> {
                if (moreClickListener != null) {
                    // Passes the unfold label, not the collapse view.
                    moreClickListener.onCollapse(tvMore, position);
                }
            });
        }
        return row;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
