/*
 * Draws each BeanCate as a text chip whose selected state, bold face and colour all come from the
 * item's isSelected flag. Taps go to the SelectAdapter's select manager by position, and each bind
 * recomputes the chip's look from the item.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.bean.BeanCate;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.SelectAdapter;

/**
 * A row of category chips with one selected: a tap selects the chip, and the select manager tells
 * its listeners.
 */
public class ZhuanyouGameFilterAdapter extends SelectAdapter<BeanCate> {

    public ZhuanyouGameFilterAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_cate_filter));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void onBind(final int position) {
            BeanCate item = getItem(position);
            // The item's flag drives the look, and the select manager is consulted only on tap.
            boolean selected = item.isSelected();
            tvTitle.setText(item.getTitle());
            tvTitle.setSelected(selected);
            tvTitle.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tvTitle.setTextColor(mActivity.getResources().getColor(selected ? R.color.color_21b98a : R.color.color_191b1f));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a chip that is already selected does nothing, so a tap cannot
                    // unselect it and listeners are not told again. The position used is the one
                    // captured at bind time.
                    if (!getSelectManager().isSelected(position)) {
                        getSelectManager().setSelected(position, true);
                    }
                }
            });
        }
    }
}
