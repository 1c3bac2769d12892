/*
 * Shows a plain confirm dialog for taking a listing down. Cancel only closes it, while sure
 * notifies the SoldOutConfirmListener with true and then closes. It accepts any Context, sets no
 * custom width and has no dynamic text, so everything shown comes from the inflated layout.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 下架操作时，弹出的弹窗
 */
public class TradeSoldOutDialog extends Dialog {

    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSure)
    TextView tvSure;

    public SoldOutConfirmListener listener;

    public TradeSoldOutDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(context, R.layout.trade_dialog_sold_out, null);
        setContentView(view);

        // Has to follow setContentView and come before the click wiring, because both buttons are
        // bound fields.
        ButterKnife.bind(this, view);

        // throttleFirst lets the first tap through and drops any tap in the next 500 ms.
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
                        // The listener is optional, and the dialog is dismissed whether or not one
                        // is set.
                        if (listener != null)
                            listener.onConfirm(true);
                        dismiss();
                    }
                });
    }

    /**
     * Returns this so the setter can be chained after construction.
     */
    public TradeSoldOutDialog setUserSoldOut(SoldOutConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface SoldOutConfirmListener {
        //确认操作
        void onConfirm(boolean confirm);
    }
}
