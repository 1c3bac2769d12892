/*
 * Hosts a bottom tab bar whose radio buttons swap lazily created tab fragments in one container,
 * hiding the previous fragment instead of replacing it. onCheckedChanged is the hub: it picks the
 * fragment, sets the status bar shade, records currentTabId and toggles the floating service icon
 * and coupon tip, while the lock and login checks can bounce the selection back to currentTabId. A
 * coupon flow runs from onPostCreate through fetchUserInfo to refreshCouponTip, which may add a
 * floating coupon image that bounces in a loop; tapping it claims coupons, or sends the user to
 * log in so that onResume can check again afterwards. RxBus events switch tabs from elsewhere, and
 * back presses fall through the action panel, tab 1, the game fragment and a two-second
 * double-press exit.
 */
package com.a3733.gamebox.sjw;

import bus.RxBus;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import util.ActivityNavigator;
import util.DensityUtil;
import util.LoadingDialogUtil;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import app.adpopup.AdManager;
import analytics.Analytics;
import manager.AppSettings;
import manager.FloatImageManager;
import b7.UpdateChecker;
import manager.UserManager;

import butterknife.BindView;

import app.adpopup.AppUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCoupon;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanCoupon;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.sjw.tabfragment.MainGameSjwFragment;
import com.a3733.gamebox.sjw.tabfragment.MainMineSjwFragment;
import com.a3733.gamebox.sjw.tabfragment.MainMissionSjwFragment;
import com.a3733.gamebox.sjw.tabfragment.MainXiaoHaoSjwFragment;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.MainGiftFragment;
import com.a3733.gamebox.ui.MainSocialFragment;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.widget.FloatIconService;
import com.a3733.gamebox.widget.RedPointRadioButton;
import com.a3733.gamebox.widget.ScaleAnimRadioGroup;
import com.a3733.gamebox.widget.dialog.GetCouponDialog;
import com.a3733.gamebox.widget.dialog.MainSjwActionPanel;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Deprecated
public class MainSjwActivity extends BaseTabActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * The push ad, when given, rides in the "serializable" extra that readIntentExtras reads back
     * into pushAd.
     */
    public static void start(Context context, BeanPushAd pushAd) {
        Intent intent = new Intent(context, MainSjwActivity.class);
        if (pushAd != null) {
            intent.putExtra("serializable", pushAd);
        }
        ActivityNavigator.start(context, intent);
    }

    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.rgTab)
    ScaleAnimRadioGroup rgTab;
    @BindView(R.id.rbTab1)
    RedPointRadioButton rbTab1;
    @BindView(R.id.rbTab2)
    RedPointRadioButton rbTab2;
    @BindView(R.id.rbTab3)
    RedPointRadioButton rbTab3;
    @BindView(R.id.rbTab4)
    RedPointRadioButton rbTab4;
    @BindView(R.id.rbTab5)
    RedPointRadioButton rbTab5;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.layoutContainer)
    FrameLayout layoutContainer;
    @BindView(R.id.rlBottomBar)
    RelativeLayout rlBottomBar;
    @BindView(R.id.rootView)
    View rootView;

    /**
     * Each tab fragment is created on first use by the getters below and then kept, so a tab keeps
     * its state across switches.
     */
    public MainGameSjwFragment gameFragment;
    public MainXiaoHaoSjwFragment xiaoHaoFragment;
    public Fragment giftFragment;
    public MainSocialFragment socialFragment;
    public MainMissionSjwFragment missionFragment;
    public MainMineSjwFragment mineFragment;
    /**
     * The fragment now shown in layoutContainer; switchFragment hides it before showing the next
     * one.
     */
    public Fragment currentFragment;

    /**
     * Time of the last back press that only showed the exit toast.
     */
    public long lastBackPressTime;

    public FloatIconService floatIcon;

    /**
     * Read from the intent by readIntentExtras and shown once in onPostCreate.
     */
    public BeanPushAd pushAd;

    /**
     * Created on the first menu click and reused; onBackPressed closes it before doing anything
     * else.
     */
    public MainSjwActionPanel actionPanel;

    /**
     * 为 true 时 Activity 不处理返回键，由调用方自行处理
     */
    public boolean dispatchBack;

    // 当前选中tab id
    public int currentTabId = R.id.rbTab1;
    public boolean couponClaimed; // 是否已领取过优惠券，领取后不再显示提示

    /**
     * When true, onBackPressed returns at once, before the panel, tab or exit handling.
     */
    public void setDispatchBack(boolean dispatchBack) {
        this.dispatchBack = dispatchBack;
    }

    /**
     * While locked, onCheckedChanged puts the check back on currentTabId, so the shown fragment
     * does not change.
     */
    public void setLockTab(boolean lock) {
        tabLocked = lock;
    }

    // 切换 fragment
    public final void switchFragment(Fragment target) {
        // Hide and show keep every fragment's view alive; a fragment is added to layoutContainer
        // only the first time it is shown.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // 隐藏当前显示的 fragment
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }

        // 显示目标 fragment
        if (target.isAdded()) {
            ft.show(target);
        } else {
            ft.add(R.id.layoutContainer, target);
        }

        // Allowing state loss lets a switch triggered after state is saved, such as by an RxBus
        // event, go through without an exception, at the cost of that change not being restored.
        ft.commitAllowingStateLoss();
        // Set at once even though the commit runs later, so the next call hides the right
        // fragment.
        currentFragment = target;
    }

    // 优惠券浮层提示
    public ImageView couponTip;
    /**
     * Set when a tap on the tip sends a logged-out user to log in; onResume clears it after
     * refreshing coupons.
     */
    public boolean pendingCouponCheck; // 登录返回后需要拉券标记
    /**
     * Built once per tip by shakeView and bound to that tip's view; it is dropped together with
     * the tip so a new tip gets its own animator.
     */
    public ObjectAnimator tipAnimator;

    // 控制优惠券提示显示（仅首页显示，领取后不再显示）
    public final void updateCouponTipVisibility() {
        // No tip exists until showCouponTip adds one.
        if (couponTip == null) return;
        if (rgTab == null) {
            // UI 尚未初始化
            couponTip.setVisibility(View.GONE);
            return;
        }
        // The tip shows only while tab 1 is checked and nothing was claimed; with tab 5 checked,
        // or after a claim, it is GONE.
        int currentTab = rgTab.getCheckedRadioButtonId();
        if (currentTab == R.id.rbTab1 && !couponClaimed) {
            couponTip.setVisibility(View.VISIBLE);
        } else {
            couponTip.setVisibility(View.GONE);
        }
    }

    /**
     * 菜单按钮缩放 + 淡入淡出动画
     */
    public final void animateMenuIcon(boolean animate) {
        // One value drives scale X, scale Y and alpha together: true grows and fades in from 0 to
        // 1, false shrinks and fades out from 1 to 0, so at a value of 0.5 the icon is half size
        // and half transparent.
        float fromValue = animate ? 0.0f : 1.0f;
        float toValue = animate ? 1.0f : 0.0f;

        ValueAnimator animator = ValueAnimator.ofFloat(fromValue, toValue);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                ivMenu.setScaleX(scale);
                ivMenu.setScaleY(scale);
                ivMenu.setAlpha(scale);
            }
        });
        animator.start();
    }

    // 延迟启动优惠券提示的跳动动画
    public final void scheduleTipShake() {
        // Posting on the tip view means nothing is queued when no tip exists; the 1500 ms delay
        // matches the first bounce in showCouponTip.
        if (couponTip != null) {
            couponTip.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mActivity == null) {
                        return;
                    }
                    Activity activity = mActivity;
                    // The field is read again after the delay because the activity may be
                    // finishing, or refreshCouponTip or claimCoupons may have dropped the tip in
                    // the meantime.
                    if (activity.isFinishing() || couponTip == null) {
                        return;
                    }

                    // shakeView skips a hidden tip, so a tip hidden by a tab switch does not
                    // bounce.
                    shakeView(couponTip);
                }
            }, 1500);
        }
    }

    /**
     * 拉取用户信息，完成后刷新优惠券提示
     */
    public final void fetchUserInfo() {
        // On failure the stored user is cleared, so later isLoggedIn checks treat the user as
        // logged out; the coupon check follows either way.
        ApiManager.getInstance().getUserInfo(false, mActivity, new ApiCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser jBeanUser) {
                BeanUser user = jBeanUser.getData();
                UserManager.getInstance().setUser(user);
                refreshCouponTip();
            }

            @Override
            public void onNg(int resultCode, String resultMsg) {
                UserManager.getInstance().setUser(null);
                refreshCouponTip();
            }
        });
    }

    /**
     * 检查是否有未领取的优惠券，并据此显示或隐藏提示
     */
    public final void refreshCouponTip() {
        // With coupons disabled no request is made and no tip is ever created.
        if (!AppSettings.getInstance().isCouponEnabled()) {
            return;
        }
        ApiManager.getInstance().getCouponList(mActivity, new ApiCallback<JBeanCoupon>() {
            @Override
            public void onOk(JBeanCoupon result) {
                // Closes the loading dialog onResume shows before calling this after a login.
                LoadingDialogUtil.dismiss();
                List<BeanCoupon> couponList = result.getData().getCouponList();

                // 检查数据源
                boolean hasUnclaimedCoupon = false;
                // Any coupon whose get status is false counts: three coupons with one unclaimed
                // show the tip, while a null or fully claimed list takes the hide branch.
                if (couponList != null) {
                    for (BeanCoupon coupon : couponList) {
                        if (!coupon.isGetStatus()) { // 未领取的券
                            hasUnclaimedCoupon = true;
                        }
                    }
                }

                if (hasUnclaimedCoupon) {
                    // showCouponTip returns at once when a tip already exists, so repeated
                    // refreshes never add a second view.
                    showCouponTip(couponList);
                } else {
                    // 数据源无待领取券，隐藏浮层并停止抖动
                    if (couponTip != null) {
                        couponTip.setVisibility(View.GONE);
                        // The hidden view stays in the content view; clearing the field lets a
                        // later refresh add a new tip.
                        couponTip = null;
                    }
                    if (tipAnimator != null) {
                        tipAnimator.cancel();
                        // The animator is bound to the old view, so it is dropped for the next tip
                        // to build its own.
                        tipAnimator = null;
                    }
                }
            }

            @Override
            public void onNg(int resultCode, String resultMsg) {
                LoadingDialogUtil.dismiss();
                // 接口失败不做任何处理，保持现有状态
            }
        });
    }

    /**
     * 领取优惠券
     */
    public final void claimCoupons() {
        // The dialog stays until one of the callbacks below dismisses it.
        LoadingDialogUtil.show(mActivity);
        ApiManager.getInstance().claimCoupon(mActivity, new ApiCallback<JBeanCoupon>() {
            @Override
            public void onOk(JBeanCoupon result) {
                LoadingDialogUtil.dismiss();
                List<BeanCoupon> list = result.getData().getCouponList();

                // 隐藏浮层并停止抖动
                if (couponTip != null) {
                    couponTip.setVisibility(View.GONE);
                    // Same teardown as the no-coupon case in refreshCouponTip, so the tip goes
                    // away on success even when nothing new was granted.
                    couponTip = null;
                }
                if (tipAnimator != null) {
                    tipAnimator.cancel();
                    tipAnimator = null;
                }
                // 标记已领取，不再显示优惠券提示
                couponClaimed = true;

                // Only a non-empty list sets the red point and shows the dialog; an empty list
                // just hides the tip.
                if (list != null && !list.isEmpty()) {
                    // This stored flag is what onResume reads to keep rbTab5's red point; onCreate
                    // resets it to false.
                    AppSettings.getInstance().setCouponRedPoint(true);
                    rbTab5.setShowRedPosint(true);
                    GetCouponDialog dialog = new GetCouponDialog(mActivity);
                    dialog.setCouponList(list);
                    dialog.show();
                }
            }

            @Override
            public void onNg(int resultCode, String resultMsg) {
                LoadingDialogUtil.dismiss();
            }
        });
    }

    // 购买小号事件会切到 Tab2 小号页面
    public Disposable buyGameDisposable;
    public Disposable stringEventDisposable;

    public RecyclerView.OnScrollListener scrollListener;

    /**
     * Each factory receives translucentStatusBar from the base tab activity.
     */
    public final Fragment getGameFragmentInstance() {
        if (gameFragment == null) {
            gameFragment = MainGameSjwFragment.newInstance(translucentStatusBar);
        }
        return gameFragment;
    }

    /**
     * Gift mode is read on every call, so both fragments can exist side by side if the setting
     * changes while this screen lives; the one not shown stays hidden.
     */
    public final Fragment getXiaoHaoOrGiftFragment() {
        if (AppSettings.getInstance().isGiftMode()) {
            if (giftFragment == null) {
                giftFragment = MainGiftFragment.newInstance(translucentStatusBar);
            }
            return giftFragment;
        } else {
            if (xiaoHaoFragment == null) {
                xiaoHaoFragment = MainXiaoHaoSjwFragment.newInstance(translucentStatusBar);
            }
            return xiaoHaoFragment;
        }
    }

    public final Fragment getSocialFragment() {
        if (socialFragment == null) {
            socialFragment = MainSocialFragment.newInstance(translucentStatusBar);
        }
        return socialFragment;
    }

    // 任务中心 Tab
    public final Fragment getMissionFragment() {
        // Built with the plain constructor, without translucentStatusBar.
        if (missionFragment == null) {
            missionFragment = new MainMissionSjwFragment();
        }
        return missionFragment;
    }

    // 我的
    public final Fragment getMineFragment() {
        if (mineFragment == null) {
            mineFragment = MainMineSjwFragment.newInstance(translucentStatusBar);
        }
        return mineFragment;
    }

    // 展示悬浮券提示
    public final void showCouponTip(List<BeanCoupon> list) {
        if (couponTip != null) return; // 已创建则不再重复添加

        // The tip is added over the whole activity content at the bottom right, 110 by 75 dp, with
        // a 10 dp right margin and 76 dp bottom margin.
        couponTip = new ImageView(mActivity);
        couponTip.setScaleType(ImageView.ScaleType.FIT_XY);
        couponTip.setImageResource(R.mipmap.ic_coupon_tip);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(DensityUtil.dp2px(110), DensityUtil.dp2px(75));
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        layoutParams.rightMargin = DensityUtil.dp2px(10);
        layoutParams.bottomMargin = DensityUtil.dp2px(76);
        addContentView(couponTip, layoutParams);

        // 点击浮层：已登录则领券，未登录先去登录
        RxView.clicks(couponTip)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Clicks are throttled to the first per 1000 ms, so a quick double tap
                        // sends one claim request.
                        if (UserManager.getInstance().isLoggedIn()) {
                            // 已登录时执行领券操作
                            claimCoupons();
                        } else {
                            // 跳转登录，返回后刷新优惠券状态
                            pendingCouponCheck = true;
                            // The flag makes onResume fetch coupons once the user is back and
                            // logged in.
                            LoginActivity.start(mActivity);
                        }
                    }
                });
        // 延迟启动上下跳动动画
        couponTip.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again because the activity may be gone, or the tip dropped by a refresh
                // or claim, within the 1.5 s delay.
                if (!ActivityNavigator.isInvalid(mActivity)
                        && couponTip != null) {
                    shakeView(couponTip);
                }
            }
        }, 1500);
    }

    /**
     * 跳动动画结束后执行，间隔 0.5s 后重复
     */
    private class ShakeAnimationListener implements Animator.AnimatorListener {
        /**
         * Only onAnimationEnd acts: after each 1 s bounce it queues the next one 500 ms later, so
         * a visible tip bounces about every 1.5 s. Cancelling an Android animator also reaches
         * onAnimationEnd, and the finishing and visibility checks are what stop the loop then;
         * refreshCouponTip and claimCoupons set the tip GONE before cancelling.
         */
        private final MainSjwActivity activity;
        private final View view;

        ShakeAnimationListener(MainSjwActivity activity, View view) {
            this.activity = activity;
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // 等待0.5秒后开始下一轮跳动
            if (activity.mActivity == null
                    || activity.mActivity.isFinishing()) return;
            // A tip hidden by another tab or by GONE ends the loop; scheduleTipShake restarts it
            // on tab 1 and on resume.
            if (view == null || !view.isShown()) {
                return;
            }
            // The runnable holds this listener to reach the activity and the bound view.
            ShakeRepeatRunnable shakeRepeatTask = new ShakeRepeatRunnable(ShakeAnimationListener.this);
            view.postDelayed(shakeRepeatTask, 500);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    private static class ShakeRepeatRunnable implements Runnable {

        private final ShakeAnimationListener listener;

        ShakeRepeatRunnable(ShakeAnimationListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            // shakeView repeats the finishing and visibility checks, since 500 ms have passed
            // since they were last made.
            listener.activity.shakeView(listener.view);
        }
    }

    // 上下跳动 View 动画
    public final void shakeView(View view) {
        // Entry point for every bounce: the first delayed call and each repeat from
        // ShakeRepeatRunnable.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // 检查 view 是否可见（显示状态）
        if (view == null || !view.isShown()) {
            return;
        }
        // Built only once, for the first view passed in; later calls just start it again with the
        // same target.
        if (tipAnimator == null) {
            // The seven values give six equal steps of the interpolated fraction: rise to -30 dp
            // in the first, hold for three, drop to -15 dp, then return to 0. BounceInterpolator
            // warps the whole fraction, so the drop back lands with bounces.
            float shakeDistance = -DensityUtil.dp2px(30);  // 每次移动 30dp
            tipAnimator = ObjectAnimator.ofFloat(
                    view, "translationY",
                    0f,
                    shakeDistance,         // 向上抬起
                    shakeDistance,         // 停顿（重复即可）
                    shakeDistance,         // 停顿
                    shakeDistance,         // 停顿
                    shakeDistance / 2,     // 回弹
                    0f);
            tipAnimator.setDuration(1000);  // 一整轮动画 1s
            tipAnimator.setInterpolator(new BounceInterpolator());
            // This listener chains the next round, which makes the bounce repeat.
            tipAnimator.addListener(new ShakeAnimationListener(this, view)); // 注册循环监听
        }
        tipAnimator.start();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * index is a child position in rgTab; an out-of-range index does nothing, and a child that is
     * not a RadioButton is skipped. Checking goes through onCheckedChanged, so the lock and login
     * rules still apply.
     */
    public void checkTab(int index) {
        if (index < 0 || index >= rgTab.getChildCount()) {
            return;
        }
        View view = rgTab.getChildAt(index);
        if (view instanceof RadioButton) {
            RadioButton rb = (RadioButton) view;
            rb.setChecked(true);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_sjw;
    }

    /**
     * Built once and reused; both callbacks only pass through to the RecyclerView defaults.
     */
    public RecyclerView.OnScrollListener getScrollListener() {
        if (scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            };
        }
        return scrollListener;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // The cast yields null when the extra is absent, and onPostCreate then shows no ad.
            pushAd = (BeanPushAd) intent.getSerializableExtra("serializable");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登录返回后，若有待打开的返利页则打开
        if (requestCode == UserManager.REQUEST_CODE_LOGIN) {
            if (UserManager.getInstance().isLoggedIn() && fanliPending) {
                fanliPending = false;
                ActivityNavigator.start(mActivity, FanliMainActivity.class);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Checked in order: external handling, open panel, non-first tab, game fragment, then the
        // double-press exit.
        if (dispatchBack) {
            return;
        }
        if (actionPanel != null && actionPanel.isShowing()) {
            actionPanel.hide();
            return;
        }
        // From any other tab, back first returns to tab 1 through onCheckedChanged, so a locked
        // tab bar puts the check back.
        if (!rbTab1.isChecked()) {
            rbTab1.setChecked(true);
            return;
        }
        if (gameFragment != null && rbTab1.isChecked()) {
            // The game fragment can consume back itself before the exit logic runs.
            boolean consumed = gameFragment.onBackPressed();
            if (consumed) {
                return; // 事件已被 Fragment 处理，Activity 不再处理
            }
        }
        // Presses at 0 and 1500 ms exit; presses at 0 and 2500 ms only show the toast again and
        // restart the window.
        if (System.currentTimeMillis() - lastBackPressTime < 2 * 1000) {
            super.onBackPressed();
            // Killing the process after finishing ends the whole app process, not just this
            // screen.
            android.os.Process.killProcess(android.os.Process.myPid()); // 杀掉当前进程。
            return;
        }
        lastBackPressTime = System.currentTimeMillis();
        ToastUtils.show(mActivity, getString(R.string.exit_once_again));
    }

    // tab 切换锁定
    public boolean tabLocked;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 判断 tab 是否锁定状态，是则中断切换
        if (tabLocked) {
            // Re-checking the previous id calls this method again with that id; there the same
            // check finds it already checked and RadioGroup does nothing, so the recursion stops
            // after one level. An id of 0 falls back to tab 1.
            rgTab.check(currentTabId != 0 ? currentTabId : R.id.rbTab1);
            return;
        }

        switch (checkedId) {
            case R.id.rbTab1:
                switchFragment(getGameFragmentInstance());
                // The tip bounces only on tab 1, so the loop is restarted whenever tab 1 comes
                // back.
                scheduleTipShake();  // 恢复抖动动画
                // The status bar uses light style unless FloatImageManager reports dark mode.
                ActivityNavigator.setStatusBarLight(mActivity, !FloatImageManager.getInstance().isDarkModeOfStatusBar());
                break;
            case R.id.rbTab2:
                switchFragment(getXiaoHaoOrGiftFragment());
                ActivityNavigator.setStatusBarLight(mActivity, !FloatImageManager.getInstance().isDarkModeOfStatusBar());
                break;
            case R.id.rbTab3:
                switchFragment(getSocialFragment());
                ActivityNavigator.setStatusBarLight(mActivity, !FloatImageManager.getInstance().isDarkModeOfStatusBar());
                break;
            case R.id.rbTab4:
                // 任务中心 Tab 需要登录
                if (UserManager.getInstance().isLoggedIn()) {
                    switchFragment(getMissionFragment());
                    // Tabs 4 and 5 use a fixed status bar shade, not FloatImageManager's.
                    ActivityNavigator.setStatusBarLight(mActivity, false);
                } else {
                    // 未登录则阻止选中，恢复之前的 tab
                    rgTab.check(currentTabId != 0 ? currentTabId : R.id.rbTab1);
                    // 跳转登录页
                    LoginActivity.start(mActivity);
                    // The re-check above has already re-entered this method with the previous id
                    // and redone the switch, recording and visibility work, so it is skipped here.
                    return; // 该点击事件的默认表现阻止
                }
                break;
            case R.id.rbTab5:
                switchFragment(getMineFragment());
                ActivityNavigator.setStatusBarLight(mActivity, true);
                break;
        }

        // 记录当前 tab
        currentTabId = checkedId;

        // 非“我的”Tab 显示悬浮入口按钮，“我的”隐藏
        if (floatIcon != null) {
            // The floating service icon hides only on tab 5.
            floatIcon.setVisibility(checkedId == R.id.rbTab5 ? View.GONE : View.VISIBLE);
        }

        // 更新优惠券提示显示状态（仅首页显示）
        updateCouponTipVisibility();
    }

    // 切换到小号页并购买该游戏小号的事件
    public static class GameEvent {
        /**
         * Posted through RxBus; the subscriber in onCreate switches to tab 2 and, outside gift
         * mode, passes the game to buyXiaoHaoWithGame.
         */
        public BeanGame game;

        public GameEvent(BeanGame game) {
            this.game = game;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivMenu.setImageResource(R.mipmap.ic_add_sjw);
        rgTab.setOnCheckedChangeListener(this);
        // 默认显示首页
        if (savedInstanceState == null) {
            // Only a fresh start shows the game tab here; later switches go through
            // onCheckedChanged.
            switchFragment(getGameFragmentInstance());
        }

        // Subscriptions are kept in fields so onDestroy can dispose them.
        buyGameDisposable = RxBus.getDefault().toObservable(GameEvent.class)
                .subscribe(new Consumer<GameEvent>() {
                    @Override
                    public void accept(@NonNull GameEvent gameEvent) throws Exception {
                        if (gameEvent.game == null) {
                            return;
                        }
                        // Checking tab 2 runs onCheckedChanged, which shows the fragment; the 50
                        // ms delay lets that transaction commit before the purchase call.
                        rbTab2.setChecked(true);
                        if (getXiaoHaoOrGiftFragment() instanceof MainXiaoHaoSjwFragment) {
                            xiaoHaoFragment = (MainXiaoHaoSjwFragment) getXiaoHaoOrGiftFragment();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    xiaoHaoFragment.buyXiaoHaoWithGame(gameEvent.game);
                                }
                            }, 50);
                        }
                    }
                });
        // Handles three string events: "destroy_activity" finishes, while "make_gold" and
        // "tab_new_game" open tab 1 on pager items 3 and 1.
        stringEventDisposable = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String event) throws Exception {
                        if ("destroy_activity".equals(event)) {
                            finish();
                            return;
                        }
                        if ("make_gold".equals(event)) {
                            rbTab1.setChecked(true);
                            // The 500 ms delay gives the tab switch time to show the game fragment
                            // before its pager moves.
                            rbTab1.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ((MainGameSjwFragment) getGameFragmentInstance()).setPagerCurrentItem(3);
                                }
                            }, 500);
                            return;
                        }
                        if ("tab_new_game".equals(event)) {
                            rbTab1.setChecked(true);
                            rbTab1.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ((MainGameSjwFragment) getGameFragmentInstance()).setPagerCurrentItem(1);
                                }
                            }, 500);
                            return;
                        }
                    }
                });

        // 点击菜单按钮显示操作面板
        RxView.clicks(ivMenu)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The panel is built on the first click and reused, and clicks are
                        // throttled to one per 500 ms.
                        if (actionPanel == null)
                            actionPanel = new MainSjwActionPanel(mActivity);
                        actionPanel.show(ivMenu);
                    }
                });

        // 悬浮客服入口
        floatIcon = new FloatIconService(this);
        // The floating icon gets a 110 dp top and 55 dp bottom limit, converted to pixels.
        floatIcon.setTopLimit(DensityUtil.dp2px(110));
        floatIcon.setBottomLimit(DensityUtil.dp2px(55));
        RxView.clicks(floatIcon)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ServiceCenterActivity.start(mActivity);
                    }
                });
        floatIcon.attachTo(container);

        FloatImageManager.getInstance().attachMenu(this, ivMenu);

        // Red points are bound to tabs 1, 2, 4 and 5; tab 3 has none here.
        FloatImageManager.getInstance().bindRedPoints(rbTab1, rbTab2, rbTab4, rbTab5);

        if (AppSettings.getInstance().isGiftMode()) {
            rbTab2.setText(getString(R.string.tab_gift));
        }

        // Each creation starts with the coupon red point off, until a claim in claimCoupons sets
        // it again.
        AppSettings.getInstance().setCouponRedPoint(false);
    }

    @Override
    public void onDestroy() {
        // Disposing stops bus events from reaching this activity after it is destroyed.
        RxBus.unsubscribe(stringEventDisposable);
        RxBus.unsubscribe(buyGameDisposable);
        ToastUtils.cancel();
        // Cancelling reaches the shake listener's end callback, which sees the finishing activity
        // and queues no further bounce.
        if (tipAnimator != null) {
            tipAnimator.cancel();
        }
        super.onDestroy();
    }

    public boolean fanliPending;

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate: loads the ad, starts the user info and coupon chain, checks for
        // updates, then shows any push ad.
        AdManager.getInstance().loadAd(mActivity);
        fetchUserInfo();
        new UpdateChecker(mActivity).check(false, true);
        if (pushAd != null) {
            // 展示推送广告
            AppUtils.showPushAd(mActivity, pushAd);
        }
    }

    @Override
    public void onResume() {
        Analytics.getInstance().onPageStart(mActivity);
        // onResume 时更新优惠券提示显示状态
        updateCouponTipVisibility();
        // 重新启动抖动动画
        scheduleTipShake();

        // Refreshes coupons once after a login started from the tip; refreshCouponTip's callbacks
        // close the loading dialog.
        if (UserManager.getInstance().isLoggedIn() && pendingCouponCheck) {
            // 登录返回后刷新优惠券状态
            LoadingDialogUtil.show(mActivity);
            refreshCouponTip();
            pendingCouponCheck = false;
        }
        // The red point follows the stored coupon flag on every resume.
        rbTab5.setShowRedPosint(AppSettings.getInstance().isCouponRedPoint());
        super.onResume();
    }

    @Override
    public void onStop() {
        // The floating icon is created only in onCreate and released on every stop.
        floatIcon.release();
        super.onStop();
    }
}
