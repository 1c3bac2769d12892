/*
 * Supplies the rows of a post's detail list. After the first page, item 0 is a blank BeanComment
 * tagged as the header, and its content comes from the detail given to setData. It is followed by
 * the server's comments, or by one empty-state placeholder. addItems builds this list page by page
 * and records the comment total. onCreate picks a holder from each item's view-type tag, and each
 * holder's onBind fills its views and wires click handlers, throttled to one per 500 ms, that open
 * other screens or call the API. The header's bind and its follow click share attentionState: the
 * click sends it, and the follow response updates it.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.TimeUtils;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import binder.CommentBinder;

import manager.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;
import cn.luhaoming.libraries.photoviewer.ImageItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanSquareDetailHeads;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanDynamicSupport;
import com.a3733.gamebox.bean.JBeanUserFollow;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.user.CommentRepliesActivity;
import com.a3733.gamebox.ui.user.PostCommentNewActivity;
import com.a3733.gamebox.ui.user.UserHomePageActivity;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.NineImageAdapter;
import com.a3733.gamebox.widget.NineView;
import com.a3733.gamebox.widget.floorview.IndentChildView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 广场详情适配器头部和评论
 */
public class Dynamic2SquareDetailAdapter extends HMBaseAdapter<BeanComment> {

    /**
     * These view-type tags are stored on each BeanComment through setViewType and read back by
     * getItemViewType. addItems sets HEADS and EMPTY on the placeholder items it creates.
     */
    public static final int VIEW_TYPE_COMMENTS = 0;
    public static final int VIEW_TYPE_HEADS = 1;
    public static final int VIEW_TYPE_EMPTY = 2;


    /**
     * ADD_ATTENTION and DELETE_ATTENTION are the state values that the follow click passes to
     * followUser.
     */
    public static final int ATTENTION_RESUTL_HAD_DELETE = 0;
    public static final int ADD_ATTENTION = 1;//添加关注
    public static final int DELETE_ATTENTION = -1;//删除关注


    /**
     * Given to the constructor. The header uses it as its reply-button text.
     */
    private String classId;
    /**
     * The total from the latest addItems response. It is shown in the section title above the
     * first comment.
     */
    private int commentCount;

    /**
     * Starts at 0, the same value as ATTENTION_RESUTL_HAD_DELETE. It changes only when a header
     * bind reads a followed value of 0 or 1, or when a follow click or follow response sets it.
     */
    private int attentionState;

    /**
     * Set by setData. The header fills none of its views while this is null.
     */
    private BeanSquareDetailHeads.DataBean detail;

    public Dynamic2SquareDetailAdapter(Activity context,
                                      String classId) {
        super(context);
        this.classId = classId;
    }

