/*
 * Backs a list in which position 0 is the comment being replied to and every later position is one
 * reply, each kind with its own view holder and layout. Binding a row wires throttled taps that
 * open a text input dialog. The dialog's send callback goes through sendReply to postComment,
 * which encodes the text and posts it through ApiManager while a loading dialog is shown.
 * getItemViewType records the origin comment's author id, which reply rows compare against to tag
 * replies by that same user. Reply rows also read and toggle the list order through the hosting
 * CommentRepliesActivity.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.DensityUtil;
import util.LoadingDialogUtil;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

import encode.EncodeUtils;

import image.ImageLoader;
import binder.CommentBinder;
import app.adpopup.CommentDialogs;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;
import cn.luhaoming.libraries.photoviewer.ImageItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.user.CommentRepliesActivity;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.ExpIcon;
import com.a3733.gamebox.widget.NineImageAdapter;
import com.a3733.gamebox.widget.NineView;
import com.a3733.gamebox.widget.RichIcon;
import com.a3733.gamebox.widget.dialog.InputTextMsgDialog;
import com.a3733.gamebox.widget.floorview.IndentChildView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Items are the BeanComment values held by HMBaseAdapter; originComment is kept separately, and
 * the origin row and the reply header read from it.
 */
public class CommentRepliesAdapter extends HMBaseAdapter<BeanComment> {

    /**
     * Current input dialog, or null; a new one replaces it on each initInputTextMsgDialog call,
     * and dismissInputDialog releases it.
     */
    public InputTextMsgDialog inputDialog;
    /**
     * Comment whose replies are listed. Its id is the parent id for replies sent from reply rows,
     * and its reply count fills the header above the first reply.
     */
    public BeanComment originComment;

    /**
     * Author id of the item at position 0, written as a side effect of getItemViewType. It stays
     * null until that method has run for position 0, and while it is null no reply row shows the
     * origin tag.
     */
    public String originUserId;
    /**
     * When true, rows hide the report link and every bound comment is flagged through setDynamic;
     * rows already on screen change only when rebound.
     */
    public boolean dynamic = false;

    public CommentRepliesAdapter(Activity context, BeanComment originComment) {
        super(context);
        this.originComment = originComment;
    }

    public void setIsDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    /**
     * Package-level access to the adapter's activity for ReplyLongClickListener and
     * ReplyMenuListener.
     */
    Activity getActivity() {
        return activity;
    }

    /**
     * Picks the parent id, reply id and source id for a new comment from how the dialog was
     * opened. With a non-negative position and isReply false, it replies to the item at that
     * position with no reply id. With isReply true, the parent is originComment, replyComment's id
     * is the reply id, and the source id comes from the item at position; a null replyComment
     * sends nothing. With a negative position, as the origin row uses with -1, the text is posted
     * under replyComment itself, which must then be non-null.
     */
    public final void sendReply(boolean isReply, BeanComment replyComment, int position, String content) {
        if (position >= 0) {
            if (!isReply) {
                BeanComment replyedComment = getItem(position);
                postComment(content, replyedComment.getCommentId(), null, replyedComment.getSourceId());
            } else {
                BeanComment replyedComment = getItem(position);
                if (replyComment != null) {
                    // For a reply row at position 3 bound to comment C, this sends originComment's
                    // id as id and C's id as replyId, with item 3's source id; the row passes its
                    // own item, so item 3 is normally C.
                    postComment(content, originComment.getCommentId(), replyComment.getCommentId(), replyedComment.getSourceId());
                }
            }
        } else {
            postComment(content, replyComment.getCommentId(), null, replyComment.getSourceId());
        }
    }

