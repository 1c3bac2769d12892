/*
 * Shows BeanAction entries in a single layout whose look depends on the cardType fixed at
 * construction. The holder reshapes the row once, when it is created. onBind fills in the icon,
 * title and description. A tap sends the click id to StatisticsManager before ActionRouter2 runs
 * the action.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.ui.base.BaseVBAdapter;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.jakewharton.rxbinding2.view.RxView;

import app.adpopup.ActionRouter2;
import image.ImageLoader;
import manager.StatisticsManager;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * The entries of a welfare centre card: icon, name and (except in the icon grid, type 24) the
 * line under it. A tap reports the click and runs the entry's action.
 */
public class UpWelfareCenterListAdapter extends BaseVBAdapter<BeanAction> {

    /**
     * Same value as UpIndexItemAdapter.TYPE_CLASSIFY_GRID.
     */
    public static final int TYPE_ICON_GRID = 24;

    /**
     * Final, so one adapter keeps one look, and a different card type needs a new adapter.
     */
    private final int cardType;

    public UpWelfareCenterListAdapter(Activity activity, int cardType) {
        super(activity);
        this.cardType = cardType;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_up_welfare_center_action));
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
            // The row is turned vertical and centred only in the icon grid, and only when the
            // inflated root is a LinearLayout. Other roots keep their layout.
            if (cardType == TYPE_ICON_GRID && itemView instanceof LinearLayout) {
                ((LinearLayout) itemView).setOrientation(LinearLayout.VERTICAL);
                ((LinearLayout) itemView).setGravity(Gravity.CENTER_HORIZONTAL);
            }
        }

        @Override
        public void onBind(int position) {
            final BeanAction action = getItem(position);
            ImageLoader.loadRoundImage(mActivity, action.getIconUrl(), ivIcon, 8f, R.drawable.shape_place_holder);
            tvTitle.setText(action.getText1());
            // The description shows only outside the icon grid and only when text2 is non-empty.
            // The text is set either way.
            boolean showDesc = cardType != TYPE_ICON_GRID && !TextUtils.isEmpty(action.getText2());
            tvDesc.setVisibility(showDesc ? View.VISIBLE : View.GONE);
            tvDesc.setText(action.getText2());
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The click is reported first, so it is counted even if dispatching the action
                    // throws.
                    StatisticsManager.getInstance().reportClick(mActivity, action.getClick_id());
                    ActionRouter2.dispatchAction(mActivity, action);
                }
            });
        }
    }
}
