/*
 * Lists xiaohao entries the user can offer for sale and, when one is tapped, fetches its pay sum
 * before returning both to the activity that opened the list. Each row formats the nickname, day
 * count, id and recharge into string resources. It colours and fills a status label and fills a
 * platform container through GameTitleBinder. A throttled tap shows a loading dialog and calls
 * getXiaoHaoPaySum. On success it returns the bean and the PaySumBean under "xiaohao_bean" and
 * "xiaohao_pay_sum_bean" with RESULT_OK and finishes; on failure it toasts the message.
 */
package com.a3733.gamebox.adapter.accountsale;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.LoadingDialogUtil;
import util.ToastUtils;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.GameTitleBinder;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanPlatform;
import com.a3733.gamebox.bean.JBeanAccountSaleChooseXiaohaoList;
import com.a3733.gamebox.bean.JBeanXiaoHaoPaySum;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AccountSaleChooseXiaohaoAdapter extends HMBaseAdapter<JBeanAccountSaleChooseXiaohaoList.XiaohaoBean> {

    public AccountSaleChooseXiaohaoAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int type) {
        return new ViewHoler(inflate(parent, R.layout.item_account_sale_choose_xiaohao));
    }

    public class ViewHoler extends HMBaseViewHolder {

        @BindView(R.id.tvXiaohao)
        TextView tvXiaohao;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.tvID)
        TextView tvID;
        @BindView(R.id.tvRecharge)
        TextView tvRecharge;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.llPlatformContainer)
        LinearLayout llPlatformContainer;

        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {

            // A null item returns before any text, status or click handler is set.
            final JBeanAccountSaleChooseXiaohaoList.XiaohaoBean xiaohao = getItem(position);
            if (xiaohao == null) {
                return;
            }

            tvXiaohao.setText(String.format(activity.getString(R.string.trumpet_placeholder),xiaohao.getNickname()));
            tvInfo.setText(String.format(activity.getString(R.string.the_trumpet_was_created_for_days),xiaohao.getXhDays()));
            // The label and the id are joined with no separator: label L and id 12 give L12.
            tvID.setText(String.format("%s%s", activity.getString(R.string.trumpet_id), xiaohao.getXhId()));
            tvRecharge.setText(String.format(activity.getString(R.string.actual_recharge), xiaohao.getPaySum()));

            JBeanAccountSaleChooseXiaohaoList.StatusInfo statusInfo = xiaohao.getStatusInfo();
            // With no status info the status text is cleared so a recycled row's value does not
            // show.
            if (statusInfo != null) {
                String color = statusInfo.getColor();
                String str = statusInfo.getStr();
                // Color.parseColor throws IllegalArgumentException on text it cannot parse. When
                // the color is empty, the label keeps whatever text color it already has.
                if (!isEmpty(color)) {
                    tvStatus.setTextColor(Color.parseColor(color));
                }
                tvStatus.setText(str);
            } else {
                tvStatus.setText("");
            }

            List<BeanPlatform> platforms = xiaohao.getPlatforms();
            // The platform list is handed to GameTitleBinder to fill llPlatformContainer for this
            // row.
            GameTitleBinder.bindPlatforms(activity,llPlatformContainer,platforms);

            // Only the first tap in each 500 ms window starts a request, so a double tap does not
            // send two pay-sum calls.
            RxView.clicks(itemView)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {

                            // The loading dialog stays up until onOk or onNg dismisses it.
                            LoadingDialogUtil.show(activity);

                            // The bean's id is sent as text, and the second argument is the
                            // constant "1".
                            ApiManager.get().getXiaoHaoPaySum( activity, String.valueOf(xiaohao.getId()), String.valueOf(1), new ApiCallback<JBeanXiaoHaoPaySum>() {
                                @Override
                                public void onOk(JBeanXiaoHaoPaySum tBeanXiaoHaoPaySum) {

                                    LoadingDialogUtil.dismiss();

                                    // If the response or its data is null, the dialog is dismissed
                                    // but no result is set and the list stays open.
                                    if (tBeanXiaoHaoPaySum != null) {
                                        JBeanXiaoHaoPaySum.PaySumBean paySumBean = tBeanXiaoHaoPaySum.getData();
                                        if (paySumBean != null) {
                                            Intent intent = new Intent();
                                            intent.putExtra("xiaohao_bean", xiaohao);
                                            intent.putExtra("xiaohao_pay_sum_bean", paySumBean);
                                            activity.setResult(Activity.RESULT_OK, intent);
                                            activity.finish();
                                        }
                                    }
                                }

                                @Override
                                public void onNg(int code, String msg) {
                                    LoadingDialogUtil.dismiss();
                                    // The message from the failed call is shown as a toast and the
                                    // list stays open for another choice.
                                    ToastUtils.show(activity,msg);
                                }
                            });
                        }
                    });
        }
    }
}
