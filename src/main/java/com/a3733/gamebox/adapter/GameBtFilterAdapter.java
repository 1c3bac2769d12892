/*
 * Lists id-title filter options with at most one marked selected, tracked by the id in selectedId
 * rather than by position. A row click only passes the item and its adapter position to the
 * registered listener. The caller then calls refreshItems with that position to move the
 * selection, or unselectAll to clear it, and either call redraws every row.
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

public class GameBtFilterAdapter extends HMBaseAdapter<BeanIdTitle> {

    public String selectedId;

    public OnItemClickListener itemClickListener;

    public GameBtFilterAdapter(Activity context) {
        super(context);

        // This list shows no footer row.
        showFooter = false;
    }

    public void unselectAll() {
        selectedId = null;
        notifyDataSetChanged();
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
        public void onBind(final int position) {
            final BeanIdTitle item = getItem(position);
            textView.setText(item.getTitle());
            // getId must not return null; while selectedId is null, every row shows as unselected.
            textView.setSelected(item.getId().equals(selectedId));
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // With no listener registered, clicks do nothing.
                            if (itemClickListener != null)
                                itemClickListener.onItemClick(item, getAdapterPosition());
                        }
                    });
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Selection is stored by the item's id, so any other row with an equal id shows as selected as
     * well.
     */
    public void refreshItems(int position) {
        selectedId = getItem(position).getId();
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(BeanIdTitle idTitle, int position);
    }

}
