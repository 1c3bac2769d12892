/*
 * Runs the gold-earning tab. It pads the header below the status bar and wires throttled clicks on
 * each entry to an activity or a web page. Each time the tab becomes shown, it refreshes the gold
 * count, check-in text and task red dots, then tries an automatic check-in. The red-dot request
 * also stores the three task URLs that the mission clicks read; while those are empty, the clicks
 * fall back to fixed H5 addresses. A successful check-in marks the cached user as clocked in, so
 * later showings skip the request.
 */
package com.a3733.gamebox.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import util.ActivityNavigator;
import util.DensityUtil;
import util.LoadingDialogUtil;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

import app.adpopup.GiftCardHelper;
import helper.TextSpanHelper;

import manager.AppSettings;
import manager.UserManager;
import manager.UserManager2;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanPoints;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanClockIn;
import com.a3733.gamebox.bean.JBeanReadPointStatus;
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;
import com.a3733.gamebox.ui.etc.LimitTimeWelfareActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.index.BtnMakeGoldActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.a3733.gamebox.widget.dialog.ClockInSuccessDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Field views are filled by MainGoldFragment_ViewBinding, so they are only usable between binding
 * and unbind.
 */
public class MainGoldFragment extends BaseFragment {

    /**
     * Set from the arguments in initArgs; it is false when the bundle lacks the key.
     */
    public boolean transStatusBar;

    @BindView(R.id.tvGoldNum)
    TextView tvGoldNum;

    @BindView(R.id.ivFirstReceiveCoupon)
    ImageView ivFirstReceiveCoupon;

    @BindView(R.id.rlClockIn)
    RelativeLayout rlClockIn;

    @BindView(R.id.tvClockIn)
    TextView tvClockIn;

    @BindView(R.id.tvClockInReward)
    TextView tvClockInReward;

    @BindView(R.id.rlPtbLayout)
    View rlPtbLayout;

    @BindView(R.id.llInviteFriend)
    View llInviteFriend;

    @BindView(R.id.llLimitTimeWelfare)
    View llLimitTimeWelfare;

    @BindView(R.id.llDownLoadTask)
    View llDownLoadTask;

    @BindView(R.id.llGoldTurnTable)
    View llGoldTurnTable;

    @BindView(R.id.llEveryDayMission)
    View llEveryDayMission;

    @BindView(R.id.llNewPeopleMission)
    View llNewPeopleMission;

    @BindView(R.id.llSuccessMission)
    View llSuccessMission;

    @BindView(R.id.rlTopLayout)
    View rlTopLayout;

    @BindView(R.id.redPointEveryDay)
    View redPointEveryDay;

    @BindView(R.id.redPointNewPeople)
    View redPointNewPeople;

    @BindView(R.id.redPointSuccess)
    View redPointSuccess;

    /**
     * Task page URLs from the last red-dot response; while one is null or empty, the matching
     * click opens the default H5 page instead.
     */
    public String dailyUrl;
    public String newcomerUrl;
    public String achievementUrl;

