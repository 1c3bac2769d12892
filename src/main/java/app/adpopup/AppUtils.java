/*
 * Static helpers that route promotional pushes and banners to app screens, request phone
 * verification codes, build small tag and label views, and query installed packages and this app's
 * version. openBanner turns a banner into a BeanPushAd and hands it to openPushAd. The switch on
 * the push type string in openPushAd picks the screen, posts an RxBus message, or dispatches a
 * BeanAction through ActionRouter2. requestCode chooses between a voice/SMS choice dialog and an
 * immediate sendVoiceCode, and both paths drive a GetCodeButton. The tag builders share three
 * lazily filled static spacing fields, so whichever builder runs first fixes those pixel sizes for
 * the others.
 */
package app.adpopup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiCallback;
import app.api.ApiManager;

import bus.RxBus;

import com.a3733.cwbgamebox.ui.home.UpCollectionDetailsActivity;
import com.a3733.cwbgamebox.ui.home.UpCouponCenterActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.TagAdapter;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanCouponGame;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.BeanPushAd;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanIndexIndex;
import com.a3733.gamebox.bean.RowBean;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.bean.rxbus.RxBusClassifyMessage;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.closed_beta.ClosedBetaActivity;
import com.a3733.gamebox.ui.collect.GameCollectMainActivity;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;
import com.a3733.gamebox.ui.etc.FakeLoginActivity;
import com.a3733.gamebox.ui.etc.GoldShopActivity;
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.game.GameGiftDetailActivity;
import com.a3733.gamebox.ui.game.newgame.GameNewGameActivity;
import com.a3733.gamebox.ui.game.rank.GameRankMainActivity;
import com.a3733.gamebox.ui.index.BtnBtGameListActivity;
import com.a3733.gamebox.ui.pickup.PickUpHomeActivity;
import com.a3733.gamebox.ui.trial_play.TrialPlayActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.ui.user.MyGameTabActivity;
import com.a3733.gamebox.ui.user.MyRecommendListActivity;
import com.a3733.gamebox.ui.xiaohao.MyTradeActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoRecycleActivity;
import com.a3733.gamebox.ui.zhuanyou.tab.GameTransformMainActivity;
import com.a3733.gamebox.widget.GetCodeButton;
import com.a3733.gamebox.widget.dialog.VoiceCodeDialog;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;

import fm.jiecao.jcvideoplayer_lib.JCUtils;

import image.ImageLoader;

import cn.luhaoming.libraries.bean.BeanApkInfo;

import imageengine.CacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestOptions;
import imagerequest.LoadListener;

import com.bumptech.glide.load.DataSource;

import imagetarget.ImageTarget;

import io.reactivex.functions.Consumer;

import analytics.Analytics;
import b7.UpdateChecker;
import helper.DrawableUtils;
import manager.AppSettings;
import manager.UserManager;
import manager.UserManager2;

import util.DensityUtil;

