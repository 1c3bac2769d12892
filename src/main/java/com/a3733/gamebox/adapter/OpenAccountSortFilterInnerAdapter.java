/*
 * Draws one grid cell per filter option, showing its title, greying out options whose count is not
 * positive and highlighting the selected one. The cell never changes selection itself. A click
 * reports the option and its current selected flag to selectionListener, which decides the new
 * flags and triggers the redraw. The footer row is turned off.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.BiValueCallback;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.bean.OpenAccountClassicBean;
import com.a3733.gamebox.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class OpenAccountSortFilterInnerAdapter extends HMBaseAdapter<OpenAccountClassicBean> {

    public final BiValueCallback<OpenAccountClassicBean, Boolean> selectionListener;

    public OpenAccountSortFilterInnerAdapter(Activity activity, BiValueCallback<OpenAccountClassicBean, Boolean> selectionListener) {
        super(activity);
        showFooter = false;
        this.selectionListener = selectionListener;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ItemHolder(inflate(parent, R.layout.item_open_account_sort_filter_inner));
    }

    public class ItemHolder extends HMBaseViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(ItemHolder.this, itemView);
        }

        @Override
        public void onBind(int position) {
            final OpenAccountClassicBean item = getItem(position);
            if (null == item) return;

            tvName.setText(item.getTitle());

            // If the count is missing or not a number, this whole block is skipped, so the cell
            // keeps the enabled state and text color from its previous bind.
            try {
                // A null count throws NullPointerException, which the catch below handles like a
                // malformed count.
                int cateCount = Integer.parseInt(Objects.requireNonNull(item.getCate_count()));
                if (cateCount > 0) {
                    // Enabling again is needed because a recycled cell may have been disabled by
                    // an earlier item.
                    itemView.setEnabled(true);
                } else {
                    itemView.setEnabled(false);
                    // A count of 0 or below disables the cell and greys its text. The selected
                    // check below can then replace that color.
                    tvName.setTextColor(Color.parseColor("#66555555"));
                }
                // The selected color takes priority over the count-based color. Unselected cells
                // go back to dark text when the count is positive and stay grey otherwise.
                if (Boolean.TRUE.equals(item.isSelected())) {
                    tvName.setSelected(true);
                    tvName.setTextColor(activity.getResources().getColor(R.color.tab_green));
                } else {
                    tvName.setSelected(false);
                    tvName.setTextColor(cateCount > 0 ? activity.getResources().getColor(R.color.color_333438) : Color.parseColor("#66555555"));
                }
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }

            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // A null flag is sent as false, so the listener treats the click as
                            // selecting this option.
                            boolean selected = false;
                            if (null != item.isSelected()) {
                                selected = item.isSelected();
                            }
                            if (null != selectionListener) {
                                selectionListener.onResult(item, selected);
                            }
                        }
                    });
        }
    }
}
