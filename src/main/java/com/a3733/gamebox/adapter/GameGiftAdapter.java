/*
 * Binds each BeanCard to a row: onCreate inflates the layout into a ViewHolder, and onBind fills
 * the icon, title and body, hands the card to the GiftCodeButton and subscribes to row clicks.
 * When the button reports a received code, the adapter redraws that row, so the button's refresh
 * runs again with the card as the adapter now holds it. Row taps pass only the first in each 500
 * ms window and open the detail screen by card id.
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
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.ui.game.GameGiftDetailActivity;
import com.a3733.gamebox.widget.GiftCodeButton;
import com.jakewharton.rxbinding2.view.RxView;

import image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Gift packs: game icon, pack name and content, and the take/copy button; a tap opens the pack.
 */
public class GameGiftAdapter extends HMBaseAdapter<BeanCard> {

    public GameGiftAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_gift_list));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final ImageView ivIcon;
        private final TextView tvTitle;
        private final TextView tvDesc;
        private final GiftCodeButton btnGiftCode;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            btnGiftCode = itemView.findViewById(R.id.btnGiftCode);
        }

        @Override
        public void onBind(final int position) {
            final BeanCard card = getItem(position);
            // The card's own picture wins. The game's picture is used only when the card's is null
            // or empty, e.g. titlepic "" with a set game_titlepic shows the game icon.
            String icon = TextUtils.isEmpty(card.getTitlepic()) ? card.getGame_titlepic() : card.getTitlepic();
            ImageLoader.loadRoundImage(mActivity, icon, ivIcon, 10f, R.drawable.shape_place_holder);
            tvTitle.setText(card.getTitle());
            tvDesc.setText(card.getCardbody());
            // init runs on every bind with a listener made for this holder, and it comes before
            // refresh so the listener is set when the button takes the card.
            btnGiftCode.init(mActivity, new GiftCodeButton.OnCodeReceivedListener() {
                @Override
                public void onCodeReceived(BeanCard received) {
                    // getAdapterPosition is read when the callback fires, not at bind time, so a
                    // row that moved since binding is still the one redrawn.
                    notifyItemChanged(getAdapterPosition());
                }
            });
            btnGiftCode.refresh(card);
            // throttleFirst lets the first tap through and drops taps in the next 500 ms, so a
            // quick double tap opens one detail screen.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    GameGiftDetailActivity.start(mActivity, card.getId());
                }
            });
        }
    }
}
