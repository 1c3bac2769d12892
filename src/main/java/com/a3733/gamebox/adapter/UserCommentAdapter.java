/*
 * Feeds a list of BeanComment rows into a list adapter. The name and action text of each row
 * follow the adapter's viewType, and classId switches a row between a plain comment layout and a
 * player-recommendation layout. Clicks on the cards and rows go through handleCommentClick or
 * CommentClickConsumer, either to openSource, which starts the detail screen for the comment's
 * source, or to a reply dialog whose text postComment sends through ApiManager. A checkbox mode
 * keeps selection per position in checkedItems, and each add notifies OnCheckChangeListener with
 * the recomputed all-checked state.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import util.DensityUtil;
import util.LoadingDialogUtil;
import util.TimeUtils;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import binder.CommentBinder;

import encode.EncodeUtils;

import manager.UserManager;

import image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;
import cn.luhaoming.libraries.photoviewer.ImageItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.NewsDetailActivity;
import com.a3733.gamebox.ui.index.Dynamic2SquareDetailActivity;
import com.a3733.gamebox.ui.player.RecommendDetailActivity;
import com.a3733.gamebox.widget.NineImageAdapter;
import com.a3733.gamebox.widget.NineView;
import com.a3733.gamebox.widget.dialog.InputTextMsgDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 评论 适配器
 */
public class UserCommentAdapter extends HMBaseAdapter<BeanComment> {

    /**
     * Values for viewType. With 1 every row is labelled as the current user's, with 2 rows are
     * labelled as replies to or from the current user, and any other value, such as 3, takes the
     * default branch in onBind and in CommentClickConsumer.
     */
    public static final int TYPE_SELF = 1;
    public static final int TYPE_REPLY_ME = 2;
    public static final int TYPE_OTHER_USER = 3;

    /**
     * Snapshot of the signed-in user taken in the constructor. Both stay null when no user was
     * signed in at that point, and a later sign-in is not picked up.
     */
    public String userAvatar;
    public String userId;
    public int viewType;
    public boolean showCheckBox;
    /**
     * Selection state keyed by adapter position. Positions never written read as false, so newly
     * added rows count as unchecked.
     */
    public SparseBooleanArray checkedItems = new SparseBooleanArray();
    /**
     * At most one reply dialog is held. dismissInputDialog cancels and drops it before each new
     * reply, so it is rebuilt every time.
     */
    public InputTextMsgDialog inputDialog;
    public OnCheckChangeListener checkChangeListener;

    public UserCommentAdapter(Activity activity, int viewType) {
        super(activity);
        this.viewType = viewType;
        BeanUser user = UserManager.getInstance().getUser();
        if (user != null) {
            userAvatar = user.getAvatar();
            userId = user.getUserId();
        }
    }

    /**
     * After the list grows, the all-checked state is sent again because the new rows have no entry
     * in checkedItems. For example, with rows 0–2 checked, adding a fourth row makes isCheckedAll
     * return false.
     */
    @Override
    public void addItem(BeanComment item) {
        super.addItem(item);
        if (checkChangeListener != null) {
            checkChangeListener.onCheckChanged(isCheckedAll());
        }
    }

