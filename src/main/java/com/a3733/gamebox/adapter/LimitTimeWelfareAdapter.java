/*
 * Each slot row inflates one good view per InfoBean into llInfo on every bind. A tap on a good
 * checks, in order, that its exStatus is 1 and that the user is logged in, and sends the user to
 * login for result if not. Only then does it call exchange with the good's id. exchange posts
 * through ApiManager. On success it shows WelfareExchangeDialog with the returned goods name and
 * type, or the response message when no data came back, and if the host is
 * LimitTimeWelfareActivity it asks that screen to refresh so the remaining counts update.
 */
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
import com.a3733.gamebox.bean.BeanReceiveWelfare;
import com.a3733.gamebox.bean.JBeanReceiveWelfare;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.LimitTimeWelfareActivity;
import com.a3733.gamebox.widget.dialog.WelfareExchangeDialog;

import app.api.ApiCallback;
import app.api.ApiManager;
import manager.UserManager;
import util.ToastUtils;

import java.util.List;

/**
 * The time slots of the limited-time welfare: the slot's start and end, then each good of the
 * slot with its gold price and how many are left.
 */
public class LimitTimeWelfareAdapter extends HMBaseAdapter<BeanLimitWelfare.ListBean> {

    public LimitTimeWelfareAdapter(Activity activity) {
        super(activity);
        // The footer is off from construction on.
        setShowFooter(false);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_limit_time_welfare));
    }

    public void exchange(int welfareId) {
        // The id goes to the API as a decimal string, e.g. 42 becomes "42".
        ApiManager.getInstance().exchangeWelfare(mActivity, String.valueOf(welfareId), new ApiCallback<JBeanReceiveWelfare>() {
            @Override
            public void onOk(JBeanReceiveWelfare data) {
                BeanReceiveWelfare bean = data.getData();
                // Null data is not handled as a failure: the response message is shown instead of
                // the dialog, and the refresh below still runs.
                if (bean != null) {
                    new WelfareExchangeDialog(mActivity, bean.getGoodsName(), bean.getType()).show();
                } else {
                    ToastUtils.show(mActivity, data.getMsg());
                }
                // The refresh happens only when the host is that activity; under any other host
                // the slots keep their shown counts.
                if (mActivity instanceof LimitTimeWelfareActivity) {
                    ((LimitTimeWelfareActivity) mActivity).onRefresh();
                }
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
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
            // Start and end are joined with " - " exactly as the bean holds them.
            tvTime.setText(item.getStartTime() + " - " + item.getEndTime());
            // Goods views from an earlier bind are removed first, because a recycled holder still
            // holds the goods of the row it last showed.
            llInfo.removeAllViews();
            List<BeanLimitWelfare.ListBean.InfoBean> infos = item.getInfo();
            // A slot with no info list shows only its time.
            if (infos == null) {
                return;
            }
            for (BeanLimitWelfare.ListBean.InfoBean info : infos) {
                View tv = inflate(llInfo, R.layout.item_limit_time_welfare_good);
                // A rest count of 0 or less shows "已兑完"; otherwise remaining over maximum, e.g.
                // rest 3 and max 10 gives "剩余3/10".
                String state = info.getRestNum() <= 0 ? "已兑完" : "剩余" + info.getRestNum() + "/" + info.getMaxExNum();
                ((TextView) tv.findViewById(R.id.tvTitle)).setText(info.getGoodsName());
                ((TextView) tv.findViewById(R.id.tvDesc)).setText(info.getUseGoldNum() + "金币  " + state);
                // Both the button and the whole good view are disabled when no stock is left. A
                // disabled view performs no click, so the tap handler below runs only for goods
                // with stock.
                tv.findViewById(R.id.tvExchange).setEnabled(info.getRestNum() > 0);
                tv.setEnabled(info.getRestNum() > 0);
                // A good open for exchange (status 1) is exchanged for gold on a tap, as in the gold shop.
                tv.setOnClickListener(v -> {
                    // Any other status ignores the tap without a message, even when stock remains.
                    if (info.getExStatus() != 1) {
                        return;
                    }
                    // Login is checked only after the status check, so a good that is not open
                    // never sends the user to login.
                    if (!UserManager.getInstance().isLoggedIn()) {
                        LoginActivity.startForResult(mActivity);
                        return;
                    }
                    exchange(info.getId());
                });
                llInfo.addView(tv);
            }
        }
    }
}
