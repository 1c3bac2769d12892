/*
 * Binds one gift-category row of GameDetailGiftNewAdapter. It sets the type label and builds a
 * fresh UpGiftBagNewAdapter that holds the row's cards in a nested list that does not scroll. The
 * inner adapter gets the outer adapter's type and tip id. It reports updates back through a
 * callback that removes the whole category once no cards are left.
 */
package com.a3733.gamebox.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.luhaoming.libraries.base.HMBaseAdapter;

import com.a3733.cwbgamebox.adapter.UpGiftBagNewAdapter;
import com.a3733.gamebox.bean.BeanCardMulti;
import com.a3733.gamebox.databinding.ItemGameDetailGiftNewBinding;

public class NewGiftViewHolder extends HMBaseAdapter<BeanCardMulti>.BaseViewHolder<ItemGameDetailGiftNewBinding, BeanCardMulti> {

    private final GameDetailGiftNewAdapter giftAdapter;

    public NewGiftViewHolder(GameDetailGiftNewAdapter gameDetailGiftNewAdapter, ItemGameDetailGiftNewBinding binding) {
        // A qualified super call is required because BaseViewHolder is an inner class of
        // HMBaseAdapter and needs its enclosing adapter instance.
        gameDetailGiftNewAdapter.super(binding);
        this.giftAdapter = gameDetailGiftNewAdapter;
    }

    @Override
    public void onBindNew(int pos, BeanCardMulti item) {
        ItemGameDetailGiftNewBinding giftViewBinding = (ItemGameDetailGiftNewBinding) binding;
        giftViewBinding.tvType.setText(item.getType());

        UpGiftBagNewAdapter adapter = new UpGiftBagNewAdapter(GameDetailGiftNewAdapter.getActivity(giftAdapter));
        adapter.setType(giftAdapter.type);
        // The lambda captures this row's item, so removal always targets the category this inner
        // adapter was built for.
        adapter.setOnItemUpdate(() -> removeItemIfEmpty(adapter, item));
        adapter.setEnableFooter(false);

        // Turning off vertical scrolling hands drag gestures to the outer list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(GameDetailGiftNewAdapter.getContext(giftAdapter)) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        giftViewBinding.rv.setLayoutManager(layoutManager);
        giftViewBinding.rv.setAdapter(adapter);
        adapter.setEnableFooter(false);
        adapter.addItems(item.getCardList(), true);
        adapter.setTipXiaoHaoId(GameDetailGiftNewAdapter.getTipXiaoHaoId(giftAdapter));
    }

    private void removeItemIfEmpty(UpGiftBagNewAdapter adapter, BeanCardMulti item) {
        // Once the inner list counts zero items, the whole category is removed from the outer
        // adapter and the outer list is updated.
        if (adapter.getItemRealityCount() == 0) {
            giftAdapter.removeItemAndNotify(item);
        }
    }
}