    /**
     * Puts the flag in the argument bundle so it survives fragment recreation and can be read back
     * by initArgs.
     */
    public static MainGoldFragment newInstance(boolean transStatusBar) {
        MainGoldFragment fragment = new MainGoldFragment();
        Bundle args = new Bundle();
        args.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArgs() {
        Bundle bundle = getArguments();
        // Reads back the key written by newInstance, defaulting to false when it is absent.
        transStatusBar = bundle.getBoolean("trans_status_bar", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_gold;
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        // 动态设置顶部内边距
        rlTopLayout.post(new Runnable() {
            @Override
            public void run() {
                // Runs from a posted message, after the view is queued on its looper. It sets the
                // top padding to the status-bar height no matter what transStatusBar holds; the
                // other three sides are reset to 0.
                rlTopLayout.setPadding(0, DensityUtil.getStatusBarHeight(getResources()), 0, 0);
                rlTopLayout.requestLayout();
            }
        });
        // Listeners are attached after the views are bound, since every RxView.clicks call needs a
        // non-null view.
        initListener();
    }

    public final void initListener() {
        // throttleFirst lets only the first click in each 1000 ms window through, so two taps 300
        // ms apart open one screen.
        RxView.clicks(rlPtbLayout).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                GiftCardHelper.open(mActivity, UserManager2.getInstance().getPtbData());
                // The clicked flag is set after the card opens and is kept in UserManager2 for
                // other code to read.
                UserManager2.getInstance().setPtbClicked(true);
            }
        });
        // 签到
        RxView.clicks(rlClockIn).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityNavigator.startActivity(mActivity, ClockInActivity.class);
            }
        });
        // 邀请好友
        RxView.clicks(llInviteFriend).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityNavigator.startActivity(mActivity, InviteFriendsActivity.class);
            }
        });
        // 限时福利
        RxView.clicks(llLimitTimeWelfare).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityNavigator.startActivity(mActivity, LimitTimeWelfareActivity.class);
            }
        });
        // 下载任务
        RxView.clicks(llDownLoadTask).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityNavigator.startActivity(mActivity, BtnMakeGoldActivity.class);
            }
        });
        RxView.clicks(llGoldTurnTable).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityNavigator.startActivity(mActivity, GoldTurnTableActivity.class);
            }
        });
        // 每日任务
        RxView.clicks(llEveryDayMission).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String url;
                // Before the first red-dot reply, or when it gave no daily URL, this always opens
                // the default daily page.
                if (isEmpty(dailyUrl)) {
                    url = ApiEndpoints2.H5PageUrls.dailyMissionUrl();
                } else {
                    url = dailyUrl;
                }
                WebViewActivity.start(mActivity, url);
            }
        });
        // 新人任务
        RxView.clicks(llNewPeopleMission).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String url;
                if (isEmpty(newcomerUrl)) {
                    url = ApiEndpoints2.H5PageUrls.newcomerUrl();
                } else {
                    url = newcomerUrl;
                }
                // The newcomer-clicked flag is set on every tap, after the page starts.
                WebViewActivity.start(mActivity, url);
                // 操作新人任务标记
                UserManager2.getInstance().setNewcomerTaskClicked(true);
            }
        });
        // 成就任务
        RxView.clicks(llSuccessMission).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String url;
                if (isEmpty(achievementUrl)) {
                    url = ApiEndpoints2.H5PageUrls.achievementUrl();
                } else {
                    url = achievementUrl;
                }
                WebViewActivity.start(mActivity, url);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 retries the automatic check-in; other results fall through to the
        // base class alone.
        if (requestCode == 101) {
            // 签到
            doClockIn();
        }
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstShown) {
        super.onShownChanged(shown, firstShown);
        // Runs on every switch to shown, not just the first, so gold, dots and check-in refresh
        // each time the tab is revisited; hiding does nothing.
        if (shown) {
            // 刷新顶部金币、签到信息及红点
            refreshTopInfo();
            // 签到
            doClockIn();
        }
    }

    public final void doClockIn() {
        UserManager manager = UserManager.getInstance();
        BeanUser user = manager.getUser();
        // No request is sent when no user is cached or the cached user is already clocked in; the
        // loading dialog is shown only when one is sent.
        if (user != null && !user.getClockedIn()) {
            LoadingDialogUtil.show(mActivity);
            ApiManager.getInstance().clockIn(mActivity, new ApiCallback<JBeanClockIn>() {
                // Filled by onPoints on this same callback object; if that never runs, or runs
                // after onOk, no dialog appears.
                public List<BeanPoints> points;

                @Override
                public void onOk(JBeanClockIn bean) {
                    LoadingDialogUtil.dismiss();
                    final int gold = bean.getData().getGold();

                    UserManager.getInstance().updateGold(gold);
                    // Marking the cached user stops the next onShownChanged or onActivityResult
                    // from sending another check-in.
                    user.setClockedIn(true);

                    // The reward dialog needs a non-empty points list; the SVIP flag and extra
                    // gold from the reply are passed along with the points text.
                    if (points != null && !points.isEmpty()) {
                        ClockInSuccessDialog dialog = new ClockInSuccessDialog(mActivity);
                        String msgStr = ApiCallback.getPointsStr(points);
                        dialog.setMsg(msgStr, bean.getData().isSvip(), bean.getData().getSvipExtraGold());
                        dialog.show();
                    }
                }

                @Override
                public void onNg(int code, String msg) {
                    // On failure, the loading dialog is closed and the user stays unmarked, so the
                    // next showing tries again.
                    LoadingDialogUtil.dismiss();
                }

                @Override
                public void onPoints(Activity act, List<BeanPoints> points) {
                    this.points = points;
                }

            });
        }
    }

    public final void refreshTopInfo() {
        // The coupon badge shows until the user has received the first coupon, and the invite
        // entry follows the app setting; both update even when logged out.
        ivFirstReceiveCoupon.setVisibility(UserManager2.getInstance().hasReceivedFirstCoupon() ? View.GONE : View.VISIBLE);
        llInviteFriend.setVisibility(AppSettings.getInstance().isShowInviteFriend() ? View.VISIBLE : View.GONE);
        // Logged-out users get no network calls, so the gold text, check-in text, red dots and
        // task URLs keep their previous values.
        if (UserManager.getInstance().isLoggedIn()) {
            UserManager.getInstance().refreshUserInfo(mActivity, UserManager.getInstance().getToken(), new UserManager.LoginCallback2() {
                @Override
                public void onSuccess(BeanUser data) {
                    if (data != null) {
                        int gold = data.getGold();
                        int totalClockDays = data.getTotalClockDays();
                        int extraGetGold = data.getExtraGetGold();

                        tvGoldNum.setText(String.valueOf(gold));
                        // 签到规则显示
                        String rule = String.format(getString(R.string.bonus_for_continuous_check_in_2), totalClockDays);
                        TextSpanHelper.highlight(tvClockIn, rule, String.valueOf(totalClockDays), R.color.color_ff303e);
                        tvClockInReward.setText(String.format(getString(R.string.bonus_for_continuous_check_in), extraGetGold));
                    }
                }

                @Override
                public void onFailure(String msg) {
                }
            });
            // Started right after the user-info request without waiting for it, so the two replies
            // can arrive in either order.
            refreshRedPoints();
        }
    }

    public final void refreshRedPoints() {
        ApiManager.getInstance().getRedPointStatus(mActivity, new ApiCallback<JBeanReadPointStatus>() {
            @Override
            public void onOk(JBeanReadPointStatus bean) {
                // A reply with no data leaves the dots and stored URLs as they were.
                if (bean.getData() == null) return;
                JBeanReadPointStatus.DataBean data = bean.getData();
                redPointEveryDay.setVisibility(data.isDailyTask() ? View.VISIBLE : View.GONE);
                redPointNewPeople.setVisibility(data.isNewcomerTask() ? View.VISIBLE : View.GONE);
                redPointSuccess.setVisibility(data.isAchievementTask() ? View.VISIBLE : View.GONE);
                // These overwrite the previous URLs even with null, which sends the matching click
                // back to its default page.
                dailyUrl = data.getDailyUrl();
                newcomerUrl = data.getNewcomerUrl();
                achievementUrl = data.getAchievementUrl();
            }

            @Override
            public void onNg(int code, String msg) {

            }
        });
    }

}
