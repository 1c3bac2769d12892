/*
 * Clock-in reward dialog with three states: SVIP user, user still waiting for friend help
 * (isGet_box false), and user whose help is complete. updateContent restyles the shared views for
 * the state, and onClick checks the same flags on the stored dataBean to choose the share button's
 * action. The dialog can't be cancelled, so it closes through ivClose, tvShare in the SVIP and
 * complete states, or tvSVip. The host receives button results through HelpOrGoldListener.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ClickUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adpopup.ClickFilter;
import app.adpopup.ActionRouter2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanClockIn;
import com.a3733.gamebox.bean.JBeanClockInHelpOrGold;
import com.a3733.gamebox.widget.HelpShareUserList;

public class ClockInHelpOrGoldDialog extends Dialog {

    public Activity activity;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvHelpTip)
    TextView tvHelpTip;
    @BindView(R.id.tvHelpTip2)
    TextView tvHelpTip2;
    @BindView(R.id.helpShareUserList)
    HelpShareUserList helpShareUserList;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvSVip)
    TextView tvSVip;
    @BindView(R.id.tvSVipGold)
    TextView tvSVipGold;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    /**
     * onClick reads this field, and only the constructor sets it. So a later updateContent call
     * with another bean changes the text but not what the buttons do.
     */
    public JBeanClockInHelpOrGold.DataBean dataBean;

    public ClockInHelpOrGoldDialog(@NonNull Activity context, BeanClockIn clockIn, JBeanClockInHelpOrGold.DataBean dataBean) {
        super(context);

        this.activity = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_clock_in_help_share, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(false);

        this.dataBean = dataBean;
        updateContent(clockIn, dataBean);
    }

    /**
     * A null dataBean returns before anything is touched, which leaves the layout defaults. In
     * every state clockIn must not be null, because getReward is called on it.
     */
    public final void updateContent(BeanClockIn clockIn, JBeanClockInHelpOrGold.DataBean dataBean) {
        if (null == dataBean) {
            return;
        }
        // 三种状态：SVIP用户、还差好友助力的用户、已完成助力的用户
        if (dataBean.isSvip()) {
            tvShare.setBackgroundResource(R.drawable.shape_orange_radius5);
            tvShare.setTextColor(Color.WHITE);
            tvHelpTip2.setVisibility(View.GONE);
            tvTop.setTextColor(0xffff763a);
            String title = String.format(activity.getString(R.string.get_gold_coins_1), clockIn.getReward());
            tvTitle.setText(title);
            tvTitle.setTextColor(activity.getResources().getColor(R.color.color_ff641d));
            tvTitle.setTextSize(26);
            // The title is filled and then hidden. In this state the reward is shown in tvSVipGold
            // instead.
            tvTitle.setVisibility(View.GONE);
            tvHelpTip.setText(R.string.you_can_get_it_without_the_help_of_friends);
            tvHelpTip.setTextColor(activity.getResources().getColor(R.color.text_333));
            tvHelpTip.setTextSize(20);
            tvShare.setText(R.string.i_got_it);
            helpShareUserList.setVisibility(View.GONE);
            tvSVip.setVisibility(View.GONE);
            tvSVipGold.setVisibility(View.VISIBLE);
            tvSVipGold.setText(String.format(activity.getString(R.string.gold_coins_unit), clockIn.getReward()));
        } else if (!dataBean.isGet_box()) {
            // This branch does not touch the visibility of tvHelpTip2, tvSVip or tvSVipGold, so
            // they keep their layout defaults.
            tvTop.setTextColor(activity.getResources().getColor(R.color.text_333));
            String title = String.format(activity.getString(R.string.about_to_obtain_gold_coins), clockIn.getReward());
            tvTitle.setTextColor(activity.getResources().getColor(R.color.black));
            // The reward value inside the title is shown in color_ff641d.
            ClickFilter.setHighlightText(tvTitle, title, clockIn.getReward(), R.color.color_ff641d);
            tvTitle.setTextSize(23);
            tvHelpTip.setText(dataBean.getShow_text());
            tvHelpTip.setTextColor(0xffff8549);
            tvShare.setText(R.string.invite_now);
        } else {
            tvShare.setBackgroundResource(R.drawable.shape_orange_radius5);
            tvShare.setTextColor(Color.WHITE);
            tvHelpTip2.setVisibility(View.GONE);
            tvTop.setTextColor(0xffff763a);
            String title = String.format(activity.getString(R.string.get_gold_coins_1), clockIn.getReward());
            tvTitle.setText(title);
            tvTitle.setTextColor(activity.getResources().getColor(R.color.color_ff641d));
            tvTitle.setTextSize(26);
            tvHelpTip.setText(R.string.help_friends);
            tvHelpTip.setTextColor(activity.getResources().getColor(R.color.text_333));
            tvShare.setText(R.string.i_got_it);
            tvSVip.setVisibility(View.GONE);
        }

        // The helper list is filled only for non-SVIP users who have a list. In the SVIP state the
        // list is hidden above.
        if (!dataBean.isSvip() && null != dataBean.getList()) {
            helpShareUserList.initData(activity, dataBean.getList(), dataBean.getTotal_help_count());
        }
    }

    @OnClick({R.id.ivClose, R.id.tvShare, R.id.tvSVip})
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ivClose) {
            dismiss();

        } else if (id == R.id.tvShare) {
            if (null == dataBean) {
                return;
            }
            // In the SVIP and complete states, the dialog dismisses and then calls onConfirm. With
            // no listener it returns first, so the dialog stays open.
            if (dataBean.isSvip()) {
                if (helpOrGoldListener == null) {
                    return;
                }
                dismiss();
                helpOrGoldListener.onConfirm();

            } else if (!dataBean.isGet_box()) {
                // The invite state does not dismiss, so the dialog stays up while friends are
                // invited.
                if (helpOrGoldListener != null) {
                    helpOrGoldListener.onInvite();
                }

            } else {
                if (helpOrGoldListener == null) {
                    return;
                }
                dismiss();
                helpOrGoldListener.onConfirm();
            }

        } else if (id == R.id.tvSVip) {
            dismiss();
            // Dismisses and then opens SVIP recharge with request code 101, so the result returns
            // to the activity under that code.
            ActionRouter2.openSvipRechargeForResult(activity, 101);

        }
    }

    /**
     * May be null. The host sets it after construction.
     */
    public HelpOrGoldListener helpOrGoldListener;

    public void setOnHelpOrGoldListener(HelpOrGoldListener helpOrGoldListener) {
        this.helpOrGoldListener = helpOrGoldListener;
    }

    /**
     * Callbacks for the share button: onInvite in the waiting state, and onConfirm, after
     * dismissal, in the SVIP and complete states.
     */
    public interface HelpOrGoldListener {
        void onInvite();

        void onConfirm();
    }
}
