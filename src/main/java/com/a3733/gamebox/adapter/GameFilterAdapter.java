/*
 * Lists filter options as selectable text rows, with the list footer turned off. Selection is kept
 * as an item id rather than a position: when none is chosen, the first row shows as selected.
 * refreshItems records the id at a position and redraws every row. Row taps are throttled and
 * passed to the registered OnItemClickListener, and getSelectedItem looks the selected bean up
 * again by id.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GameFilterAdapter extends HMBaseAdapter<BeanIdTitle> {

    /**
     * Null until refreshItems is first called. Each item's id must be non-null, because equals is
     * called on it during binding and lookup.
     */
    private String selectedId;

    public GameFilterAdapter(Activity activity) {
        super(activity);
        showFooter = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_filter));
    }

    public class ViewHolder extends HMBaseViewHolder {
        @BindView(R.id.textView)
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanIdTitle title = getItem(position);
            textView.setText(title.getTitle());

            // Example: with selectedId null, only row 0 is selected; after refreshItems(2), only
            // rows whose id equals item 2's id are selected.
            boolean isSelect = selectedId == null && position == 0 || title.getId().equals(selectedId);
            textView.setSelected(isSelect);

            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (onItemClickListener != null) {
                        // Reports the position at tap time via getAdapterPosition, not the
                        // position captured at bind.
                        onItemClickListener.onItemClick(title, getAdapterPosition());
                    }
                }
            });
        }
    }

    public BeanIdTitle getSelectedItem() {
        if (isEmpty(selectedId)) {
            // Needs at least one item; with no selection, the first item counts as selected.
            return items.get(0);
        } else {
            for (BeanIdTitle title : items) {
                if (title.getId().equals(selectedId)) {
                    return title;
                }
            }
        }
        // Reached when the stored id matches no current item, such as after the list is replaced.
        return null;
    }

    public interface OnItemClickListener {
        void onItemClick(BeanIdTitle title, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void refreshItems(int position) {
        BeanIdTitle title = getItem(position);
        selectedId = title.getId();
        notifyDataSetChanged();
    }
}
