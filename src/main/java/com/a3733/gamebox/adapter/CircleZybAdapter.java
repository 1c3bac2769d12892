/*
 * Renders posts of a circle feed. Each post is a JBeanZybCircle.DataBeanX that wraps a DataBean
 * with the author, text, publish time, counts and a list of images. onCreate inflates item_circle
 * into a CircleHolder. onBind copies the DataBean's fields into the views and builds ImageItem
 * entries from the resource list for the NineView grid. Tapping a row opens
 * CircleZybCommentsDetailActivity with the whole item.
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
import cn.luhaoming.libraries.photoviewer.ImageItem;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanZybCircle;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.NineImageAdapter;
import com.a3733.gamebox.widget.NineView;
import com.a3733.gamebox.zyb.circle.CircleZybCommentsDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CircleZybAdapter extends HMBaseAdapter<JBeanZybCircle.DataBeanX> {
    public CircleZybAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new CircleHolder(inflate(parent, R.layout.item_circle));
    }

    public class CircleHolder extends HMBaseViewHolder {

        @BindView(R.id.ivUser)
        ImageView ivUser;
        @BindView(R.id.tvUserNickname)
        TextView tvUserNickname;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvContent)
        EmojiTextView tvContent;
        @BindView(R.id.nineView)
        NineView nineView;
        @BindView(R.id.tvGoodCount)
        TextView tvGoodCount;
        @BindView(R.id.tvCommentCount)
        TextView tvCommentCount;

        public CircleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanZybCircle.DataBeanX item = getItem(position);

            // No view is set when the item or its DataBean is null, and no click subscription is
            // made.
            if (item == null) {
                return;
            }

            JBeanZybCircle.DataBeanX.DataBean data = item.getData();
            if (data == null) {
                return;
            }
            String userName = data.getUserName();
            String avatarUrl = data.getAvatarUrl();
            String content = data.getContent();
            long publishTime = data.getPublishTime();
            int goodCount = data.getGoodCount();
            int commentCount = data.getCommentCount();
            // publishTime is passed unchanged to TimeUtils.format with its default pattern.
            String time = TimeUtils.format(publishTime, TimeUtils.DEFAULT_FORMAT);
            tvUserNickname.setText(userName);
            tvTime.setText(time);
            // With an empty avatar URL no load happens, so ivUser is reset to the placeholder.
            if (!isEmpty(avatarUrl)) {
                ImageLoader.loadRound(activity, avatarUrl, ivUser, 50.0F, R.drawable.shape_place_holder);
            } else {
                ivUser.setImageResource(R.drawable.shape_place_holder);
            }
            tvContent.setText(content);
            tvGoodCount.setText(String.valueOf(goodCount));
            tvCommentCount.setText(String.valueOf(commentCount));

            // 多图
            List<JBeanZybCircle.DataBeanX.DataBean.ResourceListBean> resourceList = data.getResourceList();

            // The grid is hidden when the post has no resources. getResourceList must not return
            // null here, because size() is called on it directly.
            nineView.setVisibility(resourceList.size() == 0 ? View.GONE : View.VISIBLE);
            ArrayList<ImageItem> imageItems = new ArrayList<>();

            for (JBeanZybCircle.DataBeanX.DataBean.ResourceListBean imageBean : resourceList) {
                // Null entries are skipped, so imageItems can be shorter than resourceList. For
                // example, three entries with one null give two images, while the visibility check
                // above still counts three.
                if (imageBean != null) {
                    ImageItem imageItem = new ImageItem();
                    String imageUrl = imageBean.getImageUrl();
                    String thumbnailImageUrl = imageBean.getThumbnailImageUrl();
                    imageItem.setImgUrl(imageUrl);
                    imageItem.setThumbUrl(thumbnailImageUrl);
                    imageItems.add(imageItem);
                }
            }
            // A new NineImageAdapter is set on every bind, replacing the images of whichever post
            // this holder showed before.
            nineView.setAdapter(new NineImageAdapter(activity, imageItems));
            // Taps are throttled to one per 500 ms, and the detail screen receives the full
            // DataBeanX item, not just its DataBean.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            CircleZybCommentsDetailActivity.start(activity, item);
                        }
                    });
        }
    }
}
