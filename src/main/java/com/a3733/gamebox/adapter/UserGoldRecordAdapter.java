/*
 * Lists gold records, one row per record, with no header. Each row shows the time, rule name, a
 * signed amount and the remaining balance, plus an order number only when the record has one.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import util.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanGoldRecord;

public class UserGoldRecordAdapter extends HMBaseAdapter<JBeanGoldRecord.RecordBean> {

    public UserGoldRecordAdapter(Activity context) {
        super(context);
    }


    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // Only one row type exists here, so viewType is ignored.
        return new ViewHolder(inflate(parent, R.layout.item_user_gold_record));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvCreateTime)
        TextView tvCreateTime;
        @BindView(R.id.tvRuleName)
        TextView tvRuleName;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvResult)
        TextView tvResult;
        @BindView(R.id.tvOrderId)
        TextView tvOrderId;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        
        @Override
        public void onBind(int position) {
            JBeanGoldRecord.RecordBean bean = getItem(position);

            tvCreateTime.setText(TimeUtils.formatTime(bean.getCreateTime(), TimeUtils.DEFAULT_FORMAT));
            tvRuleName.setText(bean.getRuleName());
            int num = bean.getNum();
            // Positive amounts get an explicit plus sign: 20 shows "+20", -20 shows "-20", and 0
            // shows "0".
            tvNum.setText(String.format("%s%d", num > 0 ? "+" : "", num));
            // surplus_placeholder is a format pattern whose placeholder receives getResult.
            tvResult.setText(String.format(activity.getString(R.string.surplus_placeholder),
                    bean.getResult()));
            String orderId = bean.getOrderId();
            // Visibility is set on both branches because holders are recycled; a row without an
            // order id could otherwise keep a visible order number from an earlier record.
            if (isEmpty(orderId)) {
                tvOrderId.setVisibility(View.GONE);
            } else {
                tvOrderId.setVisibility(View.VISIBLE);
                tvOrderId.setText(String.format(
                        activity.getString(R.string.order_number),
                        orderId));
            }
        }

    }
}
