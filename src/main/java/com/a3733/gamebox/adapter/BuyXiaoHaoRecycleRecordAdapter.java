/*
 * Shows a player's recycled XiaoHao records in a list and lets the player redeem or delete each
 * one through server calls. onCreate inflates a row whose ViewHolder binds one record in onBind.
 * onBind fills the role, recharge total, recycle time and game title and image, picks which action
 * views show from the record status, and wires throttled click handlers. Redeem opens a confirm
 * dialog carrying the text set by setText1, then sends the record id and price; delete asks for
 * confirmation and sends the id. Each call shows a loading dialog, dismisses it in both callbacks,
 * and on success asks the owning activity to refresh.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import util.LoadingDialogUtil;
import util.TimeUtils;
import util.ToastUtils;
import util.DialogUtils;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanXiaoHaoMyRecycle;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoRecycleRecordActivity;
import com.a3733.gamebox.widget.dialog.TradeRedeemDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * describe:回收记录
 */
public class BuyXiaoHaoRecycleRecordAdapter extends HMBaseAdapter<JBeanXiaoHaoMyRecycle.DataBean.XiaoHaoRecycleRecordBean> {

    /**
     * Status codes read from each record's getStatus in onBind; only these three values change the
     * action views.
     */
    public static final int STATUS_AVAILABLE = 1; // 可赎回
    public static final int STATUS_REDEEMED = 2; // 已赎回
    public static final int STATUS_NO_REDEEM = 13; // 不可赎回

    /**
     * Owning screen, used as context for strings, dialogs, requests and toasts, and refreshed
     * after a successful redeem or delete.
     */
    public XiaoHaoRecycleRecordActivity activity;
    /**
     * Text handed to the redeem dialog; it stays null until setText1 is called, so callers set it
     * before rows can be tapped.
     */
    public String text;

