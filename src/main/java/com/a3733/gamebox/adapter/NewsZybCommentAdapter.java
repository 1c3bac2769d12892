/*
 * Shows a list of news comments, one row per item, with the commenter's name, avatar, text and
 * publish time. onCreate inflates the row layout and wraps it in NewsZybHolder, whose views are
 * bound as soon as the holder is built. onBind then reads the item at its position and fills those
 * views. Rows whose item or nested data object is null are left as they were.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import util.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanZybNewsComment;

public class NewsZybCommentAdapter extends HMBaseAdapter<JBeanZybNewsComment.DataBeanX> {

    public NewsZybCommentAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout, so viewType is not used.
        return new NewsZybHolder(inflate(parent, R.layout.item_zyb_news_comments));
    }

    public class NewsZybHolder extends HMBaseViewHolder {

        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @BindView(R.id.tvUserNickname)
        TextView tvUserNickname;
        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;
        @BindView(R.id.tvPraise)
        TextView tvPraise;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public NewsZybHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(NewsZybHolder.this, itemView);
        }

        @Override
        public void onBind(int position) {
            final JBeanZybNewsComment.DataBeanX item = getItem(position);
            // A null item or null nested data returns before any view is set, so a recycled row
            // keeps what the previous item drew.
            if (item == null) {
                return;
            }
            JBeanZybNewsComment.DataBeanX.DataBean data = item.getData();
            if (data == null) {
                return;
            }
            String userName = data.getUserName();
            String avatarUrl = data.getAvatarUrl();
            // The publish time comes from the outer item, while name, avatar and content come from
            // the nested data object.
            long publishTime = item.getPublishTime();
            item.getGoodCount();
            // The timestamp is turned into text with the shared default pattern before any view is
            // touched.
            String publishDataTime = TimeUtils.format(publishTime, TimeUtils.DEFAULT_PATTERN);
            String content = data.getContent();

            tvUserNickname.setText(userName);
            tvContent.setText(content);

            // With an empty avatar URL no load starts and the image view shows the placeholder.
            if (!isEmptyUrl(avatarUrl)) {
                // Loads the avatar rounded with a 50f radius value and passes the same placeholder
                // drawable that the else branch sets directly.
                ImageLoader.loadRounded(activity, avatarUrl, ivUserAvatar, 50f, R.drawable.shape_place_holder);
            } else {
                ivUserAvatar.setImageResource(R.drawable.shape_place_holder);
            }

            tvCreatedAt.setText(publishDataTime);
        }
    }
}
