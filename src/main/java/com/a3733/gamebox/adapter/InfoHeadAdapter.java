/*
 * Binds BeanNewsMessageHot items into cells through onCreate and onBind, showing the icon rounded
 * by 10 and the title. The constructor turns the footer off. A tap, throttled to the first per 500
 * ms, starts InfoMethodDetailActivity with the whole item rather than an id.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanNewsMessageHot;
import com.a3733.gamebox.tab.fragment.infomation.InfoMethodDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * The hot method topics above the information list, four to a row: icon and name; a tap opens the
 * topic's articles.
 */
public class InfoHeadAdapter extends HMBaseAdapter<BeanNewsMessageHot> {

    public InfoHeadAdapter(Activity activity) {
        super(activity);
        // The footer is turned off at construction, before any items are bound.
        setShowFooter(false);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_info_head));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final ImageView ivIcon;
        private final TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void onBind(int position) {
            final BeanNewsMessageHot item = getItem(position);
            ImageLoader.loadRoundImage(mActivity, item.getIcon(), ivIcon, 10f, R.drawable.shape_place_holder);
            tvTitle.setText(item.getTitle());
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // Unlike the news rows, this passes the whole item on, not just its id.
                    InfoMethodDetailActivity.start(mActivity, item);
                }
            });
        }
    }
}
