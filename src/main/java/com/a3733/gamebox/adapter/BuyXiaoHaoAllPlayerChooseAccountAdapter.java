/*
 * Lists a player's game accounts so one can be chosen, and returns the choice to the calling
 * screen as an activity result. Each row shows the game name, an icon taken from a url or else
 * from the installed app with the item's package name, the account nickname and a coloured status.
 * When isFromFanli is set, a tap returns the account at once. Otherwise a tap first asks
 * ApiManager for a pay sum and returns both once that call succeeds, and either way the activity
 * finishes with RESULT_CODE_ALL_PLAYER_ACCOUNT.
 */
package com.a3733.gamebox.adapter;

import image.ImageLoader;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import util.LoadingDialogUtil;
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

public class BuyXiaoHaoAllPlayerChooseAccountAdapter extends HMBaseAdapter<JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList> {

    /**
     * These are the result extras: the chosen list item goes under the first key, and on the
     * non-fanli path the pay-sum bean goes under the second, both with result code 3.
     */
    public static final String ALL_PLAYER_ACCOUNT_BEAN = "all_player_account_bean";
    public static final String ALL_PLAYER_ACCOUNT_PAY_SUM = "all_player_account_pay_sum";
    public static final int RESULT_CODE_ALL_PLAYER_ACCOUNT = 3;

    /**
     * Read both at bind time and at tap time, so changing it after rows are bound changes what the
     * next tap does but not the shown nickname until the row is bound again.
     */
    public boolean isFromFanli;

    public BuyXiaoHaoAllPlayerChooseAccountAdapter(Activity context) {
        super(context);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        // One layout serves all view types.
        View view = inflate(parent, R.layout.item_xiao_hao_all_player_choose_account_and_recycle);
        return new ViewHoler(view);
    }

    public void setIsFromFanli(boolean isFromFanli) {
        this.isFromFanli = isFromFanli;
    }

    public class ViewHoler extends HMBaseViewHolder {
        @BindView(R.id.tvXiaoHao)
        TextView tvXiaoHao;
        @BindView(R.id.tvXiaoHaoStatus)
        TextView tvXiaoHaoStatus;
        @BindView(R.id.ivImgPic)
        ImageView ivImgPic;
        @BindView(R.id.tvGameTitle)
        TextView tvGameTitle;

        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanXiaoHaoAllPlayer.DataBean.XiaoHaoAllPlayerList playerAccountItemData = getItem(position);
            // A null item leaves the row's views and its click handler from the previous binding
            // in place.
            if (playerAccountItemData != null) {
                String gameName = playerAccountItemData.getGameName();
                String gameIcon = playerAccountItemData.getGameIcon();
                String nickname = playerAccountItemData.getNickname();
                BeanStatus beanStatus = playerAccountItemData.getStatusInfo();
                // Without status info, the status text and colour keep whatever an earlier binding
                // set.
                if (beanStatus != null) {
                    String color = beanStatus.getColor();
                    String xiao_hao_status = beanStatus.getStr();
                    // An empty colour keeps the current text colour, and a non-empty one must be
                    // in a form Color.parseColor accepts, such as "#RRGGBB".
                    if (!isEmpty(color)) {
                        tvXiaoHaoStatus.setTextColor(Color.parseColor(color));
                    }
                    tvXiaoHaoStatus.setText(xiao_hao_status);
                }
                // Fanli mode shows the bare nickname, and otherwise the nickname is inserted into
                // trumpet_placeholder.
                if (isFromFanli) {
                    tvXiaoHao.setText(nickname);
                } else {
                    String trumpet = String.format(activity.getString(R.string.trumpet_placeholder), nickname);
                    tvXiaoHao.setText(trumpet);
                }
                if (!isEmpty(gameIcon)) {
                    ImageLoader.load(activity, gameIcon, ivImgPic);
                } else {
                    // no icon url: fall back to the installed app's icon
                    String packageStr = playerAccountItemData.getPkgName();
                    // With neither an icon url nor a package name, the image view is left
                    // unchanged.
                    if (!isEmpty(packageStr)) {
                        PackageManager pm = activity.getPackageManager();
                        ApplicationInfo ai;
                        try {
                            ai = pm.getApplicationInfo(packageStr, 0);
                            Drawable d = pm.getApplicationIcon(ai);
                            ivImgPic.setImageDrawable(d);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                tvGameTitle.setText(gameName);
                // Taps within 500 ms of the last accepted one are dropped, so a double tap cannot
                // start two pay-sum requests or finish the screen twice.
                RxView.clicks(itemView)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                int id = playerAccountItemData.getId();
                                if (isFromFanli) {
                                    // This path makes no network call, and the item itself is the
                                    // whole result.
                                    Intent intent = new Intent();
                                    intent.putExtra(ALL_PLAYER_ACCOUNT_BEAN, playerAccountItemData);
                                    activity.setResult(RESULT_CODE_ALL_PLAYER_ACCOUNT, intent);
                                    activity.finish();
                                } else {
                                    // The dialog is dismissed in both onOk and onNg, so it closes
                                    // whichever way the call ends.
                                    LoadingDialogUtil.show(activity);
                                    // The account id is sent as a string, and the second argument
                                    // is the literal 1 sent as a string.
                                    ApiManager.getInstance().getXiaoHaoPaySum(activity,
                                            String.valueOf(id),
                                            String.valueOf(1),
                                            new ApiCallback<JBeanXiaoHaoPaySum>() {
                                                @Override
                                                public void onOk(JBeanXiaoHaoPaySum jBeanXiaoHaoPaySum) {
                                                    LoadingDialogUtil.dismiss();
                                                    // If the response or its data is null, the dialog
                                                    // closes but the screen stays open with no message.
                                                    if (jBeanXiaoHaoPaySum != null) {
                                                        JBeanXiaoHaoPaySum.PaySumBean paySumBean = jBeanXiaoHaoPaySum.getData();
                                                        if (paySumBean != null) {
                                                            Intent intent = new Intent();
                                                            intent.putExtra(ALL_PLAYER_ACCOUNT_BEAN, playerAccountItemData);
                                                            intent.putExtra(ALL_PLAYER_ACCOUNT_PAY_SUM, paySumBean);
                                                            activity.setResult(RESULT_CODE_ALL_PLAYER_ACCOUNT, intent);
                                                            activity.finish();
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onNg(int code, String msg) {
                                                    LoadingDialogUtil.dismiss();
                                                    // The call's error message is shown as a toast, and
                                                    // the list stays open so another account can be
                                                    // tapped.
                                                    ToastUtils.show(activity, msg);
                                                }
                                            });
                                }
                            }
                        });
            }
        }
    }
}
