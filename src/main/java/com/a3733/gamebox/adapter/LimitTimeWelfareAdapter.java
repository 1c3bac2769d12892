package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanLimitWelfare;

import util.DensityUtil;

import java.util.List;

/**
 * The time slots of the limited-time welfare: the slot's start and end, then each good of the
 * slot with its gold price and how many are left.
 */
public class LimitTimeWelfareAdapter extends HMBaseAdapter<BeanLimitWelfare.ListBean> {

    public LimitTimeWelfareAdapter(Activity activity) {
        super(activity);
        setShowFooter(false);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_limit_time_welfare));
    }

    public class ViewHolder extends HMBaseViewHolder {

        private final TextView tvTime;
        private final LinearLayout llInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tvTime);
            llInfo = itemView.findViewById(R.id.llInfo);
        }

        @Override
        public void onBind(int position) {
            BeanLimitWelfare.ListBean item = getItem(position);
            tvTime.setText(item.getStartTime() + " - " + item.getEndTime());
            llInfo.removeAllViews();
            List<BeanLimitWelfare.ListBean.InfoBean> infos = item.getInfo();
            if (infos == null) {
                return;
            }
            for (BeanLimitWelfare.ListBean.InfoBean info : infos) {
                TextView tv = new TextView(mActivity);
                tv.setPadding(0, DensityUtil.dp2px(4.0f), 0, DensityUtil.dp2px(4.0f));
                String state = info.getRestNum() <= 0 ? "已兑完" : "剩余" + info.getRestNum() + "/" + info.getMaxExNum();
                tv.setText(info.getGoodsName() + "  " + info.getUseGoldNum() + "金币  " + state);
                tv.setEnabled(info.getRestNum() > 0);
                llInfo.addView(tv);
            }
        }
    }
}
