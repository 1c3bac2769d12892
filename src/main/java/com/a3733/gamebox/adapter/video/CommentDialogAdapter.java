/*
 * Adapts comment data for a game or a video into a RecyclerView list with three row kinds: a
 * rating summary header, an empty-list placeholder, and comment rows with nested replies. addItems
 * builds the item list, inserting placeholder BeanComment objects whose view type chooses their
 * layout in onCreate. Each comment row wires like, share, reply and long-press actions to
 * ApiManager calls and dialogs. Replies are paged per comment through its childPage counter, which
 * onBind reads to limit what the reply widget shows and commentMoreListener advances, either
 * locally or by fetching. Reply input goes through initInputTextMsgDialog, then updateInputHint,
 * then the dialog's send callback, sendComment and postComment. Sort changes and rating taps are
 * posted as RxBus strings for a subscriber to act on.
 */
package com.a3733.gamebox.adapter.video;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import popup.CommentPopup;
import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

import image.ImageLoader;

import bus.RxBus;

import app.adpopup.AppUtils;
import util.LoadingDialogUtil;
import util.TimeUtils;
import util.ToastUtils;

import binder.CommentBinder;

import encode.EncodeUtils;

import manager.AppSettings;
import manager.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;
import cn.luhaoming.libraries.photoviewer.ImageItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.BeanRating;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanDynamicSupport;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.cy.JBeanComment;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.NineImageAdapter;
import com.a3733.gamebox.widget.NineView;
import com.a3733.gamebox.widget.RichIcon;
import com.a3733.gamebox.widget.dialog.CommentRuleDialog;
import com.a3733.gamebox.widget.dialog.InputTextMsgDialog;
import com.a3733.gamebox.widget.dialog.ShareCommentDialog;
import com.a3733.gamebox.widget.video.VerticalCommentLayout;
import com.jakewharton.rxbinding2.view.RxView;

import expand.ExpandStatus;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds the adapter-wide state that all holders read: the game, the sort order, the rating, the
 * video flag and the current input dialog. The holder classes are inner classes so they can reach
 * this state directly.
 */
public class CommentDialogAdapter extends HMBaseAdapter<BeanComment> {

    /**
     * View type for the placeholder row that addItems inserts when the comment total is zero.
     */
    public static final int TYPE_EMPTY = 3;
    /**
     * View type for the rating header row. Any other view type falls through to the normal comment
     * row in onCreate.
     */
    public static final int TYPE_RATING = 1;
    public BeanGame game;
    public String packageName;
    /**
     * The sort key as a string: "0" is default, "2" is newest and "3" is hottest. The rating
     * header's radio group writes it and getOrderType exposes it to callers.
     */
    public String orderType = "0";
    /**
     * Must be set through setRating before a first-page addItems, or no rating header is added.
     * RatingViewHolder.onBind dereferences it.
     */
    public BeanRating rating;
    public InputTextMsgDialog inputDialog;
    public int inputTop;
    /**
     * Taken from the first page's total in addItems or addHotItems. It labels every "全部评论" item
     * and decides whether addItems refreshes the list.
     */
    public int commentCount;

    public boolean hasHeader; // 列表带头部时，位置需减一
    public boolean hideEmpty; // 为 true 时隐藏空布局
    public boolean video;
    /**
     * Used as the target id when a new top-level comment is sent, meaning position is negative.
     */
    public int sourceId;
    /**
     * When true, the rating header hides its rules icon and comment rows hide the share button.
     * The header reads it in its constructor.
     */
    public boolean upDetail;

    public RecyclerView recyclerView;

    public CommentDialogAdapter(Activity context, BeanGame game) {
        super(context);
        this.game = game;
        packageName = game.getPackageName();
    }

    public CommentDialogAdapter(Activity context, BeanGame game, boolean hideEmpty) {
        super(context);
        this.game = game;
        packageName = game.getPackageName();
        this.hideEmpty = hideEmpty;
    }

    /**
     * Unlike the other constructors, this one leaves packageName unset. For video lists the
     * rating-header condition in addItems therefore depends on packageName staying empty.
     */
    public CommentDialogAdapter(Activity context, BeanGame game, boolean video, int sourceId) {
        super(context);
        this.game = game;
        this.video = video;
        this.sourceId = sourceId;
    }