    public BuyXiaoHaoRecycleRecordAdapter(XiaoHaoRecycleRecordActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setText1(String text) {
        this.text = text;
    }

    /**
     * Every row uses one layout regardless of viewType, so the binding class must find all its ids
     * in item_xiaohao_recycle_record.
     */
    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_xiaohao_recycle_record));
    }


    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvRecycleTime)
        TextView tvRecycleTime;
        @BindView(R.id.tvPaySum)
        TextView tvPaySum;
        @BindView(R.id.tvNickname)
        TextView tvNickname;
        @BindView(R.id.tvPtb)
        TextView tvPtb;
        @BindView(R.id.tvPtbNum)
        TextView tvPtbNum;
        @BindView(R.id.tvRedeem)
        TextView tvRedeem;
        @BindView(R.id.tvHaveRedeem)
        TextView tvHaveRedeem;
        @BindView(R.id.tvDelete)
        TextView tvDelete;

        @BindView(R.id.tvNoWayRedeem)
        TextView tvNoWayRedeem; // 不可赎回

        @BindView(R.id.ivImg)
        ImageView ivImg;

        @BindView(R.id.tvTitle)
        TextView tvTitle;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            // A null item leaves the row's views as a previous bind left them and attaches no new
            // click handlers.
            JBeanXiaoHaoMyRecycle.DataBean.XiaoHaoRecycleRecordBean myRecycleBean = getItem(position);
            if (myRecycleBean == null) {
                return;
            }
            int status = myRecycleBean.getStatus(); // 回收状态
            float paySum = myRecycleBean.getPaySum(); // 充值总金额
            String nickname = myRecycleBean.getNickname();

            long updateTime = myRecycleBean.getUpdateTime();

            int recycleGold = myRecycleBean.getRecycleGold();
            float redeemPriceGold = myRecycleBean.getRedeemPriceGold();
            final float redeemPrice = myRecycleBean.getRedeemPrice();

            tvPtbNum.setText(String.valueOf(recycleGold));

            tvNickname.setText(String.format(getActivity(BuyXiaoHaoRecycleRecordAdapter.this).getString(R.string.role_placeholder), nickname));

            // 充值总额
            String tvPaySumStr = "<font color=#757575>" + getActivity(BuyXiaoHaoRecycleRecordAdapter.this).getString(R.string.recharge) + "</font><font color=#FE6600>" + paySum + "</font>";
            // The recharge label is drawn grey and the amount orange; paySum is a float, so 30
            // prints as 30.0.
            tvPaySum.setText(Html.fromHtml(tvPaySumStr));
            // 回收时间
            tvRecycleTime.setText(String.format(getActivity(BuyXiaoHaoRecycleRecordAdapter.this).getString(R.string.recovery_time_placeholder),
                    TimeUtils.format(updateTime, TimeUtils.DEFAULT_FORMAT)));
            // Title and image are set only when the record carries a game, and the image only when
            // its picture URL is non-null; otherwise the row keeps whatever a recycled view last
            // showed.
            BeanGame gameInfo = myRecycleBean.getGame();
            if (null != gameInfo) {
                final String titlepic = gameInfo.getTitlepic(); // 图片
                final String gamename = gameInfo.getTitle(); // 标题
                tvTitle.setText(gamename);
                if (titlepic != null) {
                    ImageLoader.load(getActivity(BuyXiaoHaoRecycleRecordAdapter.this), titlepic, ivImg);
                }
            }


            //赎回
            // 赎回按钮状态(1-可赎回 2-已赎回 13-不可赎回)
            if (status == STATUS_AVAILABLE) {
                // Status 1 shows only the redeem button; 2 shows the redeemed label with delete;
                // 13 shows the not-redeemable label; any other status leaves all four views as
                // they were.
                tvRedeem.setVisibility(View.VISIBLE);
                tvNoWayRedeem.setVisibility(View.GONE);
                tvHaveRedeem.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
            } else if (status == STATUS_REDEEMED) {
                tvRedeem.setVisibility(View.GONE);
                tvHaveRedeem.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
                tvNoWayRedeem.setVisibility(View.GONE);
            } else if (status == STATUS_NO_REDEEM) {
                tvRedeem.setVisibility(View.GONE);
                tvNoWayRedeem.setVisibility(View.VISIBLE);
                tvHaveRedeem.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
            }

            // throttleFirst passes the first tap and drops others for 500 ms, so taps at 0 and 300
            // ms open one dialog while a tap at 600 ms opens a second.
            RxView.clicks(tvRedeem)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The dialog is given redeemPriceGold to show, while the request below
                            // sends redeemPrice, so the two values reach different places.
                            TradeRedeemDialog dialog = new TradeRedeemDialog(getActivity(BuyXiaoHaoRecycleRecordAdapter.this), text, redeemPriceGold);
                            dialog.setUserRedeem(new TradeRedeemDialog.RedeemConfirmListener() {
                                @Override
                                public void onConfirm(boolean isConfirm) {
                                    if (isConfirm) {
                                        LoadingDialogUtil.show(getActivity(BuyXiaoHaoRecycleRecordAdapter.this));
                                        // The price goes as String.valueOf of a float, so 12.5 is
                                        // sent as 12.5 and 10 as 10.0.
                                        ApiManager.getInstance().redeemRecycledXiaoHao(
                                                getActivity(BuyXiaoHaoRecycleRecordAdapter.this),
                                                String.valueOf(myRecycleBean.getId()),//小号回收ID
                                                String.valueOf(redeemPrice),//赎回价格
                                                new ApiCallback<JBeanBase>() {
                                                    @Override
                                                    public void onNg(int code, String msg) {
                                                        // Both callbacks dismiss the loading dialog first,
                                                        // since it was shown before the request and nothing
                                                        // else here closes it.
                                                        LoadingDialogUtil.dismiss();
                                                        ToastUtils.show(getActivity(BuyXiaoHaoRecycleRecordAdapter.this), msg);

                                                    }

                                                    @Override
                                                    public void onOk(JBeanBase bean) {
                                                        LoadingDialogUtil.dismiss();

                                                        // When the server message does not pass
                                                        // isSuccessMessage it is shown as is; otherwise a
                                                        // fixed success string replaces it.
                                                        if (!isSuccessMessage(BuyXiaoHaoRecycleRecordAdapter.this, bean.getMsg())) {
                                                            ToastUtils.show(getActivity(BuyXiaoHaoRecycleRecordAdapter.this), bean.getMsg());
                                                        } else {
                                                            ToastUtils.show(getActivity(BuyXiaoHaoRecycleRecordAdapter.this), getActivity(BuyXiaoHaoRecycleRecordAdapter.this).getString(R.string.successful_repurchase_of_trumpet));
                                                        }
                                                        // Refresh runs after either toast so the list
                                                        // reloads the record's new status; failures in onNg
                                                        // leave the list untouched.
                                                        getActivity(BuyXiaoHaoRecycleRecordAdapter.this).onRefresh();

                                                    }
                                                });

                                    }
                                }
                            }).show();

                        }
                    });

            // 删除按钮 只有赎回成功的才可删除
            RxView.clicks(tvDelete)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // The tap only opens a confirm dialog with no title; the delete
                            // request starts from the listener passed here.
                            DialogUtils.showConfirm(getActivity(BuyXiaoHaoRecycleRecordAdapter.this), null,
                                    getActivity(BuyXiaoHaoRecycleRecordAdapter.this).getString(R.string.confirm_deletion),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            LoadingDialogUtil.show(getActivity(BuyXiaoHaoRecycleRecordAdapter.this));
                                            // Sends the record id with a fixed second argument of
                                            // 100; the success path shows a fixed message without
                                            // reading the response.
                                            ApiManager.getInstance().deleteRecycleRecord(
                                                    getActivity(BuyXiaoHaoRecycleRecordAdapter.this),
                                                    String.valueOf(myRecycleBean.getId()),//小号回收id
                                                    "100",
                                                    new ApiCallback<JBeanBase>() {
                                                        @Override
                                                        public void onNg(int code, String msg) {
                                                            LoadingDialogUtil.dismiss();
                                                            ToastUtils.show(getActivity(BuyXiaoHaoRecycleRecordAdapter.this), msg);
                                                        }

                                                        @Override
                                                        public void onOk(JBeanBase bean) {
                                                            LoadingDialogUtil.dismiss();
                                                            ToastUtils.show(getActivity(BuyXiaoHaoRecycleRecordAdapter.this), getActivity(BuyXiaoHaoRecycleRecordAdapter.this).getString(R.string.deleted_successfully));
                                                            getActivity(BuyXiaoHaoRecycleRecordAdapter.this).onRefresh();


                                                        }
                                                    });

                                        }
                                    });

                        }
                    });
        }
    }


    /**
     * Static accessors let the nested ViewHolder and its anonymous callbacks reach the adapter's
     * fields through an explicit adapter argument.
     */
    public static XiaoHaoRecycleRecordActivity getActivity(BuyXiaoHaoRecycleRecordAdapter argument) {
        return argument.activity;
    }

    public static String getText(BuyXiaoHaoRecycleRecordAdapter argument) {
        return argument.text;
    }

    /**
     * Delegates to the base adapter's isEmpty, so redeem success is judged by that check on the
     * server message.
     */
    public static boolean isSuccessMessage(BuyXiaoHaoRecycleRecordAdapter argument, CharSequence msg) {
        return argument.isEmpty(msg);
    }
}
