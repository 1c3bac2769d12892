/*
 * Binds BeanNewsMessage items into rows through onCreate and onBind: the picture when there is
 * one, the title, and newstime formatted with TimeUtils.DATE_FORMAT. Each bind subscribes to row
 * clicks, throttled to the first tap per 500 ms, which opens NewsDetailActivity with the article
 * id.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanNewsMessage;
import com.a3733.gamebox.ui.game.NewsDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import image.ImageLoader;
import util.TimeUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Information articles (tests, methods): picture, title and date; a tap opens the article.
 */
public class InfoCommonAdapter extends HMBaseAdapter<BeanNewsMessage> {

    public InfoCommonAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_info_common));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final ImageView ivImage;
        private final TextView tvTitle;
        private final TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTime = itemView.findViewById(R.id.tvTime);
        }

        @Override
        public void onBind(int position) {
            final BeanNewsMessage item = getItem(position);
            // A null or empty titlepic hides the image. The else branch sets VISIBLE again,
            // because a recycled holder may come from a row that hid it.
            if (TextUtils.isEmpty(item.getTitlepic())) {
                ivImage.setVisibility(View.GONE);
            } else {
                ivImage.setVisibility(View.VISIBLE);
                ImageLoader.loadRounded(mActivity, item.getTitlepic(), ivImage, 6.0F, R.drawable.shape_place_holder);
            }
            tvTitle.setText(item.getTitle());
            // newstime is passed to TimeUtils unchanged; its unit and the printed pattern are
            // decided there.
            tvTime.setText(TimeUtils.format(item.getNewstime(), TimeUtils.DATE_FORMAT));
            // throttleFirst keeps a fast double tap from opening the article twice.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    NewsDetailActivity.start(mActivity, item.getId());
                }
            });
        }
    }
}
