/*
 * Lists BeanGameCate categories as plain text rows; a throttled tap on a row broadcasts the choice
 * over RxBus instead of acting locally. Each tap posts an RxBusClassifyMessage carrying "40" and
 * then an RxBusBaseMessage with code 10004 and the category id. Because of that order, subscribers
 * see the classify message first.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bus.RxBus;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.bean.rxbus.RxBusClassifyMessage;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class UpGameLibraryCategoryAdapter extends HMBaseAdapter<BeanGameCate> {

    public UpGameLibraryCategoryAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new CategoryHolder(inflate(parent, R.layout.item_up_game_library_category_list));
    }

    public class CategoryHolder extends HMBaseViewHolder {

        @BindView(R.id.tvCategory)
        TextView tvCategory;

        public CategoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            final BeanGameCate game = getItem(position);
            // A null item leaves the row as it was, with no new click subscription.
            if (game == null) return;
            String title = game.getTitle();
            tvCategory.setText(title);
            // Selection is reset on every bind so a recycled row never keeps an earlier selected
            // state.
            tvCategory.setSelected(false);
            // Only the first tap in each 500 ms window posts, so a double tap sends the pair of
            // messages once.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            RxBus.getInstance().post(new RxBusClassifyMessage("40"));
                            RxBus.getInstance().post(new RxBusBaseMessage(10004, game.getId()));
                        }
                    });
        }
    }
}
