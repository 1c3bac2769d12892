/*
 * Shows a list of square posts, each with the author's avatar, nickname, content, images, device
 * model, like count and reply count. setData fills the shared item list, and each SquareViewHolder
 * reads one bean in onBind. onBind also attaches throttled click handlers that open the detail
 * screen, open the author's home page, follow or unfollow the author, or like the post. The follow
 * and like handlers call ApiManager and update the row's views from the response. The follow
 * handler also stores the new follow state in the bean, so that the next tap and the next bind
 * both see it.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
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

import app.api.ApiManager;
import app.api.ApiCallback;

import binder.CommentBinder;

import manager.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;
import cn.luhaoming.libraries.photoviewer.ImageItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanDynamicSupport;
import com.a3733.gamebox.bean.JBeanUserFollow;
import com.a3733.gamebox.bean.JBeandDynamic;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.index.Dynamic2SquareDetailActivity;
import com.a3733.gamebox.ui.user.UserHomePageActivity;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.NineImageAdapter;
import com.a3733.gamebox.widget.NineView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Dynamic2SquareAdapter extends HMBaseAdapter<JBeandDynamic.DataBean.Dynamic2SquareBean> {

    public static final int ADD_ATTENTION = 1;
    public static final int ATTENTION_RESUTL_HAD_DELETE = 0;
    public static final int DELETE_ATTENTION = -1;
    /**
     * These are the mode values for setData: MODE_REFRESH replaces the list, and any other value,
     * MODE_APPEND included, adds to its end.
     */
    public static final int MODE_REFRESH = 1;
    public static final int MODE_APPEND = 2;

    public Dynamic2SquareAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int type) {
        // Every holder inflates its own item_square layout; the type argument is not used to pick
        // a layout.
        return new SquareViewHolder(inflate(parent, R.layout.item_square));
    }

    /**
     * For example, refreshing with 10 beans after 30 were shown leaves 10 items, while appending
     * leaves 40. beans must be non-null, since addAll is called on it without a check.
     */
    public void setData(List<JBeandDynamic.DataBean.Dynamic2SquareBean> beans, int mode) {
        if (mode == MODE_REFRESH) {
            items.clear();
        }
        // The whole list is redrawn after each call, not only the changed range.
        items.addAll(beans);
        notifyDataSetChanged();
    }

    public class SquareViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvShowDetail)
        TextView tvShowDetail;
        @BindView(R.id.view_line)
        View view_line;
        @BindView(R.id.llUserLayoutItem)
        LinearLayout llUserLayoutItem;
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

        public SquareViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The time view is hidden when the holder is built, so the date that onBind writes
            // into it is not shown.
            tvUserTime.setVisibility(View.GONE);
            // The avatar is set to 30dp square in code, replacing whatever size the layout gives
            // it.
            ivUserAvatar.getLayoutParams().width = DensityUtil.dp2px(30.0F);
            ivUserAvatar.getLayoutParams().height = DensityUtil.dp2px(30.0F);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBind(int position) {
            // All user-related setup needs both the bean and its user to be non-null; if either is
            // missing, those views keep the values from the last bind of this holder.
            final JBeandDynamic.DataBean.Dynamic2SquareBean dynamic = getItem(position);
            if (dynamic != null) {
                final JBeandDynamic.DataBean.Dynamic2SquareBean.UserBean user = dynamic.getUser();
                if (user != null) {
                    ImageLoader.loadAvatar(activity, user.getAvatar(), ivUserAvatar);
                    tvUserNickname.setTextColor(getNicknameColor(activity.getResources(), user));
                    tvUserNickname.setText(user.getNickname() != null ? user.getNickname() : "");

                    // throttleFirst lets through only the first click in each 500 ms window. For
                    // taps at 0, 200 and 600 ms, only the taps at 0 and 600 open the detail
                    // screen.
                    RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            Dynamic2SquareDetailActivity.start(activity, dynamic);
                        }
                    });

                    // If no user id is available, the follow row is not touched at all and keeps
                    // its layout or earlier state.
                    String userId = UserManager.getInstance().getUserId();
                    if (userId != null) {
                        // The current id is a String and the author id is a number, so the author
                        // id is turned into text first; for example, "42" matches 42.
                        if (userId.equals(String.valueOf(user.getUserId()))) { //自己
                            rlUserAttention.setVisibility(View.GONE);
                        } else {
                            rlUserAttention.setVisibility(View.VISIBLE);
                            int followed = dynamic.getFollowed(); //检查是否已关注该用户
                            // Follow values other than 0 or 1 leave the icon and text as they
                            // were.
                            switch (followed) {
                                case 1: //已关注
                                    ivAttention.setImageResource(R.mipmap.had_attention);
                                    tvUserAttention.setText(R.string.followed);
                                    break;
                                case 0: //未关注
                                    ivAttention.setImageResource(R.mipmap.add_attention);
                                    tvUserAttention.setText(R.string.follow);
                                    break;
                            }
                        }
                    }

                    RxView.clicks(rlUserAttention).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            final int userId = user.getUserId();
                            int userFrom = user.getUserFrom();
                            // When no one is logged in, no request is sent; a toast is shown and
                            // the login screen is started for a result.
                            if (!UserManager.getInstance().isLogin()) {
                                ToastUtils.show(activity, activity.getString(R.string.please_login));
                                LoginActivity.startForResult(activity);
                                return;
                            }
                            // Sends -1 when the bean is marked followed (1), and 1 for any other
                            // value. These match the DELETE_ATTENTION and ADD_ATTENTION values.
                            int isFollow = dynamic.getFollowed() == 1 ? -1 : 1;
                            ApiManager.getInstance().followUser(isFollow, userId, userFrom, activity, new ApiCallback<JBeanUserFollow>() {
                                @Override
                                public void onOk(JBeanUserFollow jBeanUserFollow) {
                                    if (jBeanUserFollow != null) {
                                        JBeanUserFollow.DataBean data = jBeanUserFollow.getData();
                                        String msg = jBeanUserFollow.getMsg();
                                        if (data!=null){
                                            int followed = data.getFollowed();
                                            // Writing the returned state back into the bean makes
                                            // the next tap send the opposite value. For example,
                                            // after a follow returns 1, the next tap sends -1.
                                            dynamic.setFollowed(followed);
                                            ToastUtils.show(activity,msg);
                                            ivAttention.setImageResource(followed == 1 ? R.mipmap.had_attention : R.mipmap.add_attention);
                                            // The string is read through the enclosing adapter's
                                            // activity, the same Activity that the other handlers
                                            // use.
                                            tvUserAttention.setText(followed == 1 ? getOuterAdapter().activity.getString(R.string.followed) : getOuterAdapter().activity.getString(R.string.follow));
                                        }
                                    }
                                }

                                // A failed follow request changes nothing on screen.
                                @Override
                                public void onNg(int code, String msg) {
                                }
                            });
                        }
                    });

                    RxView.clicks(ivUserAvatar).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Both the user id and the user-from value are passed to the home page
                            // as strings.
                            UserHomePageActivity.start(activity,String.valueOf(user.getUserId()),user.getUserFrom()+"");
                        }
                    });

                    String sendDate = TimeUtils.format(dynamic.getCreateTime(), TimeUtils.TIME_FORMAT);
                    tvUserTime.setText(sendDate);

                    // The SVIP badge is hidden with GONE, not INVISIBLE, so it takes up no space
                    // for users who are not SVIP.
                    ivSvip.setVisibility(user.isIsSvip() ? View.VISIBLE : View.GONE);

                    // A null content becomes an empty string before CommentBinder turns it into a
                    // spannable for the emoji text view.
                    SpannableString span = CommentBinder.toSpannable(activity,dynamic.getContent() != null ? dynamic.getContent() : "");
                    tvContent.setText(span);
                    tvEquipment.setText(dynamic.getModel() != null ? dynamic.getModel() : "");

                    int praiseCount = dynamic.getSupportCount();
                    // Counts above 9999 become "9999+", and zero or negative counts become "0".
                    // For example, 12345 shows as "9999+" and 87 shows as "87".
                    String praiseCountText = praiseCount > 0 ?
                            praiseCount > 9999 ? "9999+" : String.valueOf(praiseCount) : "0";
                    btnPraise.setText(praiseCountText);

                    RxView.clicks(btnPraise).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The first argument, 2, is passed as is with the post id; the meaning
                            // of that value is decided inside ApiManager.
                            ApiManager.getInstance().supportDynamic(2, dynamic.getId(), activity, new ApiCallback<JBeanDynamicSupport>() {
                                @Override
                                public void onOk(JBeanDynamicSupport jBeanDynamicSupport) {
                                    final String msg = jBeanDynamicSupport.getMsg();
                                    // The button shows the count from the response exactly as
                                    // returned. The bean's support count is not updated, so a
                                    // later bind shows the stored value again.
                                    final int count = jBeanDynamicSupport.getData().getCount();
                                    btnPraise.setText(String.valueOf(count));
                                    ToastUtils.show(activity, msg != null ? msg : "");
                                }

                                @Override
                                public void onNg(int code, String msg) {
                                }
                            });
                        }
                    });

                    int replayCount = dynamic.getReplyCount();
                    // Reply counts use a lower cap than likes: 1000 shows as "999+", and zero or
                    // negative counts show as "0".
                    String replayCountText = replayCount > 0 ?
                            replayCount > 999 ? "999+" : String.valueOf(replayCount) : "0";
                    btnReply.setText(replayCountText);
                }
            }

            // Each image URL is used both as the full image and as its thumbnail. A null list
            // gives an empty adapter, so the grid shows nothing.
            ArrayList<ImageItem> datas = new ArrayList<>();
            List<String> strings = dynamic.getImages();
            if (strings != null) {
                for (String str : strings) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setImgUrl(str);
                    imageItem.setThumbUrl(str);
                    datas.add(imageItem);
                }
            }
            nineView.setAdapter(new NineImageAdapter(activity,datas));

            // The line count is known only after the text has been laid out, so the check is
            // posted to run after layout.
            tvContent.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = tvContent.getLineCount();
                    // For example, 7 lines are cut to 5 and the show-detail view appears, while 3
                    // lines leave the text as is and hide it.
                    if (lineCount >= 5) {
                        tvContent.setMaxLines(5);
                        tvShowDetail.setVisibility(View.VISIBLE);
                    } else {
                        tvShowDetail.setVisibility(View.GONE);
                    }
                }
            });
        }
        /**
         * Gives the inner callbacks an explicit reference to the adapter that owns this holder.
         */
        final Dynamic2SquareAdapter getOuterAdapter(){
            return Dynamic2SquareAdapter.this;
        }
    }

    /**
     * The user argument plays no part in the result, because the default color below is always
     * black.
     */
    public static int getNicknameColor(Resources resources, JBeandDynamic.DataBean.Dynamic2SquareBean.UserBean user) {
        return getDefaultNicknameColor(resources, user);
    }

    public static int getDefaultNicknameColor(Resources resources, JBeandDynamic.DataBean.Dynamic2SquareBean.UserBean user) {
        return Color.BLACK;
    }
}