    /**
     * Content is encoded with EncodeUtils before sending, and the remaining sendComment arguments
     * are fixed at 0, null, false and false. The loading dialog shown here is closed from the
     * callbacks below.
     */
    public final void postComment(String content, String id, String replyId, String sourceId) {
        String contentStr = EncodeUtils.encode(content);
        LoadingDialogUtil.show(activity);
        ApiManager.getInstance().sendComment(0, sourceId, id, replyId, contentStr, null, false, false, activity, new ApiCallback<JBeanBase>() {
            // Set by onPoints, so that an onOk arriving after it returns without dismissing the
            // loading dialog a second time.
            public boolean hasPoints;
            @Override
            public void onOk(JBeanBase jBeanBase) {
                // The server message is shown on success whether or not points were reported.
                ToastUtils.show(activity, jBeanBase.getMsg());
                if (hasPoints) {
                    return;
                }

                LoadingDialogUtil.dismiss();
            }

            @Override
            public void onPoints(Activity context, List<BeanPoints> iosPoints) {
                hasPoints = true;
                LoadingDialogUtil.dismiss();
            }

            @Override
            public void onNg(int code, String msg) {
                // A failed post only closes the loading dialog; no message is shown from here.
                LoadingDialogUtil.dismiss();
            }
        });
    }

    @Override
    public int getItemViewType(int position, BeanComment comment) {
        // The first item is the comment being replied to.
        if (position == 0) {
            // Reads the author through getUser(), so the origin item must carry a user.
            originUserId = comment.getUser().getUserId();
            return ItemType.typeOrigin;
        }

        return ItemType.typeReply;
    }

    /**
     * Sets the dialog hint to the reply_a format filled with a nickname, choosing the comment by
     * the same three cases as sendReply: the item at position, the passed replyComment, or
     * replyComment when the position is negative. When isReply is true and replyComment is null,
     * the hint is left unchanged, matching sendReply sending nothing in that case. inputDialog
     * must already exist.
     */
    public final void updateHint(boolean isReply, BeanComment replyComment, int position) {
        if (position >= 0) {
            if (!isReply) {
                BeanComment comment = getItem(position);
                inputDialog.setHint(String.format(this.activity.getString(R.string.reply_a), comment.getUser().getNickname()));
            } else {
                if (replyComment == null) {
                    return;
                }
                inputDialog.setHint(String.format(this.activity.getString(R.string.reply_a), replyComment.getUser().getNickname()));

            }
        } else {
            inputDialog.setHint(String.format(this.activity.getString(R.string.reply_a), replyComment.getUser().getNickname()));

        }
    }

    /**
     * Dismisses a showing dialog, then cancels it and drops the reference so the next
     * initInputTextMsgDialog builds a fresh one; does nothing when no dialog exists.
     */
    public void dismissInputDialog() {
        if (inputDialog != null) {
            if (inputDialog.isShowing())
                inputDialog.dismiss();
            inputDialog.cancel();
            inputDialog = null;
        }
    }

    /**
     * Overload without a target comment. With isReply true it ends in no send, and with a negative
     * position sendReply needs a comment, so it fits only non-reply calls with a valid position.
     */
    public void initInputTextMsgDialog(final View view, final boolean isReply, int position) {
        initInputTextMsgDialog(view, isReply, null, position);
    }


