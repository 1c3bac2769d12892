/*
 * Shows a short comment preview for a game page. init fills the comment list from the response,
 * with hot comments ahead of regular ones, and stores the totals and the activity. It then calls
 * updateView, which writes the count text and rebuilds at most three rows through addCommentView.
 * Each row opens the replies screen on tap and the action dialog on long press. The show-all
 * button posts an event on the RxBus instead of navigating itself.
 */
package com.a3733.gamebox.widget;

import bus.RxBus;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import util.DensityUtil;

import binder.CommentBinder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.user.CommentRepliesActivity;
import com.a3733.gamebox.widget.floorview.IndentChildView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GameCommentsLayout extends LinearLayout {

    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.btnShowAll)
    View btnShowAll;
    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;

    /**
     * Merged display order: hot comments first, then regular comments. It is refilled on every
     * init call.
     */
    public List<BeanComment> comments = new ArrayList<>();
    /**
     * Optional; when empty or null, the count text leaves out the likes part.
     */
    public String likeCount;
    public int commentCount;
    /**
     * Set only by init; null until then. getActivity and every row binding read it.
     */
    public Activity activity;

    public GameCommentsLayout(Context context) {
        this(context, null);
    }

    public GameCommentsLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameCommentsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Static accessor used by the listener classes to reach the activity stored by init.
     */
    public static Activity getActivity(GameCommentsLayout layout) {
        return layout.activity;
    }

    public final void initView(final Context context) {
        // View.inflate with this as the root attaches the layout and returns this, so ButterKnife
        // binds the fields against the whole layout.
        ButterKnife.bind(this, View.inflate(context, R.layout.view_game_comments, this));
        // throttleFirst passes only the first click in each 500 ms window, so a double tap posts a
        // single event.
        RxView.clicks(btnShowAll)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        RxBus.getDefault().post(new GameDetailActivity.GameDetailEvent(true));
                    }
                });
    }

    public final void updateView() {
        // The HTML is rendered through Html.fromHtml below, which colours the numbers. For
        // example, 12 comments and likeCount "30" give both coloured numbers joined by a
        // full-width comma.
        String sCountPre = "<font color='#FF9D02'>" + commentCount + "</font>人评论";
        String sCount = sCountPre;
        if (!TextUtils.isEmpty(likeCount)) {
            sCount += "，<font color='#FD1D1D'>" + likeCount + "</font>人喜欢玩";
        }
        tvCount.setText(Html.fromHtml(sCount));

        // Clears old rows first, so calling updateView again does not stack duplicates.
        layoutContainer.removeAllViews();

        // With no comments the whole section is hidden, although the count text has already been
        // updated.
        if (comments.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        // Shows at most three rows. With 2 hot and 5 regular comments, this gives the 2 hot ones
        // plus the first regular one.
        for (int i = 0, size = comments.size(); i < size && i < 3; i++) {
            addCommentView(comments.get(i));
        }
    }

    public void init(Activity activity, JBeanCommentList.DataBean data, String likeCount) {
        // Must be stored before updateView, because addCommentView passes activity to the binders.
        this.activity = activity;
        comments.clear();
        // Either list may be null; a null list adds nothing rather than failing.
        List<BeanComment> hots = data.getHots();
        if (hots != null) {
            comments.addAll(hots);
        }
        List<BeanComment> list = data.getComments();
        if (list != null) {
            comments.addAll(list);
        }
        commentCount = data.getCmtSum();
        this.likeCount = likeCount;
        updateView();
    }

    /**
     * Inflates one comment row, binds it and appends it to layoutContainer. The row's tap and
     * long-press handlers capture this comment.
     */
    public final void addCommentView(final BeanComment comment) {
        View v = View.inflate(getContext(), R.layout.item_comment_indent, null);
        // The title-type header inside the shared item layout is hidden for this preview.
        v.findViewById(R.id.layoutTitleType).setVisibility(GONE);
        TextView tvFloor = v.findViewById(R.id.tvFloor);
        TextView tvElite = v.findViewById(R.id.tvElite);
        View ivSvip = v.findViewById(R.id.ivSvip);
        ImageView ivUserAvatar = v.findViewById(R.id.ivUserAvatar);
        TextView tvUserNickname = v.findViewById(R.id.tvUserNickname);
        EmojiTextView tvContent = v.findViewById(R.id.tvContent);
        ExpIcon expIcon = v.findViewById(R.id.expIcon);
        RichIcon richIcon = v.findViewById(R.id.richIcon);
        TextView tvCreatedAt = v.findViewById(R.id.tvCreatedAt);
        ImageView imageView = v.findViewById(R.id.imageView);
        TextView tvEquipment = v.findViewById(R.id.tvEquipment);
        TextView btnPraise = v.findViewById(R.id.btnPraise);
        TextView btnReply = v.findViewById(R.id.btnReply);
        IndentChildView indentChildView = v.findViewById(R.id.indentChildView);

        // Sizes the attached image from the screen width, using the factor 0.33333334, which is
        // one third.
        DensityUtil.resizeByScreenWidth(activity, imageView, 0.33333334f);
        CommentBinder.bindUserInfo(activity, comment, ivUserAvatar, tvUserNickname, ivSvip, expIcon, richIcon);
        CommentBinder.bindCommentContent(activity, comment, tvContent, imageView,
                tvFloor, tvElite, tvCreatedAt, tvEquipment, btnPraise, btnReply);
        indentChildView.setData(activity, comment);

        // Row taps are throttled to one per 500 ms, so a double tap does not open the replies
        // screen twice.
        RxView.clicks(v)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommentRepliesActivity.start(activity, comment);
                    }
                });
        // The avatar and row views are passed along, so the dialog's actions can show that avatar
        // or remove that row.
        v.setOnLongClickListener(new CommentLongClickListener(this, comment, ivUserAvatar, v));

        layoutContainer.addView(v);
    }
}
