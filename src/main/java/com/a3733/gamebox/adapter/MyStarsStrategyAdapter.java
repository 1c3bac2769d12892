/*
 * Lists starred BeanNews items with an edit mode that is driven from outside. setShowCheckBox
 * toggles the check boxes, setCheckAll marks every row, and getSelectGameIds turns the checked
 * rows into item ids. Check state lives in one position-keyed map that the adapter and every
 * holder share. Each check box tap writes to that map and tells OnCheckChangeListener whether all
 * rows are now checked. Delete taps are not handled here; they go, with the row's position, to
 * OnDeleteClickListener.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanNews;
import com.a3733.gamebox.ui.game.NewsDetailActivity;
import com.jakewharton.rxbinding2.view.RxView;

import image.ImageLoader;
import util.TimeUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The strategies the user starred: picture, title and date; a tap opens the article. In edit mode
 * each row has a check box (checked rows are read back as ids), and a slide shows the row's
 * delete button.
 */
public class MyStarsStrategyAdapter extends HMBaseAdapter<BeanNews> {

    private boolean showCheckBox;
    /**
     * Keys are adapter positions, not item ids, so the state is correct only while the list order
     * stays the same; a key that is missing reads as unchecked.
     */
    private final SparseBooleanArray checkedStates = new SparseBooleanArray();
    /**
     * getSelectGameIds reuses this one list: each call clears it, refills it and returns the same
     * instance, so a caller that kept an earlier result sees it change.
     */
    private final List<String> selectedGameIds = new ArrayList<>();
    private OnCheckChangeListener onCheckChangeListener;
    private OnDeleteClickListener onDeleteClickListener;

    public MyStarsStrategyAdapter(Activity activity) {
        super(activity);
    }

    public interface OnCheckChangeListener {
        void onCheckedChanged(boolean isAllChecked);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(View v, int position);
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.onCheckChangeListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        // Leaving edit mode drops every check, while entering it keeps whatever was checked
        // before.
        if (!showCheckBox) {
            checkedStates.clear();
        }
        notifyDataSetChanged();
    }

    public void setCheckAll(boolean isChecked) {
        // Writes an entry for each current position from 0 to size-1; keys left over from a longer
        // list are not touched.
        for (int i = 0; i < getItems().size(); i++) {
            checkedStates.put(i, isChecked);
        }
        notifyDataSetChanged();
    }

    public List<String> getSelectGameIds() {
        selectedGameIds.clear();
        for (int i = 0; i < checkedStates.size(); i++) {
            int key = checkedStates.keyAt(i);
            // The bound check skips keys left from a longer list: after setCheckAll(true) on 5
            // items and a reload to 3, keys 3 and 4 are ignored and only the ids of items 0 to 2
            // are returned.
            if (checkedStates.valueAt(i) && key < getItems().size()) {
                selectedGameIds.add(getItem(key).getId());
            }
        }
        return selectedGameIds;
    }

    /**
     * Returns true when no current position is missing or false in the map, so an empty list
     * counts as all checked.
     */
    private boolean isCheckedAll() {
        for (int i = 0; i < getItems().size(); i++) {
            if (!checkedStates.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_my_stars_strategy));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final View layoutItem;
        private final CheckBox cbCheck;
        private final ImageView ivImage;
        private final TextView tvTitle;
        private final TextView tvTime;
        private final TextView tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutItem = itemView.findViewById(R.id.layoutItem);
            cbCheck = itemView.findViewById(R.id.cbCheck);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }

        @Override
        public void onBind(final int position) {
            final BeanNews news = getItem(position);
            tvTitle.setText(news.getTitle());
            tvTime.setText(TimeUtils.format(news.getNewstime(), TimeUtils.DATE_FORMAT));
            if (TextUtils.isEmpty(news.getTitlepic())) {
                ivImage.setVisibility(View.GONE);
            } else {
                ivImage.setVisibility(View.VISIBLE);
                ImageLoader.loadRounded(mActivity, news.getTitlepic(), ivImage, 6.0F, R.drawable.shape_place_holder);
            }
            cbCheck.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
            cbCheck.setChecked(checkedStates.get(position));
            cbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox flips its own state before this listener runs, so isChecked()
                    // already holds the new value.
                    checkedStates.put(position, cbCheck.isChecked());
                    if (onCheckChangeListener != null) {
                        onCheckChangeListener.onCheckedChanged(isCheckedAll());
                    }
                }
            });
            // throttleFirst passes the first tap and drops any further taps within 500 ms, so a
            // double tap opens one detail page or toggles only once.
            RxView.clicks(layoutItem).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    if (showCheckBox) {
                        // In edit mode a row tap goes through the check box: it toggles the box
                        // and runs the same listener as a direct tap.
                        cbCheck.performClick();
                    } else {
                        NewsDetailActivity.start(mActivity, news.getId());
                    }
                }
            });
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteClickListener != null) {
                        // getAdapterPosition gives the holder's position at tap time, which can
                        // differ from the bound position once rows above it have been removed.
                        onDeleteClickListener.onDeleteClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
