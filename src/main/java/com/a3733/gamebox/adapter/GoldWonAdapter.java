/*
 * Lists gold rewards already won. onCreate inflates one row layout for every view type, and
 * GoldWonHolder fills it from a BeanGoldWon.ListBean with an icon, a creation time and a goods
 * name. The constructor turns off the base adapter's footerEnabled flag.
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
import com.a3733.gamebox.bean.BeanGoldWon;

public class GoldWonAdapter extends HMBaseAdapter<BeanGoldWon.ListBean> {

    public GoldWonAdapter(Activity context) {
        super(context);
        footerEnabled = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new GoldWonHolder(inflateView(parent, R.layout.item_gold_won));
    }

    public class GoldWonHolder extends HMBaseViewHolder {

        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvGoldNum)
        TextView tvGoldNum;

        public GoldWonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanGoldWon.ListBean bean = getItem(position);
            // A null item returns before touching the views, so the row keeps what it showed from
            // its last bind.
            if (bean == null) {
                return;
            }
            ImageLoader.load(activity, bean.getIcon(), ivIcon);
            // The raw create time is formatted with TimeUtils.DATE_FORMAT. The label named
            // tvGoldNum shows the goods display name; no number is read here.
            tvTime.setText(TimeUtils.format(bean.getCreateTime(), TimeUtils.DATE_FORMAT));
            tvGoldNum.setText(bean.getShowGoodsName());
        }
    }
}
