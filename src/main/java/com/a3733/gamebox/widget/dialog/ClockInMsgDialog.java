/*
 * Message dialog for clock-in actions. The type chooses the top icon and the card's top margin,
 * and the caller provides the title and button text. The confirm button calls the caller's
 * listener, opens SVIP recharge for NO_SVIP_EXCHANGE, and then dismisses. Cancel only dismisses.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import util.ViewUtils;
import util.DensityUtil;
import util.ClickUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adpopup.ActionRouter2;

import com.a3733.gamebox.R;

public class ClockInMsgDialog extends Dialog {

    /**
     * The type values read in the constructor switch and in onClick.
     */
    public static final int SUP_SIGN = 1;
    public static final int PROP_EXCHANGE = 2;
    public static final int NO_SVIP_EXCHANGE = 3;
    public int type;

    @BindView(R.id.iv_top_icon)
    ImageView ivTopIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_btn)
    TextView btn;
    @BindView(R.id.mCardView)
    CardView mCardView;

    public ClockInMsgDialog(@NonNull Activity context, int type, String title, String confirm) {
        super(context);

        this.type = type;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_clockin_msg, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(true);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // The width is the screen width minus 70 dp. For example, if 70 dp is 210 px on a 1080 px
        // screen, the width is 870 px.
        params.width = context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(70);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        tvTitle.setText(Html.fromHtml(title));
        btn.setText(confirm);

        switch (type) {
            case SUP_SIGN:
                this.ivTopIcon.setImageResource(R.mipmap.ic_upsign_dialog_top2);
                ViewUtils.setMarginTop(mCardView, DensityUtil.dp2px(39));
                break;
            case PROP_EXCHANGE:
                this.ivTopIcon.setImageResource(R.mipmap.ic_upsign_dialog_top1);
                ViewUtils.setMarginTop(mCardView, DensityUtil.dp2px(50));
                 break;
            case NO_SVIP_EXCHANGE:
                this.ivTopIcon.setImageResource(R.mipmap.ic_upsign_dialog_svip_top);
                ViewUtils.setMarginTop(mCardView, DensityUtil.dp2px(48));
                // This replaces the HTML-parsed title with the raw string, so any markup shows as
                // literal text for this type.
                tvTitle.setText(title);
                break;
            // Any other type gets the same look as PROP_EXCHANGE.
            default:
                this.ivTopIcon.setImageResource(R.mipmap.ic_upsign_dialog_top1);
                ViewUtils.setMarginTop(mCardView, DensityUtil.dp2px(50));
                break;
        }
    }

    /**
     * btnCancel has no bound field and is reached only through this handler.
     */
    @OnClick({R.id.btnCancel, R.id.tv_btn})
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btnCancel) {
            // 取消
        } else if (id == R.id.tv_btn) {
            // 确定
            if (commitListener != null) {
                commitListener.onClick(view);
            }
            // The caller's listener runs before the recharge page opens, and dismissal follows
            // both.
            if (this.type == ClockInMsgDialog.NO_SVIP_EXCHANGE) {
                // 跳转到SVIP开通页面
                ActionRouter2.openSvipRecharge(getContext());
            }
        } else {
            // Any other id returns without dismissing.
            return;
        }
        dismiss();
    }

    public View.OnClickListener commitListener;

    public void setCommitListener(View.OnClickListener commitListener) {
        this.commitListener = commitListener;
    }
}
