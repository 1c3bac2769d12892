/*
 * Serves order choices to a spinner as value/label pairs and builds a plain TextView on each call.
 * The drop-down highlights the chosen entry in the primary color, and the collapsed view always
 * uses that color. onItemSelected records the chosen value, which later drop-down renders read.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import util.DensityUtil;

import cn.luhaoming.libraries.base.HMBaseSpinnerAdapter;

import com.a3733.gamebox.R;

@Deprecated
public class SpinnerOrderAdapter extends HMBaseSpinnerAdapter<SpinnerOrderAdapter.OrderItem> {
    public String selectedValue;
    public int spacing = DensityUtil.dp2px(10.0F);
    /**
     * Field initializers run after super(context) returns, so the colors can be read from mContext
     * here.
     */
    public final int selectedColor = mContext.getResources().getColor(R.color.colorPrimary);
    public final int normalColor = mContext.getResources().getColor(R.color.gray50);
    public SpinnerOrderAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        OrderItem item = getItem(position);
        TextView textView = new TextView(mContext);
        textView.setText(item.getLabel());
        int padding = spacing;
        textView.setPadding(padding, padding, padding, padding);
        // && binds tighter than ||: before any selection only position 0 is highlighted, and after
        // selecting value "x", every entry whose value equals "x" is highlighted.
        boolean isSelected = selectedValue == null && position == 0 || item.getValue().equals(selectedValue);
        textView.setTextColor(isSelected ? selectedColor : normalColor);

        return textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderItem item = getItem(position);
        TextView textView = new TextView(mContext);
        textView.setText(item.getLabel());
        int padding = spacing;
        // No vertical padding here, unlike the drop-down entries, which pad all four sides.
        textView.setPadding(padding, 0, padding, 0);
        textView.setTextColor(selectedColor);
        return textView;
    }

    @Override
    public OrderItem onItemSelected(int position) {
        OrderItem item = getItem(position);
        selectedValue = item.getValue();
        return item;
    }

    public static class OrderItem {
        public String value, label;

        public OrderItem(String value, String label) {
            this.value = value;
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }
    }

}
