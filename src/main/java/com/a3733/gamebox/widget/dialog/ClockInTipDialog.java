/*
 * Presents a centered, non-cancelable clock-in prompt that compares the normal and SVIP gold
 * rewards, with cancel and confirm actions and a remember-my-choice checkbox. Callers set the
 * title, button texts and listeners, reward data, checkbox state and image through the setters.
 * onClick runs the matching caller listener first. For cancel and confirm only, it then stores a
 * checked box through UserManager2 before dismissing. The close icon just dismisses without saving
 * anything.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ClickUtils;
import util.DensityUtil;

import manager.UserManager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a3733.cwbgamebox.widget.ClockInMsgView;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanClockIn;

public class ClockInTipDialog extends Dialog {

    public Activity activity;
    public View.OnClickListener cancelListener, positiveListener;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llMsg)
    ClockInMsgView llMsg;
    @BindView(R.id.tvGold)
    TextView tvGold;
    @BindView(R.id.tvSvipGold)
    TextView tvSvipGold;
    @BindView(R.id.tvRewardTip)
    TextView tvRewardTip;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.btnCommit)
    TextView btnCommit;

    public ClockInTipDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(activity, R.layout.dialog_clock_in_tip, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // Back presses and outside taps do not close it, so the three click targets are the only
        // ways out.
        setCancelable(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is the screen width less 70dp. For a 1080px screen where dp2px(70) gives 210,
        // the window is 870px wide.
        lp.width = activity.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(70.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.llCancel, R.id.llCommit, R.id.iv_close})
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.llCancel) {
            // The listener runs before dismiss and before the choice is saved, so it can still
            // read the dialog's views.
            if (cancelListener != null) {
                cancelListener.onClick(view);
            }
            rememberChoice();
            dismiss();
        } else if (id == R.id.llCommit) {
            if (positiveListener != null) {
                positiveListener.onClick(view);
            }
            rememberChoice();
            dismiss();
        }
    }

    /**
     * Only ever writes true, so an unchecked box leaves any earlier saved choice in place.
     */
    public final void rememberChoice() {
        if (checkbox.isChecked()) {
            UserManager2.getInstance().setClockInTipChecked(true);
        }
    }

    public void setTvTitle(CharSequence title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The listener is stored even when the button view is null, and it is read only at click time,
     * so a later call replaces it.
     */
    public void setPositiveBtn(CharSequence text, View.OnClickListener listener) {
        if (this.btnCommit != null) {
            this.btnCommit.setText(text);
        }
        this.positiveListener = listener;
    }

    public void setCancelBtn(CharSequence text, View.OnClickListener listener) {
        if (this.btnCancel != null) {
            this.btnCancel.setText(text);
        }
        this.cancelListener = listener;
    }

    /**
     * A null bean leaves every view unchanged. Each gold text falls back to a fixed default when
     * the bean's text is null or empty; for example, an empty common gold text shows "+10金币". The
     * corner tip shows whatever text it is given and is set to GONE when that text is null or
     * empty.
     */
    public void setClockInInfo(JBeanClockIn.DataBean clockInInfo) {
        if (clockInInfo != null) {


            if (tvGold != null) {
                String goldText = "+10金币";
                if (!TextUtils.isEmpty(clockInInfo.getCommonGoldText())) {
                    goldText = clockInInfo.getCommonGoldText();
                }
                tvGold.setText(goldText);
            }

            if (tvSvipGold != null) {
                String tvSvipGoldTxt = "+20金币";
                if (!TextUtils.isEmpty(clockInInfo.getSvipGoldText())) {
                    tvSvipGoldTxt = clockInInfo.getSvipGoldText();
                }
                tvSvipGold.setText(tvSvipGoldTxt);
            }
            if (llMsg != null) {
                // The bean's list is passed to ClockInMsgView unchanged.
                llMsg.setMsgList(clockInInfo.getNoSvipText());
            }

            if (this.tvRewardTip != null) {
                this.tvRewardTip.setText(clockInInfo.getBtnCornerText());
                this.tvRewardTip.setVisibility(TextUtils.isEmpty(clockInInfo.getBtnCornerText()) ? View.GONE : View.VISIBLE);
            }
        }
    }

    public void setCheckBox(boolean isCheck) {
        if (checkbox != null) {
            checkbox.setChecked(isCheck);
        }
    }

    /**
     * resourceId goes straight to setImageResource, so it must name a drawable resource.
     */
    public void setImage(int resourceId) {
        if (this.image != null) {
            this.image.setImageResource(resourceId);
        }
    }
}
