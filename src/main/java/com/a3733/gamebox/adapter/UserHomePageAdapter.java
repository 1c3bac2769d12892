/*
 * Shows a user's home page as one list: a profile header with avatar and follow and fan counts,
 * then that user's dynamic posts. The header is chosen per item, not per position. An item whose
 * id is 0 becomes the header only once setBeanUserHomePage has supplied data. Header and rows both
 * open other screens on clicks throttled to one per 500 ms.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.TimeUtils;
import util.DensityUtil;

import binder.CommentBinder;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanUserHomePage;
import com.a3733.gamebox.bean.JBeandDynamic;
import com.a3733.gamebox.ui.index.Dynamic2SquareDetailActivity;
import com.a3733.gamebox.ui.user.FansListActivity;
import com.a3733.gamebox.widget.EmojiTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class UserHomePageAdapter extends HMBaseAdapter<JBeandDynamic.DataBean.Dynamic2SquareBean> {

    public UserHomePageAdapter(Activity context) {
        super(context);
    }

    /**
     * Any other view type, as returned by the base adapter, is inflated as a dynamic row.
     */
    public static final int TYPE_HEADER = 1;

    /**
     * Supplies all header content. HeaderHolder reads it at bind time and again when a click
     * arrives, so replacing it changes what a later click opens.
     */
    public JBeanUserHomePage userHomePage;

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER)
            return new HeaderHolder(inflate(parent, R.layout.item_user_home_page_header));
        return new ViewHolder(inflate(parent, R.layout.item_user_home_page_dynamic));
    }

    @Override
    public int getItemViewType(int position, JBeandDynamic.DataBean.Dynamic2SquareBean data) {
        // If userHomePage is still null, an id-0 item falls through to the base type and is drawn
        // as an ordinary dynamic row. This guard is what keeps HeaderHolder.onBind from reading a
        // null userHomePage.
        if (data.getId() == 0 && userHomePage != null) {
            return TYPE_HEADER;
        }
        return super.getItemViewType(position, data);
    }

    /**
     * Call this before the list is notified of changes, because getItemViewType reads the field
     * when rows are laid out.
     */
    public void setBeanUserHomePage(JBeanUserHomePage beanUserHomePage) {
        this.userHomePage = beanUserHomePage;
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvContent)
        EmojiTextView tvContent;
        @BindView(R.id.ivImg)
        ImageView ivImg;
        @BindView(R.id.tvTime)
        TextView tvTime;

        public int imageWidth;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The preview image is screen width minus 50 dp, and its height is half of that. For
            // example, a 1080 px wide screen at density 3 gives 1080 - 150 = 930, so the height is
            // 465.
            imageWidth = activity.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(50.0F);
            ivImg.getLayoutParams().height = imageWidth / 2;
        }

        @Override
        public void onBind(int position) {
            final JBeandDynamic.DataBean.Dynamic2SquareBean dynamic = getItem(position);
            tvContent.setText(CommentBinder.formatContent(activity, dynamic.getContent()));
            String time = TimeUtils.formatTime(dynamic.getCreateTime(), TimeUtils.DEFAULT_FORMAT);
            tvTime.setText(time);
            dynamic.getReplyCount();
            final List<String> images = dynamic.getImages();
            // Only the first image of a post is previewed; a post with a null or empty list hides
            // the image view, so recycled rows do not keep an old picture.
            if (images != null && !images.isEmpty()) {
                ivImg.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(activity, images.get(0), ivImg);
            } else {
                ivImg.setVisibility(View.GONE);
            }
            // throttleFirst passes the first click and drops any others within the next 500 ms, so
            // a quick double tap opens the detail screen once.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            Dynamic2SquareDetailActivity.start(activity, dynamic);
                        }
                    });
        }
    }

    public class HeaderHolder extends HMBaseViewHolder {

        public HeaderHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields declared below, so their position after the
            // constructor does not matter.
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvFollowNum)
        TextView tvFollowNum;
        @BindView(R.id.btnFollow)
        LinearLayout btnFollow;
        @BindView(R.id.tvFansNum)
        TextView tvFansNum;
        @BindView(R.id.btnFans)
        LinearLayout btnFans;

        @Override
        public void onBind(int position) {
            // The chain requires getData and getUser to be non-null. An empty avatar skips
            // loading, leaving whatever image the view already had.
            String avatar = userHomePage.getData().getUser().getAvatar();
            if (!isEmpty(avatar)) {
                ImageLoader.loadAvatar(activity, avatar, ivAvatar);
            }

            // The counts are shown as raw numbers with no formatting.
            tvFollowNum.setText(String.valueOf(userHomePage.getData().getFollowedCount()));
            tvFansNum.setText(String.valueOf(userHomePage.getData().getFansCount()));

            RxView.clicks(btnFollow)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // User id and source are read when the click arrives and passed as
                            // strings, so the followed list opens for the user in the current
                            // userHomePage.
                            FansListActivity.startFollowed(
                                    activity,
                                    String.valueOf(userHomePage.getData().getUser().getUserId()),
                                    String.valueOf(userHomePage.getData().getUser().getUserFrom()));
                        }
                    });

            RxView.clicks(btnFans)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // Same as the followed button, but it opens the fans list, with its
                            // own 500 ms throttle.
                            FansListActivity.startFans(
                                    activity,
                                    String.valueOf(userHomePage.getData().getUser().getUserId()),
                                    String.valueOf(userHomePage.getData().getUser().getUserFrom()));
                        }
                    });
        }
    }

}
