/*
 * Tip dialog that shows a consultation line with part of its text highlighted, plus a close
 * button. The highlighted part is the customer_service_consultation string placed into the doubt_1
 * format and coloured through ClickFilter.highlight. Tapping anywhere on that line closes the
 * dialog and opens ServiceCenterActivity, while tapping close only dismisses. Both clicks are
 * throttled to the first tap in each 500 ms.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.adpopup.ClickFilter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TradeLoginTipDialog extends Dialog {

    @BindView(R.id.tvClose)
    TextView tvClose;
    @BindView(R.id.tvLoginConsult)
    TextView tvLoginConsult;

    public TradeLoginTipDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x0000));
        View itemView = View.inflate(context, R.layout.trade_dialog_login_tips, null);
        setContentView(itemView);
        ButterKnife.bind(this, itemView);

        String dotDit = context.getString(R.string.customer_service_consultation);
        // The same string is both inserted into the sentence and passed as the part to colour, so
        // the two always match.
        String desc = String.format(context.getString(R.string.doubt_1), dotDit);
        ClickFilter.highlight(tvLoginConsult, desc, dotDit, R.color.color_1795ff);
        // The click listens on the whole TextView, not only the highlighted part.
        RxView.clicks(tvLoginConsult).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
                ServiceCenterActivity.start(getContext());
            }
        });

        RxView.clicks(tvClose).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });

    }

}