    /**
     * Sends the all-checked state again after a batch add, for the same reason as addItem.
     */
    @Override
    public void addItems(List<BeanComment> items, boolean refresh) {
        super.addItems(items, refresh);
        if (checkChangeListener != null) {
            checkChangeListener.onCheckChanged(isCheckedAll());
        }
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType argument is. The variation between
        // rows comes from the adapter's viewType field and the comment's classId in onBind.
        return new ViewHolder(inflate(parent, R.layout.item_user_comment));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @BindView(R.id.tvUsername)
        TextView tvUsername;
        @BindView(R.id.tvAction)
        TextView tvAction;
        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvContentMain)
        TextView tvContentMain;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.layoutRes)
        View layoutRes;
        @BindView(R.id.layoutPlayRec)
        View layoutPlayRec;
        @BindView(R.id.layoutGamePlayRec)
        View layoutGamePlayRec;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTittle)
        TextView tvTittle;
        @BindView(R.id.tvSubTittle)
        TextView tvSubTittle;
        @BindView(R.id.ivIconPlayRec)
        ImageView ivIconPlayRec;
        @BindView(R.id.tvTittlePlayRec)
        TextView tvTittlePlayRec;
        @BindView(R.id.tvSubTittlePlayRec)
        TextView tvSubTittlePlayRec;
        @BindView(R.id.tvCreatedAtPlayRec)
        TextView tvCreatedAtPlayRec;
        @BindView(R.id.nineView)
        NineView nineView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // imageView is sized through DensityUtil.scaleView with a factor of 1/3 once per
            // holder, not on every bind.
            DensityUtil.scaleView(activity, imageView, 1 / 3.0f);
        }

        @Override
        public void onBind(int position) {
            // Both classId branches below set the visibility of every optional section, because
            // holders are reused for rows of differing classId.
            final BeanComment comment = getItem(position);
            final BeanUser user = comment.getUser();
            final String userId = user.getUserId();
            CommentBinder.applyUserStyle(activity.getResources(), user, tvUsername);

            // viewType here is the adapter field, not onCreate's parameter. Example: with viewType
            // 2 and a comment whose author id equals the signed-in id, the row shows the "you"
            // text with the reply-to-yourself action. If the signed-in id is null, the equals
            // check fails and the author's nickname is shown.
            switch (viewType) {
                case TYPE_SELF:
                    // Self rows show the signed-in user's cached avatar rather than the comment
                    // author's.
                    ImageLoader.loadAvatar(activity, userAvatar, ivUserAvatar);
                    tvUsername.setText(R.string.you);
                    tvAction.setText(R.string.comment1);
                    break;

                case TYPE_REPLY_ME:
                    ImageLoader.loadAvatar(activity, user.getAvatar(), ivUserAvatar);
                    if (userId == null || !userId.equals(UserCommentAdapter.this.userId)) {
                        tvUsername.setText(user.getNickname());
                        tvAction.setText(R.string.reply_to_you);
                    } else {
                        tvUsername.setText(R.string.you);
                        tvAction.setText(R.string.reply_to_yourself);
                    }
                    break;

                default:
                    ImageLoader.loadAvatar(activity, user.getAvatar(), ivUserAvatar);
                    if (userId == null || !userId.equals(UserCommentAdapter.this.userId)) {
                        tvUsername.setText(user.getNickname());
                    } else {
                        tvUsername.setText(R.string.you);
                    }
                    tvAction.setText(R.string.comment1);
                    break;
            }

            final String createdAt = TimeUtils.formatTime(activity, comment.getCreateTime());
            tvContent.setText(CommentBinder.formatContent(activity, comment.getContent()));

            ArrayList<ImageItem> images = comment.getImages();
            // When images is null an empty adapter is set, so a recycled NineView does not keep a
            // previous row's pictures.
            if (images != null) {
                NineImageAdapter imagesAdapter = new NineImageAdapter(activity, images);
                nineView.setAdapter(imagesAdapter);
            } else {
                nineView.setAdapter(new NineImageAdapter(activity, new ArrayList<ImageItem>()));
            }

            // classId 4 为玩家推荐
            if (comment.getClassId() != 4) {
                // Non-recommendation rows put the time in tvCreatedAt and may show the source
                // card. The views used only by recommendations are hidden so that a recycled
                // holder does not keep showing them.
                layoutPlayRec.setVisibility(View.GONE);
                tvCreatedAtPlayRec.setVisibility(View.GONE);
                tvCreatedAt.setVisibility(View.VISIBLE);
                tvCreatedAt.setText(createdAt);

                // The source card appears only when title, subtitle and image are all non-empty. A
                // single missing field hides the whole card.
                if (isEmpty(comment.getTitle()) || isEmpty(comment.getSubtitle())
                        || isEmpty(comment.getImage())) {
                    layoutRes.setVisibility(View.GONE);
                } else {
                    layoutRes.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(activity, comment.getImage(), ivIcon);
                    tvTittle.setText(comment.getTitle());
                    tvSubTittle.setText(comment.getSubtitle());
                }
            } else {
                layoutRes.setVisibility(View.GONE);
                tvCreatedAt.setVisibility(View.GONE);
                tvCreatedAtPlayRec.setVisibility(View.VISIBLE);
                tvCreatedAtPlayRec.setText(createdAt);

                // The quoted main post is rendered from HTML and is shown only when the comment
                // carries a main user.
                if (comment.getMainUser() != null) {
                    layoutPlayRec.setVisibility(View.VISIBLE);
                    tvContentMain.setText(Html.fromHtml(comment.getMainContent()));
                } else {
                    layoutPlayRec.setVisibility(View.GONE);
                }

                if (comment.getGame() == null) {
                    layoutGamePlayRec.setVisibility(View.GONE);
                } else {
                    layoutGamePlayRec.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(activity, comment.getGame().getTitlepic(), ivIconPlayRec);
                    tvTittlePlayRec.setText(comment.getGame().getTitle());
                    tvSubTittlePlayRec.setText(comment.getGame().getYxftitle());
                }
            }

            // Clicks pass only the first tap in each 500 ms window. The source card and the game
            // card both go through handleCommentClick, while a tap on the whole row goes to
            // CommentClickConsumer.
            RxView.clicks(layoutRes).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    handleCommentClick(comment);
                }
            });

            RxView.clicks(layoutGamePlayRec).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    handleCommentClick(comment);
                }
            });

            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new CommentClickConsumer(this, comment));
        }
    }

    /**
     * A reply reuses postComment, with the tapped comment as the root record.
     */
    public final void sendReply(BeanComment comment, String content) {
        postComment(content, comment);
    }

    /**
     * Builds the addComment request from the tapped comment and shows a loading dialog until a
     * callback closes it. The content is passed through EncodeUtils.encode first. Example: a
     * comment with replyOuterId 57 and commentId "900" sends outerId "57" and replyCommentId
     * "900". With replyOuterId 0 it sends outerId "900" and no replyCommentId.
     */
    public final void postComment(String content, BeanComment cmtRootRec) {
        String id = cmtRootRec.getSourceId();
        final String text = EncodeUtils.encode(content);

        LoadingDialogUtil.show(activity);
        int type;
        String replyCommentId;
        // 玩家推荐（classId 4）的评论使用 104，其余为 103
        if (cmtRootRec.getClassId() != 4) {
            type = 103;
        } else {
            type = 104;
        }

        String outerId;
        if (cmtRootRec.getReplyOuterId() != 0) {
            outerId = String.valueOf(cmtRootRec.getReplyOuterId());
        } else {
            outerId = cmtRootRec.getCommentId();
        }

        if (cmtRootRec.getReplyOuterId() != 0) {
            replyCommentId = cmtRootRec.getCommentId();
        } else {
            replyCommentId = null;
        }
        // The type number is sent as a string, for example "104" for classId 4.
        ApiManager.getInstance().addComment(type + "",
                0,
                id,
                outerId,
                replyCommentId,
                text,
                null,
                false, false, activity, new ApiCallback<JBeanBase>() {

                    // Set by onPoints, which already dismisses the loading dialog. When onOk runs
                    // after onPoints, it skips its own dismissal.
                    private boolean pointsReceived;

                    @Override
                    public void onOk(JBeanBase jBeanBase) {
                        // The server's message is shown on success whether or not points were
                        // reported.
                        ToastUtils.show(activity, jBeanBase.getMsg());
                        if (pointsReceived) {
                            return;
                        }
                        LoadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onPoints(Activity activity, List<BeanPoints> list) {
                        pointsReceived = true;
                        LoadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onNg(int errCode, String errMsg) {
                        // A failure only closes the loading dialog; no message is shown here.
                        LoadingDialogUtil.dismiss();
                    }
                });
    }

    /**
     * Row click handler that captures the holder and comment at bind time, so the dialog choice
     * acts on the row that was tapped.
     */
    public class CommentClickConsumer implements Consumer<Object> {
        public final UserCommentAdapter.ViewHolder holder;
        public final BeanComment comment;

        public CommentClickConsumer(UserCommentAdapter.ViewHolder holder, BeanComment comment) {
            this.holder = holder;
            this.comment = comment;
        }

        @Override
        public void accept(Object o) throws Exception {
            // viewType 1 and 2 offer a choice between replying and viewing the source. Any other
            // type opens the source directly.
            if (viewType == 1 || viewType == 2) {
                new AlertDialog.Builder(activity)
                        .setItems(new String[]{activity.getString(R.string.reply), activity.getString(R.string.view_original_text)}, new ReplyOptionListener(this))
                        .show();
            } else {
                openSource(comment);
            }
        }
    }

    public class ReplyOptionListener implements DialogInterface.OnClickListener {
        private final CommentClickConsumer consumer;

        public ReplyOptionListener(CommentClickConsumer consumer) {
            this.consumer = consumer;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which is the index in the two-item list built by CommentClickConsumer: 0 replies and
            // 1 views the source. Any other index does nothing.
            switch (which) {
                case 0:
                    initInputTextMsgDialog(consumer.holder.itemView, consumer.comment);
                    break;
                case 1:
                    openSource(consumer.comment);
                    break;
            }
        }
    }

    /**
     * Opens the screen for the comment's source according to classId, and does nothing when
     * sourceId is empty. For classId 2 and 4 the id is parsed as an int. For classId 4 the
     * recommendation screen gets the main user when there is one, otherwise the comment's own
     * user.
     */
    public final void openSource(BeanComment BeanComment) {
        int classId = BeanComment.getClassId();
        String id = BeanComment.getSourceId();
        if (isEmpty(id)) {
            return;
        }
        switch (classId) {
            case 2:
                Dynamic2SquareDetailActivity.start(activity, Integer.parseInt(id));
                break;
            case 4:
                if (BeanComment.getMainUser() != null) {
                    RecommendDetailActivity.start(activity, Integer.parseInt(BeanComment.getSourceId()), BeanComment.getMainUser(), BeanComment.getGame());
                } else {
                    RecommendDetailActivity.start(activity, Integer.parseInt(BeanComment.getSourceId()), BeanComment.getUser(), BeanComment.getGame());
                }
                break;
            default: {
                // sourceId 可能带有模块前缀，如 game_xxx、news_xxx
                String[] parts = id.split("_");
                // Example: "12" and "game_12" both open game 12, "news_5" opens news 5, and any
                // other prefix, such as "video_3", opens nothing. Only the first two parts are
                // read, so "news_5_x" opens news 5. Both game paths start GameDetailActivity with
                // mode 2 and the comment's game class id.
                if (parts.length == 1) {
                    BeanGame game = new BeanGame();
                    game.setId(id);
                    game.setClassid(BeanComment.getGameClassid());
                    GameDetailActivity.start(activity, game, 2);
                } else if (parts.length > 1) {
                    String pre = parts[0];
                    String cur = parts[1];

                    switch (pre) {
                        case "game": {
                            BeanGame game = new BeanGame();
                            game.setId(cur);
                            game.setClassid(BeanComment.getGameClassid());
                            GameDetailActivity.start(activity, game, 2);
                            break;
                        }
                        case "news":
                            NewsDetailActivity.start(activity, cur);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Handles taps on the source card and the game card, returning early when isClickTooFast
     * reports true. classId 1 and 101 open the comment's URL in a web view when it is non-empty,
     * and 3 and 103 defer to openSource. classId 4 opens the attached game's detail with mode 1,
     * and any other classId is ignored.
     */
    public final void handleCommentClick(BeanComment BeanComment) {
        if (isClickTooFast()) return;
        switch (BeanComment.getClassId()) {
            case 1:
            case 101: {
                if (!isEmpty(BeanComment.getUrl())) {
                    WebViewActivity.start(activity, BeanComment.getUrl());
                }
                break;
            }
            case 3:
            case 103: {
                openSource(BeanComment);
                break;
            }
            case 4: {
                if (BeanComment.getGame() != null) {
                    GameDetailActivity.start(activity, BeanComment.getGame(), 1);
                }
                break;
            }
        }
    }

    public final void updateReplyHint(BeanComment comment) {
        // Requires inputDialog to exist. The reply_a format is filled with the comment author's
        // nickname.
        inputDialog.setHint(String.format(activity.getString(R.string.reply_a), comment.getUser().getNickname()));
    }

    public void initInputTextMsgDialog(View view, final BeanComment comment) {
        // dismissInputDialog always clears inputDialog, so the null check below always passes and
        // a fresh dialog is built. As a result the send listener is bound to this comment and not
        // to an earlier one.
        dismissInputDialog();

        if (inputDialog == null) {
            inputDialog = new InputTextMsgDialog(activity, R.style.recommendDialog);
            inputDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    sendReply(comment, msg);
                }

                @Override
                public void dismiss() {

                }
            });
        }

        updateReplyHint(comment);
        showInputTextMsgDialog();
    }

    public void dismissInputDialog() {
        // Dismisses the dialog if it is showing, cancels it, and drops the reference. It does
        // nothing when no dialog exists.
        if (inputDialog != null) {
            if (inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
            inputDialog.cancel();
            inputDialog = null;
        }
    }

    public void showInputTextMsgDialog() {
        // Precondition: inputDialog is non-null, as set up by initInputTextMsgDialog.
        inputDialog.show();
    }

    public void setShowCheckBox(boolean showCheckBox) {
        // Hiding the checkboxes clears all selections, so showing them again starts with nothing
        // checked. The list is redrawn in either case.
        this.showCheckBox = showCheckBox;
        if (!showCheckBox) {
            checkedItems.clear();
        }
        notifyDataSetChanged();
    }

    public void setCheckAll(boolean isCheck) {
        // Writes every position from 0 to getItemCount() - 1, so a footer position, if there is
        // one, also gets an entry.
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            checkedItems.put(i, isCheck);
        }
        notifyDataSetChanged();
    }

    public boolean isCheckedAll() {
        // The footer row, when present, is left out. Example: 3 comments plus a footer give
        // getItemCount 4, so positions 0–2 are checked. An empty list returns true because the
        // loop never runs.
        int count;
        if (hasFooter) {
            count = getItemCount() - 1;
        } else {
            count = getItemCount();
        }
        for (int i = 0; i < count; i++) {
            if (!checkedItems.get(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Receives the all-checked state after items are added.
     */
    public interface OnCheckChangeListener {
        void onCheckChanged(boolean isChecked);
    }

    public void setOnCheckChangeListener(OnCheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

}
