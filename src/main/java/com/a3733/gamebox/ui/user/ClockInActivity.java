/*
 * Shows the stored user's gold, run of check-in days, extra reward and check-in state at once.
 * When logged in, it then fetches fresh user info and shows that instead. Tapping the commit
 * button leads to one of three outcomes. With no user it opens login, and if the user has already
 * checked in it shows a toast. Otherwise it calls clockIn behind a loading dialog. On success it
 * updates the gold in UserManager, marks the local user checked in, adds one day to the run,
 * redraws and opens the success dialog.
 */
package com.a3733.gamebox.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.List;

import app.api.ApiCallback;
import app.api.ApiManager;

import manager.UserManager;

import util.LoadingDialogUtil;
import util.ToastUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanClockIn;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.dialog.ClockInSuccessDialog;

/**
 * 每日签到: the user's gold and run of check-in days (from the user info), and the check-in itself
 * (api/user/clockIn), whose points are shown in the success dialog.
 */
public class ClockInActivity extends BaseActivity {

    /**
     * Looked up in onCreate; showUser writes to all four views, so they must be set before it is
     * first called.
     */
    public TextView tvGoldNum;
    public TextView tvClockIn;
    public TextView tvClockInReward;
    public TextView tvCommit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_clock_in;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText("每日签到");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvGoldNum = findViewById(R.id.tvGoldNum);
        tvClockIn = findViewById(R.id.tvClockIn);
        tvClockInReward = findViewById(R.id.tvClockInReward);
        tvCommit = findViewById(R.id.tvCommit);
        tvCommit.setOnClickListener(v -> doClockIn());
        // The stored user is drawn first so the screen is filled without waiting for the network;
        // a null user leaves the layout text as is.
        showUser(UserManager.getInstance().getUser());
        if (UserManager.getInstance().isLoggedIn()) {
            // The refresh uses the current token; a failure, like a null reply, keeps the values
            // already shown.
            UserManager.getInstance().refreshUserInfo(activity, UserManager.getInstance().getToken(), new UserManager.LoginCallback2() {
                @Override
                public void onSuccess(BeanUser data) {
                    if (data != null) {
                        showUser(data);
                    }
                }

                @Override
                public void onFailure(String msg) {
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the SVIP page of the success dialog (request 101) the screen shows the user again.
        if (requestCode == 101) {
            showUser(UserManager.getInstance().getUser());
        }
    }

    public void showUser(BeanUser user) {
        if (user == null) {
            return;
        }
        tvGoldNum.setText(String.valueOf(user.getGold()));
        // Each format string gets one value: the day count for the first, the extra gold for the
        // second.
        tvClockIn.setText(String.format(getString(R.string.bonus_for_continuous_check_in_2), user.getTotalClockDays()));
        tvClockInReward.setText(String.format(getString(R.string.bonus_for_continuous_check_in), user.getExtraGetGold()));
        // The button text follows the check-in flag, so after a successful check-in it shows the
        // checked-in wording.
        tvCommit.setText(user.getClockedIn() ? R.string.welfare_clocked_in : R.string.welfare_clock_in_now);
    }

    public void doClockIn() {
        BeanUser user = UserManager.getInstance().getUser();
        if (user == null) {
            // A missing user means no login: the login screen opens for a result and no request is
            // sent.
            LoginActivity.startForResult(activity);
            return;
        }
        if (user.getClockedIn()) {
            ToastUtils.show(activity, getString(R.string.welfare_clocked_in));
            return;
        }
        LoadingDialogUtil.show(activity);
        ApiManager.getInstance().clockIn(activity, new ApiCallback<JBeanClockIn>() {
            // Holds the points list handed to onPoints; when onOk runs without a non-empty list
            // stored here, the dialog shows the default greeting.
            public List<BeanPoints> points;

            @Override
            public void onOk(JBeanClockIn bean) {
                LoadingDialogUtil.dismiss();
                int gold = bean.getData().getGold();
                UserManager.getInstance().updateGold(gold);
                user.setClockedIn(true);
                // The day count is raised locally, e.g. 6 becomes 7, rather than fetched again
                // from the server.
                user.setTotalClockDays(user.getTotalClockDays() + 1);
                showUser(user);
                // Set after showUser so the label shows the server's gold figure whatever value
                // the user object holds.
                tvGoldNum.setText(String.valueOf(gold));
                ClockInSuccessDialog dialog = new ClockInSuccessDialog(activity);
                String msgStr = points != null && !points.isEmpty() ? ApiCallback.getPointsStr(points) : getString(R.string.congratulations_on_signing_in);
                // The dialog also gets whether the user is SVIP and the SVIP extra gold from the
                // same reply.
                dialog.setMsg(msgStr, bean.getData().isSvip(), bean.getData().getSvipExtraGold());
                dialog.show();
            }

            @Override
            public void onNg(int code, String msg) {
                // On failure only the loading dialog is closed; the user stays unchecked, so the
                // button can be tapped again.
                LoadingDialogUtil.dismiss();
            }

            @Override
            public void onPoints(Activity act, List<BeanPoints> points) {
                this.points = points;
            }
        });
    }
}
