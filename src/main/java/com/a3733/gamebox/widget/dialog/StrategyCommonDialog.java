/*
 * Shows a non-cancelable message dialog with a title, body text and a confirm text. The confirm
 * text is colored by the app's style setting and is the only way to close the dialog. Callers
 * chain setTitle and setContent, each of which returns the dialog, then show it.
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

public class StrategyCommonDialog extends Dialog {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvSure)
    TextView tvSure;

    public StrategyCommonDialog(@NonNull Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(context, R.layout.dialog_strategy_common, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        ButterKnife.bind(this, view);
        // Back presses and outside touches are ignored, leaving the throttled confirm tap as the
        // way to close.
        setCancelable(false);

        BeanStyleData styleData = AppSettings.getInstance().getStyleData();
        // Style color 1 selects tab_blue; null style data or any other value selects tab_green.
        if (styleData != null && styleData.getColor() == 1) {
            tvSure.setTextColor(getContext().getResources().getColor(R.color.tab_blue));
        } else  {
            tvSure.setTextColor(getContext().getResources().getColor(R.color.tab_green));
        }

        // throttleFirst with 500 ms keeps only the first tap in each window, so a double tap
        // dismisses once.
        RxView.clicks(tvSure).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });
    }

    /**
     * Takes a String, so String arguments resolve here and write to tvTitle in the layout rather
     * than to the window title.
     */
    public StrategyCommonDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public StrategyCommonDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }
}
