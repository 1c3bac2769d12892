/*
 * Renders the day cells of the weekly welfare and tracks which cell is selected. selectedPosition
 * starts at 0 and is set either by the owner or by a tap; it decides each cell's selected state.
 * dayText turns a list of weekday indexes into a label joined by slashes.
 */
package com.a3733.gamebox.ui.gamehall.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.homepage.JBeanHomeWeekWealIndex;

import java.util.List;

/**
 * The days of the weekly welfare: each cell names the weekdays its welfare runs on; the selected
 * cell is highlighted and a tap selects it and tells the listener.
 */
public class WeekWealDayAdapter extends HMBaseAdapter<JBeanHomeWeekWealIndex.DataBean.WeekItemBean> {

    /**
     * Labels for indexes 0 to 6, starting with Sunday. dayText looks them up by index.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private final List<JBeanHomeWeekWealIndex.DataBean.WeekItemBean> list;
    /**
     * Index of the highlighted cell, starting at 0. setSelectedPosition does not redraw anything,
     * so the owner must notify the adapter after calling it.
     */
    private int selectedPosition;
    private OnItemClickListener onItemClickListener;

    public WeekWealDayAdapter(List<JBeanHomeWeekWealIndex.DataBean.WeekItemBean> list, Activity activity) {
        super(activity);
        this.list = list;
        setShowFooter(false);
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public JBeanHomeWeekWealIndex.DataBean.WeekItemBean getItem(int position) {
        // Positions out of range yield null instead of throwing.
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_week_weal_day));
    }

    /**
     * Skips null and out-of-range entries and joins the rest with slashes. For example, [1, 3, 9]
     * gives 周一/周三, and a null or empty list gives an empty string.
     */
    public static String dayText(List<Integer> days) {
        StringBuilder sb = new StringBuilder();
        if (days != null) {
            for (Integer day : days) {
                if (day == null || day < 0 || day >= WEEK_DAYS.length) {
                    continue;
                }
                // A slash goes only between labels, never before the first one.
                if (sb.length() > 0) {
                    sb.append("/");
                }
                sb.append(WEEK_DAYS[day]);
            }
        }
        return sb.toString();
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvDay;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tvDay);
        }

        @Override
        public void onBind(final int position) {
            JBeanHomeWeekWealIndex.DataBean.WeekItemBean item = getItem(position);
            tvDay.setText(dayText(item.getDefaultCheck()));
            tvDay.setSelected(position == selectedPosition);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the old and the new cell are redrawn so the old one loses its
                    // highlight. Tapping the selected cell again redraws that cell twice.
                    int old = selectedPosition;
                    selectedPosition = position;
                    notifyItemChanged(old);
                    notifyItemChanged(position);
                    // The listener may be null. When set, it is told after the redraws are
                    // requested.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }
}
