/*
 * Tip dialog with two buttons, each of which updates a setting in AppSettings and then closes the
 * dialog. The close button clears the coupon-tip showing flag, and the no-tips button turns the
 * tip off through setCouponTipEnabled(false). Both clicks pass through a 500 ms throttleFirst, so
 * a quick second tap is ignored.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import manager.AppSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.RadiusTextView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class TradeCouponTipDialog extends Dialog {

    @BindView(R.id.tvClose)
    RadiusTextView tvClose;
    @BindView(R.id.tvNoTips)
    TextView tvNoTips;

    public TradeCouponTipDialog(@NonNull Context context) {
        super(context);
        // The title feature must be requested before setContentView; the transparent background
        // leaves only the inflated layout visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x0000));
        View itemView = View.inflate(context, R.layout.trade_dialog_coupon_tips, null);
        setContentView(itemView);
        ButterKnife.bind(this, itemView);

        RxView.clicks(tvClose).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Close only clears the showing flag and leaves the tip enabled, unlike tvNoTips
                // below.
                AppSettings.getInstance().setCouponTipShowing(false);
                dismiss();
            }
        });

        RxView.clicks(tvNoTips).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AppSettings.getInstance().setCouponTipEnabled(false);
                dismiss();
            }
        });
    }


}
