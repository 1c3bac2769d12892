/*
 * Binds BeanGameCate entries as title rows. The optional onItemClick is set by the caller through
 * setOnItemClick. On a tap it runs first; then the category is saved to search history with its
 * title and id, and finally SecondClassifyActivity opens for that category.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.cwbgamebox.ui.base.BaseVBAdapter;
import com.a3733.cwbgamebox.ui.home.SecondClassifyActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGameCate;

import app.cloud.CommonUtils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Categories suggested while typing a search: a tap closes the suggestions (onItemClick), keeps
 * the category in the search history and opens it.
 */
public class QuickSearchSortAdapter extends BaseVBAdapter<BeanGameCate> {

    /**
     * This stays null until setOnItemClick is called, and a null callback is skipped on tap.
     */
    private Function0<Unit> onItemClick;

    public QuickSearchSortAdapter(Activity activity) {
        super(activity);
    }

    public void setOnItemClick(Function0<Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_quick_search_sort));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void onBind(int position) {
            final BeanGameCate cate = getItem(position);
            tvTitle.setText(cate.getTitle());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        // The callback runs before the history write and navigation, so the caller
                        // can react before the new page starts.
                        onItemClick.invoke();
                    }
                    // History is written before the page opens, so the category is recorded even
                    // if the user backs out right away.
                    CommonUtils2.INSTANCE.saveSearchHistory(cate.getTitle(), 2, cate.getId(), "");
                    // Opens the second-level classify page with the category id and title.
                    SecondClassifyActivity.start(mActivity, "", cate.getId(), 0, cate.getTitle(), true);
                }
            });
        }
    }
}
