/*
 * Shows the result of a prop exchange: the card's title and its redemption code in a highlight
 * colour, in a centred window. The copy button puts the code on the clipboard, confirms with a
 * toast and closes the dialog; the cancel button only closes it.
 */
package com.a3733.gamebox.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ClickUtils;
import util.ClipboardUtils;
import util.DensityUtil;
import util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCard;

public class PropExchangeSuccessDialog extends Dialog {

    @BindView(R.id.tv_prop_name)
    TextView propName;
    @BindView(R.id.tv_prop_code)
    TextView tvPropCode;
    @BindView(R.id.tv_prop_usage)
    TextView tvPropUsage;
    @BindView(R.id.tv_btn)
    TextView btn;

    /**
     * Kept so that the copy button can read the code again after construction.
     */
    private BeanCard card;

    @SuppressLint("SetTextI18n")
    public PropExchangeSuccessDialog(@NonNull Activity activity, BeanCard card) {
        super(activity);
        this.card = card;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(activity, R.layout.dialog_prop_exchange_success, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Unlike the permission tips dialog, this one can be closed with the back key.
        setCancelable(true);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        //设置宽高
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int deviceWidth = dm.widthPixels;
        // For example, if dp2px(70) gives 210 px on a screen 1080 px wide, the dialog is 870 px
        // wide.
        params.width = deviceWidth - DensityUtil.dp2px(70);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        propName.setText("道具名：" + card.getTitle());
        // Only the displayed text is coloured; the raw cardpass value is what gets copied.
        tvPropCode.setText(Html.fromHtml("道具码：<font color=#686EFF>" + card.getCardpass() + "</font>"));
    }

    @OnClick({R.id.btnCancel, R.id.tv_btn})
    public void onClick(View view) {
        // Fast repeat taps are ignored before either button is handled.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_btn:
                // There is no break here, so after copying, control falls through to the cancel
                // case and copying also closes the dialog.
                ClipboardUtils.copy(getContext(), card.getCardpass());
                ToastUtils.show(getContext(), "已复制到剪切板");
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }
}