import util.ActivityNavigator;
import display.DisplayUtil;
import util.LoadingDialogUtil;
import util.TimeUtils;
import util.ToastUtils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppUtils {
    /**
     * Fixed-size lists from Arrays.asList: entries can be replaced, but add or remove throws
     * UnsupportedOperationException. contains compares whole package names exactly.
     */
    public static final List<String> gameboxPackages = Arrays.asList("com.a3733.gamebox",
            "com.a3733.gameboxdytf",
            "com.a3733.gameboxdytf.haiwai",
            "com.a3733.gameboxdytf.tt",
            "com.a3733.gameboxdytf.dytf02",
            "com.a3733.gameboxdytf.tout",
            "com.a3733.gamebox.dx",
            "com.a3733.gameboxwww",
            "com.miyou.lqwyx.up",
            "com.a3733.gameboxdytf.up",
            "com.a3733.gameboxdytf.uptt",
            "com.a3733.gamebox.xt",
            "com.a3733.gameboxdytf.tt",
            "com.a3733.gameboxdytf.dytf",
            "com.a3733.gameboxdytf.xt",
            "com.a3733.gameboxdytf.ldyzyxh",
            "com.a3733.gameboxdytf.ldyzyxh01",
            "com.a3733.gameboxdytf.ldyzyxh02",
            "com.a3733.gameboxdytf.ldyzsy",
            "com.a3733.gameboxdytf.yzsy",
            "com.a3733.gameboxdytf.tayun",
            "com.a3733.gameboxdytf.ghts",
            "com.a3733.gameboxdytf.ghty",
            "com.whsqkj.app",
            "com.juliang.btyxh"
    );
    /**
     * List with a single package name; contains on it matches only that exact name.
     */
    public static final List<String> sjwPackages = Arrays.asList(
            "com.a3733.sjwyxh"
    );
    /**
     * This is the list isDytfPackage checks the running app's own package name against.
     */
    public static final List<String> dytfPackages = Arrays.asList("com.a3733.gameboxdytf",
            "com.a3733.gameboxdytf.up",
            "com.a3733.gameboxdytf.tt",
            "com.a3733.gamebox.dx",
            "com.a3733.gameboxdytf.dytf02",
            "com.miyou.lqwyx.up",
            "com.a3733.zz.awyxh",
            "com.a3733.azsc",
            "com.a3733.azyxh",
            "com.a3733.gmzs",
            "com.a3733.sjwyxh",
            "com.a3733.vryxh",
            "com.a3733.xbyxh",
            "com.a3733.xzdyxh",
            "com.a3733.zbyxh",
            "com.a3733.zykyxh",
            "com.bayuol.qqss",
            "com.haiyou.sqsssyh"
    );

    /**
     * This is the list isOverseasPackage checks. One name here also appears in dytfPackages and in
     * isSpecialUpPackage, so one build can pass several of these checks at once.
     */
    public static final List<String> overseasPackages = Arrays.asList(
            "com.xuanbing.btyxzs",
            "com.lhaihai.btsyhz",
            "com.miyou.lqwyx.up",
            "com.juliang.qsjjyxh",
            "com.juliang.qsjjyxhnew",
            "com.fujing.btsyhz",
            "com.sqss.sqssyx",
            "com.a3733.sqssyx"
    );

    /**
     * Opens the push target with no views or title picture and with isReportShow true, so type 3
     * and 4 pushes open the web page with a toolbar.
     */
    public static void showPushAd(Context context, @NonNull BeanPushAd pushAd) {
        showPushAdWithViews(context, pushAd, null, null, null, null);
    }

    /**
     * The four view and title arguments only reach GameDetailActivity when the push has no game
     * object and the context resolves to an Activity. Every other push type ignores them.
     */
    public static void showPushAdWithViews(Context context, @NonNull BeanPushAd pushAd, View titlePicView, String titlePic, View titleView, String titleImg) {
        openPushAd(context, pushAd, titlePicView, titlePic, titleView, titleImg, true);
    }

    /**
     * Shows at most one clock-mismatch prompt per quiet period. It returns early for a
     * non-positive server time, an invalid activity, a negative stored remind time, a postponement
     * less than 24 hours old, or a gap under one hour.
     */
    public static void showTimeErrorDialog(final Activity activity, long serverTime) {
        if (serverTime <= 0) {
            return;
        }

        if (ActivityNavigator.isInvalid(activity)) {
            return;
        }

        // A negative value is the one written by the no-more-reminders button, and it turns the
        // prompt off for good. A positive value is the moment of the last "next time" choice.
        final long lastRemindTime = UserManager2.getInstance().getTimeErrorRemindTime();
        if (lastRemindTime < 0) {
            return;
        }

        final long now = System.currentTimeMillis();
        // 24 * 60 * 60 * 1000 = 86,400,000 ms. With a remind time of 0 the difference is the whole
        // epoch age, so the check passes. A postponement made 3 hours ago returns here.
        if (now - lastRemindTime < 24 * 60 * 60 * 1000) {
            return;
        }

        Timestamp serverTimestamp = TimeUtils.toTimestamp(serverTime);
        // The absolute value treats a device clock running ahead or behind alike. Example: device
        // 11:30 and server 10:00 give 5,400,000 ms, above the 3,600,000 ms limit, so the dialog is
        // built.
        long diff = Math.abs(serverTimestamp.getTime() - now);
        if (diff < 60 * 60 * 1000) { // 误差一小时内不提示
            return;
        }

        // The message joins resource strings with the device time and the server time, both
        // formatted with FORMAT_FULL.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(com.a3733.gamebox.R.string.time_error);
        String msg = activity.getString(com.a3733.gamebox.R.string.different_time);
        msg += activity.getString(com.a3733.gamebox.R.string.time_of_this_equipment);
        msg += TimeUtils.formatMillis(now, TimeUtils.FORMAT_FULL);
        msg += activity.getString(com.a3733.gamebox.R.string.server_time);
        msg += TimeUtils.formatTimestamp(serverTimestamp, TimeUtils.FORMAT_FULL);

        builder.setMessage(msg);
        // Opening the date settings stores no remind time, so the same check runs again on the
        // next call.
        builder.setPositiveButton(com.a3733.gamebox.R.string.set_it_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent timeIntent = new Intent(Settings.ACTION_DATE_SETTINGS);
                activity.startActivity(timeIntent);
            }
        });

        builder.setNegativeButton(com.a3733.gamebox.R.string.next_time, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Stores the moment the dialog was built, not the tap time, as the start of the
                // 24-hour quiet period.
                UserManager2.getInstance().setTimeErrorRemindTime(now);
            }
        });

        // The permanent opt-out only appears after the user has postponed at least once. A remind
        // time of 0 leaves this button out.
        if (lastRemindTime > 0) {
            builder.setNeutralButton(com.a3733.gamebox.R.string.no_more_reminders, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UserManager2.getInstance().setTimeErrorRemindTime(-1);
                }
            });
        }

        Dialog dialog = builder.create();
        // Touches outside do not dismiss it. Closing the dialog any way other than the buttons
        // stores nothing, so it can show again on the next call.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Dispatches on the push type string; a null or empty type, or a type with no case below, does
     * nothing. Several branches cast context to Activity, so types 10, 19 and 20 always need an
     * Activity context, and types 9 and 15 need one when the user is logged out. isReportShow only
     * changes what types 3 and 4 open.
     */
    public static void openPushAd(final Context context, @NonNull BeanPushAd pushAd, View titlePicView, String titlePic, View titleView, String titleImg, boolean isReportShow) {
        String tuiType = pushAd.getTuiType();

        if (TextUtils.isEmpty(tuiType)) {
            return;
        }

        switch (tuiType) {
            case "1":
            case "35":  // 跳转应用详情
                // Looked up before the branch but only used when the push carries no game object.
                Activity activity = JCUtils.scanForActivity(context);
                // A full game object is used when present. Otherwise a minimal BeanGame is built
                // from the type id, the category and the title picture.
                if (pushAd.getGame() != null) {
                    GameDetailActivity.start(context, pushAd.getGame());
                } else {
                    if (activity == null) {
                        // Without an Activity the detail screen starts from the ids alone, and the
                        // passed views are dropped.
                        GameDetailActivity.start(context, pushAd.getTuiTypeId(), pushAd.getTuiCate());
                    } else {
                        BeanGame beanGame = new BeanGame();
                        beanGame.setId(pushAd.getTuiTypeId());
                        beanGame.setTitlepic(titlePic);
                        beanGame.setClassid(pushAd.getTuiCate());
                        GameDetailActivity.start(activity, beanGame, titlePicView, titleView, titleImg);
                    }
                }
                break;
            case "2": // 跳转礼包详情
                GameGiftDetailActivity.start(context, pushAd.getTuiTypeId());
                break;
            case "3":
            case "4":   // 跳转至toolbar 的webview
                // With isReportShow true the toolbar page opens and the break skips the
                // fall-through. With false, control falls into the no-toolbar case below, which is
                // what banners get because openBanner passes false.
                if (isReportShow) {
                    WebViewActivity.start(context, pushAd.getUrl());
                    break;
                }
                // 否则继续走下面不带toolbar的webview
            case "25":
            case "36": //跳转至 不用toolbar的 webview
                WebViewActivity.startNoToolBar(context, pushAd.getUrl());
                break;
            case "5":
                // The url goes to ActivityNavigator.openUrl instead of the in-app web view.
                ActivityNavigator.openUrl(context, pushAd.getUrl());
                break;
            case "6": // 跳转消息中心
                ActivityNavigator.start(context, MessageCenterActivity.class);
                break;
            case "7":
                MyGameTabActivity.start(context, 3);
                break;
            case "8": // 跳转我的返利
                FanliMainActivity.start(context, 0);
                break;
            case "9": // 跳转每日签到
                // Logged-out users are sent to login for a result instead of the check-in page,
                // and that path casts context to Activity.
                if (UserManager.getInstance().isLogin()) {
                    ActivityNavigator.start(context, ClockInActivity.class);
                } else {
                    LoginActivity.startForResult((Activity) context);
                }
                break;
            case "-1":
                // The negative types post messages on RxBus instead of starting a screen; only the
                // string code differs from -1 to -4. Type -5 also posts a base message with code
                // 10004 after its classify message.
                RxBus.getDefault().post(new RxBusClassifyMessage("1"));
                break;
            case "-2":
                RxBus.getDefault().post(new RxBusClassifyMessage("10003"));
                break;
            case "-3":
                RxBus.getDefault().post(new RxBusClassifyMessage("107"));
                break;
            case "-4":
                RxBus.getDefault().post(new RxBusClassifyMessage("110"));
                break;
            case "-5":
                RxBus.getDefault().post(new RxBusClassifyMessage("40"));
                RxBus.getDefault().post(new RxBusBaseMessage(10004, null));
                break;
            case "10":
                String url = pushAd.getUrl();
                // An empty url returns before the loading dialog is shown, so no dialog is left
                // open.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // Both callbacks dismiss this dialog. On success the user is stored, a
                // finish_activity event is posted, and only then does FakeLoginActivity start.
                LoadingDialogUtil.show((Activity) context);
                UserManager.getInstance().loginByUrl((Activity) context, url, new UserManager.LoginCallback2() {
                    @Override
                    public void onSuccess(BeanUser user) {
                        LoadingDialogUtil.dismiss();
                        UserManager.getInstance().setUser(user);
                        RxBus.getDefault().postEvent("finish_activity");
                        ActivityNavigator.start(context, FakeLoginActivity.class);
                    }

                    @Override
                    public void onFailure(String error) {
                        LoadingDialogUtil.dismiss();
                    }
                });
                break;
            case "11": // 跳转赚金币
                // Runs 100 ms later on the main thread. MainActivity is started first, and the
                // jump_make_gold event is posted right after it in the same runnable.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.start(context, null);
                        RxBus.getDefault().postEvent("jump_make_gold");
                    }
                }, 100);
                break;
            case "12":
                ActionRouter2.openCardPage(context);
                break;
            case "13": // 跳转到幸运大转盘
                ActivityNavigator.start(context, GoldTurnTableActivity.class);
                break;
            case "15": // 跳转邀请有奖
                if (UserManager.getInstance().isLogin()) {
                    ActivityNavigator.start(context, InviteFriendsActivity.class);
                } else {
                    LoginActivity.startForResult((Activity) context);
                }
                break;
            case "16": // 跳转到上号器couponCenterActivity
                ActivityNavigator.start(context, UpCouponCenterActivity.class);
                break;
            case "17": // 跳转排行榜
                ActivityNavigator.start(context, GameRankMainActivity.class);
                break;
            case "18":
                ActivityNavigator.start(context, GameNewGameActivity.class);
                break;
            case "19":
                BeanGameCate beanGameCate = new BeanGameCate();
                // The category gets an empty id and the type id as its title. The same type id is
                // also passed as the second start argument, with "0" as the first.
                beanGameCate.setId("");
                beanGameCate.setTitle(pushAd.getTuiTypeId());
                BtnBtGameListActivity.start((Activity) context, "0", pushAd.getTuiTypeId(), beanGameCate);
                break;
            case "20":
                // Passes the type id together with the play-online label from resources.
                BtnBtGameListActivity.start((Activity) context, pushAd.getTuiTypeId(),
                        context.getString(R.string.play_online));
                break;
            case "21":
                ActivityNavigator.start(context, GoldShopActivity.class);
                break;
            case "22": // 跳转小号回收页
                ActivityNavigator.start(context, XiaoHaoRecycleActivity.class);
                break;
            case "23":
                ActivityNavigator.start(context, GameTransformMainActivity.class);
                break;
            case "30": // 跳转捡漏专区
                PickUpHomeActivity.start(context);
                break;
            case "31":  // 跳转合辑
                // Collection pushes use the ad's own id, not the type id. openBanner fills that id
                // from the banner's collect id for types 31 and 34 only.
                GameCollectMainActivity.start(context, pushAd.getId(), null);
                break;
            case "32":
                TrialPlayActivity.start(context);
                break;
            case "33":
                ClosedBetaActivity.start(context);
                break;
            case "34":  // 跳转到上号器合辑
                UpCollectionDetailsActivity.Companion.start(context, pushAd.getId(), null);
                break;
            case "100":  // 跳转到我的推荐
                MyRecommendListActivity.start(context);
                break;
            case "200":
            // 200 and 300 open the same page index. 401 and 402 open index 2 with a sub-index of 0
            // or 1.
            case "300":
                MyTradeActivity.startViewPager(context, 1);
                break;
            case "401":
                MyTradeActivity.startViewPager(context, 2, 0);
                break;
            case "402":
                MyTradeActivity.startViewPager(context, 2, 1);
                break;
            case "443":  // 跳转到我的礼券
                MyCouponActivity.start(context, true);
                break;
            case "1000":    // 跳转到参数动作标识的界面
                // Skipped silently when context is not an Activity. The push fields are copied
                // into a BeanAction: the action code, the url as web url, the title as text1, the
                // category as class id and the type id as extra id.
                if (context instanceof Activity) {
                    BeanAction action = new BeanAction();
                    action.setActionCode(pushAd.getAction());
                    action.setWebUrl(pushAd.getUrl());
                    action.setText1(pushAd.getTitle());
                    action.setClassId(pushAd.getTuiCate());
                    action.setExtraId(pushAd.getTuiTypeId());
                    ActionRouter2.dispatchAction((Activity) context, action);
                }
                break;
        }
    }

    /**
     * Takes one of three routes. A non-null action goes straight to ActionRouter2. An empty type
     * means a game banner opened by id. Any other type is rewritten as a BeanPushAd and handled by
     * openPushAd with isReportShow false. The click is reported afterwards, except when the game
     * route returns early for a missing id.
     */
    public static void openBanner(Context context, JBeanIndexIndex.BannerBean bannerBean) {
        if (bannerBean == null) {
            return;
        }
        if (bannerBean.getAction() != null) {
            ActionRouter2.dispatchAction((Activity) context, bannerBean.getAction());
        } else {
            if (TextUtils.isEmpty(bannerBean.getType())) {
                if (TextUtils.isEmpty(bannerBean.getId())) {
                    return;
                }
                Analytics.getInstance().onEvent(context, "ad_click_banner");
                BeanGame beanGame = new BeanGame();
                beanGame.setId(bannerBean.getId());
                beanGame.setClassid(bannerBean.getClassid());

                // context must be an Activity here and in the action route above, because of the
                // casts.
                GameDetailActivity.start((Activity) context, beanGame);
            } else {
                BeanPushAd ad = new BeanPushAd();
                ad.setTitle(bannerBean.getTitle());
                ad.setDesc(bannerBean.getTitle());
                ad.setTuiType(bannerBean.getType());
                // The banner's extra value fills both the type id and the url, and each push type
                // reads only the field it uses.
                ad.setTuiTypeId(bannerBean.getExtra());
                ad.setUrl(bannerBean.getExtra());
                ad.setGame(bannerBean.getGame());
                ad.setAction(bannerBean.getActionCode());
                if ("31".equals(bannerBean.getType()) || "34".equals(bannerBean.getType())) {
                    ad.setId(bannerBean.getCollectId());
                }
                // Only the title image is passed. No views go along, so the game detail branch
                // receives null views and a null title picture.
                openPushAd(context, ad, null, null, null, bannerBean.getTitleimg(), false);
            }
        }
        reportBannerClick(context, bannerBean.getId());
    }

    /**
     * Shows a loading dialog, then asks the API to send a code, passing the button's ticket and
     * random string. On failure the dialog is dismissed and the button reset, so it can be tapped
     * again. On success the dialog is dismissed and the server's message is shown as a toast. The
     * code argument is passed straight through to the API.
     */
    public static void sendVoiceCode(final Activity activity, String phone, String smsType, String code,
                                     boolean isVoice, final GetCodeButton codeButton) {
        LoadingDialogUtil.show(activity);

        ApiManager.getInstance().sendPhoneCode(phone, smsType, code, isVoice, codeButton.getTicket(), codeButton.getRanStr(), activity
                , new ApiCallback<JBeanBase>() {
                    @Override
                    public void onNg(int errorCode, String msg) {
                        LoadingDialogUtil.dismiss();
                        codeButton.reset();
                    }

                    @Override
                    public void onOk(JBeanBase data) {
                        LoadingDialogUtil.dismiss();
                        ToastUtils.show(activity, data.getMsg());
                    }
                });
    }

    /**
     * Same flow as sendVoiceCode but through the SMS endpoint and without a voice flag.
     */
    public static void sendSmsCode(final Activity activity, String phone, String smsType, String code, final GetCodeButton codeButton) {
        LoadingDialogUtil.show(activity);

        ApiManager.getInstance().sendSmsCode(phone, smsType, code, codeButton.getTicket(), codeButton.getRanStr(), activity
                , new ApiCallback<JBeanBase>() {
                    @Override
                    public void onNg(int errorCode, String msg) {
                        LoadingDialogUtil.dismiss();
                        codeButton.reset();
                    }

                    @Override
                    public void onOk(JBeanBase data) {
                        LoadingDialogUtil.dismiss();
                        ToastUtils.show(activity, data.getMsg());
                    }
                });
    }

    /**
     * Every server gets one timestamp, read once before the loop, so all entries carry the same
     * value. An empty list changes nothing.
     */
    public static void stampServerInitTime(List<BeanServer> serverList){
        long curTime = System.currentTimeMillis();
        for (BeanServer server : serverList) {
            server.setInitTimeMillis(curTime);
        }
    }

    /**
     * Loads the tag icon through Glide with full disk caching and colors the text immediately,
     * without waiting for the image. Color.parseColor throws IllegalArgumentException for a color
     * string it cannot parse.
     */
    public static void bindAppTag(Activity activity, ImageView iconView, TextView textView, BeanGame.AppTagBean appTagBean) {
        RequestOptions imageOptions = new RequestOptions().dontAnimate().diskCacheStrategy(CacheStrategy.ALL);
        Glide.with(activity).load(ImageLoader.getImageUrl(appTagBean.getIcon())).apply(imageOptions)
                .listener(new LoadListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, ImageTarget<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (iconView == null) {
                            return false;
                        }
                        // FIT_XY stretches the icon to the view's bounds; the check skips the call
                        // when it is already set.
                        if (iconView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        // The tint is applied to the loaded drawable before Glide puts it into the
                        // view. Returning false leaves setting the resource on the target to
                        // Glide.
                        DrawableUtils.setTint(resource, Color.parseColor(appTagBean.getColor()));
                        return false;
                    }
                }).into(iconView);
        textView.setTextColor(Color.parseColor(appTagBean.getColor()));
    }

    /**
     * Voice codes are offered only when userType is "86" or "0". If the button's countdown has
     * finished, a dialog lets the user pick voice or SMS. Each choice clears the count-over flag,
     * sets the voice flag and clicks the button again, while cancel keeps the flag set. Otherwise
     * the code is sent right away with the button's current voice flag, and userType goes in the
     * code position.
     */
    public static void requestCode(Activity activity,
                                   String mobile, String industry, String userType, final GetCodeButton codeButton) {
        boolean isChinaAC = "86".equals(userType) || "0".equals(userType);
        codeButton.setEnableVoiceCode(isChinaAC);

        if (codeButton.isCountOver()) {
            new VoiceCodeDialog(activity)
                    .setOnVoiceCodeDialogListener(new VoiceCodeDialog.OnVoiceCodeDialogListener() {
                        @Override
                        public void onVoiceCode() {
                            codeButton.setCountOver(false);
                            codeButton.setSendVoiceCode(true);
                            codeButton.performClick();
                        }

                        @Override
                        public void onSmsCode() {
                            codeButton.setCountOver(false);
                            codeButton.setSendVoiceCode(false);
                            codeButton.performClick();
                        }

                        @Override
                        public void cancel() {
                            codeButton.setCountOver(true);
                        }
                    })
                    .show();

            // Runs right after the dialog is shown, not after a choice, so the button is reset
            // while the dialog is still open.
            codeButton.reset();
        } else {
            sendVoiceCode(activity, mobile, industry, userType, codeButton.isSendVoiceCode(), codeButton);
        }
    }

    /**
     * Horizontal padding is 10 dp and vertical padding half of that, and the same half value
     * becomes the left margin. The view id is the given index, so a RadioGroup can check the
     * button by index.
     */
    public static RadioButton createCategoryRadio(Context context, BeanIdTitle bean, int index, int color) {
        int paddingH = DisplayUtil.dp2px(10);
        int paddingV = paddingH / 2;
        RadioButton radioButton = new RadioButton(context);
        radioButton.setId(index);
        radioButton.setTextSize(12.5f);
        radioButton.setPadding(paddingH, paddingV, paddingH, paddingV);
        // A transparent button drawable hides the radio circle, leaving the selector background as
        // the only checked indicator.
        radioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        radioButton.setBackgroundResource(com.a3733.gamebox.R.drawable.selector_index_category_radio);
        radioButton.setCompoundDrawables(null, null, null, null);
        if (bean != null) {
            radioButton.setText(bean.getTitle());
            // The bean is stored as the view tag so listeners can read it back. A null bean leaves
            // the button with no text and no tag.
            radioButton.setTag(bean);
        }
        // ColorStateList uses the first state set that matches. Pressed, checked or selected get
        // the given color, and the empty set at the end catches every other state with dark gray.
        final ColorStateList colorStateList = new ColorStateList(new int[][]{
                {android.R.attr.state_pressed},
                {android.R.attr.state_checked},
                {android.R.attr.state_selected},
                {}
        }, new int[]{
                color, color, color, Color.DKGRAY
        });
        radioButton.setTextColor(colorStateList);
        // -2 is WRAP_CONTENT for both width and height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.leftMargin = paddingV;
        radioButton.setLayoutParams(params);

        return radioButton;
    }

    /**
     * A fire-and-forget report. An empty id skips the request, and both callbacks ignore the
     * result. context is cast to Activity for the API call.
     */
    public static void reportBannerClick(Context context, String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        ApiManager.getInstance().bannerClick((Activity) context, id, new ApiCallback<JBeanBase>() {
            @Override
            public void onNg(int errorCode, String msg) {

            }

            @Override
            public void onOk(JBeanBase data) {
            }
        });
    }
    /**
     * 获取应用名称
     */
    public static String getAppLabel(Context context, String pkg) {
        // Stays "" when the package is not installed; the exception is printed and swallowed.
        String appLabel = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(pkg, 0);
            if (packageInfo != null) {
                appLabel = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appLabel;
    }

    /**
     * Returns null for an empty package name or a missing package. When the package info carries
     * no signatures, that null field is returned as it is.
     */
    public static Signature[] getAppSignatures(Context context, String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return null;
        }

        PackageInfo packageInfo;
        try {
            // GET_SIGNATURES is needed for packageInfo.signatures to be filled.
            packageInfo = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                return packageInfo.signatures;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Hashes only the first signature's bytes with the digest named by type and returns them as a
     * hex string. Any further signatures are ignored. An empty package or no signatures gives "".
     */
    public static String getSignatureHash(Context context, String pkg, String type) {
        if (TextUtils.isEmpty(pkg)) {
            return "";
        }
        Signature[] signatures = getAppSignatures(context, pkg);
        if (signatures != null && signatures.length > 0) {
            byte[] signatureBytes = signatures[0].toByteArray();
            byte[] digest = DigestUtils.digest(signatureBytes, type);
            return ConvertUtils.bytes2HexString(digest);
        }
        return "";
    }

    public static String getMd5SignatureHash(Context context, String pkg) {
        return getSignatureHash(context, pkg, "MD5");
    }

    /**
     * Turns paragraph HTML into br-separated text. Example: in "<p>a</p><p>b</p>" the last </p> is
     * at index 12, so the cut leaves "<p>a</p><p>b". Removing <p> then gives "a</p>b", and
     * replacing </p> gives "a<br>b" with no trailing break.
     */
    public static String formatDescHtml(String desc) {
        if (desc == null) {
            return "";
        }
        desc = desc.trim();
        if (TextUtils.isEmpty(desc)) {
            return "";
        }
        int index = desc.lastIndexOf("</p>");
        // The test is index > 0, not >= 0, so a text that starts with </p> is not cut down to an
        // empty string.
        if (index > 0) {
            desc = desc.substring(0, index);
        }
        desc = desc.replace("<p>", "");
        desc = desc.replace("</p>", "<br>");
        // div tags are removed without adding a break in their place.
        desc = desc.replace("<div>", "");
        desc = desc.replace("</div>", "");
        return desc;
    }

    /**
     * Builds a small red coupon label. Its text fills the full_minus format with the reach amount
     * first and the discount amount second, and a 10 dp right margin spaces it within a row.
     */
    public static View createCouponTag(Activity activity, BeanCouponGame.CouponGameItem item) {
        TextView textView = new TextView(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        textView.setText(String.format(activity.getString(R.string.full_minus),
                item.getReachMoney(), item.getMoney()));
        textView.setTextSize(10);
        textView.setTextColor(activity.getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.shape_red_coupon_sqare);
        textView. setPadding(DisplayUtil.dp2px(4), DisplayUtil.dp2px(2), DisplayUtil.dp2px(4), DisplayUtil.dp2px(2));
        layoutParams.rightMargin = DisplayUtil.dp2px(10);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    public static View createGameTagView(Activity activity, final BeanGame.AppTagBean tagBean) {
        String name = tagBean.getName();
        final String icon = tagBean.getIcon();
        // && binds tighter than ||, so the hide-rebate setting only affects the rebate name. Tags
        // named starting or gift are always dropped. Callers must handle the null return.
        if (activity.getString(R.string.starting).equals(name) || activity.getString(R.string.tab_gift).equals(name)
                || activity.getString(R.string.tab_rebate).equals(name) && AppSettings.getInstance().isHideRebate()) {
            return null;
        }

        View view = View.inflate(activity, R.layout.item_game_tag, null);
        TextView tvName = view.findViewById(R.id.tvName);

        if (!TextUtils.isEmpty(icon)) {
            tagBean.isRanking();
        }
        tvName.setText(name);

        // throttleFirst passes the first click and drops others within 500 ms, so a quick double
        // tap opens the rank screen once. Tags without a ranking type do nothing on click.
        RxView.clicks(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (TextUtils.isEmpty(tagBean.getRankingType())) {
                            return;
                        }
                        GameRankMainActivity.start(activity, tagBean.getRankingType());
                    }
                });

        return view;
    }

    @SuppressLint("InflateParams")
    public static View createRowItemView(Context context, RowBean rowBean) {
        return null;
    }

    /**
     * Matches by name prefix first: anything starting with the recharge string or "1:" gets the
     * pay icon. Other names must match one of the listed names exactly, and unknown names return
     * null. tagName must not be null.
     */
    @Deprecated
    public static Drawable getTagDrawable(Context context, String tagName) {
        if (tagName.startsWith(context.getString(R.string.recharge)) || tagName.startsWith("1:")) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_tag_pay);
            int size = DisplayUtil.dp2px(14);
            // The bounds are set to a 14 dp square, because a drawable with empty bounds draws at
            // zero size when placed with setCompoundDrawables.
            drawable.setBounds(0, 0, size, size);
            return drawable;
        }

        Drawable drawable = null;
        switch (tagName) {
            case "加速":
            case "加速版":
            case "全局加速":
                drawable = context.getResources().getDrawable(R.mipmap.ic_tag_speedup);
                break;
            case "GM版":
                drawable = context.getResources().getDrawable(R.mipmap.ic_tag_gm);
                break;
            case "破解版":
                drawable = context.getResources().getDrawable(R.mipmap.ic_tag_crack);
                break;
            case "变态版":
                drawable = context.getResources().getDrawable(R.mipmap.ic_tag_bt);
                break;
            case "超变版":
            case "满Vip版":
                drawable = context.getResources().getDrawable(R.mipmap.ic_tag_sbt);
                break;
            case "返利":
                drawable = context.getResources().getDrawable(R.mipmap.ic_tag_fanli);
                break;
            case "礼包":
                drawable = context.getResources().getDrawable(R.mipmap.ic_tag_gift);
                break;
            case "首发":
                drawable = context.getResources().getDrawable(R.mipmap.ic_tag_publish);
                break;
            case "应用软件":
                drawable = context.getResources().getDrawable(R.mipmap.ic_tag_app);
                break;
        }
        if (drawable != null) {
            int size = DisplayUtil.dp2px(14);
            drawable.setBounds(0, 0, size, size);
        }
        return drawable;
    }

    /**
     * Pixel sizes filled on first use and shared by createTagTextView, createRebateTagView and
     * createIconTagLayout. Each method only fills a field that is still 0, so the first caller's
     * dp values stick. For example, if createRebateTagView runs first, the small margin becomes 2
     * dp, and later createTagTextView tags also use 2 dp instead of 3.
     */
    public static int tagPaddingPx = 0, tagMarginSmall = 0, tagMarginLarge = 0;

    /**
     * Builds a label with white text on the tag's color. The right margin is the large value when
     * sizeDp is above 10: a size of 12 gets the large margin, a size of 10 the small one. The size
     * goes to setTextSize, which reads it as sp.
     */
    public static TextView createTagTextView(Context context, BeanGame.AppTagBean appTagBean, int sizeDp) {
        if (tagPaddingPx == 0) {
            tagPaddingPx = DisplayUtil.dp2px(1);
        }
        if (tagMarginSmall == 0) {
            tagMarginSmall = DisplayUtil.dp2px(3);
        }
        if (tagMarginLarge == 0) {
            tagMarginLarge = DisplayUtil.dp2px(5);
        }

        TextView tvTag = new TextView(context);
        tvTag.setText(appTagBean.getName());
        tvTag.setTextColor(Color.WHITE);
        tvTag.setBackgroundColor(Color.parseColor(appTagBean.getColor()));
        tvTag.setTextSize(sizeDp);
        tvTag.setIncludeFontPadding(false);
        tvTag.setPadding(tagPaddingPx, 0, tagPaddingPx, 0);
        // Single line with no ellipsis, so a long name is clipped instead of ending in dots.
        tvTag.setSingleLine();
        tvTag.setEllipsize(null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.rightMargin = sizeDp > 10 ? tagMarginLarge : tagMarginSmall;
        tvTag.setLayoutParams(params);
        return tvTag;
    }

    /**
     * Colored text with no background. A rebate-named tag stays blank when rebates are hidden, but
     * it is still returned with its padding and margin, so it still takes space. Other names
     * starting with "1" get the recharge string and a space in front: "10" becomes the recharge
     * label, a space, then "10".
     */
    public static TextView createRebateTagView(Context context, BeanGame.AppTagBean appTagBean, int sizeSp) {
        if (tagPaddingPx == 0) {
            tagPaddingPx = DisplayUtil.dp2px(1);
        }
        if (tagMarginSmall == 0) {
            tagMarginSmall = DisplayUtil.dp2px(2);
        }
        if (tagMarginLarge == 0) {
            tagMarginLarge = DisplayUtil.dp2px(2);
        }

        TextView tvTag = new TextView(context);
        String name = appTagBean.getName();
        if (context.getString(R.string.tab_rebate).equals(name)) {
            if (!AppSettings.getInstance().isHideRebate()) {
                tvTag.setText(name);
                tvTag.setTextColor(Color.parseColor(appTagBean.getColor()));
            }
        } else {
            if (name.startsWith("1")) {
                name = context.getString(R.string.recharge) + " " + name;
            }
            tvTag.setText(name);
            tvTag.setTextColor(Color.parseColor(appTagBean.getColor()));
        }
        tvTag.setTextSize(sizeSp);
        tvTag.setIncludeFontPadding(false);
        tvTag.setPadding(tagPaddingPx, 0, tagPaddingPx, 0);
        tvTag.setSingleLine();
        tvTag.setEllipsize(null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.rightMargin = sizeSp > 10 ? tagMarginLarge : tagMarginSmall;
        tvTag.setLayoutParams(params);
        return tvTag;
    }

    /**
     * A horizontal row of a 14 dp tinted icon followed by the tag name in the tag color. The text
     * has width 0 and weight 1, so it takes whatever width the icon leaves in the row.
     */
    public static View createIconTagLayout(Context context, BeanGame.AppTagBean appTagBean, int sizeSp) {
        if (tagPaddingPx == 0) {
            tagPaddingPx = DisplayUtil.dp2px(1);
        }
        if (tagMarginSmall == 0) {
            tagMarginSmall = DisplayUtil.dp2px(3);
        }
        if (tagMarginLarge == 0) {
            tagMarginLarge = DisplayUtil.dp2px(5);
        }

        LinearLayout llTag = new LinearLayout(context);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(-2, -2);
        llTag.setOrientation(LinearLayout.HORIZONTAL);
        llTag.setLayoutParams(llParams);

        final ImageView iconView = new ImageView(context);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(DisplayUtil.dp2px(14), DisplayUtil.dp2px(14));
        imgParams.gravity = Gravity.CENTER_VERTICAL;
        iconView.setLayoutParams(imgParams);
        String icon = appTagBean.getIcon();

        RequestOptions imageOptions = new RequestOptions().dontAnimate().diskCacheStrategy(CacheStrategy.ALL);
        Glide.with(context).load(ImageLoader.getImageUrl(icon)).apply(imageOptions)
                .listener(new LoadListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, ImageTarget<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (iconView == null) {
                            return false;
                        }
                        if (iconView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                            iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        // Same tinting as in bindAppTag; returning false lets Glide set the
                        // drawable itself.
                        DrawableUtils.setTint(resource, Color.parseColor(appTagBean.getColor()));
                        return false;
                    }
                }).into(iconView);
        llTag.addView(iconView);

        TextView tvTag = new TextView(context);
        tvTag.setText(appTagBean.getName());
        tvTag.setTextColor(Color.parseColor(appTagBean.getColor()));
        tvTag.setTextSize(sizeSp);
        tvTag.setIncludeFontPadding(false);
        tvTag.setPadding(tagPaddingPx, 0, tagPaddingPx, 0);
        tvTag.setSingleLine();
        tvTag.setEllipsize(null);
        LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(0, -2, 1);
        tagParams.leftMargin = DisplayUtil.dp2px(2);
        tagParams.rightMargin = tagMarginLarge;
        tagParams.gravity = Gravity.CENTER_VERTICAL;
        tvTag.setLayoutParams(tagParams);
        llTag.addView(tvTag);
        return llTag;
    }

    /**
     * Style 0 shortcut for createTagRecyclerView.
     */
    public static View createTagRecycler(Activity activity, List<BeanGame.AppTagBean> appTagList, int sizeSp) {
        return createTagRecyclerView(activity, appTagList, sizeSp, 0);
    }

    /**
     * Shows at most the first three tags in a horizontal RecyclerView. subList is a view over the
     * caller's list, so a later structural change to that list makes the view fail on access. A
     * null list is handed to the adapter as it is.
     */
    public static View createTagRecyclerView(Activity activity, List<BeanGame.AppTagBean> appTagList, int sizeSp, int style) {
        View view = View.inflate(activity, R.layout.tag_recyclerview, null);
        RecyclerView rvTag = view.findViewById(R.id.rvTag);
        TagAdapter tagAdapter = new TagAdapter(activity, sizeSp);
        tagAdapter.setStyleType(style);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTag.setLayoutManager(linearLayoutManager);
        rvTag.setAdapter(tagAdapter);
        if (appTagList != null && appTagList.size() > 3) {
            tagAdapter.setItems(appTagList.subList(0, 3));
        } else {
            tagAdapter.setItems(appTagList);
        }
        return view;
    }

    /**
     * A plain label: empty text, image id 0 and drawableId -1. With these, buildTagView skips its
     * discount and accelerate branches and always returns a half-black TextView of size 10.
     */
    public static View createTagView(Context context, int style, String name, @DrawableRes int backgroundId) {
        return buildTagView(context, style,
                name,
                "",
                0,
                10,
                backgroundId,
                R.color.half_black,
                -1,
                false);
    }

    /**
     * Same as buildTagView with formatMsg false, so any discount text is always put into the fixed
     * template.
     */
    public static View createStyledTagView(Context context, int style, String name, String text, int imgId
            , int size, @DrawableRes int backgroundRes, @ColorRes int textColorId, int drawableId) {
        return buildTagView(context, style,
                name,
                text,
                imgId,
                size,
                backgroundRes,
                textColorId,
                drawableId,
                false);
    }

    /**
     * Style 0 with non-empty text builds a discount layout. Style 0 with drawableId 1 and a
     * configured accelerate text builds the accelerate layout. Everything else, including any
     * non-zero style, becomes a plain 18 dp high TextView showing name. size is the text size for
     * both the discount text and the plain label.
     */
    public static View buildTagView(Context context, int style, String name, String text, int imgId
            , int size, @DrawableRes int backgroundRes, @ColorRes int textColorId, int drawableId, boolean formatMsg) {
        TextView textView;
        if (style == 0) {
            if (!TextUtils.isEmpty(text)) {
                View discountTag = LayoutInflater.from(context).inflate(R.layout.tag_item_discount, null, false);
                discountTag.setLayoutParams(new LinearLayout.LayoutParams(-2, DensityUtil.dp2px(18.0f)));
                ImageView imageView = discountTag.findViewById(R.id.iv_discount);
                TextView tvText = discountTag.findViewById(R.id.tv_text);
                int res = 0;
                // imgId 0 means the default text background and the default icon pair. Any other
                // imgId becomes the text background and switches to the alternate icon pair.
                // Within each pair, the text "0.1" picks its own icon.
                if (imgId == 0) {
                    tvText.setBackgroundResource(R.drawable.shape_fff5ed_right_r2);
                    res = text.equals("0.1") ? R.mipmap.ic_item_01_zhe : R.mipmap.ic_item_zhe;
                } else {
                    tvText.setBackgroundResource(imgId);
                    res = text.equals("0.1") ? R.mipmap.ic_item_01_d_zhe : R.mipmap.ic_item_d_zhe;
                }
                imageView.setImageResource(res);

                String inputStr;
                // With formatMsg the text is shown as given; otherwise it is inserted into a fixed
                // format string.
                if (formatMsg) {
                    inputStr = text;
                } else {
                    inputStr = String.format("%s折直充", text);
                }
                tvText.setText(inputStr);
                tvText.setTextSize(size);
                // The "discount" tag lets callers pick this view out among the other tags.
                discountTag.setTag("discount");
                return discountTag;
            } else if (drawableId == 1 && !TextUtils.isEmpty(AppSettings.getInstance().getAccelerateText())) {
                View accelerateTag = LayoutInflater.from(context).inflate(R.layout.tag_item_accelerate, null, false);
                accelerateTag.setLayoutParams(new LinearLayout.LayoutParams(-2, DensityUtil.dp2px(18.0f)));
                TextView tvAccelerate = accelerateTag.findViewById(R.id.tv_text);
                tvAccelerate.setText(AppSettings.getInstance().getAccelerateText());
                return accelerateTag;
            }
            textView = new TextView(context);
            // Both remaining paths build the same 18 dp TextView; the shared styling follows.
            textView.setLayoutParams(new ViewGroup.LayoutParams(-2, DensityUtil.dp2px(18.0f)));
        } else {
            textView = new TextView(context);
            textView.setLayoutParams(new ViewGroup.LayoutParams(-2, DensityUtil.dp2px(18.0f)));
        }
        textView.setPadding(DensityUtil.dp2px(4.0f), 0, DensityUtil.dp2px(4.0f), 0);
        textView.setTextSize(size);
        // 17 is Gravity.CENTER, the OR of CENTER_HORIZONTAL (1) and CENTER_VERTICAL (16).
        textView.setGravity(17);
        textView.setTextColor(context.getResources().getColor(textColorId));
        textView.setBackgroundResource(backgroundRes);
        textView.setText(name);
        return textView;
    }

    /**
     * Creates a uuid only when none is stored, so an existing one is kept. The config, channel,
     * device info, user agent and local config are then loaded in that order.
     */
    public static void initAppConfig(Context context) {
        String id = UserManager2.getInstance().getUuid();
        if (TextUtils.isEmpty(id)) {
            UserManager2.getInstance().createUuid(context);
        }
        UserManager2.getInstance().initConfig();
        UserManager2.getInstance().loadChannel(context);
        UserManager2.getInstance().loadDeviceInfo(context);
        UserManager2.getInstance().loadUserAgent(context);
        UserManager2.getInstance().loadLocalConfig(context);
    }

    /**
     * Exact match of this app's package name against overseasPackages.
     */
    public static boolean isOverseasPackage(Context context) {
        String pkg = context.getPackageName();
        return overseasPackages.contains(pkg);
    }

    /**
     * Compares against only these two package names, separately from the package lists above.
     */
    public static boolean isSpecialUpPackage(Context context) {
        return "com.miyou.lqwyx.up".equals(context.getPackageName())
                || "com.a3733.gameboxdytf.uptt".equals(context.getPackageName());
    }

    /**
     * The check the main screen runs once it is up: asks the server for a newer version, quietly
     * when the app is up to date.
     */
    public static void runStartupCheck(Activity activity) {
        new UpdateChecker(activity).check(false, true);
    }

    public static boolean isSpecialMode() {
        // Mode value 3 is the only one treated as special.
        return UserManager2.getInstance().getAppMode() == 3;
    }

    public static boolean isDytfPackage(Context context) {
        String pkg = context.getPackageName();
        return dytfPackages.contains(pkg);
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which becomes false. A
     * null context or an empty name returns false without any lookup.
     */
    public static boolean isInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Alias with the same behavior as isInstalled.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        return isInstalled(context, packageName);
    }

    public static String getVersionName(Context context) {
        try {
            // Looks up this app's own package, so the "" fallback (and 0 in getVersionCode) is
            // only reached if that lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static int getStatusBarHeight(Context context) {
        return DensityUtil.getStatusBarHeight(context.getResources());
    }

    public static void uninstall(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return;
        }
        // ACTION_DELETE with a package: URI opens the system uninstall prompt, so the user must
        // confirm before anything is removed.
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        ActivityNavigator.startIntent(context, intent);
    }

    /**
     * The apps the user installed, without system apps and without this app.
     */
    public static List<PackageInfo> loadInstalledPackages(Context context) {
        List<PackageInfo> result = new ArrayList<>();
        // Flag 0 fetches basic info only. An entry whose applicationInfo is null counts as
        // non-system and is kept.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            boolean system = info.applicationInfo != null
                    && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (!system && !context.getPackageName().equals(info.packageName)) {
                result.add(info);
            }
        }
        return result;
    }

    /**
     * Package, version name and version code of each app the user installed, for the update check.
     */
    public static List<BeanApkInfo> getInstalledApks(Context context) {
        List<BeanApkInfo> apks = new ArrayList<>();
        for (PackageInfo info : loadInstalledPackages(context)) {
            // Creates one BeanApkInfo for each package from loadInstalledPackages, in the same
            // order.
            apks.add(new BeanApkInfo(info.packageName, info.versionName, info.versionCode));
        }
        return apks;
    }

    /**
     * The installed version of the package, as "v" and its version name; "" when it is not installed.
     */
    public static String getAppStatus(Context context, String packageName) {
        try {
            // Example: version name 2.1 gives "v2.1".
            return "v" + context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isDownloadHidden(Activity activity) {
        // Any non-zero restriction value counts as hidden.
        return AppSettings.getInstance().getDownloadRestriction() != 0;
    }

    public static View createTagView(Activity activity, BeanGame.AppTagBean appTagBean, int sizeDp) {
        // Same as createTagTextView, with the Activity used as the Context.
        return createTagTextView(activity, appTagBean, sizeDp);
    }
}
