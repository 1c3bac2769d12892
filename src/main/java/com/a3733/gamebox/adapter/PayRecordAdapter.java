/*
 * Binds each JBeanPayRecord.RecordBean into item_pay_record. Title, money, status and order number
 * are written straight from the record, and the time line joins the creation time with the pay
 * way.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanPayRecord;

/** The user's recharge records: what was paid for, the amount, how, when and the order number. */
public class PayRecordAdapter extends HMBaseAdapter<JBeanPayRecord.RecordBean> {

    public PayRecordAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_pay_record));
    }

    public class ViewHolder extends HMBaseViewHolder {
        TextView tvTitle;
        TextView tvMoney;
        TextView tvCreateTime;
        TextView tvStatus;
        TextView tvOrderId;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvCreateTime = itemView.findViewById(R.id.tvCreateTime);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvOrderId = itemView.findViewById(R.id.tvOrderId);
        }

        @Override
        public void onBind(int position) {
            // Each bind rewrites all five text views, so nothing from a recycled row remains.
            JBeanPayRecord.RecordBean bean = getItem(position);
            tvTitle.setText(bean.getTitle());
            tvMoney.setText(bean.getMoney());
            // With no pay way only the creation time shows; when there is one, it follows the time
            // after two spaces, giving "<time>  <way>".
            tvCreateTime.setText(isEmpty(bean.getPayWay()) ? bean.getCreateTime() : bean.getCreateTime() + "  " + bean.getPayWay());
            tvStatus.setText(bean.getStatus());
            // The order_number string is used as the format pattern, with the order id as its only
            // argument.
            tvOrderId.setText(String.format(activity.getString(R.string.order_number), bean.getOrderId()));
        }
    }
}
