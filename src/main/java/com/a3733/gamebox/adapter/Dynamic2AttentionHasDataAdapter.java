/*
 * Drives the attention feed through HMBaseAdapter: an empty bean renders as the
 * recommended-follows header, and every other bean renders as a post row. addItemData rebuilds the
 * list on page 1 and appends on later pages, and setData stores the recommended list that the top
 * holder reads on bind. Post rows fill in user info, follow state, likes, reply count and images.
 * They attach click streams, throttled to one click per 500 ms, that open the user page, follow or
 * unfollow through ApiManager, like the post, or open the detail screen. Each row keeps its own
 * next follow action, set from the bean's followed flag on bind and from the server reply after a
 * request.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.content.res.Resources;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.DensityUtil;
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
import com.a3733.gamebox.bean.JBeanAttention;
import com.a3733.gamebox.bean.JBeanDynamicSupport;
import com.a3733.gamebox.bean.JBeanUserFollow;
import com.a3733.gamebox.bean.JBeandDynamic;
import com.a3733.gamebox.bean.JBeandDynamic.DataBean.Dynamic2SquareBean;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.index.Dynamic2SquareDetailActivity;
import com.a3733.gamebox.ui.user.UserHomePageActivity;
import com.a3733.gamebox.widget.AttentionSrcollView;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.NineImageAdapter;
import com.a3733.gamebox.widget.NineView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Adapter for the attention feed: one header row, a horizontal strip of recommended follows,
 * followed by dynamic posts. Row type is chosen from whether the item has content or a user, so header
 * placeholders must be empty beans.
 */
public class Dynamic2AttentionHasDataAdapter extends HMBaseAdapter<JBeandDynamic.DataBean.Dynamic2SquareBean> {
    /**
     * getItemViewType only returns TOP or BODY, and onCreate picks the header layout for TOP and
     * the post layout for any other value.
     */
    public static final int VIEW_TYPE_TOP = 0;
    public static final int VIEW_TYPE_BODY = 1;
    public static final int VIEW_TYPE_EXTRA = 2;

    // 添加关注&取消关注状态值
    public int attentionAction = 1;
    /**
     * These values appear in two places: a bean's followed flag, where 1 means followed and 0
     * means not followed, and the action sent to userFollow, where 1 follows and -1 unfollows.
     */
    public static final int ADD_ATTENTION = 1;
    public static final int DELETE_ATTENTION = -1;
    public static final int ATTENTION_RESUTL_HAD_DELETE = 0;


    /**
     * Set by setData only when it gets a non-empty list; while this stays null the header row
     * skips init.
     */
    public List<JBeanAttention.DataBean.RecommendFollowBean> recommendFollows;

    public Dynamic2AttentionHasDataAdapter(Activity activity) {
        super(activity);
    }

    /**
     * A bean whose content and user are both null counts as the header. For example, the new
     * Dynamic2SquareBean() added by addItemData gives TOP, while a post with a user but null
     * content still gives BODY.
     */
    @Override
    public int getItemViewType(int position, Dynamic2SquareBean item) {
        // An item with neither content nor user is treated as the header placeholder.
        if (item.getContent() != null || item.getUser() != null) {
            return VIEW_TYPE_BODY;
        }
        return VIEW_TYPE_TOP;
    }


    /**
     * Page 1 clears the list and puts an empty header bean at index 0 before the data, so the
     * strip stays first; any other page only appends. Example: page 1 with 10 posts leaves 11
     * items, and then page 2 with 10 more gives 21. Nothing here notifies the adapter of the
     * change.
     */
    public void addItemData(List<Dynamic2SquareBean> datas, int page) {
        if (page == 1) {
            items.clear();//清空数据
            items.add(new Dynamic2SquareBean());
        }
        items.addAll(datas);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Any type other than TOP, including VIEW_TYPE_EXTRA, gets a post holder.
        if (viewType == VIEW_TYPE_TOP) {
            return new HasDataTopViewHolder(inflate(parent, R.layout.item_attention_has_data_top));
        }
        return new HasDataBodyViewHolder(inflate(parent, R.layout.item_attention_has_data_body));
    }


