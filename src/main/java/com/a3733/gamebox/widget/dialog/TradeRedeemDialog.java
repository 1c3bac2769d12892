/*
 * Shows a confirm dialog for a redeem with the week text and a sentence holding the redeem amount.
 * "Cancel" only closes the dialog, while "sure" notifies the RedeemConfirmListener with true and
 * then closes. All setup happens in the constructor, so the listener from setUserRedeem only has
 * to be set before the user taps.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.ClickFilter;

import com.a3733.gamebox.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 赎回操作时，弹出的确认弹窗
 */
public class TradeRedeemDialog extends Dialog {

    public Activity activity;

    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.tvText1)
    TextView tvText1;
    @BindView(R.id.tvRedeemPrice)
    TextView tvRedeemPrice;

    public RedeemConfirmListener listener;

    /**
     * The width is 0.8 of the screen width, truncated, so a 1080 px screen gives 864 px.
     */
    public TradeRedeemDialog(@NonNull Activity activity, String weekFormat, float redeemPtb) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.trade_dialog_redeem);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // 设置宽度
        getWindow().getAttributes().width =
                (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8);
        // With the dialog itself as the source, ButterKnife searches its window's decor view. This
        // works because the content was set just above.
        ButterKnife.bind(this, this);

        tvText1.setText(weekFormat);
        // The same String.valueOf result goes into the sentence and into the substring argument,
        // so they match. For example, 12.5f gives "12.5" and 10f gives "10.0".
        String str = String.format(activity.getString(R.string.whether_to_spend), String.valueOf(redeemPtb));
        ClickFilter.setColoredText(tvRedeemPrice, str, String.valueOf(redeemPtb), R.color.color_ff2424);

        RxView.clicks(tvCancel)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });

        RxView.clicks(tvSure)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // With no listener set, tapping sure only dismisses the dialog.
                        if (listener != null)
                            listener.onConfirm(true);
                        dismiss();
                    }
                });
    }

    public TradeRedeemDialog setUserRedeem(RedeemConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface RedeemConfirmListener {
        //确认操作
        void onConfirm(boolean confirm);
    }
}
