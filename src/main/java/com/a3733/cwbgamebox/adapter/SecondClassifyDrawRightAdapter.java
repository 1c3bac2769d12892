/*
 * Multi-choice filter built from categories, each drawn as a title plus a TagGroup of chips. The
 * set selected tracks the items whose checked flag is true. addItems seeds it from the incoming
 * data, each chip tap flips an item's flag and adds or removes the item, and reset clears both.
 * Because the flag lives on the item objects, chips rebuilt on rebind show the same state. After
 * each tap, the listener gets a copy of the set.
 */
package com.a3733.cwbgamebox.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;
import cn.luhaoming.libraries.widget.TagGroup;

import com.a3733.cwbgamebox.bean.BeanClassifyCateAll;
import com.a3733.gamebox.R;

import util.DensityUtil;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One group per category on the right of the classify drawer: its title and its items as chips.
 * A tap checks or unchecks a chip, and the checked items of all groups, in the order they were
 * checked, go to the listener.
 */
public class SecondClassifyDrawRightAdapter extends HMBaseAdapter<BeanClassifyCateAll.Category> {

    /**
     * A LinkedHashSet keeps the order in which items were added and stores each item once, with
     * items matched by their equals method.
     */
    private final Set<BeanClassifyCateAll.CategoryItem> selected = new LinkedHashSet<>();
    /**
     * Optional; while it is null, taps only change the checked state.
     */
    private OnClildItemClickListener onClildItemClickListener;

    public SecondClassifyDrawRightAdapter(Activity activity) {
        super(activity);
    }

    public interface OnClildItemClickListener {
        void onClick(Set<BeanClassifyCateAll.CategoryItem> selected);
    }

    public void setOnClildItemClickListener(OnClildItemClickListener listener) {
        this.onClildItemClickListener = listener;
    }

    @Override
    public void addItems(List<BeanClassifyCateAll.Category> list, boolean clear) {
        // When clear is true, the old selection is dropped before the new list is scanned, so only
        // checked items from the new data remain.
        if (clear) {
            selected.clear();
        }
        if (list != null) {
            for (BeanClassifyCateAll.Category category : list) {
                // A category with a null list contributes nothing and is skipped.
                if (category.getList() == null) {
                    continue;
                }
                for (BeanClassifyCateAll.CategoryItem item : category.getList()) {
                    // Items that arrive already checked join the set, which keeps it in step with
                    // their flags. For example, two checked items in one category and one in
                    // another give a set of three.
                    if (item.getChecked()) {
                        selected.add(item);
                    }
                }
            }
        }
        // The selection is gathered before the base adapter receives the list.
        super.addItems(list, clear);
    }

    /**
     * Unchecks every item.
     */
    public void reset() {
        // Items in the set are unchecked first; only then is the set cleared.
        for (BeanClassifyCateAll.CategoryItem item : selected) {
            item.setChecked(false);
        }
        selected.clear();
        // Every item in every category is unchecked as well, which covers items whose flag is true
        // but that never entered the set. The listener is not called by reset.
        for (BeanClassifyCateAll.Category category : getItems()) {
            if (category.getList() != null) {
                for (BeanClassifyCateAll.CategoryItem item : category.getList()) {
                    item.setChecked(false);
                }
            }
        }
        // A full redraw rebinds every group, so each chip is rebuilt showing unchecked.
        notifyDataSetChanged();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_second_classify_right));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvTitle;
        private final TagGroup tagGroup;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tagGroup = itemView.findViewById(R.id.tagGroup);
        }

        @Override
        public void onBind(int position) {
            BeanClassifyCateAll.Category category = getItem(position);
            tvTitle.setText(category.getTitle());
            final List<BeanClassifyCateAll.CategoryItem> items = category.getList();
            // A new TagAdapter is set on each bind. getCount returns 0 for a null list, so a
            // category without items shows no chips.
            tagGroup.setTagAdapter(new TagGroup.TagAdapter() {
                @Override
                public int getCount() {
                    return items == null ? 0 : items.size();
                }

                @Override
                public View getView(String hint, int index) {
                    return buildChip(items.get(index));
                }
            });
        }

        private View buildChip(final BeanClassifyCateAll.CategoryItem item) {
            final TextView chip = new TextView(mActivity);
            chip.setGravity(Gravity.CENTER);
            chip.setSingleLine(true);
            // The value 12 is in sp, the unit setTextSize uses when none is given.
            chip.setTextSize(12);
            // Padding is 10 dp on the sides and 5 dp on the top and bottom, converted for screen
            // density.
            chip.setPadding(DensityUtil.dp2px(10.0f), DensityUtil.dp2px(5.0f), DensityUtil.dp2px(10.0f), DensityUtil.dp2px(5.0f));
            chip.setText(item.getTitle());
            // The chip starts in the item's current checked state, so rebuilt chips keep their
            // selection.
            updateChip(chip, item.getChecked());
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state comes from the item's flag, not from the chip, so each tap
                    // toggles it: unchecked becomes checked, and the next tap unchecks it.
                    boolean checked = !item.getChecked();
                    item.setChecked(checked);
                    if (checked) {
                        selected.add(item);
                    } else {
                        selected.remove(item);
                    }
                    updateChip(chip, checked);
                    if (onClildItemClickListener != null) {
                        // A copy is passed, so changes the listener makes to it do not reach this
                        // adapter's set.
                        onClildItemClickListener.onClick(new LinkedHashSet<>(selected));
                    }
                }
            });
            return chip;
        }

        private void updateChip(TextView chip, boolean checked) {
            chip.setSelected(checked);
            chip.setTextColor(mActivity.getResources().getColor(checked ? R.color.color_21b98a : R.color.color_191b1f));
            // The background is color_f9 in both states; only the text color and the selected flag
            // change.
            chip.setBackgroundColor(mActivity.getResources().getColor(R.color.color_f9));
        }
    }
}
