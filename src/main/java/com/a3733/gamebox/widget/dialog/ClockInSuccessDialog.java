/*
 * Shows a clock-in success message that also offers SVIP to users who lack it. A caller builds the
 * dialog, calls setMsg to fill the text and record whether SVIP is active, then shows it. onClick
 * reads that recorded flag to decide between two outcomes for the message and commit taps. Without
 * SVIP they open the SVIP recharge screen with request code 101 and close; with SVIP they only
 * close (commit) or do nothing (message).
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ClickUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adpopup.ActionRouter2;

import com.a3733.gamebox.R;

public class ClockInSuccessDialog extends Dialog {

    public Activity activity;
    public boolean svipActive;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvCommit)
    TextView tvCommit;

    public ClockInSuccessDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        // Must come before setContentView, because Android requires window features to be
        // requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(activity, R.layout.dialog_clock_in_success, null);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(contentView);
        // Fills tvMsg and tvCommit through ButterKnife and routes the three ids in the OnClick
        // annotation to onClick.
        ButterKnife.bind(this, contentView);
        setCancelable(true);
    }

    @OnClick({R.id.ivClose, R.id.tvCommit, R.id.tvMsg})
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ivClose) {
            dismiss();
        } else if (id == R.id.tvMsg) {
            // With SVIP active a tap on the message does nothing; without it, the recharge screen
            // opens and the dialog closes.
            if (!svipActive) {
                ActionRouter2.openSvipRechargeForResult(activity, 101);
                dismiss();

            }
        } else if (id == R.id.tvCommit) {
            if (!svipActive) {
                ActionRouter2.openSvipRechargeForResult(activity, 101);
                dismiss();
            } else {
                dismiss();
            }
        }
    }

    /**
     * The flag stored here is the one onClick later reads, so call this before the user can tap.
     */
    public void setMsg(CharSequence msg, boolean svipActive, String goldTips) {
        this.svipActive = svipActive;
        if (svipActive) {
            tvMsg.setText(msg);
            tvCommit.setText(R.string.take_it_with_pleasure);
        } else {
            String openSvipTip = "<br>" + "开通SVIP【额外】金币" + "<font color=#FF7554>" + "+" + goldTips + "</font>";
            String goldTip = "<br><font color=#FF7554>" + activity.getString(R.string.gold_tips) + "</font>";

            // Html.fromHtml treats plain newlines as spaces, so they become br tags, and msg must
            // be non-null in this branch. For msg "Day 3\nThanks" and goldTips "10", the markup is
            // "Day 3<br>Thanks<br>开通SVIP【额外】金币<font color=#FF7554>+10</font>" followed by the
            // gold_tips string in the same colour on a new line.
            String msgStr = msg.toString().replace("\n", "<br>");


            String msgSpan = msgStr + openSvipTip + goldTip;
            tvMsg.setText(Html.fromHtml(msgSpan));
            tvCommit.setText(R.string.activate_now);
        }
    }
}
