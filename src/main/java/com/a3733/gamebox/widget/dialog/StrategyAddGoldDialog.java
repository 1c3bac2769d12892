/*
 * Shows a non-cancelable notice of a gold reward with a title, an amount and a confirm text whose
 * color follows the app's style setting. The constructor inflates and binds the layout, colors the
 * button and wires it to dismiss. Callers then chain setTitle and setAmount before show, since
 * both return the dialog.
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

import manager.AppSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanStyleData;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class StrategyAddGoldDialog extends Dialog {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvSure)
    TextView tvSure;

    public StrategyAddGoldDialog(@NonNull Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(context, R.layout.dialog_strategy_add_gold, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(false);

        BeanStyleData styleData = AppSettings.getInstance().getStyleData();
        // A style color of 1 picks tab_blue; missing style data or any other value falls back to
        // tab_green.
        if (styleData != null && styleData.getColor() == 1) {
            tvSure.setTextColor(getContext().getResources().getColor(R.color.tab_blue));
        } else  {
            tvSure.setTextColor(getContext().getResources().getColor(R.color.tab_green));
        }

        // The first tap in any 500 ms window closes the dialog. This tap is the only way to close
        // it, since setCancelable(false) blocks back presses and outside touches.
        RxView.clicks(tvSure).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
    }

    /**
     * Takes a String, so String arguments resolve here and set the layout's title text rather than
     * the hidden window title.
     */
    public StrategyAddGoldDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public StrategyAddGoldDialog setAmount(String amount) {
        // Prefixes a plus sign, so an amount of "20" shows as "+20".
        tvAmount.setText(String.format("+%s", amount));
        return this;
    }


}