    @Override
    public int getItemViewType(int position, BeanComment item) {
        // Each bean carries its own view type, so the placeholder beans created in addItems choose
        // their layouts without special position logic.
        return item.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_RATING:
                return new RatingViewHolder(inflate(parent, R.layout.layout_game_rating));
            case TYPE_EMPTY:
                return new CommentDialogAdapter.EmptyViewHolder(
                        inflate(parent, R.layout.layout_comment_empty));

            default:
                // Any view type other than the two constants, including what ordinary server
                // comments carry, gets the full comment row.
                return new ViewHolder(inflate(parent, R.layout.item_comment_video));
        }
    }

    /**
     * Header row that shows the average score, the per-star distribution bars, the sort selector
     * and the entry point for rating the game.
     */
    public class RatingViewHolder extends HMBaseViewHolder {

        @BindView(R.id.LayoutRatting)
        View LayoutRatting;
        @BindView(R.id.itemRatting)
        View itemRatting;
        @BindView(R.id.tvNoRatting)
        TextView tvNoRatting;
        @BindView(R.id.tvScoreTotalNum)
        TextView tvScoreTotalNum;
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

        @BindView(R.id.tvEmpty)
        TextView tvEmpty;
        @BindView(R.id.tvScoreTotalCount)
        TextView tvScoreTotalCount;
        @BindView(R.id.ivReviewRules)
        ImageView ivReviewRules;
        @BindView(R.id.rgType)
        RadioGroup rgType;

        public RatingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Disables the rate-game button for games whose class id is "40" when the package is
            // not installed on the device.
            if (game != null &&
                    !AppUtils.isInstalled(activity, game.getPackageName()) &&
                    "40".equals(game.getClassid())) {
                tvNoRatting.setEnabled(false);
            }
            // Read once when the holder is created, so setIsUpDetail must run before the header
            // row is inflated to take effect.
            ivReviewRules.setVisibility(upDetail ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onBind(int position) {

            // The tag lets other code locate the header view inside the list.
            itemView.setTag("ratting_tag");

            tvScoreTotalNum.setText(String.format(activity.getString(R.string.score_placeholder), rating.getRating()));

            // The server's user count arrives as a string. Only the exact value "0" switches to
            // the empty state, which hides the distribution and shows tvEmpty.
            if ("0".equals(rating.getUser_num())) {
                itemRatting.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.VISIBLE);
                tvScoreTotalCount.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.GONE);
                tvScoreTotalCount.setVisibility(View.VISIBLE);
                itemRatting.setVisibility(View.VISIBLE);
                tvScoreTotalCount.setText(String.format(activity.getString(R.string.scores), rating.getUser_num
                        ()));
            }


            // The five bars take the per-star percentages directly, so each bar's max is assumed
            // to be 100.
            progressBar5.setProgress(rating.getPercent5());
            progressBar4.setProgress(rating.getPercent4());
            progressBar3.setProgress(rating.getPercent3());
            progressBar2.setProgress(rating.getPercent2());
            progressBar1.setProgress(rating.getPercent1());

            // Reflects the current sort order in the radio group. An unknown orderType value falls
            // back to the default button.
            switch (orderType) {
                case "0":
                default:
                    rgType.check(R.id.rbDefault);
                    break;
                case "2":
                    rgType.check(R.id.rbNewest);
                    break;
                case "3":
                    rgType.check(R.id.rbHottest);
                    break;
            }
            // A change updates the shared orderType and posts "order_comment". The adapter does
            // not reload itself; whoever subscribes to that event is expected to fetch with
            // getOrderType().
            rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rbDefault:
                            orderType = "0";
                            break;
                        case R.id.rbNewest:
                            orderType = "2";
                            break;
                        case R.id.rbHottest:
                            orderType = "3";
                            break;
                    }
                    RxBus.getInstance().post("order_comment");
                }
            });

            // throttleFirst passes only the first tap in each 500 ms window, so a double tap posts
            // "post_comment" once.
            RxView.clicks(tvNoRatting)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            RxBus.getInstance().post("post_comment");
                        }
                    });

            // 查看评论规则
            RxView.clicks(ivReviewRules)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            WebViewActivity.start(activity, ApiEndpoints2.H5PageUrls.standardUrl());
                        }
                    });

        }
    }

    /**
     * Placeholder row used when the comment total is zero.
     */
    public class EmptyViewHolder extends HMBaseViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);

            // In video mode the placeholder's height is changed to wrap content. Otherwise
            // hideEmpty makes the whole row GONE. hideEmpty has no effect when video is true.
            if (video) {
                LinearLayout llEmptyView = itemView.findViewById(R.id.llEmptyView);
                // The cast assumes llEmptyView's layout params are RecyclerView.LayoutParams,
                // which holds only when llEmptyView is the row's root view.
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) llEmptyView.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                llEmptyView.setLayoutParams(layoutParams);
            } else if (hideEmpty) {
                itemView.setVisibility(View.GONE);
            }

            TextView tvEmpty = itemView.findViewById(R.id.tvEmpty);
            tvEmpty.setText(R.string.no_comment);
        }

        @Override
        public void onBind(int position) {

        }
    }

    /**
     * Full comment row: author, content, images, like and share actions, and a paged list of
     * replies.
     */
    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like_count)
        TextView tvLikeCount;
        @BindView(R.id.ll_like)
        LinearLayout llLike;
        @BindView(R.id.ll_share)
        LinearLayout llShare;
        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @BindView(R.id.tvUserNickname)
        TextView tvUserNickname;
        @BindView(R.id.tvTop)
        TextView tvTop;
        @BindView(R.id.ivSvip)
        View ivSvip;
        @BindView(R.id.expIcon)
        ExpIcon expIcon;
        @BindView(R.id.richIcon)
        RichIcon richIcon;
        @BindView(R.id.tvGoodComment)
        ImageView tvGoodComment;
        @BindView(R.id.tv_content)
        EmojiTextView tvContent;
        @BindView(R.id.nineView)
        NineView nineView;
        @BindView(R.id.llReply)
        LinearLayout llReply;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_group)
        RelativeLayout rlGroup;
        @BindView(R.id.llComments)
        View llComments;
        @BindView(R.id.verticalCommentLayout)
        VerticalCommentLayout commentWidget;
        @BindView(R.id.tvPlayTime)
        TextView tvPlayTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {

            BeanComment item = getItem(position);
            // Marks the bean as a comment item on every bind.
            item.setComments(true);
            ivLike.setImageResource(
                    item.getIsSupport() == 0 ? R.mipmap.ic_comment_like_off : R.mipmap.ic_comment_like_on);
            Resources resources = activity.getResources();
            tvLikeCount.setTextColor(resources.getColor(
                    item.getIsSupport() == 0 ? R.color.text_999 : R.color.colorPrimary));
            // A zero or negative count shows the "like" label instead of a number. For example, a
            // count of 0 shows the label and a count of 7 shows "7".
            tvLikeCount.setText(
                    item.getSupportCount() <= 0 ? activity.getString(R.string.fabulous_like) :
                            "" + item.getSupportCount());

            String createTime = TimeUtils.formatTime(item.getCreateTime());
            tvTime.setText(createTime);

            // getUser() must be non-null here; an empty play time hides its view.
            String playTime = item.getUser().getPlayTime();
            tvPlayTime.setVisibility(isEmpty(playTime) ? View.GONE : View.VISIBLE);
            tvPlayTime.setText(playTime);

            // 用户信息（头像、vip、昵称）
            CommentBinder.bindUser(activity, item, ivUserAvatar, tvUserNickname, ivSvip, expIcon,
                    richIcon);

            // Only the "置顶评论" title, which addItems and addHotItems give to pinned comments, shows
            // the pinned badge. Hot and regular titles keep it hidden.
            String titleType = item.getTitleType();
            if (!isEmpty(titleType)) {
                switch (titleType) {
                    case "置顶评论":
                        tvTop.setVisibility(View.VISIBLE);
                        break;
                    default:
                        tvTop.setVisibility(View.GONE);
                        break;
                }
            } else {
                tvTop.setVisibility(View.GONE);
            }

            // getImages() must return a list; a new NineImageAdapter is built on each bind.
            ArrayList<ImageItem> images = item.getImages();
            if (images.size() > 0) {
                nineView.setVisibility(View.VISIBLE);
                NineImageAdapter adapter = new NineImageAdapter(activity, images);
                nineView.setAdapter(adapter);
            } else {
                nineView.setVisibility(View.GONE);
            }

            CommentBinder.bindUserContent(activity, item.getUser(), tvContent);

            // 内容
            tvContent.setExpandOrContractClickListener(status2 -> {
                item.setExpand(!status2.equals(ExpandStatus.STATUS_CONTRACT));
            });
            if (!item.isExpand()) {
                tvContent.setContent(
                        CommentBinder.formatContent(activity, item.getContent()).toString());
            } else {
                tvContent.setText(CommentBinder.formatContent(activity, item.getContent()));
            }

            // 精选评论标签
            if (isEmpty(item.getGoldUrl())) {
                tvGoodComment.setVisibility(View.GONE);
            } else {
                tvGoodComment.setVisibility(View.VISIBLE);
                ImageLoader.load(activity, item.getGoldUrl(), tvGoodComment, 0);
            }
            RxView.clicks(tvGoodComment)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            new CommentRuleDialog(activity).show();
                        }
                    });

            final List<BeanComment> replies = item.getReplies();
            if (replies != null && replies.size() > 0) {
                llComments.setVisibility(View.VISIBLE);
                commentWidget.setVisibility(View.VISIBLE);
                // Each reply records its index within the parent so the reply widget can report
                // which child was tapped.
                for (int i = 0; i < replies.size(); i++) {
                    replies.get(i).setChildPosition(i);
                }
                // The widget keeps the adapter position and passes it back to the like, reply and
                // more listeners.
                commentWidget.setPosition(position);
                commentWidget.setOnCommentItemClickListener(commentItemListener);
                commentWidget.setOnCommentItemMoreClickListener(commentMoreListener);

                // Maps childPage to a display limit (show) and the count handed to setTotalCount
                // (shown). Page 1 gives limit 0 and count 1. Page 2 gives limit 3, page 3 gives
                // limit 13, and page n≥4 gives limit 10n−17, so page 4 is 23 and page 5 is 33.
                // When more replies are cached than the limit, the count is limit+1; otherwise it
                // is replyCount.
                int size = item.getReplies().size();
                int childPage = item.getChildPage();
                int replyCount = item.getReplyCount();
                int show;
                int shown;
                if (childPage == 1) { // 第一页
                    show = 0;
                    shown = 1;
                } else if (childPage == 2) { // 第二页
                    show = 3;
                    shown = size > 3 ? 4 : replyCount;
                } else if (childPage == 3) { // 第三页
                    show = 13;
                    shown = size > 13 ? 14 : replyCount;
                } else {
                    show = childPage * 10 - 17;
                    shown = size > show ? show + 1 : replyCount;
                }

                commentWidget.setTotalCount(shown);
                if (childPage == 1) {
                    // Only page 1 passes the server's reply total to the widget; later pages pass
                    // 0.
                    commentWidget.addCommentsWithLimit(replies, show, false, replyCount);
                } else {
                    commentWidget.addCommentsWithLimit(replies, show, false, 0);
                }
            } else {
                llComments.setVisibility(View.GONE);
                commentWidget.setVisibility(View.GONE);
            }

            // INVISIBLE rather than GONE keeps the share slot's space so the row layout does not
            // shift.
            llShare.setVisibility(
                    AppSettings.getInstance().isShareEnabled() && !upDetail ? View.VISIBLE : View.INVISIBLE);


            /*
             * 回复
             */
            Observable<Object> objectObservable = RxView.clicks(rlGroup)
                    .throttleFirst(500, TimeUnit.MILLISECONDS);
            objectObservable.subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (!UserManager.getInstance().isLoggedIn()) {
                        LoginActivity.startForResult(activity);
                        return;
                    }
                    // Replying to the top-level comment passes no target reply. The row's parent
                    // view is used to read inputTop.
                    initInputTextMsgDialog((View) rlGroup.getParent(), false, position);
                }
            });
            RxView.clicks(llReply)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (!UserManager.getInstance().isLoggedIn()) {
                                LoginActivity.startForResult(activity);
                                return;
                            }
                            initInputTextMsgDialog((View) rlGroup.getParent(), false, position);
                        }
                    });
            // Returning true consumes the long press so it does not also count as a click.
            rlGroup.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    BeanComment comment = getItem(position);
                    CommentPopup.show(activity, comment);
                    return true;
                }
            });

            /**
             * 点赞
             */
            Observable<Object> likeObservable = RxView.clicks(llLike)
                    .throttleFirst(500, TimeUnit.MILLISECONDS);
            likeObservable.subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {

                    if (!UserManager.getInstance().isLoggedIn()) {
                        LoginActivity.startForResult(activity);
                        return;
                    }

                    final BeanComment comment = getItem(position);
                    // 104 is sent for video comments and 103 otherwise. The same mapping is used
                    // for reply likes, reply fetches and posting.
                    int type = video ? 104 : 103;
                    // The comment id is a string parsed with Integer.valueOf, so a non-numeric id
                    // throws NumberFormatException here.
                    ApiManager.getInstance().supportComment(type, Integer.valueOf(comment.getCommentId()), activity,
                            new ApiCallback<JBeanDynamicSupport>() {
                                @Override
                                public void onOk(JBeanDynamicSupport result) {
                                    ToastUtils.show(activity, result.getMsg());
                                    // The count rises only on the first like. For example, a count
                                    // of 5 with isSupport 0 becomes 6, and a repeat success leaves
                                    // it at 5. Success always sets isSupport to 1, and nothing
                                    // here ever un-likes.
                                    comment.setSupportCount(comment.getIsSupport() == 0 ? comment.getSupportCount()
                                            + 1 : comment.getSupportCount());
                                    comment.setIsSupport(1);
                                    // The position captured at bind time is refreshed. If items
                                    // shift before the response arrives, a different row is
                                    // redrawn.
                                    notifyItemChanged(position);
                                }

                                @Override
                                public void onNg(int code, String msg) {
                                }
                            });
                }
            });
            // 分享
            Observable<Object> shareObservable = RxView.clicks(llShare).throttleFirst(500,
                    TimeUnit.MILLISECONDS);
            shareObservable.subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    BeanComment item = getItem(position);
                    showShareDialog(item);
                }
            });
        }

        /**
         * Fetches share info for the game, then opens the share dialog with the comment. The
         * loading dialog is dismissed on both success and failure. A null item returns before any
         * request is made.
         */
        public final void showShareDialog(BeanComment item) {
            if (item == null) {
                return;
            }
            LoadingDialogUtil.show(activity);
            ApiManager.getInstance().getShareInfo(activity, "1", game.getId(), new ApiCallback<JBeanShareInfo>() {
                @Override
                public void onOk(JBeanShareInfo result) {
                    LoadingDialogUtil.dismiss();
                    new ShareCommentDialog(activity, item, result.getData()).show();
                }

                @Override
                public void onNg(int code, String msg) {
                    LoadingDialogUtil.dismiss();
                }
            });
        }

        /**
         * Handles likes and replies on nested replies. Here position is the value given to
         * commentWidget.setPosition, meaning the parent's adapter position.
         */
        public VerticalCommentLayout.OnCommentItemClickListener commentItemListener = new VerticalCommentLayout.OnCommentItemClickListener() {
            @Override
            public void onItemLike(View v, BeanComment commentDemo, int position) {

                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(activity);
                    return;
                }

                int type = video ? 104 : 103;
                ApiManager.getInstance().supportComment(type, Integer.valueOf(commentDemo.getCommentId()), activity,
                        new ApiCallback<JBeanDynamicSupport>() {
                            @Override
                            public void onOk(JBeanDynamicSupport result) {
                                ToastUtils.show(activity, result.getMsg());
                                // Applies the same first-like counting as the top-level like, on
                                // the reply bean.
                                commentDemo.setSupportCount(commentDemo.getIsSupport() == 0 ? commentDemo.getSupportCount()
                                        + 1 : commentDemo.getSupportCount());
                                commentDemo.setIsSupport(1);
                                notifyItemChanged(position);
                            }

                            @Override
                            public void onNg(int code, String msg) {
                            }
                        });
            }

            @Override
            public void onItemReply(View v, BeanComment commentDemo, int position) {
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(activity);
                    return;
                }
                // Passes the tapped reply so the dialog hint and the posted child id refer to it.
                initInputTextMsgDialog(v, true, commentDemo, position);
            }
        };
        public VerticalCommentLayout.OnCommentItemMoreClickListener commentMoreListener = new VerticalCommentLayout.OnCommentItemMoreClickListener() {
            // Loads the next page of replies. It uses replies already cached when possible and
            // otherwise asks the server.
            @Override
            public void onMoreClick(final View moreView, final View loadingView, int position) {

                // Swaps the more button for the loading view while work is pending.
                toggleViews(moreView, loadingView, true, false);

                // Converts the adapter position to an index in items when a header precedes the
                // list, as noted on hasHeader.
                int index = hasHeader ? position - 1 : position;

                final BeanComment comment = getItems().get(index);
                int childPage = comment.getChildPage();
                int rCount = comment.getReplies().size();
                // Page 1 holds only the preview replies, so they are cleared before page 1 is
                // fetched and appended.
                if (childPage == 1) {
                    comment.getReplies().removeAll(comment.getReplies());
                } else if (childPage == 2) {
                    // If the cached count covers the next limit, childPage is advanced without a
                    // request. Page 2 needs 3 to 9 cached, page 3 needs 13 to 19, and page n≥4
                    // needs 10n−17 up to 10n−11. For example, page 4 needs 23 to 29.
                    if (3 <= rCount && rCount < 10) {
                        comment.setChildPage(childPage + 1);
                        notifyItemChanged(position);
                        toggleViews(moreView, loadingView, false, false);
                        return;
                    }
                } else if (childPage == 3) {
                    if (13 <= rCount && rCount < 20) {
                        comment.setChildPage(childPage + 1);
                        notifyItemChanged(position);
                        toggleViews(moreView, loadingView, false, false);
                        return;
                    }
                } else {
                    int out = childPage * 10 - 17;
                    if (out <= rCount && rCount < out + 7) {
                        comment.setChildPage(childPage + 1);
                        notifyItemChanged(position);
                        toggleViews(moreView, loadingView, false, false);
                        return;
                    }
                }

                int childType = video ? 104 : 103;
                ApiManager.getInstance().getCommentReplies(
                        String.valueOf(childType),
                        comment.getSourceId(),
                        comment.getCommentId(),
                        childPage,
                        "10",
                        "11",
                        activity, new ApiCallback<JBeanComment>() {
                            @Override
                            public void onOk(JBeanComment response) {
                                // Hides loading but leaves the more button hidden. The rebind from
                                // notifyItemChanged redraws the reply widget.
                                toggleViews(moreView, loadingView, false, false);
                                final BeanComment data = response.getData();
                                if (data == null) {
                                    return;
                                }
                                final List<BeanComment> replies = data.getReplies();
                                // An empty page still advances childPage, so the next onBind
                                // raises the limit and falls back to replyCount for the total.
                                if (replies.size() == 0) {
                                    comment.setChildPage(childPage + 1);
                                } else {
                                    comment.getReplies().addAll(replies);
                                    comment.setChildPage(comment.getChildPage() + 1);
                                }
                                notifyItemChanged(position);
                            }

                            @Override
                            public void onNg(int code, String msg) {
                                ToastUtils.show(activity, msg);
                                // On failure the error message is shown and the more button is
                                // restored so the user can retry.
                                toggleViews(moreView, loadingView, false, true);
                            }
                        });
            }

            @Override
            public void onCollapse(View moreView, int position) {
                // Resetting childPage to 1 makes onBind show only the preview again. The list then
                // scrolls back to the parent row.
                int index = hasHeader ? position - 1 : position;
                BeanComment remove = getItems().get(index);
                remove.setChildPage(1);
                notifyItemChanged(position);
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(position);
                }
            }
        };
    }

    /**
     * With show true, the more button is hidden (INVISIBLE) and loading is shown. With show false,
     * loading is removed and the more button reappears only when isEnd is true.
     */
    public final void toggleViews(final View moreView, final View loadingView, boolean show,
            boolean isEnd) {
        if (show) {
            moreView.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
            if (isEnd) {
                moreView.setVisibility(View.VISIBLE);
            }
        }
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * On the first page (orderType 1) the list is rebuilt from pinned then hot comments, numbered
     * "TOP n" and "HOT n". In every case the list is cut to its first three items. For example, 2
     * pinned and 4 hot become 6, then 2 pinned plus 1 hot. The method does not notify the adapter.
     */
    public void addHotItems(JBeanCommentList.DataBean data, int orderType) {

        if (orderType == 1) {
            items.clear();

            commentCount = data.getCmtSum();
            // 置顶评论
            List<BeanComment> tops = data.getTops();
            if (tops != null && !tops.isEmpty()) {
                for (int i = 0; i < tops.size(); i++) {
                    tops.get(i).setTitleType("置顶评论");
                    tops.get(i).setHotNo("TOP " + (i + 1));
                }
                items.addAll(tops);
            }
            // 热门评论
            List<BeanComment> hots = data.getHots();
            if (hots != null && !hots.isEmpty()) {
                for (int i = 0; i < hots.size(); i++) {
                    hots.get(i).setTitleType("热门评论");
                    hots.get(i).setHotNo("HOT " + (i + 1));
                }
                items.addAll(hots);
            }
        }
        if (items.size() > 3) {
            List<BeanComment> sub = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                sub.add(i, items.get(i));
            }
            items.clear();
            items.addAll(sub);
        }
    }

    /**
     * A first page (orderType 1) clears the list and rebuilds the header section. Any other order
     * type only appends. The regular comments are then appended, so later pages extend the list.
     */
    public void addItems(JBeanCommentList.DataBean data, int orderType) {

        if (orderType == 1) {
            items.clear();

            // The rating header is added only when a package name exists and setRating ran
            // beforehand.
            if (!isEmpty(packageName) && rating != null) {
                BeanComment beanComment0 = new BeanComment();
                beanComment0.setViewType(TYPE_RATING);
                items.add(beanComment0); // 添加评分
            }

            commentCount = data.getCmtSum();
            // A zero total adds the empty placeholder row after the optional rating header.
            if (commentCount == 0) {
                BeanComment beanComment2 = new BeanComment();
                beanComment2.setViewType(TYPE_EMPTY);
                items.add(beanComment2);
            }
            // 置顶评论
            List<BeanComment> tops = data.getTops();
            if (tops != null && !tops.isEmpty()) {
                for (int i = 0; i < tops.size(); i++) {
                    tops.get(i).setTitleType("置顶评论");
                    tops.get(i).setHotNo("TOP " + (i + 1));
                }
                items.addAll(tops);
            }
            // 热门评论
            List<BeanComment> hots = data.getHots();
            if (hots != null && !hots.isEmpty()) {
                for (int i = 0; i < hots.size(); i++) {
                    hots.get(i).setTitleType("热门评论");
                    hots.get(i).setHotNo("HOT " + (i + 1));
                }
                items.addAll(hots);
            }
        }
        // 全部评论
        List<BeanComment> comments = data.getComments();
        if (comments != null && !comments.isEmpty()) {
            for (int i = 0; i < comments.size(); i++) {
                // Every regular comment carries the total from the latest first page, for example
                // "全部评论(42)".
                comments.get(i).setTitleType("全部评论(" + commentCount + ")");
            }
            items.addAll(comments);
        }
        // Renumbers every item's position after each append. A childPage below 1 is raised to 1,
        // while values above 1 are kept so expanded replies survive later loads.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setPosition(i);
            if (items.get(i).getChildPage() <= 1) {
                items.get(i).setChildPage(1);
            }
        }
        // The list is refreshed here only when the total is nonzero. With a zero total, the
        // placeholder added above appears only after some other refresh.
        if (commentCount != 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * Dismisses the dialog if it is showing, cancels it and drops it, so the next
     * initInputTextMsgDialog builds a fresh one.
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

    public void setRating(BeanRating rating) {
        this.rating = rating;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    /**
     * Must run before the rating header is created, because that holder reads upDetail only in its
     * constructor.
     */
    public void setIsUpDetail() {
        upDetail = true;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void initInputTextMsgDialog(final View v, final boolean isReply, final int position) {
        // Used for replies to a top-level comment, where no specific reply is targeted.
        initInputTextMsgDialog(v, isReply, null, position);
    }

    public void initInputTextMsgDialog(final View v, final boolean isReply,
            final BeanComment commentDemo, final int position) {

        // Because the old dialog is always dropped first, a new dialog is created below each time.
        // Its send listener therefore captures the current isReply, commentDemo and position.
        dismissInputDialog();

        if (v != null) {
            inputTop = v.getTop();
        }

        if (inputDialog == null) {
            inputDialog = new InputTextMsgDialog(activity, R.style.recommendDialog);
            inputDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {

                @Override
                public void onTextSend(String msg) {
                    sendComment(isReply, commentDemo, position, msg);
                }

                @Override
                public void dismiss() {
                }
            });
        }

        updateInputHint(isReply, commentDemo, position);

        showInputTextMsgDialog();
    }

    /**
     * With position ≥ 0, the item's comment id becomes the host id, and a reply also sends the
     * target reply's id as the child id. A reply with a null commentDemo posts nothing. A negative
     * position posts a new top-level comment against sourceId.
     */
    public final void sendComment(boolean isReply, BeanComment commentDemo, int position, String msg) {
        if (position >= 0) {
            if (!isReply) {
                BeanComment comment = getItem(position);
                postComment(msg, comment.getCommentId(), null, comment.getSourceId());
            } else {
                BeanComment comment = getItem(position);
                if (commentDemo != null) {
                    postComment(msg, comment.getCommentId(), commentDemo.getCommentId(),
                            comment.getSourceId());
                }
            }
        } else {
            postComment(msg, null, null, String.valueOf(sourceId));
        }
    }

    public final void postComment(String content, String hostId, String childId, String sourceId) {
        // The text is encoded before it is sent.
        content = EncodeUtils.encode(content);
        // The flag is true only when the game has a package name and that package is installed.
        boolean autoDownload = !TextUtils.isEmpty(game.getPackageName())
                && AppUtils.isInstalled(activity, game.getPackageName());
        LoadingDialogUtil.show(activity);
        // 发布评论(新版)
        int type = video ? 104 : 103;
        // Video comments target the given source id. Game comments always use the game id and
        // ignore the sourceId argument.
        String id = video ? sourceId : game.getId();
        ApiManager.getInstance().postComment(String.valueOf(type), 0, id, hostId, childId, content, null, false, autoDownload, activity,
                new ApiCallback<JBeanBase>() {

                    // Set when onPoints has already dismissed the loading dialog, so onOk skips
                    // dismissing it a second time.
                    public boolean isShowLoading;

                    @Override
                    public void onPoints(Activity activity, List<BeanPoints> beans) {
                        isShowLoading = true;
                        LoadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onOk(JBeanBase result) {
                        ToastUtils.show(CommentDialogAdapter.this.activity, result.getMsg());
                        if (isShowLoading) {
                            return;
                        }
                        LoadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        LoadingDialogUtil.dismiss();
                    }
                });
    }

    /**
     * A top-level reply uses the author's nickname plus a suffix as the hint. A nested reply uses
     * the target's nickname. A negative position sets no hint.
     */
    public final void updateInputHint(boolean isReply, BeanComment commentDemo, int position) {
        if (position >= 0) {
            if (!isReply) { // 如果是回复楼主
                BeanComment comment = getItem(position);
                inputDialog.setComment(
                        comment.getUser().getNickname() + activity.getString(
                                R.string.author_one));
            } else { // 回复，指定二级评论
                if (commentDemo != null) {
                    inputDialog.setReply(commentDemo.getUser().getNickname());
                }
            }
        }
    }

    /**
     * Requires inputDialog to be non-null, which holds when this is called through
     * initInputTextMsgDialog.
     */
    public void showInputTextMsgDialog() {
        inputDialog.show();
    }

}
