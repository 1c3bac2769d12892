/*
 * Draws each category title with either selected or plain styling and reports taps to the
 * listener. It never changes the selection itself, so the page must call setUserSelectedClassify
 * to move the highlight.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanClassifyIndex;

/**
 * The categories down the side of the classify page: the one the user chose is highlighted, and a
 * tap hands the category to the listener, which selects it.
 */
public class ClassifyIndexAdapter extends HMBaseAdapter<BeanClassifyIndex> {

    /**
     * onBind compares this by reference, so it must be the very object held in the list; an equal
     * copy or null highlights no row.
     */
    private BeanClassifyIndex selectedClassify;
    private OnClassifyClickListener onClassifyClickListener;

    public ClassifyIndexAdapter(Activity activity) {
        super(activity);
        // No footer row is added after the categories.
        setShowFooter(false);
    }

    public interface OnClassifyClickListener {
        void onClassifyClick(BeanClassifyIndex classifyIndex);
    }

    public void setOnItemClickListener(OnClassifyClickListener listener) {
        this.onClassifyClickListener = listener;
    }

    public void setUserSelectedClassify(BeanClassifyIndex classifyIndex) {
        this.selectedClassify = classifyIndex;
        // Every row is redrawn because both the old and the new selected row must change style.
        notifyDataSetChanged();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_classify_index));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void onBind(int position) {
            final BeanClassifyIndex item = getItem(position);
            boolean selected = item == selectedClassify;
            tvTitle.setText(item.getTitle());
            tvTitle.setSelected(selected);
            // Each style is set in both branches so that a recycled row does not keep the
            // highlight of the row it showed before.
            tvTitle.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tvTitle.setTextColor(mActivity.getResources().getColor(selected ? R.color.color_191b1f : R.color.half_black));
            itemView.setBackgroundResource(selected ? R.color.white : R.color.color_f9);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClassifyClickListener != null) {
                        onClassifyClickListener.onClassifyClick(item);
                    }
                }
            });
        }
    }
}
