/*
 * Tag titles are shown, and SelectAdapter's select manager records which positions are selected.
 * Selected titles are drawn in color_21b98a and the others in color_191b1f. A tap on an unselected
 * tag marks it and redraws that row. Every tap, including one on a tag already selected, then
 * passes the tag's id to the callback.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.SelectAdapter;
import com.a3733.gamebox.bean.BeanStrategyTag;

/**
 * The strategy tags to pick from, one selected; a tap selects the tag and hands its id to the
 * callback.
 */
public class StrategySelectedTagAdapter extends SelectAdapter<BeanStrategyTag> {

    /**
     * May stay null; taps then only change the selection.
     */
    private OnClickCallback onClickCallback;

    public StrategySelectedTagAdapter(Activity activity) {
        super(activity);
        // Turns off the footer row, so only tags are listed.
        setShowFooter(false);
    }

    public interface OnClickCallback {
        /**
         * Receives the tag's id from BeanStrategyTag, not its title.
         */
        void onItemClick(String strategyTag);
    }

    public void setOnClickCallback(OnClickCallback callback) {
        this.onClickCallback = callback;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_strategy_selected_tag));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void onBind(final int position) {
            final BeanStrategyTag item = getItem(position);
            boolean selected = getSelectManager().isSelected(position);
            tvTitle.setText(item.getTitle());
            // The selected state drives any state-based drawables in the layout; the text color is
            // set separately on the next line from the same flag.
            tvTitle.setSelected(selected);
            tvTitle.setTextColor(mActivity.getResources().getColor(selected ? R.color.color_21b98a : R.color.color_191b1f));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tag that is already selected is neither set again nor redrawn. refreshItem
                    // touches only this position.
                    if (!getSelectManager().isSelected(position)) {
                        getSelectManager().setSelected(position, true);
                        refreshItem(position);
                    }
                    if (onClickCallback != null) {
                        onClickCallback.onItemClick(item.getId());
                    }
                }
            });
        }
    }
}
