/*
 * Shows a coupon notice sized to 80% of the screen width. setCouponMoney fills in the message, and
 * the close button dismisses the dialog unless ClickFilter flags the tap as too fast.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adpopup.ClickFilter;

import com.a3733.gamebox.R;

public class Down2GetCouponDialog extends Dialog {

    public Activity activity;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R.id.btnClose)
    Button btnClose;

    public Down2GetCouponDialog(@NonNull Activity context) {
        super(context);
        activity = context;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.down2_dialog_coupon_get);
        this.getWindow().setBackgroundDrawableResource(R.color.transparent);
        this.setCanceledOnTouchOutside(true);
        // For example, a 1080-pixel-wide screen gives an 864-pixel window.
        this.getWindow().getAttributes().width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.80);
        ButterKnife.bind(this, this);
        this.setCancelable(true);
    }


    public void setCouponMoney(String money) {
        // The amount goes inside a colored font span, so money "10" shows ￥10 in color within the
        // surrounding text. This needs the bound field, so call it only after construction.
        tvCoupon.setText(Html.fromHtml("恭喜你获得" + "<font color=#FF5D17>￥" + money + "</font>代金券"));
    }

    @OnClick({R.id.btnClose})
    public void onClick(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.btnClose) {
            dismiss();
        }
    }
}
