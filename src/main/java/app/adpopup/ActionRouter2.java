/*
 * Routes navigation requests inside the app: numeric action codes carried by BeanAction or
 * BeanMySelfFunction are switched on and turned into activity launches, event-bus messages, web
 * pages or toasts. dispatchMySelfFunction has its own code table and rebuilds any code it does not
 * list as a BeanAction for dispatchAction, while handleAction runs dispatchAction only after a
 * permission check. Many branches read UserManager's login state first and open the login screen
 * instead of the target when nobody is signed in. Game starts chain fetchAndLaunchGame, which
 * loads details through ApiManager, into launchGame, which picks a cloud, mini-game, installed-app
 * or H5 start. Every member is static and the class keeps no state of its own.
 */
package app.adpopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import util.ToastUtils;

import manager.UserManager;

import com.a3733.cwbgamebox.bean.JBeanGame;
import com.a3733.cwbgamebox.ui.gamedetail.GameAccelerateActivity;
import com.a3733.cwbgamebox.ui.gamedetail.GameDetailOpenAccountActivity;
import com.a3733.cwbgamebox.ui.gamedetail.GameDetailSignDetailActivity;
import com.a3733.cwbgamebox.ui.home.CommonSpActivity;
import com.a3733.cwbgamebox.ui.home.MoreCollectListActivity;
import com.a3733.cwbgamebox.ui.home.NewGameFilterActivity;
import com.a3733.cwbgamebox.ui.home.OnlinePlaySynthesisActivity;
import com.a3733.cwbgamebox.ui.home.SecondClassifyActivity;
import com.a3733.cwbgamebox.ui.home.ToolBoxActivity;
import com.a3733.cwbgamebox.ui.home.UpCollectionDetailsActivity;
import com.a3733.cwbgamebox.ui.home.UpCouponCenterActivity;
import com.a3733.cwbgamebox.ui.home.UpGameTabActivity;
import com.a3733.cwbgamebox.ui.home.UpIndexActivity;
import com.a3733.cwbgamebox.ui.home.UpOnlineClassifyActivity;
import com.a3733.cwbgamebox.ui.home.UpSubscribeGameListActivity;
import com.a3733.cwbgamebox.ui.home.upRes.UpResourcesActivity;
import com.a3733.cwbgamebox.ui.home.upRes.UpUserPageActivity;
import com.a3733.cwbgamebox.ui.login.HwForgetPwdCheckAccountActivity;
import com.a3733.cwbgamebox.ui.mine.BindEmailActivity;
import com.a3733.cwbgamebox.ui.mine.MyVideoActivity;
import com.a3733.cwbgamebox.ui.mine.RebateApplyActivity;
import com.a3733.cwbgamebox.ui.mine.cloudOnHook.CloudOnHookActivity;
import com.a3733.cwbgamebox.ui.sdk.ExternalLaunchActivity;
import com.a3733.cwbgamebox.ui.welfareCenter.Gift648Activity;
import com.a3733.cwbgamebox.ui.welfareCenter.MoreGameSignInActivity;
import com.a3733.cwbgamebox.utils.HmyCloudMagic;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanMySelfFunction;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.bean.rxbus.RxBusClassifyMessage;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.account.BindPhoneActivity;
import com.a3733.gamebox.ui.account.CertificationActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.ResetPasswordActivity;
import com.a3733.gamebox.ui.closed_beta.ClosedBetaActivity;
import com.a3733.gamebox.ui.collect.GameCollectMainActivity;
import com.a3733.gamebox.ui.collect.GameZeroMainActivity;
import com.a3733.gamebox.ui.coupon.mine.CouponListActivity;
import com.a3733.gamebox.ui.etc.GoldShopActivity;
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;
import com.a3733.gamebox.ui.etc.H5GamePipActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.ui.fanli.MyFanliActivity;
import com.a3733.gamebox.ui.game.CwbGameGiftDetailActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.newgame.GameNewGameActivity;
import com.a3733.gamebox.ui.game.rank.GameRankMainActivity;
import com.a3733.gamebox.ui.gift.GiftCenterHomeActivity;
import com.a3733.gamebox.ui.index.BtnBtGameListActivity;
import com.a3733.gamebox.ui.index.BtnCrackGameListActivity;
import com.a3733.gamebox.ui.index.BtnGMListActivity;
import com.a3733.gamebox.ui.index.BtnSpeedupGameListActivity;
import com.a3733.gamebox.ui.index.BtnSubscribeGameActivity;
import com.a3733.gamebox.ui.index.DynamicMainActivity;
import com.a3733.gamebox.ui.index.OnlineGameActivity;
import com.a3733.gamebox.ui.index.OtherGameActivity;
import com.a3733.gamebox.ui.index.mod.ModGameListActivity;
import com.a3733.gamebox.ui.index.up.BtUpGameListActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.order.MyPayRecordActivity;
import com.a3733.gamebox.ui.pickup.PickUpHomeActivity;
import com.a3733.gamebox.ui.player.PlayerRecommendActivity;
import com.a3733.gamebox.ui.question.mine.MyQuestionActivity;
import com.a3733.gamebox.ui.trial_play.TrialPlayActivity;
import com.a3733.gamebox.ui.up.FocusUpActivity;
import com.a3733.gamebox.ui.up.GoToUpActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.ui.user.MyGiftActivity;
import com.a3733.gamebox.ui.user.MyRecommendListActivity;
import com.a3733.gamebox.ui.user.MyStarsActivity;
import com.a3733.gamebox.ui.video.VideoRecommendActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoRecycleActivity;
import com.a3733.gamebox.ui.xiaohao.manage.XiaoHaoManageHomeActivity;
import com.a3733.gamebox.ui.xiaohao.trade.AccountTransactionActivity;
import com.a3733.gamebox.ui.xiaohao.trade.TransactionActivity;
import com.a3733.gamebox.ui.zhuanyou.tab.GameTransformMainActivity;
import com.tencent.qqminisdk.manager.QQMiniGameManager;
import com.tencent.wxgame.WeChatGameManager;

