/*
 * Shows raffle results in a list. onCreate inflates the same row layout for each item, and
 * GoldRaffleHolder binds each BeanGoldRaffle.ListBean to an image and a label. Items come from the
 * base adapter through getItem, and ImageLoader receives the activity held by that adapter.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGoldRaffle;

public class GoldRaffleResultAdapter extends HMBaseAdapter<BeanGoldRaffle.ListBean> {

    public GoldRaffleResultAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // viewType is not read, so every item gets this row.
        return new GoldRaffleHolder(inflateView(parent, R.layout.item_gold_raffle_result));
    }

    public class GoldRaffleHolder extends HMBaseViewHolder {

        @BindView(R.id.ivGoldResultImage)
        ImageView ivGoldResultImage;
        @BindView(R.id.tvGoldResultText)
        TextView tvGoldResultText;

        public GoldRaffleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGoldRaffle.ListBean bean = getItem(position);
            // A null item returns before any view is touched, so the row keeps whatever it showed
            // from its last bind.
            if (bean == null) {
                return;
            }
            String icon = bean.getGoodsIconUrl();
            String text = bean.getGoodsName();
            ImageLoader.load(activity, icon, ivGoldResultImage);
            tvGoldResultText.setText(text);
        }
    }
}