    /**
     * Each item carries its own type tag, so the header and empty placeholders need no position
     * arithmetic.
     */
    @Override
    public int getItemViewType(int position, BeanComment item) {
        return item.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEADS:
                return new SquareDetailHeadsViewHolder(inflate(parent, R.layout.item_square));
            // Any type other than header or empty, including an unknown value, falls through to
            // the comment layout.
            default:
            case VIEW_TYPE_COMMENTS:
                return new SquareDetailCommentsViewHolder(inflate(parent, R.layout.item_square_detail_comments));
            case VIEW_TYPE_EMPTY:
                return new EmptyHolder(inflate(parent, R.layout.layout_dynamic_empty));
        }
    }

    /**
     * Page 1 resets the list to the header, followed by the empty placeholder when the page has no
     * comments. Every page then appends its comments. Example: page 1 with 3 comments gives
     * [header, c1, c2, c3], and page 2 with 2 more gives [header, c1, c2, c3, c4, c5].
     */
    public void addItems(JBeanCommentList.DataBean dataBean, int page) {
        List<BeanComment> comments = dataBean.getComments();
        if (page == 1) {
            items.clear();

            BeanComment beanCommentHead = new BeanComment();
            beanCommentHead.setViewType(VIEW_TYPE_HEADS);
            items.add(beanCommentHead);//添加广场详情头部

            // The placeholder is added only on page 1, so a later empty page adds nothing and the
            // empty state never appears below earlier comments.
            if (comments == null || comments.isEmpty()) {
                BeanComment beanCommentEmpty = new BeanComment();
                beanCommentEmpty.setViewType(VIEW_TYPE_EMPTY);
                items.add(beanCommentEmpty);//没有评论添加空白提示
            }
        }
        // Overwritten on every page, so the title shows the most recent total the server reported.
        this.commentCount = dataBean.getCmtSum();
        if (comments != null) {
            items.addAll(comments);
        }
        // A full refresh rebinds every row, the header included.
        notifyDataSetChanged();
    }

    /**
     * Only stores the detail and triggers no refresh. Call it before addItems, or the header stays
     * blank until its next rebind.
     */
    public void setData(BeanSquareDetailHeads.DataBean data) {
        this.detail = data;
    }

    /**
     * Header row holder. It reads the adapter's detail, classId and attentionState, because its
     * own list item is a blank placeholder.
     */
    public class SquareDetailHeadsViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvShowDetail)
        TextView tvShowDetail;
        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @BindView(R.id.ivSvip)
        ImageView ivSvip;
        @BindView(R.id.tvUserNickname)
        TextView tvUserNickname;
        @BindView(R.id.tvUserTime)
        TextView tvUserTime;
        @BindView(R.id.ivAttention)
        ImageView ivAttention;
        @BindView(R.id.tvUserAttention)
        TextView tvUserAttention;
        @BindView(R.id.rlUserAttention)
        RelativeLayout rlUserAttention;
        @BindView(R.id.tvContent)
        EmojiTextView tvContent;
        @BindView(R.id.nineView)
        NineView nineView;
        @BindView(R.id.tvEquipment)
        TextView tvEquipment;
        @BindView(R.id.btnPraise)
        TextView btnPraise;
        @BindView(R.id.btnReply)
        TextView btnReply;
        @BindView(R.id.llUserLayoutItem)
        LinearLayout llUserLayoutItem;
        @BindView(R.id.view_line)
        View view_line;
        @BindView(R.id.ll_bottomLayout)
        LinearLayout ll_bottomLayout;

        public SquareDetailHeadsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each bind subscribes new click streams. throttleFirst lets the first tap through and
         * drops further taps within 500 ms.
         */
        @Override
        public void onBind(final int position) {
            if (detail != null) {
                RxView.clicks(btnReply)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // detail is read again at tap time, because setData can replace it
                                // after the bind.
                                if (detail == null) {
                                    return;
                                }
                                String dynamicCommentId = String.valueOf(detail.getDynamic().getId());
                                // A post with no author sends a null nickname to the comment
                                // screen.
                                String nickName = detail.getDynamic().getUser() == null ? null : detail.getDynamic().getUser().getNickname();
                                PostCommentNewActivity.startFromDynamic(activity,
                                        dynamicCommentId, nickName,
                                        String.valueOf(102));
                            }
                        });

                view_line.setVisibility(View.VISIBLE);


                final BeanSquareDetailHeads.DataBean.DynamicBean dynamic = detail.getDynamic();
                // The author-dependent views are bound only when both the post and its author
                // exist: avatar, name, follow control, time, content, praise and reply label.
                if (dynamic != null) {
                    final BeanSquareDetailHeads.DataBean.DynamicBean.UserBean user = dynamic.getUser();
                    if (user != null) {
                        RxView.clicks(ivUserAvatar)
                                .throttleFirst(500, TimeUnit.MILLISECONDS)
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        UserHomePageActivity.start(activity,
                                                String.valueOf(user.getUserId()),
                                                String.valueOf(user.getUserFrom()));
                                    }
                                });

                        ImageLoader.loadAvatar(activity, user.getAvatar(), ivUserAvatar);

                        // dynamicNicknameColor gives the same color for every author.
                        tvUserNickname.setTextColor(dynamicNicknameColor(activity.getResources(), user));
                        String nickname = user.getNickname();
                        tvUserNickname.setText(nickname == null ? "" : user.getNickname());

                        // The follow control is set only when a login id exists. The viewer's own
                        // post hides it, and another user's post shows follow or followed
                        // according to detail.getFollowed.
                        String userInfo = UserManager.getInstance().getUserId();
                        if (userInfo != null) {
                            if (userInfo.equals(String.valueOf(user.getUserId()))) {
                                rlUserAttention.setVisibility(View.GONE);
                            } else {
                                int followed = detail.getFollowed();
                                // Only 0 and 1 are handled. Any other value leaves the icon, the
                                // label and attentionState unchanged.
                                switch (followed) {
                                    case 0:
                                        ivAttention.setImageResource(R.mipmap.add_attention);
                                        tvUserAttention.setText(R.string.follow);
                                        attentionState = ADD_ATTENTION;
                                        break;
                                    case 1:
                                        ivAttention.setImageResource(R.mipmap.had_attention);
                                        tvUserAttention.setText(R.string.followed);
                                        attentionState = DELETE_ATTENTION;
                                        break;
                                }
                            }
                        }

                        RxView.clicks(rlUserAttention)
                                .throttleFirst(500, TimeUnit.MILLISECONDS)
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        // At tap time the label decides the request: the follow
                                        // text sends ADD and the followed text sends DELETE. After
                                        // a successful follow the label becomes the server's
                                        // message, which may match neither string. The state that
                                        // onOk set is then kept.
                                        String text = tvUserAttention.getText().toString();
                                        if (text.equals(activity.getString(R.string.follow))) {
                                            attentionState = ADD_ATTENTION;
                                        } else if (text.equals(activity.getString(R.string.followed))) {
                                            attentionState = DELETE_ATTENTION;
                                        }

                                        int userId = user.getUserId();
                                        int userFrom = user.getUserFrom();
                                        // Login is checked after the state is derived but before
                                        // any request. A logged-out tap only shows a toast and
                                        // opens the login screen.
                                        if (!UserManager.getInstance().isLoggedIn()) {
                                            ToastUtils.show(activity, activity.getString(R.string.please_login));
                                            LoginActivity.startForResult(activity);
                                            return;
                                        }
                                        ApiManager.getInstance().followUser(attentionState, userId, userFrom,
                                                activity, new ApiCallback<JBeanUserFollow>() {
                                                    @Override
                                                    public void onOk(JBeanUserFollow bean) {
                                                        if (bean != null) {
                                                            JBeanUserFollow.DataBean data = bean.getData();
                                                            String msg = bean.getMsg();
                                                            if (data != null) {
                                                                int followed = data.getFollowed();
                                                                // The server's followed value sets the new UI. 0
                                                                // restores the follow icon and label and primes the
                                                                // next tap to ADD. 1 shows the followed icon, uses
                                                                // the response message as both label and toast, and
                                                                // primes DELETE. Other values change nothing.
                                                                switch (followed) {
                                                                    case 0: //取消关注
                                                                        ivAttention.setImageResource(R.mipmap.add_attention);
                                                                        tvUserAttention.setText(R.string.follow);
                                                                        ToastUtils.show(activity, activity.getString(R.string.attention_cancelled));
                                                                        attentionState = ADD_ATTENTION;
                                                                        break;
                                                                    case 1: //添加关注
                                                                        ivAttention.setImageResource(R.mipmap.had_attention);
                                                                        tvUserAttention.setText(msg == null ? "" : msg);
                                                                        ToastUtils.show(activity, msg == null ? "" : msg);
                                                                        attentionState = DELETE_ATTENTION;
                                                                        break;
                                                                }
                                                            }
                                                        }
                                                    }

                                                    // A failed request leaves the follow UI as it was.
                                                    @Override
                                                    public void onNg(int code, String errMsg) {
                                                    }
                                                });
                                    }
                                });


                        // The post's creation time is formatted with TimeUtils.DEFAULT_FORMAT.
                        String timeText = TimeUtils.formatTime(dynamic.getCreateTime(), TimeUtils.DEFAULT_FORMAT);
                        tvUserTime.setText(timeText);
                        ivSvip.setVisibility(user.isIsSvip() ? View.VISIBLE : View.GONE);

                        //帖子内容
                        tvContent.setText(CommentBinder.parseContent(activity,
                                dynamic.getContent() == null ? "" : dynamic.getContent()));

                        //手机型号
                        tvEquipment.setText(dynamic.getModel() == null ? "" : dynamic.getModel());
                        //点赞数
                        int supportCount = dynamic.getSupportCount();
                        // A count of 0 or less shows "0", and 1 to 9999 shows the number itself.
                        // Anything larger shows "9999+", so 12345 becomes "9999+".
                        String supportCountStr = "0";
                        if (supportCount > 0)
                            supportCountStr = supportCount > 9999 ? "9999+" : String.valueOf(supportCount);
                        btnPraise.setText(supportCountStr);

                        RxView.clicks(btnPraise)
                                .throttleFirst(500, TimeUnit.MILLISECONDS)
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        ApiManager.getInstance().support(2,
                                                dynamic.getId(), activity, new ApiCallback<JBeanDynamicSupport>() {
                                                    @Override
                                                    public void onOk(JBeanDynamicSupport bean) {
                                                        // After a tap, the label gets the returned count as
                                                        // is, without the 9999+ cap used at bind time.
                                                        String msg = bean.getMsg();
                                                        int count = bean.getData().getCount();
                                                        btnPraise.setText(String.valueOf(count));
                                                        ToastUtils.show(activity, msg == null ? "" : msg);
                                                    }

                                                    @Override
                                                    public void onNg(int code, String errMsg) {
                                                    }
                                                });
                                    }
                                });


                        // The reply button shows the classId given to the constructor.
                        String commentCountStr = classId;
                        btnReply.setText(commentCountStr);
                    }
                }

                ArrayList<ImageItem> nineItems = new ArrayList<>();
                // This runs outside the dynamic null check, so a missing dynamic gives no
                // images.
                List<String> images = dynamic == null ? null : dynamic.getImages();
                if (images != null) {
                    // Each URL serves as both the full image and its thumbnail.
                    for (String imgUrl : images) {
                        ImageItem item = new ImageItem();
                        item.setImgUrl(imgUrl);
                        item.setThumbUrl(imgUrl);
                        nineItems.add(item);
                    }
                }

                // Each bind sets a new adapter, so an empty list clears any images left from an
                // earlier bind.
                nineView.setAdapter(new NineImageAdapter(activity, nineItems));
            }
        }
    }

    /**
     * Returns black for every author; neither argument changes the result.
     */
    private static int dynamicNicknameColor(Resources resources,
                                            BeanSquareDetailHeads.DataBean.DynamicBean.UserBean user) {
        return Color.BLACK;
    }

    /**
     * Every comment author gets the gray120 color resource.
     */
    private static int userNicknameColor(Resources resources, BeanUser user) {
        return resources.getColor(R.color.gray120);
    }


    /**
     * The margins are in pixels, which is what ViewGroup.MarginLayoutParams takes. A view whose
     * layout params carry no margins is left untouched. requestLayout makes the new margins take
     * effect.
     */
    public static void setMargins(View v,
                                  int l, int t, int r, int b){
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }



    /**
     * Comment row holder. The first comment row also carries the comments section title.
     */
    public class SquareDetailCommentsViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ll_showInfo)
        LinearLayout ll_showInfo;
        @BindView(R.id.tvNoData)
        TextView tvNoData;
        @BindView(R.id.tvTitleType)
        TextView tvTitleType;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.lineHorLighterGray)
        View lineHorLighterGray;
        @BindView(R.id.layoutTitleType)
        LinearLayout layoutTitleType;
        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @BindView(R.id.ivSvip)
        ImageView ivSvip;
        @BindView(R.id.tvUserNickname)
        TextView tvUserNickname;
        @BindView(R.id.tvUserTime)
        TextView tvUserTime;
        @BindView(R.id.tvContent)
        EmojiTextView tvContent;
        @BindView(R.id.tvEquipment)
        TextView tvEquipment;
        @BindView(R.id.btnPraise)
        TextView btnPraise;
        @BindView(R.id.btnReply)
        TextView btnReply;
        @BindView(R.id.layoutItem)
        FrameLayout layoutItem;
        @BindView(R.id.indentChildView)
        IndentChildView indentChildView;
        @BindView(R.id.nineView)
        NineView nineView;


        public SquareDetailCommentsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void onBind(final int position) {
            final BeanComment item = getItem(position);
            // On page 1, position 1 is the first comment after the header, so the title and total
            // appear once, above the comments. When there are no comments, position 1 holds the
            // empty placeholder, which uses EmptyHolder instead.
            if (position == 1) {
                layoutTitleType.setVisibility(View.VISIBLE);
                tvTitleType.setText(R.string.comment);
                // The in_total string resource is a format pattern, and commentCount fills its
                // placeholder.
                tvCount.setText(String.format(activity.getString(R.string.in_total), commentCount));
            } else {
                layoutTitleType.setVisibility(View.GONE);
            }
            // The author views, counts and praise handler are set only when the comment has a
            // user. The nested reply view is set for any non-null item.
            if (item != null) {
                final BeanUser user = item.getUser();
                if (user != null) {
                    RxView.clicks(ivUserAvatar)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    UserHomePageActivity.start(activity,
                                            String.valueOf(user.getUserId()),
                                            String.valueOf(user.getUserFrom()));
                                }
                            });
                    ImageLoader.loadAvatar(activity, user.getAvatar(), ivUserAvatar);
                    tvUserNickname.setText(user.getNickname() == null ? "" : user.getNickname());
                    tvUserNickname.setTextColor(userNicknameColor(activity.getResources(), user));
                    String timeText = TimeUtils.formatTime(item.getCreateTime(), TimeUtils.DEFAULT_FORMAT);
                    tvUserTime.setText(timeText);
                    ivSvip.setVisibility(user.getIsSvip() ? View.VISIBLE : View.GONE);

                    tvContent.setText(CommentBinder.parseContent(activity,
                            item.getContent() == null ? "" : item.getContent()));
                    tvEquipment.setText(item.getModel() == null ? "" : item.getModel());

                    // Same rule as the header's praise label: 0 or less shows "0", and anything
                    // above 9999 shows "9999+".
                    int supportCount = item.getSupportCount();
                    String supportCountStr = "0";
                    if (supportCount > 0)
                        supportCountStr = supportCount > 9999 ? "9999+" : String.valueOf(supportCount);
                    btnPraise.setText(supportCountStr);
                    RxView.clicks(btnPraise)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    // The comment id goes through Integer.valueOf before the call.
                                    // On success only the praise label is refreshed, and the reply
                                    // count stays as bound.
                                    ApiManager.getInstance().support(102,
                                            Integer.valueOf(item.getCommentId()), activity, new ApiCallback<JBeanDynamicSupport>() {
                                                @Override
                                                public void onOk(JBeanDynamicSupport bean) {
                                                    String msg = bean.getMsg();
                                                    int count = bean.getData().getCount();
                                                    btnPraise.setText(String.valueOf(count));
                                                    ToastUtils.show(activity, msg == null ? "" : msg);
                                                }

                                                @Override
                                                public void onNg(int code, String errMsg) {
                                                }
                                            });
                                }
                            });

                    // Reply counts cap lower than praise counts: 999 shows "999", and 1000 shows
                    // "999+".
                    int replyCount = item.getReplyCount();
                    String commentCountStr = "0";
                    if (replyCount > 0)
                        commentCountStr = replyCount > 999 ? "999+" : String.valueOf(replyCount);
                    btnReply.setText(commentCountStr);
                }

                // The nested reply view gets the same fixed class id string that a row tap passes
                // to the replies screen.
                indentChildView.setClassId(String.valueOf(102));
                indentChildView.setData(activity, item);
            }


            // Dereferences item outside the null check above; an item with no images gets an empty
            // adapter, so a recycled row shows none of its previous images.
            ArrayList<ImageItem> nineItems = item.getImages() != null ? item.getImages() : new ArrayList<ImageItem>();
            if (nineItems != null) {
                nineView.setAdapter(new NineImageAdapter(activity, nineItems));
            }

            // Tapping anywhere on the row opens the replies screen, throttled like the buttons.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Taps on items flagged local do nothing.
                            if (item.isLocal()) return;
                            // The flag is set on the item itself before the item is handed to
                            // CommentRepliesActivity.start.
                            item.setDynamic(true);
                            CommentRepliesActivity.start(activity, item, String.valueOf(102));
                        }
                    });
        }
    }


    /**
     * Placeholder row, which addItems adds when page 1 has no comments.
     */
    public class EmptyHolder extends HMBaseViewHolder {

        @BindView(R.id.ivImg)
        ImageView ivImg;
        @BindView(R.id.tvTip)
        TextView tvTip;

        public EmptyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            ivImg.setImageResource(R.mipmap.bg_dynamic_no_comment);
            tvTip.setText(R.string.windup_comment_the_sofa_is_mine);
        }
    }
}
