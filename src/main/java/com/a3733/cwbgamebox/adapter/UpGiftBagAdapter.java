/*
 * Lists BeanCard packs in HMBaseAdapter rows that show a title, a description and a
 * GiftCodeButton. The screen sets viewType and tipXiaoHaoId, and tipXiaoHaoId reaches both each
 * button and the detail screen. When a button reports a code, the holder calls onCodeReceived with
 * the row's current position, and subclasses may override that method to change the list.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.ui.game.GameGiftDetailActivity;
import com.a3733.gamebox.widget.GiftCodeButton;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * The gift packs of one category on a game's detail: name, content and the take/copy button,
 * taken for the trumpet the screen chose. A tap opens the pack.
 */
public class UpGiftBagAdapter extends HMBaseAdapter<BeanCard> {

    /**
     * getItemViewType returns this value as the type of every row, but onCreate ignores it and
     * inflates the same layout.
     */
    public int viewType;
    public String tipXiaoHaoId;

    public UpGiftBagAdapter(Activity activity) {
        super(activity);
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setTipXiaoHaoId(String tipXiaoHaoId) {
        this.tipXiaoHaoId = tipXiaoHaoId;
        // Rebinds the rows so each button and each tap handler gets the new id.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position, BeanCard item) {
        return viewType;
    }

    /**
     * Called after a pack's code arrived.
     */
    public void onCodeReceived(int position, BeanCard card) {
        // Redraws only this row, so its description can switch to the code, and the card stays in
        // the list.
        notifyItemChanged(position);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_up_gift_bag));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvTitle;
        private final TextView tvDesc;
        private final GiftCodeButton btnGiftCode;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            btnGiftCode = itemView.findViewById(R.id.btnGiftCode);
        }

        @Override
        public void onBind(int position) {
            final BeanCard card = getItem(position);
            tvTitle.setText(card.getTitle());
            // Before a code exists, the pack's cardbody is shown. Once cardpass is set, the line
            // reads "礼包码：" followed by the code.
            tvDesc.setText(TextUtils.isEmpty(card.getCardpass()) ? card.getCardbody() : "礼包码：" + card.getCardpass());
            btnGiftCode.init(mActivity, new GiftCodeButton.OnCodeReceivedListener() {
                @Override
                public void onCodeReceived(BeanCard received) {
                    // getAdapterPosition is read when the code arrives, not at bind time, so the
                    // row that is redrawn is where the card sits at that moment, even if the list
                    // shifted.
                    UpGiftBagAdapter.this.onCodeReceived(getAdapterPosition(), card);
                }
            });
            btnGiftCode.setTipXiaoHaoId(tipXiaoHaoId);
            btnGiftCode.refresh(card);
            // Throttled to one tap per 500 ms, so a double tap opens one detail screen.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    GameGiftDetailActivity.start(mActivity, card.getId(), tipXiaoHaoId);
                }
            });
        }
    }
}