import bus.RxBus;

import app.event.BeanGameTab;
import event.TabJumpMessage;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

import app.cloud.CloudGameManager;

import util.ActivityNavigator;
import app.adpopup.AppUtils;
import util.ClickUtils;
import util.LoadingDialogUtil;
import app.util.PermissionChecker;

import analytics.Analytics;
import manager.AppSettings;
import manager.SdkLifecycle;
import manager.UserManager2;

/**
 * 通用 Action 路由
 */
public class ActionRouter2 {

    // ── H5 页面快捷跳转 ──

    public static void openVipAgreement(Context context) {
        // Opens the VIP agreement page without a toolbar, with the URL read from UserManager2 at
        // call time rather than kept here.
        WebViewActivity.startNoToolBar(context, UserManager2.getInstance().getVipAgreementUrl());
    }

    public static void openMemberRights(Context context) {
        // Reached directly, and also from action code 5005 and function code 33, both of which
        // check login before calling it.
        WebViewActivity.startNoToolBar(context, UserManager2.getInstance().getMemberRightsUrl());
    }

    public static void openRechargeUrl(Context context, String webUrl) {
        // Logs the same Recharge_SVIP event as openSvipRecharge, but loads the URL the caller
        // passes instead of the one configured in UserManager2.
        Analytics.getInstance().onEvent(context, "Recharge_SVIP");
        WebViewActivity.startNoToolBar(context, webUrl);
    }

    public static void openSvipRecharge(Context context) {
        Analytics.getInstance().onEvent(context, "Recharge_SVIP");
        WebViewActivity.startNoToolBar(context, UserManager2.getInstance().getSvipRechargeUrl());
    }

    public static void openSvipRechargeForResult(Activity activity, int requestCode) {
        Analytics.getInstance().onEvent(activity, "Recharge_SVIP");
        // The result variant lets the calling activity get the outcome back under requestCode; the
        // true flag is passed on to WebViewActivity unchanged.
        WebViewActivity.startNoToolBarForResult(activity, UserManager2.getInstance().getSvipRechargeUrl(), true, requestCode);
    }

    public static void openHelpPage(Context context) {
        // Function code 29 comes here after its login check.
        WebViewActivity.startNoToolBar(context, UserManager2.getInstance().getHelpUrl());
    }

    public static void openCardPage(Context context) {
        // Uses the configured card URL; action code 1018 only comes this way when its own web URL
        // is empty.
        openCardPageWithUrl(context, UserManager2.getInstance().getCardUrl());
    }

    public static void openCardPageWithUrl(Context context, String url) {
        // The event is logged before any branch, so every card open is counted, including the
        // fallback paths below.
        Analytics.getInstance().onEvent(context, "click_fun_card");

        String colorStart = UserManager2.getInstance().getCardToolbarStartColor();
        String colorEnd = UserManager2.getInstance().getCardToolbarEndColor();
        // A colored toolbar needs both ends of the gradient; if either color string is null or
        // empty, the plain week/month card page opens instead.
        if (!TextUtils.isEmpty(colorStart) && !TextUtils.isEmpty(colorEnd)) {
            try {
                // Color.parseColor throws IllegalArgumentException on text it cannot read, for
                // example "orange-ish"; the catch then opens the plain card page, so a bad
                // configured color still leaves the page reachable. A value such as "#FF8800"
                // parses and becomes the gradient start.
                WebViewActivity.startColorToolbar(context, url, Color.parseColor(colorStart), Color.parseColor(colorEnd));
            } catch (Exception e) {
                WebViewActivity.startByWeekMonthCard(context, url, true);
            }
        } else {
            WebViewActivity.startByWeekMonthCard(context, url, true);
        }
    }

    /**
     * 检查是否已登录，未登录且 autoLogin 为 true 时跳转登录页
     * @return true 已登录，false 未登录
     */
    public static boolean requireLogin(Activity activity, boolean autoLogin) {
        // The flag is read once and returned as it was before any login screen opens, so a caller
        // that gets false should stop, as the dispatch branches do with return. With autoLogin
        // false it only reports the state, which is how function code 1001 uses it.
        boolean isLogined = UserManager.getInstance().isLogined();
        if (!isLogined && autoLogin) {
            // Started for result so the calling activity can react when login ends; this method
            // never opens the original target afterwards.
            LoginActivity.startForResult(activity);
        }
        return isLogined;
    }

    /**
     * 打开联系我们
     */
    public static void openContactUs(Activity activity) {
        // An empty contact URL falls back to the weixin H5 page, opened with a toolbar through
        // start, while a configured URL opens without one. The setting is read twice, once to test
        // it and once to load it.
        if (TextUtils.isEmpty(AppSettings.getInstance().getContactUrl())) {
            WebViewActivity.start(activity, ApiEndpoints2.H5PageUrls.weixinUrl());
        } else {
            WebViewActivity.startNoToolBar(activity, AppSettings.getInstance().getContactUrl());
        }
    }

    // ── BeanAction 分发 ──

