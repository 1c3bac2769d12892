/*
 * Lists games in a gift centre, one row per game with its picture, title and card content text.
 * onCreate inflates item_gift_center for each row. onBind fills the row from the BeanGame at that
 * position and wires a throttled tap that calls GiftCardHelper.open with that game.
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

import app.adpopup.GiftCardHelper;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.jakewharton.rxbinding2.view.RxView;

import com.blankj.utilcode.util.KeyboardUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GiftCenterAdapter extends HMBaseAdapter<BeanGame> {
    public GiftCenterAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflate(parent, R.layout.item_gift_center);
        return new ViewHolder(view);
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final BeanGame g = getItem(position);
            ImageLoader.loadImage(activity, g.getTitlepic(), ivIcon);
            tvTitle.setText(g.getTitle());
            tvContent.setText(g.getCardContent());

            // Only the first tap in each 500 ms window is handled, so quick repeated taps trigger
            // one open. A new subscription is made on every bind.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            GiftCardHelper.open(activity, g);
                            // The soft keyboard is hidden only after the helper has been called,
                            // using the activity passed to the adapter.
                            KeyboardUtils.hideSoftInput(activity);
                        }
                    });

        }
    }
}
