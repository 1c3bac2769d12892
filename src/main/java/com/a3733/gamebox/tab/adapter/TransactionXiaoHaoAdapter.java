/*
 * Lists the player's accounts as rows with a game icon, game title, nickname, a colored status and
 * the last login date. The choose flag must be set before binding. With it set, each row gets a
 * throttled click that hands the chosen account back to the calling activity with
 * RESULT_CODE_ALL_PLAYER_ACCOUNT and then finishes. With fromFanli also set, the account is
 * returned at once. Otherwise requestXiaoHaoPaySum is called first, and both the account and its
 * pay-sum data are returned on success. A failure only shows a toast.
 */
package com.a3733.gamebox.tab.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import image.ImageLoader;

import util.LoadingDialogUtil;
import util.TimeUtils;
import util.ToastUtils;

import app.api.ApiManager;
import app.api.ApiCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.base.HMBaseAdapter;
import cn.luhaoming.libraries.base.HMBaseViewHolder;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.JBeanXiaoHaoAllPlayer;
import com.a3733.gamebox.bean.JBeanXiaoHaoPaySum;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TransactionXiaoHaoAdapter extends HMBaseAdapter<JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList> {

    /**
     * The activity result code and the Intent extra keys used to hand a chosen account back to the
     * caller. The pay-sum key is filled only on the non-fanli path.
     */
    public static final int RESULT_CODE_ALL_PLAYER_ACCOUNT = 3;
    public final static String ALL_PLAYER_ACCOUNT_BEAN = "all_player_account_bean";
    public final static String ALL_PLAYER_ACCOUNT_PAY_SUM = "all_player_account_pay_sum";

    /**
     * This field is separate from the inherited mActivity, and all accessors in this class read
     * it.
     */
    public Activity activity;
    public boolean choose; // 这是一个标志位判断是否是选择小号模式
    /**
     * Used only in choose mode. It picks between returning the account directly and fetching its
     * pay sum first.
     */
    public boolean fromFanli;

    public TransactionXiaoHaoAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position, JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList item) {
        // The view type comes from the item, but onCreate ignores it and always inflates the same
        // row layout.
        return item.getViewType();
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.transaction_item_xiao_hao));
    }

    /**
     * Both flags are read inside onBind. A change takes effect only for rows bound after it, so
     * the caller should set them before data is shown.
     */
    public void setIsChoose(boolean isChoose) {
        this.choose = isChoose;
    }

    public void setIsFromFanli(boolean isFromFanli) {
        this.fromFanli = isFromFanli;
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvXiaoHao)
        TextView tvXiaoHao;
        @BindView(R.id.tvXiaoHaoStatus)
        TextView tvXiaoHaoStatus;
        @BindView(R.id.ivImgPic)
        ImageView ivImgPic;
        @BindView(R.id.tvGameTitle)
        TextView tvGameTitle;
        @BindView(R.id.tvLoginTime)
        TextView tvLoginTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {

            final JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList player = getItem(position);

            if (player != null) {

                String gameName = player.getGameName();
                String gameIcon = player.getGameIcon();
                player.getId();
                String nickname = player.getNickname();
                // The icon is loaded only when its URL text is not empty, with 30f rounding and
                // the launcher icon as placeholder. Otherwise ivImgPic keeps its previous image.
                if (!checkTextEmpty(TransactionXiaoHaoAdapter.this, gameIcon)) {
                    ImageLoader.loadRounded(activityOf(TransactionXiaoHaoAdapter.this),
                            gameIcon, ivImgPic, 30f, R.mipmap.ic_launcher);
                }
                tvGameTitle.setText(gameName);
                tvXiaoHao.setText(nickname);

                BeanStatus statusInfo = player.getStatusInfo();
                if (null != statusInfo) {
                    String color = statusInfo.getColor();
                    String str = statusInfo.getStr();
                    // Color.parseColor throws IllegalArgumentException for text it cannot parse,
                    // so the status color must be a string such as "#RRGGBB". Without a status
                    // object, both the text and the color are left as they were.
                    tvXiaoHaoStatus.setTextColor(Color.parseColor(color));
                    tvXiaoHaoStatus.setText(str);
                }

                // A login time of zero or less hides the line with GONE, so it takes no space. A
                // positive time is formatted with DATE_PATTERN into last_login_time.
                if (player.getLoginTime() > 0){
                    tvLoginTime.setVisibility(View.VISIBLE);
                    String lastTime = TimeUtils.format(player.getLoginTime(), TimeUtils.DATE_PATTERN);
                    tvLoginTime.setText(String.format(activityOf(TransactionXiaoHaoAdapter.this).getString(R.string.last_login_time), lastTime));
                }else {
                    tvLoginTime.setVisibility(View.GONE);
                }

                // Outside choose mode, no click handler is attached here, so tapping a row does
                // nothing in this adapter.
                if (isChooseMode(TransactionXiaoHaoAdapter.this)) {
                    RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    int playerId = player.getId();
                                    if (isFromFanliMode(TransactionXiaoHaoAdapter.this)) {
                                        Intent intent = new Intent();
                                        // In fanli mode, only the account bean is put in the
                                        // result Intent, and the activity finishes at once, with
                                        // no network call.
                                        intent.putExtra(ALL_PLAYER_ACCOUNT_BEAN, player);
                                        activityOf(TransactionXiaoHaoAdapter.this).setResult(RESULT_CODE_ALL_PLAYER_ACCOUNT, intent);
                                        activityOf(TransactionXiaoHaoAdapter.this).finish();
                                    } else {
                                        // The loading dialog shown here is dismissed in both onOk
                                        // and onNg, so it closes whether the request succeeds or
                                        // fails.
                                        LoadingDialogUtil.show(activityOf(TransactionXiaoHaoAdapter.this));
                                        // The request is sent with the player's id as a string,
                                        // and the result arrives through the ApiCallback below.
                                        ApiManager.getInstance().requestXiaoHaoPaySum(
                                                activityOf(TransactionXiaoHaoAdapter.this),
                                                String.valueOf(playerId), String.valueOf(1),
                                                new ApiCallback<JBeanXiaoHaoPaySum>() {
                                                    @Override
                                                    public void onOk(JBeanXiaoHaoPaySum bean) {
                                                        LoadingDialogUtil.dismiss();
                                                        // If the bean or its data is null, the dialog is
                                                        // still dismissed, but no result is set and the
                                                        // activity stays open.
                                                        if (bean != null) {
                                                            final JBeanXiaoHaoPaySum.PaySumBean data = bean.getData();
                                                            if (null != data) {
                                                                Intent intent = new Intent();
                                                                intent.putExtra(ALL_PLAYER_ACCOUNT_BEAN, player);
                                                                intent.putExtra(ALL_PLAYER_ACCOUNT_PAY_SUM, data);
                                                                activityOf(TransactionXiaoHaoAdapter.this).setResult(RESULT_CODE_ALL_PLAYER_ACCOUNT, intent);
                                                                activityOf(TransactionXiaoHaoAdapter.this).finish();
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onNg(int errorCode, String message) {
                                                        LoadingDialogUtil.dismiss();
                                                        // On failure, the server message is shown as a
                                                        // toast, and the screen stays open so another
                                                        // account can be chosen.
                                                        ToastUtils.show(activityOf(TransactionXiaoHaoAdapter.this), message);
                                                    }
                                                });
                                    }
                                }
                            });
                }
            }
        }

    }

    /**
     * These static accessors read the adapter's own activity, choose and fromFanli fields, or
     * delegate to the inherited isTextEmpty. onBind uses them for each check.
     */
    public static Activity activityOf(TransactionXiaoHaoAdapter adapter) {
        return adapter.activity;
    }


    public static boolean checkTextEmpty(TransactionXiaoHaoAdapter adapter, CharSequence cs) {
        return adapter.isTextEmpty(cs);
    }
    public static boolean isChooseMode(TransactionXiaoHaoAdapter adapter) {
        return adapter.choose;
    }

    public static boolean isFromFanliMode(TransactionXiaoHaoAdapter adapter) {
        return adapter.fromFanli;
    }
}
