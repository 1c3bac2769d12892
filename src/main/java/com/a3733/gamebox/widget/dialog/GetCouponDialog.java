/*
 * Shows a non-cancelable list of coupons with a close icon, which can also be turned into a claim
 * prompt. The constructor binds the views and attaches a GetPushCouponAdapter to the list.
 * setCouponList then fills the list and sizes it by item count. setGetMode swaps the title and
 * description and shows btnGet with the caller's click handler.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.DensityUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.luhaoming.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GetPushCouponAdapter;
import com.a3733.gamebox.bean.BeanCoupon;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class GetCouponDialog extends Dialog {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.btnGet)
    TextView btnGet;
    @BindView(R.id.recyclerView)
    HMRecyclerView recyclerView;

    public GetPushCouponAdapter adapter;

    public GetCouponDialog(@NonNull Context context) {
        super(context);
        // Not cancelable, so the back key and outside taps do nothing. Only ivClose, or a caller's
        // dismiss, closes it.
        setCancelable(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = View.inflate(context, R.layout.dialog_get_coupon, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        RxView.clicks(ivClose).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });

        // The context is cast to Activity, so any other Context fails here with a
        // ClassCastException.
        adapter = new GetPushCouponAdapter((Activity) context);
        recyclerView.setAdapter(adapter);
    }

    public void setCouponList(List<BeanCoupon> couponList) {
        // Row height comes from DensityUtil.dp2px(71). A list of zero items also takes the 2.4-row
        // branch. For example, with 213 px per row, three coupons give (int)(213 * 2.4) = 511 px.
        int height = DensityUtil.dp2px(71.0F);
        int count = couponList.size();
        // one or two items show in full, more show about two and a half
        if (count != 1) {
            if (count != 2) {
                height = (int) (height * 2.4);
            } else {
                height *= 2;
            }
        }
        adapter.setItems(couponList);
        // Replaces the list's layout height, and requestLayout makes the new height take effect.
        recyclerView.getLayoutParams().height = height;
        recyclerView.requestLayout();
    }

    public void setGetMode(View.OnClickListener listener) {
        tvTitle.setText(R.string.receive_vouchers);
        tvDesc.setText(R.string.after_successful_receipt_of_securities);
        btnGet.setVisibility(View.VISIBLE);
        // The caller's listener only receives the tap; this class adds no dismissal to btnGet.
        btnGet.setOnClickListener(listener);
    }
}