    /**
     * Header row: it ignores its own bean and shows the adapter's shared recommendFollows list
     * each time it binds.
     */
    public class HasDataTopViewHolder extends HMBaseViewHolder {
        @BindView(R.id.attentionView)
        AttentionSrcollView attentionView;

        public HasDataTopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBind(int position) {
            // When no list has been set, the strip keeps whatever it showed when inflated or last
            // bound.
            if (recommendFollows != null) {
                attentionView.init(recommendFollows);
            }
        }

    }

    public class HasDataBodyViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvShowDetail)
        TextView tvShowDetail;                   // 全文展示
        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;               // 用户头像
        @BindView(R.id.ivSvip)
        ImageView ivSvip;                        // svip 显示
        @BindView(R.id.tvUserNickname)
        TextView tvUserNickname;                 // 用户昵称
        @BindView(R.id.tvUserTime)
        TextView tvUserTime;                    // 发表时间戳
        @BindView(R.id.ivAttention)
        ImageView ivAttention;               // 点击关注与取消 图标
        @BindView(R.id.tvUserAttention)
        TextView tvUserAttention;               // 点击关注与取消 提示信息
        @BindView(R.id.rlUserAttention)
        RelativeLayout rlUserAttention;         // 点击关注与取消 提示布局
        @BindView(R.id.tvContent)
        EmojiTextView tvContent;                  // 动态文本
        @BindView(R.id.nineView)
        NineView nineView;                    // 动态图片
        @BindView(R.id.tvEquipment)
        TextView tvEquipment;                   // 设备文本
        @BindView(R.id.btnPraise)
        TextView btnPraise;                     // 点赞
        @BindView(R.id.btnReply)
        TextView btnReply;                      // 回复评论
        @BindView(R.id.ll_bottomLayout)
        LinearLayout llBottomLayout;            // 底部布局
        @BindView(R.id.llUserLayoutItem)
        LinearLayout llUserLayoutItem;          // 用户信息栏
        @BindView(R.id.view_line)
        View viewLine;                  // 点赞回复评论就按钮分割线
        /**
         * Action the next follow click on this row will send: ADD_ATTENTION follows and
         * DELETE_ATTENTION unfollows. It belongs to the holder, not to the bean, so a recycled
         * holder keeps the previous row's value until a bind or a server reply overwrites it.
         */
        int rowAttentionAction = ADD_ATTENTION;


        public HasDataBodyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The time line is hidden for every row of this feed, although onBind still sets its
            // text.
            tvUserTime.setVisibility(View.GONE);
            // The avatar is forced to a 30 dp square, converted to pixels by DensityUtil, once per
            // holder before any bind.
            ivUserAvatar.getLayoutParams().width = DensityUtil.dp2px(30.0f);
            ivUserAvatar.getLayoutParams().height = DensityUtil.dp2px(30.0f);
        }

        @Override
        public void onBind(int position) {
            Dynamic2SquareBean dynamic2SquareBean = getItem(position);

            // Text, listeners and follow state are set only when both the bean and its user exist.
            // Without a user, those views keep what an earlier bind left on this holder.
            if (null != dynamic2SquareBean) {
                JBeandDynamic.DataBean.Dynamic2SquareBean.UserBean user = dynamic2SquareBean.getUser();
                if (null != user) {
                    // 加载用户头像
                    ImageLoader.loadImage(getActivityForAvatar(Dynamic2AttentionHasDataAdapter.this), user.getAvatar(), ivUserAvatar);
                    // 设置动态用户昵称颜色
                    tvUserNickname.setTextColor(getNicknameColor(getActivityForNickname(Dynamic2AttentionHasDataAdapter.this).getResources(), user));
                    // A null nickname is shown as an empty string.
                    tvUserNickname.setText(user.getNickname() == null ? "" : user.getNickname());

                    // 跳转用户主页
                    RxView.clicks(ivUserAvatar)
                            .throttleFirst(500L, TimeUnit.MILLISECONDS)
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    // The user id and source are sent as strings built from the
                                    // int fields of the user captured at bind time.
                                    UserHomePageActivity.start(getActivityForUserHome(Dynamic2AttentionHasDataAdapter.this), String.valueOf(user.getUserId()), String.valueOf(user.getUserFrom()));
                                }
                            });

                    //关注与取消
                    String userId = UserManager.getInstance().getUserId();
                    // Without a logged-in user id, the follow box keeps its earlier visibility and
                    // icon, and rowAttentionAction is left unchanged.
                    if (userId != null) {
                        // Ids are compared as strings because the session id is a String and the
                        // bean's id is an int; the follow box is hidden on the user's own posts.
                        if (userId.equals(String.valueOf(user.getUserId()))) {
                            rlUserAttention.setVisibility(View.GONE);
                        } else {
                            rlUserAttention.setVisibility(View.VISIBLE);
                            // Only followed values 0 and 1 change the icon, label and next action;
                            // any other value leaves them as they were.
                            switch (dynamic2SquareBean.getFollowed()) {
                                case ATTENTION_RESUTL_HAD_DELETE:
                                    //未关注
                                    ivAttention.setImageResource(R.mipmap.add_attention);
                                    tvUserAttention.setText(R.string.follow);
                                    rowAttentionAction = ADD_ATTENTION;
                                    break;
                                case ADD_ATTENTION:
                                    //已关注
                                    ivAttention.setImageResource(R.mipmap.had_attention);
                                    tvUserAttention.setText(R.string.followed);
                                    rowAttentionAction = DELETE_ATTENTION;
                                    break;
                            }
                        }
                    }
                    // rowAttentionAction is read when the click happens, not at bind time, so the
                    // request sends whatever the last bind or reply set.
                    RxView.clicks(rlUserAttention).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            int targetUserId = user.getUserId();
                            int userFrom = user.getUserFrom();
                            // When no one is logged in, this shows a toast and opens the login
                            // screen, and sends no request.
                            if (!UserManager.getInstance().isLogin()) {
                                ToastUtils.show(getActivityForLoginToast(Dynamic2AttentionHasDataAdapter.this), getResourcesForLoginToast(Dynamic2AttentionHasDataAdapter.this).getString(R.string.please_login));
                                LoginActivity.startForResult(getActivityForLogin(Dynamic2AttentionHasDataAdapter.this));
                                return;
                            }
                            //进行关注/取消操作
                            ApiManager.getInstance().userFollow(rowAttentionAction, targetUserId, userFrom, getActivityForFollowRequest(Dynamic2AttentionHasDataAdapter.this), new ApiCallback<JBeanUserFollow>() {
                                @Override
                                public void onOk(JBeanUserFollow ub) {
                                    if (ub != null) {
                                        JBeanUserFollow.DataBean data = ub.getData();//数据
                                        String msg = ub.getMsg();
                                        if (data != null) {
                                            // The server's followed flag, not the sent action,
                                            // decides the new icon and the next action, so the UI
                                            // follows the server result; it is written back to the
                                            // item, so a rebind shows it too.
                                            dynamic2SquareBean.setFollowed(data.getFollowed());
                                            // Example: if the server answers followed 0, the row
                                            // shows the follow icon and the next click sends
                                            // ADD_ATTENTION (1); if it answers 1, the next click
                                            // sends DELETE_ATTENTION (-1).
                                            switch (data.getFollowed()) {
                                                case ATTENTION_RESUTL_HAD_DELETE:
                                                    //已经被取消关注
                                                    ivAttention.setImageResource(R.mipmap.add_attention);
                                                    tvUserAttention.setText(R.string.follow);
                                                    ToastUtils.show(getActivityForFollowCancel(Dynamic2AttentionHasDataAdapter.this), getActivityForCancelToast(Dynamic2AttentionHasDataAdapter.this).getString(R.string.attention_cancelled));
                                                    rowAttentionAction = ADD_ATTENTION;
                                                    break;
                                                case ADD_ATTENTION:
                                                    //已经被关注
                                                    ivAttention.setImageResource(R.mipmap.had_attention);
                                                    // After a follow, the label and the toast show the
                                                    // server's message rather than the fixed followed
                                                    // string.
                                                    tvUserAttention.setText(msg == null ? "" : msg);
                                                    ToastUtils.show(getActivityForFollowToast(Dynamic2AttentionHasDataAdapter.this), msg == null ? "" : msg);
                                                    rowAttentionAction = DELETE_ATTENTION;
                                                    break;
                                            }
                                        }
                                    }
                                }

                                // A failed request changes nothing, so the icon, the label and the
                                // next action stay as they were before the click.
                                @Override
                                public void onNg(int code, String msg) {
                                }
                            });
                        }
                    });

                    // 设置用户提交时间戳
                    String time = TimeUtils.formatTime(dynamic2SquareBean.getCreateTime(), TimeUtils.FORMAT_DEFAULT);
                    tvUserTime.setText(time);

                    // 是否svip显示
                    boolean svip = user.isIsSvip();
                    // The SVIP badge is hidden again on rows whose user is not SVIP, so a recycled
                    // holder does not keep a stale badge.
                    ivSvip.setVisibility(svip ? View.VISIBLE : View.GONE);

                    //设置动态文本内容
                    SpannableString spannableString = CommentBinder.parseEmoji(getActivityForContent(Dynamic2AttentionHasDataAdapter.this), dynamic2SquareBean.getContent() == null ? "" : dynamic2SquareBean.getContent());
                    tvContent.setText(spannableString);

                    // 设置动态设备发送的设备名称
                    String model = dynamic2SquareBean.getModel();
                    tvEquipment.setText(model != null ? model : "");

                    //点赞数量
                    int supportCount = dynamic2SquareBean.getSupportCount();
                    String likeCount = "";
                    // Counts above 9999 show as "9999+", and zero or negative counts show as "0".
                    // For example, 12345 gives "9999+", 42 gives "42" and -3 gives "0".
                    if (supportCount > 0) {
                        if (supportCount > 9999) {
                            likeCount = "9999+";
                        } else {
                            likeCount = String.valueOf(supportCount);
                        }
                    } else {
                        likeCount = "0";
                    }
                    btnPraise.setText(likeCount);
                    RxView.clicks(btnPraise)
                            .throttleFirst(500L, TimeUnit.MILLISECONDS)
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    // The like request goes out on each throttled click with the
                                    // bean's id. The count in the reply is shown as plain digits,
                                    // without the 9999+ cap used on bind.
                                    ApiManager.getInstance().dynamicSupport(2, dynamic2SquareBean.getId(), getActivityForPraise(Dynamic2AttentionHasDataAdapter.this), new ApiCallback<JBeanDynamicSupport>() {
                                        @Override
                                        public void onOk(JBeanDynamicSupport jBeanDynamicSupport) {
                                            String msg = jBeanDynamicSupport.getMsg();
                                            int supportCount = jBeanDynamicSupport.getData().getCount();
                                            btnPraise.setText(String.valueOf(supportCount));
                                            ToastUtils.show(getActivityForPraiseToast(Dynamic2AttentionHasDataAdapter.this), msg == null ? "" : msg);
                                        }

                                        @Override
                                        public void onNg(int code, String msg) {
                                        }
                                    });
                                }
                            });

                    int replyCount = dynamic2SquareBean.getReplyCount();
                    String replayNum = "";
                    // Replies are capped at 999 instead: 1500 shows "999+", 999 shows "999", and 0
                    // or less shows "0".
                    if (replyCount > 0) {
                        if (replyCount > 999) {
                            replayNum = "999+";
                        } else {
                            replayNum = String.valueOf(replyCount);
                        }
                    } else {
                        replayNum = "0";
                    }
                    btnReply.setText(replayNum);
                    // A click anywhere on the row opens the detail screen for this bean; taps on
                    // the avatar, follow box and like button go to their own listeners instead.
                    RxView.clicks(itemView)
                            .throttleFirst(500L, TimeUnit.MILLISECONDS)
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    Dynamic2SquareDetailActivity.start(getActivityForDetail(Dynamic2AttentionHasDataAdapter.this), dynamic2SquareBean);
                                }
                            });
                }
            }

            // Images are rebuilt on every bind, and each URL serves as both the full image and the
            // thumbnail. A null list hands the grid an empty list.
            List<String> imgs = dynamic2SquareBean.getImages();
            ArrayList<ImageItem> imgList = new ArrayList<ImageItem>();
            if (imgs != null) {
                for (String img : imgs) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setImgUrl(img);
                    imageItem.setThumbUrl(img);
                    imgList.add(imageItem);
                }
            }
            nineView.setAdapter(new NineImageAdapter(getActivityForImages(Dynamic2AttentionHasDataAdapter.this), imgList));

            // The check is posted so it runs after layout, when getLineCount reflects the newly
            // bound text. For example, 7 lines clamp to 5 and show the full-text link, while 3
            // lines hide it.
            tvContent.post(new Runnable() {
                @Override
                public void run() {
                    if (tvContent.getLineCount() >= 5) {
                        tvContent.setMaxLines(5);
                        tvShowDetail.setVisibility(View.VISIBLE);
                    } else {
                        tvShowDetail.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Every user gets the same colour, because this only forwards to the default.
     */
    public static int getNicknameColor(Resources resources, Dynamic2SquareBean.UserBean user) {
        return getDefaultNicknameColor(resources, user);
    }

    // 昵称统一使用黑色
    public static int getDefaultNicknameColor(Resources resources, Dynamic2SquareBean.UserBean topic) {
        // -16777216 is the ARGB int 0xFF000000, fully opaque black; neither parameter is read.
        return -16777216;
    }

    /**
     * These static accessors each return the adapter's activity unchanged; only their names
     * differ, one per call site in the post row.
     */
    public static Activity getActivityForAvatar(Dynamic2AttentionHasDataAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getActivityForNickname(Dynamic2AttentionHasDataAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getActivityForContent(Dynamic2AttentionHasDataAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getActivityForPraise(Dynamic2AttentionHasDataAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getActivityForPraiseToast(Dynamic2AttentionHasDataAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getActivityForDetail(Dynamic2AttentionHasDataAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getActivityForImages(Dynamic2AttentionHasDataAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getActivityForUserHome(Dynamic2AttentionHasDataAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getActivityForLoginToast(Dynamic2AttentionHasDataAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getActivityForLogin(Dynamic2AttentionHasDataAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getActivityForFollowRequest(Dynamic2AttentionHasDataAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getActivityForFollowCancel(Dynamic2AttentionHasDataAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getActivityForCancelToast(Dynamic2AttentionHasDataAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Despite its name, this returns the Activity itself, and the login toast calls getString on
     * it directly.
     */
    public static Activity getResourcesForLoginToast(Dynamic2AttentionHasDataAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getActivityForFollowToast(Dynamic2AttentionHasDataAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Static read and write of the adapter-wide attentionAction; post rows keep their own
     * rowAttentionAction instead.
     */
    public static int getAttentionAction(Dynamic2AttentionHasDataAdapter adapter) {
        return adapter.attentionAction;
    }

    public static void setAttentionAction(Dynamic2AttentionHasDataAdapter adapter, int attentionAction) {
        adapter.attentionAction = attentionAction;
    }

    /**
     * Returns the same list object as a raw List, without its element type.
     */
    public static List getRecommendFollows(Dynamic2AttentionHasDataAdapter adapter) {
        return adapter.recommendFollows;
    }

    /**
     * With a non-empty list, this adds another empty bean through addItem, which renders as a
     * header row, and stores the list for that row to show. With a null or empty list it only
     * refreshes.
     */
    public void setData(List<JBeanAttention.DataBean.RecommendFollowBean> recommendFollows) {
        if (recommendFollows != null && !recommendFollows.isEmpty()) {
            addItem(new Dynamic2SquareBean());
            this.recommendFollows = recommendFollows;
        }
        // Runs even when nothing was added, so every visible row binds again.
        notifyDataSetChanged();
    }
}
