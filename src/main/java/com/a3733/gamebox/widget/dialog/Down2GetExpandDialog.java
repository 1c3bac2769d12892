/*
 * Asks the user to confirm spending gold, showing two gift images and the gold cost. setContent
 * loads the images, writes the cost text and stores the confirm listener. After a ClickFilter
 * fast-tap check, onClick calls that listener for confirm, and either button dismisses the dialog.
 */
package com.a3733.gamebox.widget.dialog;

import app.adpopup.ClickFilter;
import image.ImageLoader;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;

public class Down2GetExpandDialog extends Dialog {


    @BindView(R.id.tvGoldPay)
    TextView tvGoldPay;
    @BindView(R.id.ivGift)
    ImageView ivGift;
    @BindView(R.id.ivGiftExpand)
    ImageView ivGiftExpand;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    public Activity activity;
    public DialogInterface.OnClickListener confirmListener;

    public Down2GetExpandDialog(@NonNull Activity context) {
        super(context);
        activity = context;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.down2_dialog_gift_get_expand);
        this.getWindow().setBackgroundDrawableResource(R.color.transparent);
        this.setCanceledOnTouchOutside(true);
        this.getWindow().getAttributes().width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.80);
        ButterKnife.bind(this, this);
        this.setCancelable(true);
    }

    /**
     * Call after construction, since the views are bound there. Each image loads with 6-unit
     * corner rounding and shows the placeholder shape until ready. A goldCost of 50 puts "50金币" in
     * a colored span inside the question.
     */
    public void setContent(String picUrl, String picUrlExpand, int goldCost, DialogInterface.OnClickListener listener) {
        ImageLoader.loadRoundCorner(activity, picUrl, ivGift, 6.0F, R.drawable.shape_place_holder);
        ImageLoader.loadRoundCorner(activity, picUrlExpand, ivGiftExpand, 6.0F, R.drawable.shape_place_holder);
        tvGoldPay.setText(Html.fromHtml("确认消耗" + "<font color=#FF5D17>" + goldCost + "金币</font>" + "膨胀奖励？"));
        confirmListener = listener;
    }

    @OnClick({R.id.btnCancel, R.id.btnConfirm})
    public void onClick(View view) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btnConfirm:
                // The listener runs before the dialog closes and gets R.id.btnConfirm as its which
                // argument, not a DialogInterface button constant. Cancel calls no listener.
                if (confirmListener != null) confirmListener.onClick(this, R.id.btnConfirm);
                // confirm also closes the dialog
            case R.id.btnCancel:
                dismiss();
                break;
        }

    }

}
