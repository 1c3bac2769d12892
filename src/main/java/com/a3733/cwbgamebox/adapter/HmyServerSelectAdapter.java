/*
 * Single-choice list of queue lines, built on SelectAdapter, whose select manager records which
 * position is chosen. onBind reads that state to set the item's selected flag and its check box.
 * The click listener asks the filter before it selects a position and refreshes it. With a null
 * filter, any line can be chosen.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.bean.HmyGameConfigBean;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.SelectAdapter;

import kotlin.jvm.functions.Function1;

/**
 * The cloud-play queue lines to choose from, one selected. A tap selects a line only when the
 * filter lets it (VIP lines need VIP).
 */
public class HmyServerSelectAdapter extends SelectAdapter<HmyGameConfigBean.BeanPriority> {

    /**
     * Decides whether a line may be selected. Only a result equal to Boolean.TRUE counts, so both
     * null and false block the tap.
     */
    private final Function1<HmyGameConfigBean.BeanPriority, Boolean> filter;

    public HmyServerSelectAdapter(Activity activity, Function1<HmyGameConfigBean.BeanPriority, Boolean> filter) {
        super(activity);
        this.filter = filter;
        // This list has no footer row.
        setShowFooter(false);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_hmy_server_select));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvTitle;
        private final TextView tvVip;
        private final ImageView ivCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvVip = itemView.findViewById(R.id.tvVip);
            ivCheck = itemView.findViewById(R.id.ivCheck);
        }

        @Override
        public void onBind(final int position) {
            final HmyGameConfigBean.BeanPriority item = getItem(position);
            boolean selected = getSelectManager().isSelected(position);
            tvTitle.setText(item.getTitle());
            tvVip.setText("会员专享");
            // The VIP tag shows only when is_vip_priority is true.
            tvVip.setVisibility(item.getIs_vip_priority() ? View.VISIBLE : View.GONE);
            itemView.setSelected(selected);
            // The check box uses the platform's stock checkbox drawables for the on and off
            // states.
            ivCheck.setImageResource(selected ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a line that is already selected does nothing, so a tap can never
                    // unselect a line.
                    if (getSelectManager().isSelected(position)) {
                        return;
                    }
                    if (filter == null || Boolean.TRUE.equals(filter.invoke(item))) {
                        // Only this position is refreshed here.
                        getSelectManager().setSelected(position, true);
                        refreshItem(position);
                    }
                }
            });
        }
    }
}
