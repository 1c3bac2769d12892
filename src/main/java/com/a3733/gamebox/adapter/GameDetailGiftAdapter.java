/*
 * Lists a game's gift categories. Each BeanCardMulti row shows its type label above a nested list
 * of its cards, which an UpGiftBagAdapter fills. Every row uses the same layout, even though the
 * view type comes from the item. The tipXiaoHaoId value is passed to each nested adapter only at
 * bind time, so setTipXiaoHaoId redraws every row to pass a new value on.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.adapter.UpGiftBagAdapter;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCardMulti;
import com.a3733.gamebox.widget.RadiusTextView;

public class GameDetailGiftAdapter extends HMBaseAdapter<BeanCardMulti> {

    /**
     * Starts as null and is copied into each row's inner adapter during onBind.
     */
    public String tipXiaoHaoId;

    public GameDetailGiftAdapter(Activity context) {
        super(context);
        tipXiaoHaoId = null;
    }

    @Override
    public int getItemViewType(int position, BeanCardMulti item) {
        return item.getItemType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflateView(parent, R.layout.item_game_detail_gift);
        return new ViewHolder(view);
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvType)
        RadiusTextView tvType;
        @BindView(R.id.rv)
        RecyclerView rv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int pos) {
            BeanCardMulti item = getItem(pos);

            tvType.setText(item.getType());

            // A new inner adapter is built on every bind, so a recycled holder never keeps the
            // previous category's cards.
            UpGiftBagAdapter adapter = new UpGiftBagAdapter(activity);
            adapter.setViewType(1);
            // Vertical scrolling is turned off on the inner list so that drag gestures scroll the
            // outer list instead.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(adapter);
            adapter.setEnableFooter(false);
            adapter.addItems(item.getCardList(), true);
            // The tip id is set after the cards are added, and it always takes the adapter's
            // current value.
            adapter.setTipXiaoHaoId(tipXiaoHaoId);
        }

    }


    /**
     * notifyDataSetChanged is needed here because rows read the id only while binding, and rows
     * already on screen would otherwise keep the old one.
     */
    public void setTipXiaoHaoId(String xiaoHaoId) {
        this.tipXiaoHaoId = xiaoHaoId;
        notifyDataSetChanged();
    }
}
