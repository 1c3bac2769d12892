package com.a3733.gamebox.ui;

import events.GoldRefreshEvent;
import events.HomeRefreshEvent;
import events.MsgCountMessage;
import event.TabJumpMessage;

import bus.AppState;
import bus.RxBus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import util.ActivityNavigator;
import util.LoadingDialogUtil;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import app.adpopup.AppLog;
import app.adpopup.AppUtils;
import app.adpopup.ContactHelper2;
import helper.FloatingEntryManager;
import helper.FuliTabHelper;
import app.adpopup.OneKeyLoginHelper;
import app.adpopup.PopupAdManager;
import app.adpopup.VpnController;
import app.adpopup.WxAuthManager;

import app.adpopup.AdManager;
import analytics.Analytics;
import manager.AppSettings;
import manager.FloatImageManager;
import manager.SdkBootstrap;
import manager.SdkLifecycle;
import manager.StatisticsManager;
import manager.UnreadMessageManager;
import manager.UserManager;
import manager.UserManager2;

import butterknife.BindView;

import com.a3733.cwbgamebox.ui.classify.MainClassifyFragment;
import com.a3733.cwbgamebox.ui.gameLibrary.MainUpGameLibraryFragment;
import com.a3733.cwbgamebox.ui.home.MainUpHomeFragment;
import com.a3733.cwbgamebox.ui.sdk.ExternalLaunchActivity;
import com.a3733.cwbgamebox.ui.welfareCenter.MainH5WelfareCenterFragment;
import com.a3733.cwbgamebox.utils.SandboxMagic;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.FloatingQuestionData;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.bean.JBeanReadPointStatus;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.bean.JBeanUserRegression;
import com.a3733.gamebox.bean.homepage.BeanUnReadCount;
import com.a3733.gamebox.bean.rxbus.LogoutEvent;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.bean.rxbus.RxBusClassifyMessage;
import com.a3733.gamebox.ui.classify.ClassifyActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.ui.game.newgame.GameNewGameActivity;
import com.a3733.gamebox.ui.gamehall.ClassifyFragment;
import com.a3733.gamebox.ui.gamehall.MainHomePageFragment;
import com.a3733.gamebox.widget.LottieTabView;
import com.jakewharton.rxbinding2.view.RxView;
import com.tencent.qqminisdk.manager.QQMiniGameManager;

import json.JsonUtils;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import badge.BadgeHelper;

