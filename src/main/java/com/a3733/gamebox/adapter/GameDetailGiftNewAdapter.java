/*
 * Data-binding version of the gift-category adapter. Each BeanCardMulti row gets a
 * NewGiftViewHolder, which reads the tip id, the type and the activity from this adapter through
 * the static accessors below. The tip id is given to the constructor and can be replaced later.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCardMulti;
import com.a3733.gamebox.databinding.ItemGameDetailGiftNewBinding;

public class GameDetailGiftNewAdapter extends HMBaseAdapter<BeanCardMulti> {

    public String tipXiaoHaoId;
    /**
     * Copied into each row's inner adapter at bind time. setType does not refresh rows, so set it
     * before rows bind.
     */
    public int type = 0;

    public GameDetailGiftNewAdapter(Activity context, String xiaoHaoId) {
        super(context);
        tipXiaoHaoId = xiaoHaoId;
    }

    /**
     * The static accessors let NewGiftViewHolder reach this adapter's state. getActivity and
     * getContext return the same activity field.
     */
    public static String getTipXiaoHaoId(GameDetailGiftNewAdapter adapter) {
        return adapter.tipXiaoHaoId;
    }

    public static Activity getActivity(GameDetailGiftNewAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getContext(GameDetailGiftNewAdapter adapter) {
        return adapter.activity;
    }

    @Override
    public int getItemViewType(int position, BeanCardMulti item) {
        return item.getItemType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every view type inflates the same gift layout.
        ItemGameDetailGiftNewBinding binding = (ItemGameDetailGiftNewBinding) getBinding(parent, R.layout.item_game_detail_gift_new);
        return new NewGiftViewHolder(this,binding);
    }

    public void setTipXiaoHaoId(String xiaoHaoId) {
        this.tipXiaoHaoId = xiaoHaoId;

        notifyDataSetChanged();
    }
    public void setType(int type) {
        this.type = type;
    }
}
