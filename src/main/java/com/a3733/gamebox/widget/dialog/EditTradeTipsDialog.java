/*
 * Offers two options and reports the choice through TradeTipsListener: true for tvOnlyChangePrice
 * and false for tvEditTrade. Each option is throttled, calls the listener, then dismisses. Closing
 * the dialog any other way reports nothing.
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

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class EditTradeTipsDialog extends Dialog {

    @BindView(R.id.tvOnlyChangePrice)
    TextView tvOnlyChangePrice;
    @BindView(R.id.tvEditTrade)
    TextView tvEditTrade;

    public TradeTipsListener listener;

    public EditTradeTipsDialog(@NonNull Context context) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(context, R.layout.trade_dialog_tips, null);
        this.setContentView(view);
        ButterKnife.bind(this, view);

        // throttleFirst keeps the first tap and drops further ones for 500 ms, so a double tap
        // reports only once.
        RxView.clicks(tvOnlyChangePrice)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object v) throws Exception {
                        if (listener != null) listener.onTradeTipsChoice(true);
                        // Notifies before dismissing, so the listener runs while the dialog is
                        // still showing.
                        dismiss();
                    }
                });

        RxView.clicks(tvEditTrade)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object v) throws Exception {
                        if (listener != null) listener.onTradeTipsChoice(false);
                        dismiss();
                    }
                });
    }

    /**
     * Stores the listener, replacing any earlier one, and returns this for chaining; a null
     * listener silences both options.
     */
    public EditTradeTipsDialog setUserPriceTips(TradeTipsListener listener) {
        this.listener = listener;
        return this;
    }

    public interface TradeTipsListener{
        void onTradeTipsChoice(boolean onlyChangePrice);
    }


}