public class MainActivity extends BaseTabActivity {

    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.layoutContainer)
    FrameLayout layoutContainer;
    @BindView(R.id.tab_view_main)
    LottieTabView mLottieHomeTab;
    @BindView(R.id.tab_view_rank)
    LottieTabView mLottieRankTab;
    @BindView(R.id.tab_view_fuli)
    LottieTabView mLottieFuliTab;
    @BindView(R.id.tab_view_mine)
    LottieTabView mLottieMineTab;
    @BindView(R.id.rlBottomBar)
    RelativeLayout rlBottomBar;

    @BindView(R.id.rootView)
    View rootView;

    @BindView(R.id.rlMainGold)
    View rlMainGold;
    @BindView(R.id.ivGoldIcon)
    ImageView ivGoldIcon;
    @BindView(R.id.viewMiddle)
    View viewMiddle;

    @BindView(R.id.vMask)
    View vMask;
    @BindView(R.id.tvTab4Tips)
    TextView tvTab4Tips;

    public final static int NAVIGATION_COUNT = 5;
    public final static int NAVIGATION_HOME = 0;//首页
    public final static int NAVIGATION_GAME = 1;//游戏
    public final static int NAVIGATION_CENTER = 2;
    public final static int NAVIGATION_WELFARE = 3;//福利
    public final static int NAVIGATION_MY = 4;//我的

    public Fragment currentFragment;
    public BeanPushAd pushAd;
    public long lastBackPressTime;
    public final List<LottieTabView> tabViews = new ArrayList<>();
    public Fragment mTab1Fragment;
    public Disposable commandObs;
    public Disposable classifyBusObs;
    public Disposable logoutMessageObs;
    public Disposable refreshPageObs;
    public Disposable refreshGoldVipObs;
    public Disposable tabSwitchObs;
    public Disposable unReadCountObs;
    public Disposable unReadMsgsObs;
    public Disposable rxBusHomeBackUp;
    public Disposable rxBusRankBackUp;
    public Disposable rxBusGoldVip;
    public Disposable rxBusFuliBackUp;
    public Fragment pendingFragment;
    public Fragment welfareFragment;
    public Fragment mineFragment;
    public Fragment previousTabFragment;
    public Fragment gameHallFragment;
    public MainUpGameLibraryFragment gameLibraryFragment;
    public Fragment classifyFragment;
    public boolean pendingFanliRedirect;
    public boolean canRefreshHome = true;
    public boolean homeBackUpShown;
    public boolean rankBackUpShown;
    public boolean bigGameLibUp;
    public boolean fuliBackUpShown;
    public String gameHallClassIndex;
    public boolean needsRankRefresh;
    public int currentTabIndex;
    public boolean popupPending = true;//是否需要弹窗
    public boolean skipAutoSwitch = false;
    public boolean suppressNextAutoLoad = false;
    public boolean backDispatchLocked;
    public boolean pendingAccountSync;
    public boolean tabLocked;

    public int screenWidth;
    public String statisticsTag = "";

    /**
     * CLEAR_TOP finishes the activities above an existing MainActivity instead of stacking a new
     * one.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityNavigator.startIntent(context, intent);
    }

    public static void start(Context context, BeanPushAd pushAd) {
        Intent intent = new Intent(context, MainActivity.class);
        if (pushAd != null) {
            intent.putExtra("serializable", pushAd);
        }
        ActivityNavigator.startIntent(context, intent);
    }

    public static void start(Context context, BeanPushAd pushAd, String withData) {
        start(context, pushAd, withData, null);
    }

    /**
     * Each extra is put as a plain string extra. A key equal to "serializable" or "main_with_data"
     * overwrites the value set above.
     */
    public static void start(Context context, BeanPushAd pushAd, String withData, Map<String, String> extras) {
        Intent intent = new Intent(context, MainActivity.class);
        if (pushAd != null) {
            intent.putExtra("serializable", pushAd);
        }
        if (!TextUtils.isEmpty(withData)) {
            intent.putExtra("main_with_data", withData);
        }
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        ActivityNavigator.startIntent(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            pushAd = (BeanPushAd) intent.getSerializableExtra("serializable");
        }
    }

    @SuppressLint("CheckResult")
    public final void initListener() {
        // On the home tab, with its back-up indicator shown, a tap scrolls to top. Any other tap
        // switches to home. currentTabIndex is updated only after the branch, so the check above
        // still sees the previous tab.
        RxView.clicks(mLottieHomeTab)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        if (mLottieHomeTab.isBackUpShow() && currentTabIndex == NAVIGATION_HOME) {
                            backToTopHome();
                        } else {
                            selectTab(mLottieHomeTab);
                            showFragment(getHomeFragment());
                            ActivityNavigator.setStatusBarDark(mActivity, !FloatImageManager.getInstance().isDarkBackground());
                            // skipAutoSwitch is still set by the caller at this point, because
                            // finishTabSwitch clears it only further down. Jumps that set it
                            // therefore skip checkDefaultTab.
                            if (getHomeFragment() instanceof MainUpHomeFragment && !skipAutoSwitch) {
                                ((MainUpHomeFragment) getHomeFragment()).checkDefaultTab();
                            }
                            canRefreshHome = false;
                            statisticsTag = "M1";
                            postTabSwitch(NAVIGATION_HOME);
                            finishTabSwitch();
                            if (mTab1Fragment != null && mTab1Fragment instanceof MainHomePageFragment) {
                                if (canRefreshHome) {
                                    ((MainHomePageFragment) mTab1Fragment).refresh();
                                } else {
                                    canRefreshHome = true;
                                }
                            }
                        }
                        currentTabIndex = NAVIGATION_HOME;
                    }
                });
        RxView.clicks(mLottieRankTab)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        // The same back-to-top-versus-switch rule as the home tab, applied to the
                        // game tab.
                        if (mLottieRankTab.isBackUpShow() && currentTabIndex == NAVIGATION_GAME) {
                            backToTopClassify();
                        } else {
                            selectTab(mLottieRankTab);
                            showFragment(getClassifyFragment());
                            ActivityNavigator.setStatusBarDark(mActivity, !FloatImageManager.getInstance().isDarkBackground());
                            needsRankRefresh = false;
                            statisticsTag = "M2";
                            postTabSwitch(NAVIGATION_GAME);
                            finishTabSwitch();
                        }
                        currentTabIndex = NAVIGATION_GAME;
                    }
                });
        RxView.clicks(rlMainGold)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        handleGoldTabClick();
                    }
                });
        RxView.clicks(mLottieFuliTab).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        // The same back-to-top-versus-switch rule as the home tab, applied to the
                        // welfare tab.
                        if (mLottieFuliTab.isBackUpShow() && (currentTabIndex == NAVIGATION_WELFARE)) {
                            backToTopWelfare();
                        } else {
                            selectTab(mLottieFuliTab);
                            showFragment(getWelfareFragment());
                            ActivityNavigator.setStatusBarDark(mActivity, !FloatImageManager.getInstance().isDarkBackground());
                            hideWelfareTips();//点击福利tab就隐藏提示
                            statisticsTag = "M4";
                            postTabSwitch(NAVIGATION_WELFARE);
                            finishTabSwitch();
                        }
                        currentTabIndex = NAVIGATION_WELFARE;
                    }
                });

        // The mine tab has no back-to-top branch. Every tap reselects it and forces a dark status
        // bar.
        RxView.clicks(mLottieMineTab)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        selectTab(mLottieMineTab);
                        showFragment(getMineFragment());
                        ActivityNavigator.setStatusBarDark(mActivity, true);
                        statisticsTag = "M5";
                        postTabSwitch(NAVIGATION_MY);
                        finishTabSwitch();
                        currentTabIndex = NAVIGATION_MY;
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fanli page opens only when the login request returns, the user is now logged in, and a
        // redirect was pending. The flag is cleared so it opens once.
        if (requestCode == UserManager.REQUEST_CODE_LOGIN
                && UserManager.getInstance().isLogin()
                && pendingFanliRedirect) {
            pendingFanliRedirect = false;
            ActivityNavigator.startActivity(mActivity, FanliMainActivity.class);
        }
    }

    @Override
    public void onBackPressed() {
        // While another component holds back dispatch through setDispatchBack(true), back presses
        // are ignored completely.
        if (backDispatchLocked) {
            return;
        }
        // In sensor-landscape mode, back first returns to portrait. When the video parent view
        // exists, it is removed and the press is consumed.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {//横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ViewGroup contentView = findViewById(android.R.id.content);
            View videoLayout = findViewById(33797);//视频的父控件
            if (videoLayout != null) {
                contentView.removeView(videoLayout);
                JCVideoPlayer.backPress();
                return;
            }
        }
        // Back from any other tab goes to home first, unless the floating entry is showing.
        if (!FloatingEntryManager.getInstance().isShowing() && currentTabIndex != NAVIGATION_HOME) {//不在首页,就跳转到首页
            clickHomeTab();
            return;
        }
        // On home, the fragment may consume back before the exit check runs.
        if (mTab1Fragment != null && currentTabIndex == NAVIGATION_HOME && mTab1Fragment instanceof MainGameFragment
                && ((MainGameFragment) mTab1Fragment).onBackPressed()) {//处理返回键事件
            return;
        }

        // A second back press within 2000 ms of the first exits. Otherwise the time is recorded
        // and a hint is shown, so a single press never closes the app.
        if (System.currentTimeMillis() - lastBackPressTime < 2000) {
            FloatImageManager.getInstance().onExit();
            UserManager2.getInstance().setExitFlag(true);
            UserManager2.getInstance().setClosedFlag(true);
            super.onBackPressed();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.show(mActivity, getString(R.string.exit_once_again));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityNavigator.setStatusBarDark(mActivity, true);
        initTabs();

        // On recreation the fragment manager restores the added fragments itself. Adding home
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            showFragment(getHomeFragment());
        }

        commandObs = RxBus.getDefault().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String command) throws Exception {
                        if ("destroy_activity".equals(command)) {
                            finish();
                        } else if ("tab_new_game".equals(command)) {
                            ActivityNavigator.startActivity(mActivity, GameNewGameActivity.class);
                        } else if ("show_notice".equals(command)) {
                            onEmptyRefresh();
                        } else if ("jump_make_gold".equals(command)) {
                            // Gold jumps do nothing for app type 3, but the flag is still set, so
                            // it swallows the next reported switch.
                            suppressNextAutoLoad = true;
                            if (UserManager2.getInstance().getAppType() != 3) {
                                clickGoldTab();
                            }
                        } else if ("jump_xiao_hao_trans".equals(command)) {
                            suppressNextAutoLoad = true;
                            clickFuliTab();
                        } else if ("home_tab_collect".equals(command)) {
                            skipAutoSwitch = true;
                            clickHomeTab();
                        } else if ("restart_vpn".equals(command) && VpnController.getInstance().isRunning(mActivity)) {
                            VpnController.getInstance().restart(mActivity, null);
                        }
                    }
                });
        classifyBusObs = RxBus.getDefault().toObservable(RxBusClassifyMessage.class)
                .subscribe(new Consumer<RxBusClassifyMessage>() {
                    @Override
                    public void accept(@NonNull RxBusClassifyMessage msg) throws Exception {
                        ClassifyActivity.start(mActivity);
                    }
                });
        logoutMessageObs = RxBus.getDefault().toObservable(LogoutEvent.class).subscribe(event -> onLogout(event));
        refreshPageObs = RxBus.getDefault().toObservable(HomeRefreshEvent.class).subscribe(event -> onHomeRefresh(event));
        refreshGoldVipObs = RxBus.getDefault().toObservable(GoldRefreshEvent.class).subscribe(event -> onGoldRefresh(event));
        // Sticky events are replayed on subscribe, so a tab jump or count change posted before
        // this activity started is still applied.
        tabSwitchObs = RxBus.getDefault().toObservableSticky(TabJumpMessage.class).subscribe(msg -> onTabJump(msg));
        unReadCountObs = RxBus.getDefault().toObservable(BeanUnReadCount.DataBean.class).subscribe(bean -> onUnReadCount(bean));//消息未读
        unReadMsgsObs = RxBus.getDefault().toObservableSticky(MsgCountMessage.class).subscribe(msg -> onMsgCount(msg));
        // All four subscribers get every RxBusBaseMessage and each one filters by its own code.
        // The payload is cast to Boolean, so a matching code must carry a Boolean.
        rxBusHomeBackUp = RxBus.getDefault().toObservable(RxBusBaseMessage.class).subscribe(msg -> onHomeBackUpMessage(msg));
        rxBusRankBackUp = RxBus.getDefault().toObservable(RxBusBaseMessage.class).subscribe(msg -> onRankBackUpMessage(msg));
        rxBusGoldVip = RxBus.getDefault().toObservable(RxBusBaseMessage.class).subscribe(msg -> onGoldBackUpMessage(msg));
        rxBusFuliBackUp = RxBus.getDefault().toObservable(RxBusBaseMessage.class).subscribe(msg -> onFuliBackUpMessage(msg));

        initListener();
        AppSettings.getInstance().setMainStarted(false);
        parseIntent();
        SandboxMagic.INSTANCE.prepare(mActivity);
        // Syncs only for a logged-in user with sync enabled and required and no stored sync data.
        if(UserManager.getInstance().isLogin()
                &&  AppSettings.getInstance().isSyncEnabled()
                && AppSettings.getInstance().isSyncRequired()
                && TextUtils.isEmpty(UserManager.getInstance().getSyncData()))
        {
            UserManager.getInstance().syncUserData(null);
        }
        VpnController.getInstance().init();
        try {
            JCMediaManager.instance().setVolumeMute(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SandboxMagic.INSTANCE.launch(mActivity);
        // Questions are stored only when the result and its list are non-null, so a failed or
        // empty reply keeps the previous value.
        ApiManager.getInstance().requestFloatingQuestions(this, new ApiCallback<FloatingQuestionData>() {
            @Override
            public void onOk(FloatingQuestionData result) {
                AppLog.log(MainActivity.class.getSimpleName(),"MainActivity onOk = "+result);
                if(null != result && null != result.getFloatingQuestions()) {
                    UserManager2.getInstance().putString("FLOATING_QUESTIONS",
                            JsonUtils.toJson(result.getFloatingQuestions()));
                }
            }
            @Override
            public void onNg(int code, String errMsg) {
                AppLog.log(MainActivity.class.getSimpleName(),"MainActivity onNg = "+code+"  errMsg = "+errMsg);
            }
        });
        ContactHelper2.setEnabled(true);
        ContactHelper2.setUserInfo(this, UserManager.getInstance().getUser());
        SdkLifecycle sdkLifecycle = SdkLifecycle.INSTANCE;
        sdkLifecycle.init(this);

        try {
            AppLog.log("simulatorService","simulatorService = "+sdkLifecycle.checkSimulatorService(this));
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /**
     * The chat is opened once. The intent is then replaced, so later reads of getIntent no longer
     * see the chat extra.
     */
    public final void parseIntent() {
        Intent intent = getIntent();
        if(intent.hasExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT"))
        {
            ContactHelper2.openChat(this);
            setIntent(new Intent());
        }
    }

    @Override
    public void onDestroy() {
        // The sticky tab and count events are removed so that a later MainActivity does not replay
        // them.
        RxBus.unsubscribe(commandObs);
        RxBus.unsubscribe(classifyBusObs);
        RxBus.unsubscribe(logoutMessageObs);
        RxBus.unsubscribe(refreshPageObs);
        RxBus.unsubscribe(refreshGoldVipObs);
        RxBus.getDefault().removeStickyEvent(TabJumpMessage.class);
        RxBus.getDefault().removeStickyEvent(MsgCountMessage.class);
        RxBus.unsubscribe(unReadCountObs);
        RxBus.unsubscribe(unReadMsgsObs);
        RxBus.unsubscribe(rxBusHomeBackUp);
        RxBus.unsubscribe(rxBusRankBackUp);
        RxBus.unsubscribe(rxBusGoldVip);
        RxBus.unsubscribe(rxBusFuliBackUp);
        ToastUtils.cancel();
        OneKeyLoginHelper.getInstance().setCallback(null);
        super.onDestroy();
        SdkBootstrap.getInstance().release();
        // All remaining sticky events are cleared after super.onDestroy.
        RxBus.getDefault().removeAllStickyEvents();
        ContactHelper2.setEnabled(false);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored before parsing, because parseIntent and handleLaunchData both
        // read getIntent().
        setIntent(intent);
        parseIntent();
        handleLaunchData();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        OneKeyLoginHelper.getInstance().initAuth(mActivity);
        WxAuthManager.getInstance().register(mActivity);
        AdManager.getInstance().init(mActivity);
        loadUserInfo();
        if (pushAd != null) {
            AppUtils.showPushAd(mActivity, pushAd);
        }

        initFuliTab();
        updateGoldVisibility();
        handleLaunchData();
        updateNavAngleTips();
        AppUtils.runStartupCheck(mActivity);
        // popupPending starts true and is cleared before showing, so the popup ad appears once per
        // activity instance.
        if(popupPending) {
            popupPending = false;
            PopupAdManager.getInstance().showMainPopup(mActivity);
        }
        FloatingEntryManager.getInstance().attach(mActivity, mLottieFuliTab);
    }

    /**
     * The mask background follows the gold entry's visibility.
     */
    public final void updateGoldVisibility() {
        rlMainGold.setVisibility(AppSettings.getInstance().isGoldTabHidden() ? View.GONE : View.VISIBLE);
        viewMiddle.setVisibility(!AppSettings.getInstance().isGoldTabHidden() ? View.VISIBLE : View.GONE);
        if (AppSettings.getInstance().isGoldTabHidden()) {
            vMask.setBackgroundResource(R.drawable.shape_gradient_black_98_tran);
        } else {
            vMask.setBackgroundResource(R.drawable.ic_home_bottom_bar_mask);
        }
    }

    public final void initFuliTab() {
        FuliTabHelper.bind(mActivity, mLottieFuliTab);
        FuliTabHelper.refresh(mActivity);
    }

    @Override
    public void onResume() {
        Analytics.getInstance().onResume(mActivity);

        // The loading dialog is shown once per pending sync, and only after login.
        if (UserManager.getInstance().isLogin() && pendingAccountSync) {
            LoadingDialogUtil.show(mActivity);
            pendingAccountSync = false;
        }
        onEmptyRefresh();
        UnreadMessageManager.getInstance().refresh(mActivity);

        // Treated as a jump like any other: skipAutoSwitch keeps the switch out of the statistics.
        if(AppState.getInstance().isJumpToHome()){//如果要跳转到首页 就跳
            skipAutoSwitch = true;
            clickHomeTab();
        }

        super.onResume();
    }

    public final void loadUserInfo() {
        // A failed request clears the stored user. The follow-up requests are sent only on
        // success.
        ApiManager.getInstance().requestUserInfo(false, mActivity, new ApiCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser result) {
                BeanUser beanUser = result.getData();
                UserManager.getInstance().setUser(beanUser);
                requestRegressionFloat();
                refreshRedPoint();
                if (beanUser != null) {
                    ApiManager.getInstance().reportUserActive(mActivity, new ApiCallback<JBeanBase>() {
                        @Override
                        public void onOk(JBeanBase result) {

                        }

                        @Override
                        public void onNg(int status, String errMsg) {

                        }
                    });
                }
            }

            @Override
            public void onNg(int status, String errMsg) {
                UserManager.getInstance().setUser(null);
            }
        });
    }

    /**
     * Only a logged-in user with a non-null regression payload flagged true triggers the float
     * image.
     */
    public final void requestRegressionFloat() {
        if (UserManager.getInstance().isLogin()) {
            ApiManager.getInstance().requestUserRegression(mActivity, new ApiCallback<JBeanUserRegression>() {
                @Override
                public void onOk(JBeanUserRegression result) {
                    JBeanUserRegression.DataBean data = result.getData();
                    if (data == null) {
                        return;
                    }
                    if (data.isRegression()) {
                        RxBus.getDefault().post("float_image_user_regression_show");
                    }
                }

                @Override
                public void onNg(int status, String errMsg) {
                }
            });
        }
    }

    /**
     * 回到首页顶部
     */
    public final void backToTopHome() {
        if (getHomeFragment() instanceof MainUpHomeFragment) {
            ((MainUpHomeFragment) getHomeFragment()).backToTop();
        }
    }

    /**
     * 回到分类顶部
     */
    public final void backToTopClassify() {
        if (getClassifyFragment() instanceof MainClassifyFragment) {
            ((MainClassifyFragment) getClassifyFragment()).backToTop();
        }
    }

    /**
     * 回到游戏库顶部
     */
    public final void backToTopGameLibrary() {
        if (bigGameLibUp) {
            getGameLibraryFragment().backToTop();
        }
    }

    /**
     * 回到福利中心顶部
     */
    public final void backToTopWelfare() {
        if (getWelfareFragment() instanceof MainH5WelfareCenterFragment) {
            ((MainH5WelfareCenterFragment) getWelfareFragment()).backToTop();
        }
    }

    /**
     * The subscription is sticky, so a jump posted before this activity subscribed is still
     * delivered. Both flags are set before clicking, so this switch is never reported. Because
     * skipAutoSwitch returns first, suppressNextAutoLoad stays set and swallows the report of the
     * next switch too. Indexes outside 0..4 are ignored.
     */
    private void onTabJump(TabJumpMessage msg) throws Exception {
        if (msg == null) {
            return;
        }
        suppressNextAutoLoad = true;
        skipAutoSwitch = true;
        switch (msg.getTabIndex()) {
            case NAVIGATION_HOME:
                clickHomeTab();
                break;
            case NAVIGATION_GAME:
                clickRankTab();
                break;
            case NAVIGATION_CENTER:
                clickGoldTab();
                break;
            case NAVIGATION_WELFARE:
                clickFuliTab();
                break;
            case NAVIGATION_MY:
                clickMineTab();
                break;
        }
    }

    /**
     * The badge is the server sum plus the chat unread count. For example, 3 + 2 gives 5.
     * Logged-out users always have their badge cleared, even when the tab shows a count.
     */
    private void onUnReadCount(BeanUnReadCount.DataBean bean) throws Exception {
        if (bean != null) {
            int showMsg = bean.getSum() + ContactHelper2.unreadMsgCount;
            if (mLottieMineTab != null) {
                mLottieMineTab.showMsg(showMsg);
            }
            if (showMsg > 0 && UserManager.getInstance().isLogin()) {
                BadgeHelper.setCount(mActivity, showMsg);
            } else {
                BadgeHelper.clear(mActivity);
            }
        }
    }

    /**
     * Applies a delta to the count the tab shows. For example, 5 shown, 2 removed and 1 added
     * gives 4. total stays 0 when the tab view is null, which clears the badge.
     */
    private void onMsgCount(MsgCountMessage msg) throws Exception {
        if (msg != null) {
            int total = 0;
            if (mLottieMineTab != null) {
                total = mLottieMineTab.getMsgCount() - msg.getRemovedCount() + msg.getAddedCount();
                mLottieMineTab.showMsg(total);
            }
            if (total > 0 && UserManager.getInstance().isLogin()) {
                BadgeHelper.setCount(mActivity, total);
            } else {
                BadgeHelper.clear(mActivity);
            }
        }
    }

    private void onHomeBackUpMessage(RxBusBaseMessage msg) throws Exception {
        if (msg.getCode() == 10008) {
            setHomeBackUpVisible((Boolean) msg.getObject());
        }
    }

    private void onRankBackUpMessage(RxBusBaseMessage msg) throws Exception {
        if (msg.getCode() == 10009) {
            setRankBackUpVisible((Boolean) msg.getObject());
        }
    }

    private void onGoldBackUpMessage(RxBusBaseMessage msg) throws Exception {
        if (msg.getCode() == 10010) {
            setGoldIconUp((Boolean) msg.getObject());
        }
    }

    private void onFuliBackUpMessage(RxBusBaseMessage msg) throws Exception {
        if (msg.getCode() == 10011) {
            setFuliBackUpVisible((Boolean) msg.getObject());
        }
    }

    private void onLogout(LogoutEvent event) throws Exception {
        if (mLottieMineTab != null) {
            mLottieMineTab.showMsg(0);
        }
    }

    private void onHomeRefresh(HomeRefreshEvent event) throws Exception {
        skipAutoSwitch = true;
        clickHomeTab();
    }

    /**
     * Skipped when the gold view is not bound. Both flags are set, so the switch is not reported.
     */
    private void onGoldRefresh(GoldRefreshEvent event) throws Exception {
        if (rlMainGold != null) {
            skipAutoSwitch = true;
            suppressNextAutoLoad = true;
            clickGoldTab();
        }
    }

    /**
     * inl defaults to true when absent, which means login is required. The link opens straight
     * away if the user is logged in, inl is false, or the source is the external launch activity.
     * Otherwise it opens only after a successful login. A mini app id is used only when there is
     * no link data.
     */
    public final void handleLaunchData() {
        final String data = getIntent().getStringExtra("main_with_data");
        String appId = getIntent().getStringExtra("app_id");
        String source = getIntent().getStringExtra("source");
        if (!TextUtils.isEmpty(data)) {
            Uri uri = Uri.parse(data);
            boolean inl = uri.getBooleanQueryParameter("inl", true);
            if (UserManager.getInstance().isLogin() || !inl || ExternalLaunchActivity.class.getSimpleName().equals(source)) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(data));
                // The package is set so the link resolves only inside this app.
                intent.setPackage(getPackageName());
                ActivityNavigator.startIntent(this, intent);
            } else {
                UserManager.getInstance().checkLogin(this, false, new UserManager.LoginCallback() {
                    @Override
                    public void onLogin(BeanUser user) {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(data));
                        intent.setPackage(MainActivity.this.getPackageName());
                        ActivityNavigator.startIntent(MainActivity.this, intent);
                    }
                });
            }
        } else if (!TextUtils.isEmpty(appId)) {
            QQMiniGameManager.get().startMiniAppById(this, appId);
        }
    }

    public void setDispatchBack(boolean dispatchBack) {
        backDispatchLocked = dispatchBack;
    }

    /**
     * An empty index opens the classify activity in classify-page mode, and the game tab
     * otherwise. Either tab switch is kept out of the statistics.
     */
    public void setGameHallFragmentClassIndex(String index) {
        if (!TextUtils.isEmpty(index)) {
            suppressNextAutoLoad = true;
            gameHallClassIndex = index;
            clickRankTab();
            if (gameHallFragment instanceof ClassifyFragment) {
                ((ClassifyFragment) gameHallFragment).setGameHallViewPagerClassIndex(index);
            }
        } else {
            if (AppUtils.isSpecialMode()) {
                ClassifyActivity.start(mActivity);
            } else {
                suppressNextAutoLoad = true;
                clickRankTab();
            }
        }
    }

    /**
     * Runs on every focus gain. A missing data payload leaves the stored read flags as they are.
     */
    public final void refreshRedPoint() {
        if (UserManager.getInstance().isLogin()) {
            ApiManager.getInstance().requestReadPointStatus(mActivity, new ApiCallback<JBeanReadPointStatus>() {
                @Override
                public void onOk(JBeanReadPointStatus result) {
                    if (result.getData() == null) return;
                    AppSettings.getInstance().setRead(result.getData().isRead());
                    AppSettings.getInstance().setReplyRead(result.getData().isReply_read());
                    AppSettings.getInstance().setFeedbackRead(result.getData().isFeedbackRead());
                    AppSettings.getInstance().setInformRead(result.getData().isInformRead());
                    onEmptyRefresh();
                    //tab1红点
                    if (mTab1Fragment != null && mTab1Fragment instanceof MainHomePageFragment) {
                        ((MainHomePageFragment) mTab1Fragment).refreshRedPointView();
                    }
                }

                @Override
                public void onNg(int status, String errMsg) {
                }
            });
        }
    }

    /**
     * Compares view ids. A view whose id is not in tabViews, such as the gold entry, leaves every
     * tab unselected.
     */
    public final void selectTab(View view) {
        for (int i = 0; i < tabViews.size(); i++) {
            if (view.getId() == tabViews.get(i).getId()) {
                tabViews.get(i).setChecked(true);
            } else {
                tabViews.get(i).unSelected();
            }
        }
    }

    /**
     * The order here is home, rank, welfare, mine. It does not follow the NAVIGATION_* indexes, so
     * don't index tabViews by them.
     */
    public final void initTabs() {
        tabViews.clear();
        tabViews.add(mLottieHomeTab);
        tabViews.add(mLottieRankTab);
        tabViews.add(mLottieFuliTab);
        tabViews.add(mLottieMineTab);
        mLottieHomeTab.selected();
    }

    public void setLockTab(boolean lockTab) {
        tabLocked = lockTab;
    }

    /**
     * The tab fragments are created lazily and cached, so every call returns the same instance.
     */
    public final Fragment getHomeFragment() {
        if (mTab1Fragment == null) {
            mTab1Fragment = MainUpHomeFragment.Companion.newInstance();
        }
        return mTab1Fragment;
    }

    public final MainUpGameLibraryFragment getGameLibraryFragment() {
        if (gameLibraryFragment == null) {
            gameLibraryFragment = MainUpGameLibraryFragment.Companion.newInstance();
        }
        return gameLibraryFragment;
    }

    public final Fragment getClassifyFragment() {
        if (classifyFragment == null) {
            classifyFragment = MainClassifyFragment.Companion.newInstance();
        }
        return classifyFragment;
    }

    /**
     * The welfare URL is read only on first creation. Later URL changes do not reach the cached
     * fragment.
     */
    public final Fragment getWelfareFragment() {
        if (welfareFragment == null) {
            String welfareUrl = UserManager2.getInstance().getWelfareUrl();
            welfareFragment = MainH5WelfareCenterFragment.Companion.newInstance(welfareUrl);
        }
        return welfareFragment;
    }

    public final Fragment getMineFragment() {
        if (mineFragment == null) {
            mineFragment = MainMySelfNewFragment.newInstance(tabArgs);
        }
        return mineFragment;
    }

    public final void onEmptyRefresh() {
    }

    //判断fragment是否显示 如果显示就不在重新添加fragment
    public final void showFragment(Fragment fragment) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment);
            }
            if (fragment.isAdded()) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.add(R.id.layoutContainer, fragment);
            }
            fragmentTransaction.commitAllowingStateLoss();
            currentFragment = fragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏福利tab的提示
     */
    public final void hideWelfareTips() {
        tvTab4Tips.setVisibility(View.GONE);
        UserManager2.getInstance().markWelfareTipsRead();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            refreshRedPoint();
        }
    }

    /**
     * App type 3, a disabled switch, or an empty list shows no tip. Only the welfare entry is
     * used.
     */
    public final void updateNavAngleTips() {
        if (UserManager2.getInstance().getAppType() == 3) {
            return;
        }
        if (!AppSettings.getInstance().isNavAngleEnabled()) {
            return;
        }
        List<JBeanIndexExtra.NavAngleBean> navAngleList = AppSettings.getInstance().getNavAngleList();
        if (navAngleList == null || navAngleList.size() <= 0) return;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        for (JBeanIndexExtra.NavAngleBean data : navAngleList) {
            if (data.getNavigation() == NAVIGATION_WELFARE) {
                if (UserManager2.getInstance().isWelfareTipsEnabled()) {
                    // screenWidth / 5 is integer division before the multiply. For example, 1080 /
                    // 5 = 216, and 216 × 3.5 = 756 px of left margin.
                    int showWidth = (int) (screenWidth / 5 * 3.5);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvTab4Tips.getLayoutParams();
                    lp.setMargins(showWidth, 0, 0, 0);
                    tvTab4Tips.setVisibility(View.VISIBLE);
                    tvTab4Tips.setText(data.getAngle());
                }
            }
        }
    }

    // 切换tab后收起其他tab的回到顶部状态
    private void updateBackUpByTab(int tab) {
        if (!(mActivity != null && !mActivity.isFinishing() && !ActivityNavigator.isDestroyed(mActivity))) {
            return;
        }
        switch (tab) {
            case NAVIGATION_HOME:
                setRankBackUpVisible(false);
                setGoldIconUp(false);
                break;
            case NAVIGATION_GAME:
                setHomeBackUpVisible(false);
                setGoldIconUp(false);
                break;
            case NAVIGATION_CENTER:
                setHomeBackUpVisible(false);
                setRankBackUpVisible(false);
                break;
            case NAVIGATION_WELFARE:
                FloatingEntryManager.getInstance().dismiss();
                setHomeBackUpVisible(false);
                setRankBackUpVisible(false);
                setGoldIconUp(false);
                return;
            case NAVIGATION_MY:
                setHomeBackUpVisible(false);
                setRankBackUpVisible(false);
                setGoldIconUp(false);
                break;
            default:
                return;
        }
        setFuliBackUpVisible(false);
    }

    /**
     * Every programmatic tab switch goes through performClick so that it runs the same click
     * handler as a tap. The 1000 ms throttle applies here too, so a second switch within a second
     * of the last click on the same tab is dropped.
     */
    public final void clickHomeTab() {
        if (mLottieHomeTab != null) {
            mLottieHomeTab.performClick();
        }
    }

    public final void clickRankTab() {
        if (mLottieRankTab != null) {
            mLottieRankTab.performClick();
        }
    }

    public final void clickGoldTab() {
        if (rlMainGold != null) {
            rlMainGold.performClick();
        }
    }

    public final void clickFuliTab() {
        if (mLottieFuliTab != null) {
            mLottieFuliTab.performClick();
        }
    }

    public final void clickMineTab() {
        if (mLottieMineTab != null) {
            mLottieMineTab.performClick();
        }
    }

    /**
     * Decides whether a tab switch is counted in statistics. skipAutoSwitch blocks every report
     * while it is set. suppressNextAutoLoad blocks exactly one report and is cleared here. When
     * both are set, skipAutoSwitch returns first, so suppressNextAutoLoad is not used up and will
     * swallow the next report as well.
     */
    public final void reportTab(String tagName) {
        if (skipAutoSwitch) {
            return;
        }
        if (suppressNextAutoLoad) {
            suppressNextAutoLoad = false;
            return;
        }
        StatisticsManager.getInstance().onEvent(this, tagName);
    }

    /**
     * Must run after the click handler has set statisticsTag. skipAutoSwitch is cleared only after
     * the report check, so a flag set just before a performClick affects that one switch only.
     */
    public final void finishTabSwitch() {
        if (!TextUtils.isEmpty(statisticsTag)) {
            reportTab(statisticsTag);
        }
        skipAutoSwitch = false;
    }

    /**
     * Returns when the value is unchanged, so the view is touched only on real changes.
     * homeBackUpShown must therefore always match what the tab shows.
     */
    public final void setHomeBackUpVisible(boolean visible) {
        if (!(mActivity != null && !mActivity.isFinishing() && !ActivityNavigator.isDestroyed(mActivity))) {
            return;
        }
        if (mLottieHomeTab == null) {
            return;
        }
        if (visible == homeBackUpShown) {
            return;
        }
        homeBackUpShown = visible;
        mLottieHomeTab.setBackUpLayoutVisible(visible);
    }

    /**
     * Same rule as the home tab: rankBackUpShown mirrors the view, and repeated values are
     * ignored.
     */
    public final void setRankBackUpVisible(boolean visible) {
        if (!(mActivity != null && !mActivity.isFinishing() && !ActivityNavigator.isDestroyed(mActivity))) {
            return;
        }
        if (mLottieRankTab == null) {
            return;
        }
        if (visible == rankBackUpShown) {
            return;
        }
        rankBackUpShown = visible;
        mLottieRankTab.setBackUpLayoutVisible(visible);
    }

    /**
     * Same rule: fuliBackUpShown mirrors the welfare tab view.
     */
    public final void setFuliBackUpVisible(boolean visible) {
        if (!(mActivity != null && !mActivity.isFinishing() && !ActivityNavigator.isDestroyed(mActivity))) {
            return;
        }
        if (mLottieFuliTab == null) {
            return;
        }
        if (visible == fuliBackUpShown) {
            return;
        }
        fuliBackUpShown = visible;
        mLottieFuliTab.setBackUpLayoutVisible(visible);
    }

    /**
     * bigGameLibUp mirrors the gold icon image. It also decides whether a gold tab click scrolls
     * the game library back to top.
     */
    public final void setGoldIconUp(boolean up) {
        if (!(mActivity != null && !mActivity.isFinishing() && !ActivityNavigator.isDestroyed(mActivity))) {
            return;
        }
        if (ivGoldIcon == null) {
            return;
        }
        if (up == bigGameLibUp) {
            return;
        }
        bigGameLibUp = up;
        ivGoldIcon.setImageResource(up ? R.mipmap.ic_main_big_game_lib_up : R.mipmap.ic_main_big_game_lib);
    }

    /**
     * currentTabIndex is set first, before the tab is switched. rlMainGold is not in tabViews, so
     * selectTab unselects all four Lottie tabs, and the gold view is selected by hand.
     */
    public final void handleGoldTabClick() {
        currentTabIndex = NAVIGATION_CENTER;
        selectTab(rlMainGold);
        rlMainGold.setSelected(true);
        statisticsTag = "M8";
        showFragment(getGameLibraryFragment());
        ActivityNavigator.setStatusBarDark(mActivity, true);
        // Only scrolls when the icon is already in its up state, that is, while the game library
        // tab is active and scrolled.
        backToTopGameLibrary();
        postTabSwitch(NAVIGATION_CENTER);
        finishTabSwitch();
    }

    /**
     * Collapsing the other tabs' back-to-top state is delayed by 100 ms and posted on rootView. If
     * rootView is null, nothing is collapsed.
     */
    public final void postTabSwitch(int index) {
        if (rootView != null) {
            rootView.postDelayed(() -> updateBackUpByTab(index), 100L);
        }
    }

}
