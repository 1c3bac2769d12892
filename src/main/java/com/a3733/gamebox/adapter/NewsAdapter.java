/*
 * Binds BeanNews rows into item_news. Each holder takes the picture, type label, title and date
 * from its item, and a row tap opens the item's title URL in WebViewActivity.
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
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.jakewharton.rxbinding2.view.RxView;

import image.ImageLoader;
import util.TimeUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * News and activities of a game: picture, title and date; with showTop each row also shows its
 * kind (activity, news …) in front. A tap opens the page.
 */
public class NewsAdapter extends HMBaseAdapter<BeanNews> {

    private boolean showTop;

    public NewsAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Only stores the flag and does not refresh, so rows already on screen change only when they
     * are bound again.
     */
    public void setShowTop(boolean showTop) {
        this.showTop = showTop;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_news));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final ImageView ivImage;
        private final TextView tvType;
        private final TextView tvTitle;
        private final TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvType = itemView.findViewById(R.id.tvType);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTime = itemView.findViewById(R.id.tvTime);
        }

        @Override
        public void onBind(int position) {
            final BeanNews news = getItem(position);
            // An empty picture address hides the picture. Otherwise the picture is made visible
            // again, because a recycled row may have hidden it.
            if (TextUtils.isEmpty(news.getTitlepic())) {
                ivImage.setVisibility(View.GONE);
            } else {
                ivImage.setVisibility(View.VISIBLE);
                ImageLoader.loadRounded(mActivity, news.getTitlepic(), ivImage, 6.0F, R.drawable.shape_place_holder);
            }
            // A missing apply type yields null, and TextView shows null as empty text.
            String type = news.getApplyType() == null ? null : news.getApplyType().getTypeStr();
            // The label shows only when showTop is set and the type text is not empty; in every
            // other case it is gone.
            tvType.setVisibility(showTop && !TextUtils.isEmpty(type) ? View.VISIBLE : View.GONE);
            tvType.setText(type);
            tvTitle.setText(news.getTitle());
            tvTime.setText(TimeUtils.format(news.getNewstime(), TimeUtils.DATE_FORMAT));
            // Taps within 500 ms of the first are dropped, so a double tap opens one page; the
            // item's id is passed along with its URL.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    WebViewActivity.startByGameActive(mActivity, news.getTitleurl(), true, news.getId());
                }
            });
        }
    }
}
