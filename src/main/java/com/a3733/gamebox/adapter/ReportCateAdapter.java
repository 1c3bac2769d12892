/*
 * Lists report categories as checkboxes and joins the ids of the checked ones into one
 * comma-separated string. Each checkbox writes its state directly into its BeanReportCate, and
 * getReportCate reads the beans rather than the views. Because of that, rows that are off screen
 * or recycled still count.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanReportCate;

public class ReportCateAdapter extends HMBaseAdapter<BeanReportCate> {

    public ReportCateAdapter(Activity activity) {
        super(activity);
        // Turns off the base adapter's footer flag for this list.
        showFooter = false;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateView(parent, R.layout.item_report_cate));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.checkBox)
        AppCompatCheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            BeanReportCate reportCate = getItem(position);
            checkBox.setText(reportCate.getTitle());
            // The listener is replaced on each bind. The old listener is detached before the checked
            // state is restored from the bean, so a recycled checkbox matches its item.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(reportCate.isChecked());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes the new state into the bean that getReportCate reads later.
                    reportCate.setChecked(isChecked);
                }
            });
        }
    }

    /**
     * Joins the ids of checked items in list order. With ids 3, 5 and 7 where 3 and 7 are checked,
     * the result is "3,7"; when nothing is checked, the starting value is returned.
     */
    public String getReportCate() {
        String strReportCate = "";

        for (BeanReportCate reportCate : items) {
            if (!reportCate.isChecked()) {
                continue;
            }

            // The first checked id is taken as it is, with no leading comma.
            if (isEmpty(strReportCate)) {
                strReportCate = reportCate.getId();
            } else {
                strReportCate += "," + reportCate.getId();
            }
        }

        return strReportCate;
    }
}
