/*
 * Shows category titles with at most one row highlighted, and reports taps to a listener.
 * currentPos holds the highlighted index. Each bind compares its own position with currentPos,
 * then sets the selected state and text color from that match. A tap first moves the highlight
 * through setCurrentPos, then calls the listener, if one is set, with the position and item.
 */
package com.a3733.gamebox.adapter.homepage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanIdTitle;

/**
 * A grid of game categories with the current one highlighted; a tap reports the category.
 */
public class GameCateClassAdapter extends HMBaseAdapter<BeanIdTitle> {

    /**
     * -1 matches no row, so nothing is highlighted until setCurrentPos runs or a row is tapped.
     */
    private int currentPos = -1;
    private OnGameCateClickListener onGameCateClickListener;

    public GameCateClassAdapter(Activity activity) {
        super(activity);
        // Footer turned off, so the list shows category rows only.
        setShowFooter(false);
    }

    public interface OnGameCateClickListener {
        void onGameCateClick(int pos, BeanIdTitle bean);
    }

    public void setOnGameCate(OnGameCateClickListener listener) {
        this.onGameCateClickListener = listener;
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
        // Every row is rebound because both the old and the new highlighted rows must redraw;
        // moving from 2 to 5 changes two rows.
        notifyDataSetChanged();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_game_cate_class));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void onBind(final int position) {
            final BeanIdTitle item = getItem(position);
            boolean selected = position == currentPos;
            tvTitle.setText(item.getTitle());
            tvTitle.setSelected(selected);
            tvTitle.setTextColor(mActivity.getResources().getColor(selected ? R.color.color_21b98a : R.color.color_191b1f));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentPos(position);
                    if (onGameCateClickListener != null) {
                        onGameCateClickListener.onGameCateClick(position, item);
                    }
                }
            });
        }
    }
}
