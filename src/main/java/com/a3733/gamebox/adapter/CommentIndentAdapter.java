/*
 * Builds the comment list for one game in a list adapter that mixes three row kinds: an optional
 * rating summary, a placeholder for an empty list, and comment rows. addItems fills mItems from a
 * server page and tags pinned, hot and regular comments with titles and rank labels;
 * addLocalComment puts a just-posted comment in the first comment slot. The view type stored on
 * each BeanComment picks the holder in onCreate. Comment rows share adapter state such as
 * sortOrder, commentCount and localAtTop. They report user actions by opening screens, by posting
 * "order_comment" or "post_comment" on RxBus, or by sending comments through ApiManager.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.adpopup.AppUtils;
import util.DensityUtil;
import util.LoadingDialogUtil;
import util.ToastUtils;

import image.ImageLoader;

import app.adpopup.CommentDialogs;
import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

import bus.RxBus;

import binder.CommentBinder;

import encode.EncodeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;
import cn.luhaoming.libraries.photoviewer.ImageItem;
import cn.luhaoming.libraries.widget.SimpleRatingBar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.BeanRating;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameHotCommentsActivity;
import com.a3733.gamebox.ui.user.CommentRepliesActivity;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.NineImageAdapter;
import com.a3733.gamebox.widget.NineView;
import com.a3733.gamebox.widget.RichIcon;
import com.a3733.gamebox.widget.dialog.CommentRuleDialog;
import com.a3733.gamebox.widget.dialog.InputTextMsgDialog;
import com.a3733.gamebox.widget.floorview.IndentChildView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CommentIndentAdapter extends HMBaseAdapter<BeanComment> {

    /**
     * View-type values stored on each BeanComment and returned by getItemViewType; onCreate treats
     * any value other than TYPE_RATING or TYPE_EMPTY as a comment row.
     */
    public static final int TYPE_RATING = 1;
    public static final int TYPE_COMMENT = 2;
    public static final int TYPE_EMPTY = 3;
    /**
     * Tag that RatingViewHolder.onBind sets on the rating row's view.
     */
    public static final String RATTING_TAG = "ratting_tag";
    /**
     * Rating summary shown by RatingViewHolder; addItems adds the rating row only when this is
     * non-null, and the holder's onBind depends on that.
     */
    public BeanRating rating;
    /**
     * Passed to GameHotCommentsActivity when tvAllComments is tapped.
     */
    public String gameId;
    /**
     * The rating row is added only when this text is non-empty.
     */
    public String filterText;
    /**
     * May be null. When set, its package name decides the installed flag sent with each comment,
     * and its class id can disable posting and hide tvEquipment.
     */
    public BeanGame game;

    /**
     * When false, no comment row shows the header layout.
     */
    public boolean showCommentsType;
    /**
     * Set by addItems to whether page 1 held five or more hot comments; a page with no hot
     * comments keeps the earlier value.
     */
    public boolean hasManyHot;

    /**
     * True when a rating row occupies index 0; the first comment slot, the header row and local
     * comments then use index 1, otherwise index 0.
     */
    public boolean localAtTop = true;

    /**
     * Written by each comment row as it binds, so it reflects only the row bound most recently.
     */
    public boolean topCommentShown;
    /**
     * Sort code chosen in the header's radio group: "0" default, "2" newest, "3" hottest.
     */
    public String sortOrder = "0";
    /**
     * Total comment count from the last page-1 load; used in comment titles and in the header
     * count text.
     */
    public int commentCount;

    public CommentIndentAdapter(Activity activity, String gameId, String filterText, BeanGame game) {
        super(activity);
        showCommentsType = true;
        this.gameId = gameId;
        this.filterText = filterText;
        this.game = game;
    }

    /**
     * Page 1 rebuilds the list in this order: the rating row, a placeholder when the total is
     * zero, pinned comments, hot comments, then the page's regular comments. Later pages only
     * append regular comments. notifyDataSetChanged runs on every call, even when nothing was
     * added.
     */
    public void addItems(JBeanCommentList.DataBean data, int page) {
        if (page == 1) {
            mItems.clear();

            if (!isTextEmpty(filterText) && rating != null && localAtTop) {
                BeanComment beanComment = new BeanComment();
                beanComment.setViewType(TYPE_RATING);
                mItems.add(beanComment);
            }
            commentCount = data.getCmtSum();
            // A zero total adds the placeholder even when pinned or hot comments follow it.
            if (commentCount == 0) {//无评论显示一个空数据
                BeanComment beanComment = new BeanComment();
                beanComment.setViewType(TYPE_EMPTY);
                mItems.add(beanComment);
            }
            List<BeanComment> tops = data.getTops();
            if (tops != null && !tops.isEmpty()) {
                BeanComment comment;
                // Rank labels count from 1: two pinned comments get "TOP 1" and "TOP 2".
                for (int i = 0; i < tops.size(); i++) {
                    comment = tops.get(i);
                    comment.setTitleType("置顶评论");
                    comment.setHotNo("TOP " + (i + 1));
                }
                mItems.addAll(tops);
            }

            List<BeanComment> hots = data.getHots();
            if (hots != null && !hots.isEmpty()) {
                // Example: six hot comments set hasManyHot to true and are labelled "HOT 1" to
                // "HOT 6".
                hasManyHot = hots.size() >= 5;

                BeanComment comment;
                for (int i = 0; i < hots.size(); i++) {
                    comment = hots.get(i);
                    comment.setTitleType("热门评论");
                    comment.setHotNo("HOT " + (i + 1));
                }
                mItems.addAll(hots);
            }
        }
        List<BeanComment> comments = data.getComments();
        if (comments != null && !comments.isEmpty()) {
            for (BeanComment comment: comments) {
                // With commentCount 12 the title is the all-comments text followed by "(12)";
                // later pages use the count stored at page 1.
                comment.setTitleType("全部评论" + "(" + commentCount + ")");
            }
            mItems.addAll(comments);
        }
        notifyDataSetChanged();
    }

    /**
     * Puts the comment in the first comment slot. If the list has more than two items and that
     * slot already holds a local comment, the old one is removed first, so [rating, local, c1]
     * becomes [rating, new, c1]. With two or fewer items the comment is inserted with no such
     * check. A null argument changes nothing.
     */
    public void addLocalComment(BeanComment beanComment) {
        if (beanComment != null) {
            if (mItems.size() > 2) {
                BeanComment firstComment = mItems.get(localAtTop ? 1 : 0);
                if (firstComment.isLocal()) {
                    mItems.remove(firstComment);
                }
            }
            mItems.add(localAtTop ? 1 : 0, beanComment);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position, BeanComment beanComment) {
        return beanComment.getViewType();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public String getOrderType() {
        return sortOrder;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // TYPE_COMMENT and any unknown type both fall through to the comment layout.
        switch (viewType) {
            case TYPE_COMMENT:
            default:
                return new ViewHolder(inflate(parent, R.layout.item_comment_indent_padding_left));
            case TYPE_RATING:
                return new RatingViewHolder(inflate(parent, R.layout.item_game_rating));
            case TYPE_EMPTY:
                return new EmptyViewHolder(inflate(parent, R.layout.layout_xiao_hao_empty));
        }
    }

    /**
     * Call this before addItems loads page 1, or the rating row is not added.
     */
    public void setRating(BeanRating rating) {
        this.rating = rating;
    }

    public void setShowCommentsType(boolean showCommentsType) {
        this.showCommentsType = showCommentsType;
    }

    /**
     * Binds one comment row: the header and sort controls on the first comment slot, the rank
     * label, badges, images, user and content, and the click, long-press and reply actions. The
     * reply dialog is kept in inputDialog and rebuilt each time it opens.
     */
    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitleType)
        TextView tvTitleType;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.rgType)
        RadioGroup rgType;
        @BindView(R.id.tvAllComments)
        TextView tvAllComments;
        @BindView(R.id.layoutTitleType)
        LinearLayout layoutTitleType;
        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @BindView(R.id.tvUserNickname)
        TextView tvUserNickname;
        @BindView(R.id.tvFloor)
        TextView tvFloor;
        @BindView(R.id.tvTopNo)
        TextView tvTopNo;
        @BindView(R.id.tvHotNo)
        TextView tvHotNo;
        @BindView(R.id.tvElite)
        TextView tvElite;
        @BindView(R.id.ivSvip)
        View ivSvip;
        @BindView(R.id.expIcon)
        ExpIcon expIcon;
        @BindView(R.id.richIcon)
        RichIcon richIcon;
        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;
        @BindView(R.id.tvContent)
        EmojiTextView tvContent;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.tvEquipment)
        TextView tvEquipment;
        @BindView(R.id.btnPraise)
        TextView btnPraise;
        @BindView(R.id.btnReply)
        TextView btnReply;
        @BindView(R.id.tvGoodComment)
        ImageView tvGoodComment;
        @BindView(R.id.tvReport)
        TextView tvReport;
        @BindView(R.id.indentChildView)
        IndentChildView indentChildView;
        @BindView(R.id.tvMineComment)
        TextView tvMineComment;
        @BindView(R.id.tvShowDetail)
        TextView tvShowDetail;
        @BindView(R.id.tvReviewRules)
        TextView tvReviewRules;
        @BindView(R.id.nineView)
        NineView nineView;

        public InputTextMsgDialog inputDialog;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // resizeByRatio is called with a one-third ratio once per holder, not on every bind.
            DensityUtil.resizeByRatio(mActivity, imageView, 1 / 3.f);
        }

        @Override
        public void onBind(int position) {
            BeanComment item = getItem(position);
            item.setComments(true);
            RxView.clicks(tvReviewRules).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    WebViewActivity.start(mActivity, ApiEndpoints2.H5PageUrls.standardUrl());
                }
            });

            String titleType = item.getTitleType();
            // The header shows only on the first comment slot, which is position 1 under a rating
            // row and 0 without one. tvCount receives the total text but stays hidden.
            if (showCommentsType) {
                tvTitleType.setText(R.string.player_comments);
                if (position == (localAtTop ? 1 : 0)) {
                    layoutTitleType.setVisibility(View.VISIBLE);

                    tvAllComments.setVisibility(View.INVISIBLE);//进入评论列表按钮

                    tvCount.setText(String.format(mActivity.getString(R.string.in_total), commentCount));
                    tvCount.setVisibility(View.GONE);
                } else {
                    layoutTitleType.setVisibility(View.GONE);
                }
            } else {
                layoutTitleType.setVisibility(View.GONE);
            }
            // Both rank labels are hidden first so a recycled row does not keep the label of its
            // earlier item; only pinned comments then show tvTopNo.
            tvTopNo.setVisibility(View.GONE);
            tvHotNo.setVisibility(View.GONE);
            if (!isTextEmpty(titleType)) {
                // Pinned comments allow up to 100 content lines and every other titled row allows
                // 5. An empty title leaves maxLines and topCommentShown unchanged.
                switch (titleType) {
                    case "置顶评论": {
                        tvTopNo.setVisibility(View.VISIBLE);
                        tvTopNo.setText(item.getHotNo());
                        tvHotNo.setVisibility(View.GONE);
                        tvContent.setMaxLines(100);
                        topCommentShown = true;
                        break;
                    }
                    default: {
                        tvContent.setMaxLines(5);
                        topCommentShown = false;
                        break;
                    }
                }
            }
            // 精华贴标识
            if (isTextEmpty(item.getGoldUrl())) {
                tvGoodComment.setVisibility(View.GONE);
            } else {
                tvGoodComment.setVisibility(View.VISIBLE);
                ImageLoader.load(mActivity, item.getGoldUrl(), tvGoodComment, 0);
            }

            RxView.clicks(tvGoodComment).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    CommentRuleDialog commentRuleDialog = new CommentRuleDialog(mActivity);
                    commentRuleDialog.show();
                }
            });

            tvMineComment.setVisibility(item.isLocal() ? View.VISIBLE : View.GONE);

            tvReport.setVisibility(View.VISIBLE);
            // Local comments are ignored here and in the row and detail clicks below. Other
            // comments open the report page with classId 103 and the comment id.
            RxView.clicks(tvReport).throttleFirst(500L, TimeUnit.MILLISECONDS).
                    subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (item.isLocal()) {
                                return;
                            }
                            Map<String, String> data = new HashMap<>();
                            int classId = 103;
                            data.put("classId", String.valueOf(classId));
                            data.put("commentId", item.getCommentId());
                            WebViewActivity.start(mActivity, ApiEndpoints2.H5PageUrls.reportUrl(), data);
                        }
                    });

            indentChildView.setData(mActivity, item);
            // Tapping the row opens the input dialog addressed to this comment's author; sending
            // then posts with this comment's id and no reply id.
            RxView.clicks(itemView).throttleFirst(500L, TimeUnit.MILLISECONDS).
                    subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (item.isLocal()) {
                                return;
                            }
                            showInputDialog(itemView, false, item, position);
                        }
                    });
            RxView.clicks(tvShowDetail).throttleFirst(500L, TimeUnit.MILLISECONDS).
                    subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (item.isLocal()) {
                                return;
                            }
                            CommentRepliesActivity.start(mActivity, item);
                        }
                    });

            // The listener holds the bean bound now, so menu actions apply to that item.
            itemView.setOnLongClickListener(new CommentLongClickListener(item));

            RxView.clicks(tvAllComments).throttleFirst(500L, TimeUnit.MILLISECONDS).
                    subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GameHotCommentsActivity.start(mActivity, gameId);
                        }
                    });

            // A null image list is replaced by an empty one, so NineView always gets an adapter.
            ArrayList<ImageItem> itemList = item.getImages() != null ? item.getImages() : new ArrayList<ImageItem>();
            nineView.setAdapter(new NineImageAdapter(mActivity, itemList));

            // bindContent also receives tvEquipment, so the class id check below must run after it
            // for its setting to be the last one applied.
            CommentBinder.bindUser(mActivity, item, ivUserAvatar,
                    tvUserNickname, ivSvip, expIcon, richIcon);

            CommentBinder.bindContent(mActivity, item,
                    tvContent, imageView, tvFloor, tvElite, tvCreatedAt,
                    tvEquipment, btnPraise, btnReply);

            if (game != null) {
                // For a game with class id "40", tvEquipment is made invisible but keeps its
                // space.
                if ("40".equals(game.getClassid())) {
                    tvEquipment.setVisibility(View.INVISIBLE);
                }
            }

            if (position == (localAtTop ? 1 : 0)) {
                // The listener is detached before check() so that restoring the saved order posts
                // no sort event; it is then attached again for user changes.
                rgType.setOnCheckedChangeListener(null);
                switch (sortOrder) {
                    case "3":
                        rgType.check(R.id.rbHottest);
                        break;
                    case "2":
                        rgType.check(R.id.rbNewest);
                        break;
                    case "0":
                    default:
                        rgType.check(R.id.rbDefault);
                        break;
                }

                // A user change stores the new code in sortOrder and posts "order_comment" on
                // RxBus. An unknown id keeps the old code but still posts.
                rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        String eventTag = "order_comment";
                        if (checkedId == R.id.rbDefault) {
                            sortOrder = "0";
                        } else if (checkedId == R.id.rbHottest) {
                            sortOrder = "3";
                        } else if (checkedId == R.id.rbNewest) {
                            sortOrder = "2";
                        }
                        RxBus.getDefault().post(eventTag);
                    }
                });
            }

            // Line count is only known after layout, so the check is posted; five or more lines
            // reveal the show-detail link unless this row is a top comment.
            final boolean isTopRow = "置顶评论".equals(titleType);
            tvContent.post(new Runnable() {
                @Override
                public void run() {
                    if (!isTopRow) {
                        tvShowDetail.setVisibility(tvContent.getLineCount() >= 5 ? View.VISIBLE : View.GONE);
                    } else {
                        tvShowDetail.setVisibility(View.GONE);
                    }
                }
            });

        }

        /**
         * Opens the dialog with no target comment. With isReply true this means no hint is set and
         * sending posts nothing.
         */
        public void showInput(View v, boolean isReply, int position) {
            showInputDialog(v, isReply, null, position);
        }

        /**
         * dismissInputDialog always leaves inputDialog null, so each call builds a new dialog
         * whose send listener captures this call's isReply, beanComment and position.
         */
        public void showInputDialog(View v, boolean isReply, BeanComment beanComment, int position) {
            dismissInputDialog();

            if (inputDialog == null) {
                inputDialog = new InputTextMsgDialog(mActivity, R.style.recommendDialog);
                inputDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                    @Override
                    public void onTextSend(String msg) {
                        sendReply(isReply, beanComment, position, msg);
                    }

                    @Override
                    public void dismiss() {
                    }
                });
            }
            setInputHint(isReply, beanComment, position);
            showDialog();
        }

        /**
         * Needs inputDialog to exist. A negative position keeps the dialog's default hint;
         * otherwise a plain comment names the author of the row at position, and a reply names
         * beanComment's author when one is given.
         */
        public final void setInputHint(boolean isReply, BeanComment beanComment, int position) {
            if (position >= 0) {
                if (!isReply) {
                    BeanComment item = getItem(position);
                    inputDialog.setComment(item.getUser().getNickname());
                } else if (beanComment != null) {
                    inputDialog.setReply(beanComment.getUser().getNickname());
                }
            }
        }

        public void showDialog() {
            inputDialog.show();
        }

        /**
         * Dismisses a visible dialog, cancels it and drops the reference; does nothing when no
         * dialog exists.
         */
        public void dismissInputDialog() {
            if (inputDialog != null) {
                if (inputDialog.isShowing()) {
                    inputDialog.dismiss();
                }
                inputDialog.cancel();
                inputDialog = null;
            }
        }

        /**
         * Chooses the ids for postComment. A negative position sends no ids at all. A plain
         * comment sends the row's comment id and source id with no reply id. A reply also passes
         * beanComment's id as replyId, and nothing is posted when beanComment is null.
         */
        public final void sendReply(boolean isReply, BeanComment beanComment, int position, String msg) {
            if (position >= 0) {
                if (!isReply) {
                    BeanComment item = getItem(position);
                    postComment(msg, item.getCommentId(), null, item.getSourceId());
                } else {
                    BeanComment item = getItem(position);
                    if (beanComment != null)
                        postComment(msg, item.getCommentId(), beanComment.getCommentId(), item.getSourceId());
                }
            } else {
                postComment(msg, null, null, null);
            }
        }

        /**
         * Opens the comment menu on long press and returns true, so the long press is consumed.
         */
        class CommentLongClickListener implements View.OnLongClickListener {

            private BeanComment comment;

            public CommentLongClickListener(BeanComment comment) {
                this.comment = comment;
            }

            @Override
            public boolean onLongClick(View v) {
                CommentDialogs.showMenu(mActivity, comment, new CommentActionListener());
                return true;
            }

            class CommentActionListener implements CommentDialogs.ActionListener {

                @Override
                public void onAction(int type, int which) {
                    if (comment.isLocal()) {
                        return;
                    }

                    // Only type 1 is handled: choice 0 reloads the avatar with an empty URL and
                    // choice 1 removes the comment.
                    if (type == 1) {
                        if (which == 0) {
                            ImageLoader.loadAvatar(mActivity, "", ivUserAvatar);
                        } else if (which == 1) {
                            removeItem(comment);
                            // If this row showed the header, the whole list is refreshed so that
                            // the row now in the first comment slot shows it; otherwise only this
                            // position is reported as removed.
                            if (layoutTitleType.getVisibility() == View.VISIBLE) {
                                notifyDataSetChanged();
                            }else {
                                notifyItemRemoved(getAdapterPosition());
                            }
                        }
                    }
                }
            }
        }

        /**
         * The text is encoded before sending. The installed flag is true only when game has a
         * package name and that app is installed. A loading dialog opens before the request and is
         * closed by onNg, by onPoints, or by onOk when onPoints has not run; onOk always shows the
         * server message.
         */
        public final void postComment(String comment,
                                 String commentId, String replyId, String sourceId) {
            String cmt = EncodeUtils.encode(comment);
            boolean isInstalled = false;
            if (game != null && !TextUtils.isEmpty(game.getPackageName())) {
                isInstalled = AppUtils.isInstalled(mActivity, game.getPackageName());
            }
            LoadingDialogUtil.show(mActivity);
            ApiManager.getInstance().postComment(0, sourceId,
                    commentId, replyId, cmt, null, false, isInstalled,
                    mActivity, new ApiCallback<JBeanBase>() {

                        // Set by onPoints, which has already closed the loading dialog, so onOk
                        // skips the dismissal.
                        public boolean hasPoints;

                        @Override
                        public void onOk(JBeanBase result) {
                            ToastUtils.show(mActivity, result.getMsg());
                            if (hasPoints) {
                            } else {
                                LoadingDialogUtil.dismiss();
                            }
                        }

                        @Override
                        public void onNg(int code, String msg) {
                            LoadingDialogUtil.dismiss();
                        }

                        @Override
                        public void onPoints(Activity activity, List<BeanPoints> pts) {
                            hasPoints = true;
                            LoadingDialogUtil.dismiss();
                        }
                    });
        }
    }

    /**
     * Shows the game's rating summary and the buttons for rating and posting; it reads the
     * adapter's rating and game fields.
     */
    public class RatingViewHolder extends HMBaseViewHolder {

        @BindView(R.id.LayoutRatting)
        View LayoutRatting;
        @BindView(R.id.itemRatting)
        View itemRatting;
        @BindView(R.id.itemPostComment)
        View itemPostComment;
        @BindView(R.id.tvNoRatting)
        TextView tvNoRatting;
        @BindView(R.id.tvScoreTotalNum)
        TextView tvScoreTotalNum;
        @BindView(R.id.ratingBar)
        SimpleRatingBar ratingBar;
        @BindView(R.id.tvCommentPeopleNum)
        TextView tvCommentPeopleNum;

        @BindView(R.id.progressBar5)
        ProgressBar progressBar5;
        @BindView(R.id.progressBar4)
        ProgressBar progressBar4;
        @BindView(R.id.progressBar3)
        ProgressBar progressBar3;
        @BindView(R.id.progressBar2)
        ProgressBar progressBar2;
        @BindView(R.id.progressBar1)
        ProgressBar progressBar1;

        @BindView(R.id.ivComment)
        ImageView ivComment;
        @BindView(R.id.tvComment)
        TextView tvComment;

        @BindView(R.id.tvEmpty)
        TextView tvEmpty;

        public RatingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Checked once, when the holder is created. For a game with class id "40" whose app is
            // not installed, the post button is disabled, made transparent and set to 30dp high,
            // its icon is hidden and its text replaced, and tvNoRatting is disabled.
            if (game != null) {//当gameBean不为null时
                if (!AppUtils.isInstalled(mActivity, game.getPackageName())) {//app没有安装
                    if ("40".equals(game.getClassid())) {
                        /*App已安装后才可评论*/
                        ivComment.setVisibility(View.GONE);
                        tvComment.setText(R.string.comment_after_installation);
                        itemPostComment.setEnabled(false);
                        //背景色透明
                        itemPostComment.setBackgroundColor(Color.TRANSPARENT);
                        itemPostComment.getLayoutParams().height = DensityUtil.dp2px(30f);
                        // Changing the LayoutParams height alone does not remeasure the view, so a
                        // layout pass is requested.
                        itemPostComment.requestLayout();
                        tvNoRatting.setEnabled(false);

                    }
                }
            }
        }

        @Override
        public void onBind(int position) {
            itemView.setTag(RATTING_TAG);

            // Needs rating to be non-null. The bar gets half the score: 8.6 shows as 4.3 on the
            // bar.
            tvScoreTotalNum.setText(String.format("%s", rating.getRating()));
            ratingBar.setRating(rating.getRating() / 2f);

            // user_num is compared as a string; only exactly "0" hides the breakdown and shows the
            // empty text.
            if ("0".equals(rating.getUser_num())) {//如果评价等于0
                itemRatting.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
            } else {
                itemRatting.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.GONE);
            }

            // Each bar takes the percentage for its star level directly.
            progressBar5.setProgress(rating.getPercent5());
            progressBar4.setProgress(rating.getPercent4());
            progressBar3.setProgress(rating.getPercent3());
            progressBar2.setProgress(rating.getPercent2());
            progressBar1.setProgress(rating.getPercent1());

            RxView.clicks(itemRatting).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                }
            });
            // 还没评分
            RxView.clicks(tvNoRatting).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {

                @Override
                public void accept(Object o) throws Exception {
                    // This view and itemPostComment both post "post_comment" on RxBus; whatever
                    // happens next is up to the subscribers.
                    String eventTag = "post_comment";
                    RxBus.getDefault().post(eventTag);
                }
            });

            // 发表评论
            RxView.clicks(itemPostComment).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    String eventTag = "post_comment";
                    RxBus.getDefault().post(eventTag);
                }
            });

        }
    }

    /**
     * Placeholder row that addItems adds when the total is zero. Its text is set once in the
     * constructor, so onBind has nothing to do.
     */
    public class EmptyViewHolder extends HMBaseViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
            TextView tvEmpty = itemView.findViewById(R.id.tvEmpty);
            tvEmpty.setText(R.string.no_comment);
        }

        @Override
        public void onBind(int position) {

        }
    }

    /**
     * True when the last page-1 load held five or more hot comments.
     */
    public boolean showAllHot() {
        return hasManyHot;
    }

}