    public static void dispatchAction(Activity activity, BeanAction bean) {
        // The whole switch sits inside a catch of Throwable, so a null bean, a failed parse or a
        // launch error is printed and swallowed; the caller never sees an exception and nothing
        // opens.
        try {
            // Title for the next page: nextPageTitle when non-empty, else text1. With
            // nextPageTitle null and text1 "Hot", name is "Hot". Codes 3, 4, 43, 53, 1049, 52 and
            // 1041 use it, while code 51 applies the reverse preference.
            String name = !TextUtils.isEmpty(bean.getNextPageTitle()) ? bean.getNextPageTitle() : bean.getText1();
            // A code missing from the switch falls out with no effect. Several codes share a
            // branch, such as 5 and 1047 or 11 and 1023, and one screen can be reached by more
            // than one branch, such as UpIndexActivity from 1 and from 10.
            switch (bean.getActionCode()) {
                case 1: {
                    // Opens the same screen as codes 10, 18, 19, 1042 and 1043 below, passing the
                    // action code itself along with text1.
                    UpIndexActivity.Companion.start(activity, bean.getActionCode(), bean.getText1());
                    break;
                }
                case 2: {
                    ToastUtils.show(activity, "暂未开放");
                    break;
                }
                case 1047:
                case 5: {
                    // The tab message is posted first; if the caller is already MainActivity
                    // nothing more happens, otherwise MainActivity is started. Codes 46, 30 and 12
                    // follow the same pattern with other payloads.
                    RxBus.getDefault().post(new TabJumpMessage(1));
                    if (!(activity instanceof MainActivity)) {
                        MainActivity.start(activity);
                    }
                    break;
                }
                case 6: {
                    // extraId and text1 are passed through as strings without any check.
                    UpOnlineClassifyActivity.Companion.start(activity, bean.getExtraId(), bean.getText1());
                    break;
                }
                case 7: {
                    // Login-gated branches written like this one open LoginActivity with plain
                    // start, not for result, and drop the requested target; this method does not
                    // open it after login.
                    if (!UserManager.getInstance().isLogined()) {
                        LoginActivity.start(activity);
                    } else {
                        // Code 1028 opens this same gift center with no login check.
                        GiftCenterHomeActivity.start(activity);
                    }
                    break;
                }
                case 9: {
                    UpSubscribeGameListActivity.Companion.start(activity);
                    break;
                }
                case 10:
                case 18:
                case 19:
                case 1042:
                case 1043: {
                    UpIndexActivity.Companion.start(activity, bean.getActionCode(), bean.getText1());
                    break;
                }
                case 11:
                case 1023: {
                    // Both codes open the coupon center with 0 as its argument.
                    UpCouponCenterActivity.Companion.start(activity, 0);
                    break;
                }
                case 13: {
                    // Code 13 loads the bean's web URL without a toolbar; code 1005 further down
                    // loads the same field with one.
                    WebViewActivity.startNoToolBar(activity, bean.getWebUrl());
                    break;
                }
                case 15: {
                    ClosedBetaActivity.start(activity);
                    break;
                }
                case 16: {
                    TrialPlayActivity.start(activity);
                    break;
                }
                case 17: {
                    // Uses post with a three-argument BeanGameTab whose last value is null, while
                    // code 48 below uses send with the two-argument form; both pass -1 first and
                    // "2" as the tab.
                    RxBus.getDefault().post(new BeanGameTab(-1, "2", null));
                    break;
                }
                case 48: {
                    RxBus.getDefault().send(new BeanGameTab(-1, "2"));
                    break;
                }
                case 1015:
                case 1032: {
                    ActivityNavigator.start(activity, GoldShopActivity.class);
                    break;
                }
                case 1016: {
                    // Sends a bare string on the bus instead of a typed message, as code 1004 does
                    // with "tab_gift".
                    RxBus.getDefault().send("jump_make_gold");
                    break;
                }
                case 1017: {
                    ActivityNavigator.start(activity, AccountTransactionActivity.class);
                    break;
                }
                case 1018: {
                    String url = bean.getWebUrl();
                    // An action-specific URL wins; with an empty one the configured card URL is
                    // used through openCardPage. Both paths log click_fun_card and apply the
                    // toolbar colors.
                    if (!TextUtils.isEmpty(url)) {
                        openCardPageWithUrl(activity, url);
                    } else {
                        openCardPage(activity);
                    }
                    break;
                }
                case 1019: {
                    // The whole bean is handed over, so that screen reads whichever fields it
                    // needs; code 1038 does the same for BtUpGameListActivity.
                    ModGameListActivity.start(activity, bean);
                    break;
                }
                case 1038: {
                    BtUpGameListActivity.start(activity, bean);
                    break;
                }
                case 1026: {
                    ActivityNavigator.start(activity, GameNewGameActivity.class);
                    break;
                }
                case 1027: {
                    ActivityNavigator.start(activity, GameRankMainActivity.class);
                    break;
                }
                case 1028: {
                    GiftCenterHomeActivity.start(activity);
                    break;
                }
                case 1029: {
                    ActivityNavigator.start(activity, GoldTurnTableActivity.class);
                    break;
                }
                case 1031: {
                    ActivityNavigator.start(activity, GameTransformMainActivity.class);
                    break;
                }
                case 1010: {
                    ActivityNavigator.start(activity, DynamicMainActivity.class);
                    break;
                }
                case 1040: {
                    RxBus.getDefault().post(new RxBusClassifyMessage("1"));
                    break;
                }
                case 1035: {
                    // Code 1035 posts two messages in a row: the classify message with "40", then
                    // a base message with id 10004 and no payload.
                    RxBus.getDefault().post(new RxBusClassifyMessage("40"));
                    RxBus.getDefault().post(new RxBusBaseMessage(10004, null));
                    break;
                }
                case 1044: {
                    UpResourcesActivity.Companion.start(activity);
                    break;
                }
                case 23: {
                    GameDetailSignDetailActivity.Companion.start(activity, bean.getExtraId());
                    break;
                }
                case 24: {
                    MoreGameSignInActivity.Companion.start(activity);
                    break;
                }
                case 25: {
                    ToolBoxActivity.Companion.start(activity, bean.getText1());
                    break;
                }
                case 26: {
                    OnlinePlaySynthesisActivity.Companion.start(activity);
                    break;
                }
                case 28: {
                    MoreCollectListActivity.Companion.start(activity, bean.getExtraId(), bean.getText1());
                    break;
                }
                case 12: {
                    // extraId stays -1 when the bean's extra id is null or empty. A non-numeric
                    // value such as "12a" makes Integer.parseInt throw NumberFormatException,
                    // which the outer catch swallows, so neither the tab message nor MainActivity
                    // follows.
                    int extraId = -1;
                    if (!TextUtils.isEmpty(bean.getExtraId())) {
                        extraId = Integer.parseInt(bean.getExtraId());
                    }
                    // tabId and cateId go into the message unconverted; only the extra id is
                    // parsed.
                    RxBus.getDefault().post(new BeanGameTab(extraId, bean.getTabId(), bean.getCateId()));
                    if (!(activity instanceof MainActivity)) {
                        MainActivity.start(activity);
                    }
                    break;
                }
                case 20: {
                    if (!UserManager.getInstance().isLogined()) {
                        LoginActivity.start(activity);
                    } else {
                        Gift648Activity.Companion.start(activity);
                    }
                    break;
                }
                case 21: {
                    if (!UserManager.getInstance().isLogined()) {
                        LoginActivity.start(activity);
                    } else {
                        GameDetailOpenAccountActivity.Companion.start(activity, bean.getExtraId());
                    }
                    break;
                }
                case 1002: {
                    // The extra id picks the list: "43" opens the GM list, "40" the crack list,
                    // and anything else, null included, the BT list, which also gets the type
                    // string. Putting the constant first in equals keeps a null extra id from
                    // throwing.
                    String type = bean.getExtraId();
                    if ("43".equals(type)) {
                        ActivityNavigator.start(activity, BtnGMListActivity.class);
                    } else if ("40".equals(type)) {
                        BtnCrackGameListActivity.start(activity, type, bean.getText1());
                    } else {
                        BtnBtGameListActivity.start(activity, type, bean.getText1());
                    }
                    break;
                }
                case 1007: {
                    ActivityNavigator.start(activity, OtherGameActivity.class);
                    break;
                }
                case 1009: {
                    BtnSpeedupGameListActivity.start(activity);
                    break;
                }
                case 1011: {
                    ActivityNavigator.start(activity, BtnSubscribeGameActivity.class);
                    break;
                }
                case 1013: {
                    ActivityNavigator.start(activity, OnlineGameActivity.class);
                    break;
                }
                case 1014: {
                    if (!UserManager.getInstance().isLogined()) {
                        LoginActivity.start(activity);
                    } else {
                        ActivityNavigator.start(activity, ClockInActivity.class);
                    }
                    break;
                }
                case 14:
                case 1030: {
                    // Codes 14 and 1030 both open GameZeroMainActivity.
                    GameZeroMainActivity.start(activity);
                    break;
                }
                case 1048: {
                    // requireLogin(activity, true) opens login for result and return ends the
                    // method, so a signed-out user gets neither the screen nor the analytics
                    // event. The event name matches the one logged by function code 2.
                    if (!requireLogin(activity, true)) return;
                    ActivityNavigator.start(activity, XiaoHaoRecycleActivity.class);
                    Analytics.getInstance().onEvent(activity, "wode_gongneng_xiaohaohuishou");
                    break;
                }
                case 1045: {
                    UpCollectionDetailsActivity.Companion.start(activity, bean.getExtraId(), bean.getText1());
                    break;
                }
                case 1022: {
                    // Only text1 is passed; the other bean fields are not used by this branch.
                    PickUpHomeActivity.start(activity, bean.getText1());
                    break;
                }
                case 1021: {
                    VideoRecommendActivity.start(activity);
                    break;
                }
                case 1020: {
                    PlayerRecommendActivity.start(activity, bean.getText1());
                    break;
                }
                case 1036: {
                    TransactionActivity.start(activity);
                    break;
                }
                case 1033: {
                    if (!UserManager.getInstance().isLogined()) {
                        // This gate uses startForResult, unlike most login checks in this switch,
                        // which use plain start.
                        LoginActivity.startForResult(activity);
                    } else {
                        // URL order: the bean's web URL, then UserManager2's default web URL, then
                        // a coming-soon toast when both are empty. An empty bean URL with a
                        // configured default opens the default without a toolbar.
                        String url = bean.getWebUrl();
                        if (!TextUtils.isEmpty(url)) {
                            WebViewActivity.startNoToolBar(activity, url);
                        } else {
                            url = UserManager2.getInstance().getDefaultWebUrl();
                            if (!TextUtils.isEmpty(url)) {
                                WebViewActivity.startNoToolBar(activity, url);
                            } else {
                                ToastUtils.show(activity, activity.getString(R.string.coming_soon));
                            }
                        }
                    }
                    break;
                }
                case 1034: {
                    // Reads hejiId rather than extraId, and always passes null as the second
                    // argument.
                    GameCollectMainActivity.start(activity, bean.getHejiId(), null);
                    break;
                }
                case 30: {
                    // The bean itself travels inside the tab message, so its fields reach the
                    // receiver along with tab index 3.
                    RxBus.getDefault().post(new TabJumpMessage(3, bean));
                    if (!(activity instanceof MainActivity)) {
                        MainActivity.start(activity);
                    }
                    break;
                }
                case 5000: {
                    if (!UserManager.getInstance().isLogined()) {
                        LoginActivity.start(activity);
                    } else {
                        ActionHelper.openWebPage(activity, UserManager2.getInstance().getUserWebUrl());
                    }
                }
                // The break sits after the closing brace but still ends the case, so 5000 does not
                // run into 5001; the cases closing at 496, 506, 511 and 527 use the same layout.
                break;
                case 5001: {
                    if (!UserManager.getInstance().isLogined()) {
                        LoginActivity.start(activity);
                    } else {
                        ActionHelper.openAccountPage(activity);
                    }
                }
                break;
                case 5002: {
                    // openContactUs has no login check of its own; this code adds one before it.
                    if (!requireLogin(activity, true)) return;
                    openContactUs(activity);
                    break;
                }
                case 5003: {
                    if (!requireLogin(activity, true)) return;
                    ActivityNavigator.start(activity, BindPhoneActivity.class);
                }
                break;
                case 5004: {
                    if (!requireLogin(activity, true)) return;
                    ActivityNavigator.start(activity, CertificationActivity.class);
                }
                break;
                case 5005: {
                    if (!UserManager.getInstance().isLogined()) {
                        LoginActivity.start(activity);
                    } else {
                        openMemberRights(activity);
                    }
                    break;
                }
                case 29: {
                    if (!UserManager.getInstance().isLogined()) {
                        LoginActivity.start(activity);
                    } else {
                        CloudOnHookActivity.Companion.start(activity);
                    }
                }
                break;
                case 1004: {
                    RxBus.getDefault().send("tab_gift");
                    break;
                }
                case 1005:
                    // Code 1005 has no braces; the break keeps it from running into code 50.
                    WebViewActivity.start(activity, bean.getWebUrl());
                    break;
                case 50: {
                    NewGameFilterActivity.start(activity);
                    break;
                }
                case 51: {
                    CommonSpActivity.Companion.start(activity, bean.getExtraId(),
                            !TextUtils.isEmpty(bean.getText1()) ? bean.getText1() : bean.getNextPageTitle());
                    break;
                }
                case 52: {
                    CommonSpActivity.Companion.startList(activity, bean.getExtraId(), name);
                    break;
                }
                case 3:
                case 4:
                case 43:
                case 53:
                case 1049: {
                    // The action code goes along with the extra id and name, so these five codes
                    // share one screen while still reaching it with their own code.
                    UpGameTabActivity.Companion.start(activity, bean.getActionCode(), bean.getExtraId(), name);
                    break;
                }
                case 42: {
                    ActionHelper.openPage(activity);
                    break;
                }
                case 46: {
                    // Same post-then-open pattern as code 5, with tab index 0.
                    RxBus.getDefault().post(new TabJumpMessage(0));
                    if (!(activity instanceof MainActivity)) {
                        MainActivity.start(activity);
                    }
                    break;
                }
                case 47: {
                    MessageCenterActivity.start(activity, true);
                    break;
                }
                case 5006: {
                    // Expects extraId as two comma-separated parts; "100,7" gives "100" and "7" to
                    // the gift detail screen. Any other count does nothing: "100,7,9" has three
                    // parts, and because String.split drops trailing empty strings, "100," has
                    // only one. An empty extraId returns before splitting.
                    if (TextUtils.isEmpty(bean.getExtraId()))
                        return;
                    try {
                        String[] extras = bean.getExtraId().split(",");
                        if (extras.length == 2)
                            CwbGameGiftDetailActivity.start(activity, extras[0], extras[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 1041: { // 分类列表
                    SecondClassifyActivity.Companion.start(activity, bean.getBasisId(), bean.getExtraId(),
                            bean.getIsFilter(), name, bean.getIsFilter() == 0);
                    break;
                }
                case 5007: {
                    // An empty extra id skips the coupon list without any message.
                    if (!TextUtils.isEmpty(bean.getExtraId())) {
                        CouponListActivity.start(activity, bean.getExtraId());
                    }
                    break;
                }
                case 5008: {
                    // Same two-part format and rules as 5006, but the parts open
                    // GameDetailActivity.
                    if (TextUtils.isEmpty(bean.getExtraId()))
                        return;
                    try {
                        String[] extras = bean.getExtraId().split(",");
                        if (extras.length == 2)
                            GameDetailActivity.start(activity, extras[0], extras[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 5009: {
                    // Login is checked before the extra id, so a signed-out user gets the login
                    // screen even when the id is empty. The id needs exactly three parts; the
                    // third goes through Boolean.parseBoolean, which is true only for "true" in
                    // any letter case, so "1,2,yes" passes false.
                    if (!requireLogin(activity, true)) return;
                    if (TextUtils.isEmpty(bean.getExtraId()))
                        return;
                    try {
                        String[] extras = bean.getExtraId().split(",");
                        if (extras.length == 3)
                            RebateApplyActivity.Companion.start(activity, extras[0], extras[1], Boolean.parseBoolean(extras[2]));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 5010: //绑定-验证邮箱
                    if (!requireLogin(activity, true)) return;
                    BindEmailActivity.Companion.start(activity);
                    break;
                case 58: {
                    if (!UserManager.getInstance().isLogined()) {
                        LoginActivity.start(activity);
                        return;
                    }
                    BeanGame game = bean.getGame();
                    // The game object comes straight from the bean; only the login check runs
                    // before the cloud start.
                    CloudGameManager.Companion.getInstance().startCloudGame(activity, game);
                    break;
                }
                case 1000: {
                    // extraId is used as the game id and cateId as the class id, the same mapping
                    // codes 103 and 104 use when filling a BeanGame.
                    GameDetailActivity.start(activity, bean.getExtraId(), bean.getCateId());
                    break;
                }
                case 102: {
                    RxBus.getDefault().send(new BeanGameTab(-1, "20"));
                    break;
                }
                case 103: { //启动游戏
                    // A minimal BeanGame is built from the action: extraId as id, cateId as class
                    // id, name as title, plus detailid. Detailid 1 starts the cloud game at once;
                    // any other value fetches full details first, since launchGame reads fields
                    // such as package name and H5 URL that this BeanGame leaves unset.
                    BeanGame beanGame = new BeanGame();
                    beanGame.setId(bean.getExtraId());
                    beanGame.setClassid(bean.getCateId());
                    beanGame.setTitle(bean.getName());
                    beanGame.setDetailid(bean.getDetailid());
                    if (beanGame.getDetailid() == 1) {
                        HmyCloudMagic.INSTANCE.startGame(activity, beanGame);
                    } else {
                        fetchAndLaunchGame(activity, beanGame.getId());
                    }
                    break;
                }
                case 104: {
                    BeanGame beanGame = new BeanGame();
                    beanGame.setId(bean.getExtraId());
                    beanGame.setClassid(bean.getCateId());
                    beanGame.setTitle(bean.getName());
                    beanGame.setDetailid(bean.getDetailid());
                    // Builds the same BeanGame as 103 but chooses by cloud availability instead of
                    // detailid: without cloud support the detail page opens, otherwise the cloud
                    // start runs whatever detailid holds.
                    if (!HmyCloudMagic.INSTANCE.isCloudAvailable()) {
                        GameDetailActivity.start(activity, beanGame);
                    } else {
                        HmyCloudMagic.INSTANCE.startGame(activity, beanGame);
                    }
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // ── BeanMySelfFunction 分发 ──

    public static void dispatchMySelfFunction(Activity activity, BeanMySelfFunction bean) {
        // A null bean is ignored here up front, while dispatchAction relies on its catch for that
        // case.
        if (bean == null) {
            return;
        }
        // A tap that ClickUtils reports as too fast returns before any branch or analytics event
        // runs.
        if (ClickUtils.isFastClick()) return;
        // This table is separate from dispatchAction's: code 7 here opens GoldShopActivity,
        // whereas code 7 there opens the gift center. Only codes missing from this switch reach
        // dispatchAction, through the default branch.
        switch (bean.getAction()) {
            case 1001: {
                // requireLogin with false only reads the state. A signed-in user, or anyone when
                // is_need_login is false, gets the URL without a toolbar, and an empty URL then
                // does nothing; otherwise login opens for result.
                boolean isLogined = requireLogin(activity, false);
                if (isLogined || !bean.is_need_login()) {
                    if (!TextUtils.isEmpty(bean.getUrl())) {
                        WebViewActivity.startNoToolBar(activity, bean.getUrl());
                    }
                } else {
                    LoginActivity.startForResult(activity);
                }
            }
            break;
            case 1: {
                // Falls back to requiteUrl when the bean has no URL, and logs the event in both
                // cases.
                WebViewActivity.start(activity, !TextUtils.isEmpty(bean.getUrl()) ? bean.getUrl() : ApiEndpoints2.H5PageUrls.requiteUrl());
                Analytics.getInstance().onEvent(activity, "wode_gongneng_6beifanhuan");
            }
            break;
            case 2: {
                // Most cases below share this shape: requireLogin(activity, true) and return when
                // signed out, so the page and its analytics event only follow a passed login
                // check.
                if (!requireLogin(activity, true)) return;
                ActivityNavigator.start(activity, XiaoHaoRecycleActivity.class);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_xiaohaohuishou");
                break;
            }
            case 3: {
                if (!requireLogin(activity, true)) return;
                ActivityNavigator.start(activity, FanliMainActivity.class);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_fanlishenqing");
                break;
            }
            case 4: {
                if (!requireLogin(activity, true)) return;
                ActivityNavigator.start(activity, MyGiftActivity.class);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_wodelibao");
                break;
            }
            case 5: {
                // The turntable here and the gold shop in code 7 open with no login check.
                ActivityNavigator.start(activity, GoldTurnTableActivity.class);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_jinbizhuanpan");
                break;
            }
            case 6: {
                if (!requireLogin(activity, true)) return;
                ActivityNavigator.start(activity, InviteFriendsActivity.class);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_yaoqingzhuanjin");
                break;
            }
            case 7: {
                ActivityNavigator.start(activity, GoldShopActivity.class);
                break;
            }
            case 8: {
                ActivityNavigator.start(activity, GameTransformMainActivity.class);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_zhuanyouzhongxin");
                break;
            }
            case 9: {
                if (!requireLogin(activity, true)) return;
                AppManagerActivity.start(activity, 0);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_wodeyouxi");
                break;
            }
            case 10: {
                if (!requireLogin(activity, true)) return;
                XiaoHaoManageHomeActivity.start(activity);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_xiaohaoguanli");
                break;
            }
            case 11: {
                // The bean's URL is passed as it is, with no fallback applied in this branch.
                ServiceCenterActivity.start(activity, bean.getUrl());
                Analytics.getInstance().onEvent(activity, "wode_gongneng_lianxikefu");
                break;
            }
            case 12: {
                if (!requireLogin(activity, true)) return;
                MyStarsActivity.start(activity);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_wodeshoucang");
            }
            break;
            case 13: {
                WebViewActivity.start(activity, !TextUtils.isEmpty(bean.getUrl()) ? bean.getUrl() : ApiEndpoints2.H5PageUrls.useGuideUrl());
                Analytics.getInstance().onEvent(activity, "wode_gongneng_shiyongzhinan");
            }
            break;
            case 14: {
                if (!requireLogin(activity, true)) return;
                ActivityNavigator.start(activity, MyQuestionActivity.class);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_wodewenda");
                break;
            }
            case 15: {
                if (!requireLogin(activity, true)) return;
                MyRecommendListActivity.start(activity);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_wodefabu");
                break;
            }
            case 16: {
                if (!requireLogin(activity, true)) return;
                // Feedback uses the three-argument startNoToolBar with true, and feedbackUrl from
                // MainPageUrls when the bean has no URL.
                WebViewActivity.startNoToolBar(activity, !TextUtils.isEmpty(bean.getUrl()) ? bean.getUrl() : ApiEndpoints2.MainPageUrls.feedbackUrl(), true);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_tousufankui");
                break;
            }
            case 17: {
                if (!requireLogin(activity, true)) return;
                WebViewActivity.start(activity, !TextUtils.isEmpty(bean.getUrl()) ? bean.getUrl() : ApiEndpoints2.H5PageUrls.weixinUrl());
                Analytics.getInstance().onEvent(activity, "wode_gongneng_weixintixing");
                break;
            }
            case 18: {
                // Codes 18, 32 and 33 check login directly and open LoginActivity with plain
                // start, not for result as requireLogin does.
                if (!UserManager.getInstance().isLogined()) {
                    LoginActivity.start(activity);
                    return;
                }
                TransactionActivity.start(activity);
            }
            break;
            case 19: {
                if (!requireLogin(activity, true)) return;
                ActivityNavigator.start(activity, MyFanliActivity.class);
                break;
            }
            case 20:
            case 21: {
                if (!requireLogin(activity, true)) return;
                // Codes 20 and 21 need both a login and a URL; if either is missing the call ends,
                // and neither code logs an analytics event.
                if (TextUtils.isEmpty(bean.getUrl()))
                    return;
                WebViewActivity.startNoToolBar(activity, bean.getUrl());
                break;
            }
            case 22: {
                if (!requireLogin(activity, true)) return;
                ActivityNavigator.start(activity, GoToUpActivity.class);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_woyaoup");
                break;
            }
            case 23: {
                if (!requireLogin(activity, true)) return;
                ActivityNavigator.start(activity, FocusUpActivity.class);
                Analytics.getInstance().onEvent(activity, "wode_gongneng_guanzhuupzhu");
                break;
            }
            case 24: { //UP主个人主页
                if (!requireLogin(activity, true)) return;
                // Passes the signed-in user's own id, read right after the login check succeeded.
                UpUserPageActivity.Companion.start(activity, UserManager.getInstance().getUserId());
                Analytics.getInstance().onEvent(activity, "wode_gongneng_wodezhuye");
                break;
            }
            case 27: { //我的短视频
                if (!requireLogin(activity, true)) return;
                MyVideoActivity.Companion.start(activity);
                break;
            }
            case 26: { //消费记录
                if (!requireLogin(activity, true)) return;
                MyPayRecordActivity.start(activity);
                break;
            }
            case 31: {
                if (!requireLogin(activity, true)) return;
                ActionHelper.openFunctionPage(activity);
                break;
            }
            case 29: { //帮助页面
                if (!requireLogin(activity, true)) return;
                openHelpPage(activity);
                break;
            }
            case 28: {
                if (!requireLogin(activity, true)) return;
                openSvipRecharge(activity);
                break;
            }
            case 32: { //云挂机
                if (!UserManager.getInstance().isLogined()) {
                    LoginActivity.start(activity);
                    return;
                }
                CloudOnHookActivity.Companion.start(activity);
                break;
            }
            case 33: { //会员权益
                if (!UserManager.getInstance().isLogined()) {
                    LoginActivity.start(activity);
                    return;
                }
                openMemberRights(activity);
                break;
            }
            default: {
                // Unlisted codes are copied into a new BeanAction: the code, the title as text1
                // and the URL as webUrl. Code 25 with title "Tools" becomes a BeanAction that
                // dispatchAction sends to ToolBoxActivity with "Tools". Other fields stay as a new
                // BeanAction leaves them, which matters for branches that read extraId, cateId or
                // the game.
                BeanAction action = new BeanAction();
                action.setActionCode(bean.getAction());
                action.setText1(bean.getTitle());
                action.setWebUrl(bean.getUrl());
                dispatchAction(activity, action);
            }
            break;
        }
    }

    // ── 带检查的分发 ──

    public static void handleAction(Activity activity, BeanAction action) {
        // A null action is dropped. When PermissionChecker approves the activity the action is
        // dispatched here; otherwise it is handed whole to ExternalLaunchActivity.
        if (action == null) {
            return;
        }
        if (PermissionChecker.getInstance().check(activity)) {
            dispatchAction(activity, action);
        } else {
            ExternalLaunchActivity.Companion.launch(activity, action);
        }
    }

    // ── 常用 Action 快捷方法 ──

    public static void handleChannelAd(Activity activity, JBeanIndexExtra.ChannelAdInfoBean channelAdInfoBean) {
        // showType picks the route: 0 builds a push ad, 1 opens a game's detail page, 4 a web
        // page, and any other value does nothing. showExtra carries a different thing on each
        // route: the tui type, the game id or the URL.
        if (channelAdInfoBean.getShowType() == 0)//推送
        {
            BeanPushAd beanPushAd = new BeanPushAd();
            beanPushAd.setTuiType(channelAdInfoBean.getShowExtra());
            // Only when showExtra is "31" does the push ad get an id, taken from hejiId; otherwise
            // the id stays unset.
            if ("31".equals(channelAdInfoBean.getShowExtra())) {
                beanPushAd.setId(channelAdInfoBean.getHejiId());
            }
            PushAdHandler.handle(activity, beanPushAd);
        } else if (channelAdInfoBean.getShowType() == 1)
        {
            BeanGame beanGame = new BeanGame();
            // The game id comes from showExtra and the class id from classId; no other BeanGame
            // field is filled.
            beanGame.setId(channelAdInfoBean.getShowExtra());
            beanGame.setClassid(channelAdInfoBean.getClassId());
            GameDetailActivity.start(activity, beanGame);
        } else if (channelAdInfoBean.getShowType() == 4)//web页
        {
            WebViewActivity.start(activity, channelAdInfoBean.getShowExtra());
        }
    }

    /**
     * 直接启动游戏（H5/APP / 小游戏 / QQ小游戏 / 微信小游戏 / 云游戏）
     */
    public static void launchGame(Activity activity, BeanGame beanGame) {
        // Checks run in a fixed order and the first match wins: detailid 1 starts the cloud game,
        // class id "120" a QQ mini game, "130" a WeChat game, "140" the built-in mini-game
        // launcher, then an installed package, then an H5 URL. A game with detailid 0 and class id
        // "130" starts as a WeChat game even if its package is installed.
        if (beanGame != null) {
            try {
                //云游戏
                if (beanGame.getDetailid() == 1) {
                    HmyCloudMagic.INSTANCE.startGame(activity, beanGame);
                } else if ("120".equals(beanGame.getClassid())) {
                    // The app id is turned into a string with String.valueOf before it goes to the
                    // QQ launcher.
                    QQMiniGameManager.get().startMiniAppById(activity, String.valueOf(beanGame.getAppId()));
                } else if ("130".equals(beanGame.getClassid())) {
                    WeChatGameManager.INSTANCE.startWxGame(activity, beanGame);
                } else if ("140".equals(beanGame.getClassid())) {
                    // 小游戏直接启动
                    SdkLifecycle.MiniGameLauncher.launch(activity, beanGame);
                } else if (AppUtils.isInstalled(activity, beanGame.getPackageName())) {
                    // 已安装的应用/游戏 → 直接打开
                    if (AppSettings.getInstance().getAccelerateSwitch() == 1 && AppSettings.getInstance().isHwChannel()) {
                        // The accelerate screen is used only when the switch equals 1 and the app
                        // is on the Hw channel; in every other case the package opens directly
                        // through the blankj AppUtils launcher.
                        GameAccelerateActivity.Companion.start(activity, beanGame);
                    } else {
                        com.blankj.utilcode.util.AppUtils.launchApp(beanGame.getPackageName());
                    }
                } else if (!TextUtils.isEmpty(beanGame.getH5Url())) {
                    // 有 H5 链接 → 直接加载
                    H5GamePipActivity.start(activity, beanGame.getH5Url(), beanGame.getScreenOrientation() == 1,
                            beanGame.getTitle());
                }
                // This return runs whether or not a branch matched, so a game that fits no branch
                // ends with nothing shown. The toast below appears only for a null beanGame or
                // when a launcher throws.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ToastUtils.show(activity, "启动失败");
    }

    /**
     * 通过游戏 ID 拉取游戏详情并启动
     */
    public static void fetchAndLaunchGame(Activity activity, String gameId) {
        // The loading dialog is shown before the request and dismissed in both callbacks, so it
        // closes on success and failure alike.
        LoadingDialogUtil.show(activity);
        ApiManager.getInstance().requestGameDetail(activity, gameId, new ApiCallback<JBeanGame>() {
            @Override
            public void onOk(JBeanGame bean) {
                LoadingDialogUtil.dismiss();
                // A null response returns quietly; a response whose data is null still reaches
                // launchGame, which then shows the failure toast.
                if (bean == null)
                    return;
                BeanGame beanGame = bean.getData();
                launchGame(activity, beanGame);
            }

            @Override
            public void onNg(int code, String s) {
                // A failed request only closes the dialog; no message is shown to the user.
                LoadingDialogUtil.dismiss();
            }
        });
    }

    /**
     * 根据应用配置决定打开快捷找回还是原账号找回
     */
    public static void openResetPassword(Context context, String accountHint) {
        // The Hw channel gets the account-check flow and ignores accountHint; otherwise the
        // context is cast to Activity for ResetPasswordActivity, so on that path callers must pass
        // an Activity or the cast throws ClassCastException.
        if (AppSettings.getInstance().isHwChannel()) {
            HwForgetPwdCheckAccountActivity.Companion.start(context);
        } else {
            ResetPasswordActivity.start((Activity) context, accountHint);
        }
    }
}
