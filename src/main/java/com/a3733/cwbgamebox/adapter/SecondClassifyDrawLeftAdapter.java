/*
 * Single-choice list of categories, with the chosen index held in selectItem. That field starts at
 * 0, so the first row shows as selected before any tap. onBind compares each position with
 * selectItem to set the selected flag, the typeface and the color. A tap calls
 * setSelectedPosition, which redraws only the old and new rows, and then the listener gets the
 * position and the category. setSelectedPosition can also be called directly to move the selection
 * without firing the listener.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.bean.BeanClassifyCateAll;
import com.a3733.gamebox.R;

/**
 * The category names on the left of the classify drawer: the selected one is bold and dark; a tap
 * selects it and reports its position.
 */
public class SecondClassifyDrawLeftAdapter extends HMBaseAdapter<BeanClassifyCateAll.Category> {

    /**
     * Index of the selected row, defaulting to 0; it is not checked against the item count.
     */
    private int selectItem;
    private OnSelectListener onSelectListener;

    public SecondClassifyDrawLeftAdapter(Activity activity) {
        super(activity);
    }

    public interface OnSelectListener {
        void onSelect(int position, BeanClassifyCateAll.Category item);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public int getSelectItem() {
        return selectItem;
    }

    public void setSelectedPosition(int position) {
        // Choosing the same position returns early with no redraw, though the tap in onBind still
        // notifies the listener afterwards.
        if (position == selectItem) {
            return;
        }
        int old = selectItem;
        selectItem = position;
        // Only the two affected rows redraw. For example, moving from 0 to 3 redraws row 0 as
        // plain and row 3 as bold, and leaves every other row untouched.
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_second_classify_left));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void onBind(final int position) {
            final BeanClassifyCateAll.Category item = getItem(position);
            boolean selected = position == selectItem;
            tvTitle.setText(item.getTitle());
            tvTitle.setSelected(selected);
            tvTitle.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // The selected row gets color_191b1f and the others get half_black.
            tvTitle.setTextColor(mActivity.getResources().getColor(selected ? R.color.color_191b1f : R.color.half_black));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time, then notifies the listener even
                    // when the row was already selected.
                    setSelectedPosition(position);
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(position, item);
                    }
                }
            });
        }
    }
}