    /**
     * dismissInputDialog has just set inputDialog to null, so a new dialog is built on every call.
     * Its send listener captures this call's isReply, comment and position, which keeps each send
     * aimed at the row that opened the dialog.
     */
    public void initInputTextMsgDialog(final View view, final boolean isReply, BeanComment comment, int position) {
        dismissInputDialog();
        if (inputDialog == null) {
            inputDialog = new InputTextMsgDialog(activity, R.style.recommendDialog);
            inputDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void dismiss() {

                }

                @Override
                public void onTextSend(String msg) {
                    sendReply(isReply, comment, position, msg);
                }
            });
        }
        // Runs after the dialog is created because updateHint writes the hint into inputDialog.
        updateHint(isReply, comment, position);

        showInputTextMsgDialog();
    }

    /**
     * Requires a dialog already created by initInputTextMsgDialog.
     */
    public void showInputTextMsgDialog() {
        inputDialog.show();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Origin rows use item_comment_indent; every other type falls back to item_comment_reply.
        if (viewType == ItemType.typeOrigin) {
            return new OriginViewHolder(inflate(parent, R.layout.item_comment_indent));
        }

        return new ReplyViewHolder(inflate(parent, R.layout.item_comment_reply));
    }

    /**
     * View type codes returned by getItemViewType and checked in onCreate.
     */
    public interface ItemType {
        int typeOrigin = 1;
        int typeReply = 2;
    }

    /**
     * Row for the origin comment at position 0, built from the indent layout.
     */
    public class OriginViewHolder extends HMBaseViewHolder {
        @BindView(R.id.tvTitleType)
        TextView tvTitleType;
        @BindView(R.id.layoutTitleType)
        LinearLayout layoutTitleType;
        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @BindView(R.id.tvUserNickname)
        TextView tvUserNickname;
        @BindView(R.id.tvFloor)
        TextView tvFloor;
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
        @BindView(R.id.tvReport)
        TextView tvReport;
        @BindView(R.id.indentChildView)
        IndentChildView indentChildView;
        @BindView(R.id.nineView)
        NineView nineView;

        public OriginViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // imageView is sized through DensityUtil once, when the holder is created, not on each
            // bind.
            DensityUtil.setImageViewWH(activity, imageView, 0.33333334F);
        }

        @Override
        public void onBind(int position) {
            // Flags the comment with the adapter's dynamic setting before it is handed to
            // CommentBinder below.
            final BeanComment comment = getItem(position);
            comment.setDynamic(dynamic);

            // The indent layout's title block and nested child view are hidden on every bind of
            // this row.
            layoutTitleType.setVisibility(View.GONE);
            indentChildView.setVisibility(View.GONE);

            // A tap, with repeats within 500 ms dropped, opens the dialog to reply to
            // originComment itself. It passes position -1, so sendReply posts under the origin
            // comment with no reply id.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    CommentRepliesAdapter adapter = outerAdapter();
                    adapter.initInputTextMsgDialog(itemView, false, originComment, -1);
                }
            });

            // A null image list leaves nineView's current adapter in place.
            ArrayList<ImageItem> images = comment.getImages();
            if (images != null) {
                NineImageAdapter adapter = new NineImageAdapter(activity, images);
                nineView.setAdapter(adapter);
            }

            CommentBinder.setUserInfo(activity, comment, ivUserAvatar, tvUserNickname, ivSvip, expIcon, richIcon);
            CommentBinder.setContent(activity, comment, tvContent, imageView, tvFloor, tvElite, tvCreatedAt, tvEquipment, btnPraise, btnReply);

            // Long press opens the comment menu and returns true, consuming the event so the tap
            // handler does not also run.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    CommentDialogs.showMenu(activity, comment, new CommentDialogs.ActionListener() {
                        @Override
                        public void onAction(int tag, int action) {
                            // Only tag 1 is acted on: action 0 reloads the avatar view through
                            // ImageLoader and action 1 closes the activity.
                            if (tag == 1) {
                                if (action == 0) {
                                    ImageLoader.load(activity, "", ivUserAvatar);
                                } else if (action == 1) {
                                    activity.finish();
                                }
                            }
                        }
                    });
                    return true;
                }
            });

            // The report link is hidden on dynamic screens; otherwise a tap opens the report page
            // in WebViewActivity with classId 103 and this comment's id.
            tvReport.setVisibility(dynamic ? View.GONE : View.VISIBLE);
            RxView.clicks(tvReport).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    Map<String, String> params = new HashMap<>();
                    params.put("classId", String.valueOf(103));
                    params.put("commentId", comment.getCommentId());
                    WebViewActivity.start(activity, ApiEndpoints2.H5PageUrls.reportUrl(), params);
                }
            });
        }

        /**
         * Gives the listener classes a typed handle to the enclosing adapter.
         */
        final CommentRepliesAdapter outerAdapter() {
            return CommentRepliesAdapter.this;
        }
    }

    /**
     * Row for each reply, at position 1 and later.
     */
    public class ReplyViewHolder extends HMBaseViewHolder {
        @BindView(R.id.layoutTop)
        View layoutTop;
        @BindView(R.id.tvRepliesCount)
        TextView tvRepliesCount;
        @BindView(R.id.tvOrder)
        TextView tvOrder;
        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @BindView(R.id.tvUserNickname)
        TextView tvUserNickname;
        @BindView(R.id.tvOrigin)
        TextView tvOrigin;
        @BindView(R.id.tvFloor)
        TextView tvFloor;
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
        @BindView(R.id.tvReport)
        TextView tvReport;
        @BindView(R.id.layoutReplyUser)
        View layoutReplyUser;
        @BindView(R.id.tvReplyUser)
        TextView tvReplyUser;
        @BindView(R.id.nineView)
        NineView nineView;

        public ReplyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            DensityUtil.setImageViewWH(activity, imageView, 0.33333334F);
        }

        @Override
        public void onBind(int position) {
            final BeanComment comment = getItem(position);
            comment.setDynamic(dynamic);
            // Only the first reply row shows the header with the origin's reply count and the
            // order toggle, since position 1 is the first index after the origin row.
            if (position == 1) {
                layoutTop.setVisibility(View.VISIBLE);
                String repliesCountText = String.format(activity.getString(R.string.reply_all), originComment.getReplyCount());
                tvRepliesCount.setText(repliesCountText);
            } else {
                layoutTop.setVisibility(View.GONE);
            }

            // Tags replies written by the origin comment's author. For example, with originUserId
            // "42", a reply by user "42" shows tvOrigin; while originUserId is null, every row
            // hides it.
            boolean tvOriginVisiable = comment.getUser().getUserId().equals(originUserId);
            tvOrigin.setVisibility(tvOriginVisiable ? View.VISIBLE : View.GONE);

            // layoutReplyUser appears only when the reply targets another user; CommentBinder
            // styles that nickname after the text is set.
            BeanUser replyUser = comment.getReplyUser();
            if (replyUser != null) {
                layoutReplyUser.setVisibility(View.VISIBLE);
                tvReplyUser.setText(replyUser.getNickname());
                CommentBinder.setUserNickname(activity.getResources(), replyUser, tvReplyUser);
            } else {
                layoutReplyUser.setVisibility(View.GONE);
            }

            // Opens the dialog as a reply to this comment under originComment, with the position
            // captured at bind time.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    CommentRepliesAdapter adapter = outerAdapter();
                    adapter.initInputTextMsgDialog(itemView, true, comment, position);
                }
            });


            // Long press goes to ReplyLongClickListener, whose menu can delete this reply from the
            // list.
            itemView.setOnLongClickListener(new ReplyLongClickListener(this, comment));

            // The adapter's activity must be a CommentRepliesActivity. Order "2" shows the first
            // label and any other value shows the second, and a tap shows whatever label
            // changeOrder returns.
            tvOrder.setText(((CommentRepliesActivity) activity).getOrder().equals("2") ? "倒序" : "顺序");
            RxView.clicks(tvOrder).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    tvOrder.setText(((CommentRepliesActivity) outerAdapter().activity).changeOrder());
                }
            });

            // A null image list becomes an empty one, so nineView is given a new adapter on every
            // bind, even for replies without images.
            ArrayList<ImageItem> images = comment.getImages() != null ? comment.getImages() : new ArrayList<ImageItem>();
            if (images != null) {
                NineImageAdapter adapter = new NineImageAdapter(activity, images);
                nineView.setAdapter(adapter);
            }

            CommentBinder.setUserInfo(activity, comment, ivUserAvatar, tvUserNickname, ivSvip, expIcon, richIcon);
            CommentBinder.setContent(activity, comment, tvContent, imageView, tvFloor, tvElite, tvCreatedAt, tvEquipment, btnPraise, btnReply);

            // Same report link as the origin row, hidden when dynamic is set.
            tvReport.setVisibility(dynamic ? View.GONE : View.VISIBLE);
            RxView.clicks(tvReport).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    Map<String, String> params = new HashMap<>();
                    params.put("classId", String.valueOf(103));
                    params.put("commentId", String.valueOf(comment.getCommentId()));
                    WebViewActivity.start(activity, ApiEndpoints2.H5PageUrls.reportUrl(), params);
                }
            });
        }

        /**
         * Used by ReplyLongClickListener and ReplyMenuListener to reach the adapter and its
         * activity.
         */
        final CommentRepliesAdapter outerAdapter() {
            return CommentRepliesAdapter.this;
        }
    }
}
