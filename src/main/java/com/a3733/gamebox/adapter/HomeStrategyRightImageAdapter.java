/*
 * Serves one item type, BeanNewsMessage, in two places. setBannerData builds a Banner from its own
 * list and installs it as the adapter's header, while onCreate and onBind fill the normal rows.
 * Both open NewsDetailActivity with the article id: the banner through a plain click listener, the
 * rows through a click stream throttled to one tap per 500 ms. Each call to setBannerData builds a
 * fresh Banner, and a null or empty list removes the header.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.ui.game.NewsDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import image.ImageLoader;
import util.DensityUtil;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Strategy news with the picture on the right; the first articles turn in a banner above the
 * list. A tap on either opens the article.
 */
public class HomeStrategyRightImageAdapter extends HMBaseAdapter<BeanNewsMessage> {

    public HomeStrategyRightImageAdapter(Activity activity) {
        super(activity);
    }

    public void setBannerData(List<BeanNewsMessage> bannerList) {
        // Null and empty lists are treated alike: no banner at all rather than an empty one.
        if (bannerList == null || bannerList.isEmpty()) {
            setHeaderView(null);
            return;
        }
        Banner<BeanNewsMessage, BannerImageAdapter<BeanNewsMessage>> banner = new Banner<>(mActivity);
        // Index 0 of the screen size is used as the width, so the banner spans the full screen
        // width.
        int width = DensityUtil.getScreenSize(mActivity)[0];
        // Height keeps a 16:9 ratio in integer pixels, e.g. width 1080 gives 1080 * 9 / 16 = 607.
        banner.setLayoutParams(new RecyclerView.LayoutParams(width, width * 9 / 16));
        // The banner's adapter holds bannerList, which is separate from the rows this adapter
        // holds.
        banner.setAdapter(new BannerImageAdapter<BeanNewsMessage>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, final BeanNewsMessage data, int position, int size) {
                // Banner images are loaded without rounding, unlike the row thumbnails, which are
                // rounded by 6.
                ImageLoader.loadImage(mActivity, data.getTitlepic(), holder.imageView, R.drawable.shape_place_holder);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // data is the item bound to this banner page, so each page opens its own
                        // article.
                        NewsDetailActivity.start(mActivity, data.getId());
                    }
                });
            }
        });
        setHeaderView(banner);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_home_strategy_right_image));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvTitle;
        private final ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivImage = itemView.findViewById(R.id.ivImage);
        }

        @Override
        public void onBind(int position) {
            final BeanNewsMessage item = getItem(position);
            tvTitle.setText(item.getTitle());
            // With no picture the image view is hidden. The other branch must set VISIBLE again,
            // because a recycled holder may come from a row that hid it.
            if (TextUtils.isEmpty(item.getTitlepic())) {
                ivImage.setVisibility(View.GONE);
            } else {
                ivImage.setVisibility(View.VISIBLE);
                ImageLoader.loadRounded(mActivity, item.getTitlepic(), ivImage, 6.0F, R.drawable.shape_place_holder);
            }
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    NewsDetailActivity.start(mActivity, item.getId());
                }
            });
        }
    }
}
