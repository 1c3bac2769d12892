/*
 * Shows a list of BeanCard packs, each row with a rounded game icon, the pack title and one action
 * button. onCreate inflates the same layout for any view type, and the inner holder fills it in
 * onBind. A tap on the button passes the card to CommonUtils2.takeCard with 0, and a success
 * redraws the list.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.ui.base.BaseVBAdapter;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCard;
import com.jakewharton.rxbinding2.view.RxView;

import app.cloud.CommonUtils2;
import image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * The 648 gift packs of the welfare centre, side by side: game icon, pack name and "领取"; taking
 * goes through the trumpet choice, and a taken pack shows "查看", which shows its code again.
 */
public class Up648GiftBagAdapter extends BaseVBAdapter<BeanCard> {

    public Up648GiftBagAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_up_648_gift_bag));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final ImageView ivIcon;
        private final TextView tvTitle;
        private final TextView tvBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvBtn = itemView.findViewById(R.id.tvBtn);
        }

        @Override
        public void onBind(int position) {
            final BeanCard card = getItem(position);
            // A card that carries its game object uses that game's titlepic, and otherwise falls
            // back to the card's own game_titlepic field.
            String icon = card.getGame() != null ? card.getGame().getTitlepic() : card.getGame_titlepic();
            ImageLoader.loadRoundImage(mActivity, icon, ivIcon, 12f, R.drawable.shape_place_holder);
            tvTitle.setText(card.getTitle());
            // The label depends on cardpass alone. A null or empty cardpass gives "领取", and any
            // code gives "查看".
            tvBtn.setText(TextUtils.isEmpty(card.getCardpass()) ? "领取" : "查看");
            // throttleFirst lets only the first tap of each 500 ms window through, so a quick
            // double tap starts one take, not two.
            RxView.clicks(tvBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    CommonUtils2.INSTANCE.takeCard(mActivity, card, 0, new CommonUtils2.CardCallback() {
                        @Override
                        public void onSuccess(BeanCard taken, String msg) {
                            // Rebinding the rows recomputes each label from its card's cardpass.
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(int errCode, String errMsg) {
                        }
                    });
                }
            });
        }
    }
}
