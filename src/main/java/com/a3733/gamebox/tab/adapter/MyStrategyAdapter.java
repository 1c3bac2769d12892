/*
 * BeanStrategy items are bound to the item_strategy layout, which StrategyAdapter also uses. Only
 * the icon and title are filled, and the description view is hidden for every row. Row taps pass
 * through RxBinding's throttle before the bound item is handed to StrategyGameActivity.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanStrategy;
import com.a3733.gamebox.tab.activity.StrategyGameActivity;
import com.jakewharton.rxbinding2.view.RxView;

import image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * The strategies the user follows: icon and name; a tap opens the strategy's game page.
 */
public class MyStrategyAdapter extends HMBaseAdapter<BeanStrategy> {

    public MyStrategyAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_strategy));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final ImageView ivIcon;
        private final TextView tvTitle;
        private final TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
        }

        @Override
        public void onBind(int position) {
            final BeanStrategy item = getItem(position);
            // An empty or null icon URL hides the image. The other branch sets VISIBLE again
            // because a recycled holder may still be hidden from an earlier item.
            if (TextUtils.isEmpty(item.getIcon())) {
                ivIcon.setVisibility(View.GONE);
            } else {
                ivIcon.setVisibility(View.VISIBLE);
                // 10 is the corner radius handed to ImageLoader, and shape_place_holder is the
                // placeholder for the load.
                ImageLoader.loadRoundImage(mActivity, item.getIcon(), ivIcon, 10f, R.drawable.shape_place_holder);
            }
            tvTitle.setText(item.getTitle());
            // The layout's description line is filled by StrategyAdapter; this list always leaves
            // it out.
            tvDesc.setVisibility(View.GONE);
            // throttleFirst lets only the first click of each 500 ms window through. For example,
            // taps at 0 ms and 300 ms start one screen, and a third tap at 600 ms starts another.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    StrategyGameActivity.startActivity(mActivity, item);
                }
            });
        }
    }
}
