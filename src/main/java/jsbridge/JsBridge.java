/*
 * Exposes app functions to JavaScript running in a WebView. Each @JavascriptInterface method takes
 * string, number or boolean arguments from the page and either returns data (auth info, package
 * name, model, status bar height) or passes the request to app screens, managers and dialogs, with
 * the host activity as context. Results go back to the page through the optional webView, using
 * evaluateJavascript or loadUrl. Host callbacks (closeCallback, receiveCallback, verifyListener)
 * take over close, postMessage and the verify calls when they are set. Share, mob-share and Wx
 * login results arrive later on RxBus, and their Disposables are kept in fields so a new listener
 * is added only while the field is null; unsubscribeAll disposes all three.
 */
package jsbridge;

import events.MobShareEvent;
import event.TabJumpMessage;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import util.ActivityNavigator;
import app.adpopup.AppUtils;
import util.ClickUtils;
import util.ClipboardUtils;
import util.DensityUtil;
import json.GsonHolder;
import util.LoadingDialogUtil;
import util.ToastUtils;

import app.api.ApiCallback;
import app.api.ApiManager;

import manager.AppSettings;
import manager.ChannelManager;
import manager.SdkBootstrap;
import b7.UpdateChecker;
import manager.UserManager;
import manager.UserManager2;

import app.cloud.CommonUtils2;
import app.cloud.SimOperatorHelper;

import app.adpopup.ActionRouter2;
import app.adpopup.AdManager;
import app.adpopup.ApkDownloader;
import app.adpopup.ContactHelper2;
import app.adpopup.PopupAdManager;
import app.adpopup.ShareLauncher;
import app.adpopup.ShortcutHelper;
import app.adpopup.WxAuthManager;

import callback.ValueCallback2;

import cn.ShareBean;

import wechat.WxLoginEvent;

import display.DisplayUtil;

import bus.RxBus;

import com.a3733.cwbgamebox.ui.home.SecondClassifyActivity;
import com.a3733.cwbgamebox.ui.home.UpCouponCenterActivity;
import com.a3733.cwbgamebox.ui.mine.ForceBindEmailAndPasswordActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanAllCoupon;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.bean.JSBeanAuthInfo;
import com.a3733.gamebox.bean.SVIPWebReceiveData;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.download.DownloadManager;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.account.CertificationActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.MyProfileActivity;
import com.a3733.gamebox.ui.closed_beta.ClosedBetaActivity;
import com.a3733.gamebox.ui.collect.GameZeroMainActivity;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;
import com.a3733.gamebox.ui.etc.FullScreenWebViewActivity;
import com.a3733.gamebox.ui.etc.GoldShopActivity;
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.ui.etc.VideoPlayerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.fanli.FanliGuideActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.index.BtnMakeGoldActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.pickup.PickUpHomeActivity;
import com.a3733.gamebox.ui.player.PlayerRecommendActivity;
import com.a3733.gamebox.ui.trial_play.TrialPlayActivity;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.a3733.gamebox.ui.xiaohao.AccountSaleDetailActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoRecycleActivity;
import com.a3733.gamebox.widget.dialog.BindPhoneDialog;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.alibaba.fastjson.JSON;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

// 该类由webView调用
public class JsBridge {

    /**
     * Host activity. It is the Context for every launch, dialog and toast, and close and some
     * showActivity cases finish it. Nothing here checks it for null.
     */
    public Activity activity;

    /**
     * Set only by the two WebView constructors and null otherwise. This is why takeCoupon,
     * takeGift and WxAuthConsumer check it before pushing script into the page.
     */
    public WebView webView;
    /**
     * Returned to the page by isInFragment. It stays false unless the four-argument constructor
     * sets it.
     */
    public boolean inFragment;

    /**
     * Each constructor creates one for this bridge, and checkUpdate runs it.
     */
    public UpdateChecker updateChecker;

    /**
     * Listener for the share_success string after share(). A null value means no listener is
     * active, so the next share call registers one.
     */
    public Disposable shareSubscription;
    /**
     * Set by wxOAuth2. WxAuthConsumer clears it after the first event, so the next wxOAuth2 call
     * subscribes again.
     */
    public Disposable wxSubscription;
    /**
     * Set on the first successful mobShare request. Unlike the other two, no event clears it, so
     * it stays active until unsubscribeAll.
     */
    public Disposable mobShareSubscription;

    /**
     * Read once at construction and sent to the page in getAuthInfo.
     */
    public int versionCode;
    public String versionName;
    /**
     * Key from the latest share() call, read when share_success fires. A second share before that
     * event replaces the key that gets confirmed.
     */
    public String shareKey;

    /**
     * Created on first use by downloadGame and reused after that. It is kept hidden and used only
     * to run its download logic through performClick.
     */
    public DownloadButton downloadButton;

    /**
     * Receives each parsed postMessage payload. The host sets it through setReceiveCallback.
     */
    public ValueCallback2<SVIPWebReceiveData> receiveCallback;

    /**
     * When set, close(boolean) passes the result here and does not finish the activity itself.
     */
    public ValueCallback2<Boolean> closeCallback;

    /**
     * Last payload parsed by postMessage, kept for getReceiveData even when no callback is set.
     */
    public SVIPWebReceiveData receiveData;
    /**
     * Time in epoch millis of the last login() call that was accepted, used for the 200 ms
     * debounce.
     */
    public long lastLoginClickTime;

    public SVIPWebReceiveData getReceiveData() {
        return receiveData;
    }

    /**
     * Set only by the listener constructor. closeVerifyDialog and verifySuccess forward to it and
     * do nothing when it is null.
     */
    public VerifyListener verifyListener;

    /**
     * Minimal bridge with no WebView and no listener. Every constructor reads the version info and
     * creates an update checker.
     */
    public JsBridge(Activity activity) {
        this.activity = activity;

        versionCode = AppUtils.getVersionCode(activity);
        versionName = AppUtils.getVersionName(activity);

        updateChecker = new UpdateChecker(activity);
    }

    /**
     * Bridge for a verification page, so verifySuccess and closeVerifyDialog reach the listener.
     */
    public JsBridge(Activity activity, VerifyListener listener) {
        verifyListener = listener;
        this.activity = activity;

        versionCode = AppUtils.getVersionCode(activity);
        versionName = AppUtils.getVersionName(activity);

        updateChecker = new UpdateChecker(activity);
    }

    /**
     * Bridge that can push results back into the given WebView.
     */
    public JsBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;

        this.versionCode = AppUtils.getVersionCode(activity);
        this.versionName = AppUtils.getVersionName(activity);

        this.updateChecker = new UpdateChecker(activity);
    }

    /**
     * Same as the WebView constructor, plus the flag returned by isInFragment.
     */
    public JsBridge(Activity activity, WebView webView, boolean inFragment) {
        this.activity = activity;
        this.webView = webView;

        this.versionCode = AppUtils.getVersionCode(activity);
        this.versionName = AppUtils.getVersionName(activity);

        this.updateChecker = new UpdateChecker(activity);

        this.inFragment = inFragment;
    }

    /**
     * These static accessors let the anonymous callbacks and WxAuthConsumer read the bridge's
     * fields through an explicit instance.
     */
    public static Activity getActivity(JsBridge bridge) {
        return bridge.activity;
    }

    public static Disposable getShareSubscription(JsBridge bridge) {
        return bridge.shareSubscription;
    }

    public static String getShareKey(JsBridge bridge) {
        return bridge.shareKey;
    }

    public static WebView getWebView(JsBridge bridge) {
        return bridge.webView;
    }

    public static Disposable getWxSubscription(JsBridge bridge) {
        return bridge.wxSubscription;
    }

    public static Disposable getMobShareSubscription(JsBridge bridge) {
        return bridge.mobShareSubscription;
    }

    /**
     * The share and Wx listeners use these setters to clear their own subscription after they
     * fire.
     */
    public static void setShareSubscription(JsBridge bridge, Disposable disposable) {
        bridge.shareSubscription = disposable;
    }

    public static void setWxSubscription(JsBridge bridge, Disposable disposable) {
        bridge.wxSubscription = disposable;
    }

    public static void setMobShareSubscription(JsBridge bridge, Disposable disposable) {
        bridge.mobShareSubscription = disposable;
    }

    /**
     * Waits 100 ms on the main looper, then opens MainActivity and posts jump_xiao_hao_trans on
     * RxBus. showActivity's jy case calls this right after finishing the activity, so the runnable
     * starts MainActivity from an activity that is already finishing.
     */
    public final void jumpToMainActivity() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.start(activity, null);
                RxBus.getDefault().post("jump_xiao_hao_trans");
            }
        }, 100);
    }

    /**
     * Parses the string into a BeanAction with Gson and lets ActionRouter2 route it. Empty input
     * is ignored. A parse or dispatch error is printed and shown as a toast instead of reaching
     * the caller.
     */
    private void jumpToAction(String string) {
        if (!TextUtils.isEmpty(string)) {
            try {
                BeanAction action = GsonHolder.getGson().fromJson(string, BeanAction.class);
                ActionRouter2.dispatchAction(activity, action);
            } catch (Throwable t) {
                t.printStackTrace();
                ToastUtils.show(activity, "跳转出错了");
            }
        }
    }

    @JavascriptInterface
    public void bindPhone() {
        // JavaScript-interface calls arrive on a WebView background thread, and the dialog must be
        // built on the UI thread, hence runOnUiThread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new BindPhoneDialog(activity).show();
            }
        });
    }

    @JavascriptInterface
    public void changeStatusBarColor(String color) {
        // Works only when the host activity implements StatusBarController; otherwise the call is
        // ignored. The color string is passed on unchanged.
        if (activity instanceof StatusBarController) {
            StatusBarController statusBarController = (StatusBarController) activity;
            statusBarController.changeStatusBarColor(color);
        }
    }

    @JavascriptInterface
    public boolean checkInstall(String pkg) {
        return AppUtils.isAppInstalled(activity, pkg);
    }

    @JavascriptInterface
    public void checkUpdate() {
        // Runs the UpdateChecker created for this bridge in the constructor.
        updateChecker.check();
    }

    @JavascriptInterface
    public void close() {
        // The page's no-argument form. It behaves like close(false), so RESULT_OK is never set.
        close(false);
    }

    @JavascriptInterface
    public void close(boolean result) {
        // With a host callback, the result is forwarded and the activity stays open. Without one,
        // RESULT_OK is set only for true and the activity finishes. For example, close(true) sets
        // RESULT_OK and then finishes; close(false) just finishes, keeping any result set earlier.
        if (closeCallback != null) {
            closeCallback.onReceive(result);
        } else {
            if (result) {
                activity.setResult(Activity.RESULT_OK);
            }
            activity.finish();
        }
    }

    @JavascriptInterface
    public void closeVerifyDialog() {
        if (null != verifyListener) {
            verifyListener.onClose();
        }
    }

    @JavascriptInterface
    public void consultService(final String name, final String gameId, final boolean shopping) {
        // Opens the contact screen after 100 ms on the main looper. The activity is checked again
        // at that moment because it may have been finished in between. The try covers only the
        // posting, not errors inside the runnable.
        try {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ActivityNavigator.isActivityUnavailable(activity))
                        return;

                    ContactHelper2.openConsult(activity, name, gameId, null, shopping);
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建快捷方式
     * @param title 标题
     * @param url   跳转地址
     * @param icon  图标地址
     */
    @JavascriptInterface
    public void createShortcut(String title, String url, String icon) {
        // Nothing happens unless all three values are non-empty. Note that ShortcutHelper.create
        // takes the icon before the url and the title.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(icon)) {
            ShortcutHelper.create(activity, icon, url, title, true);
        }
    }

    @JavascriptInterface
    public void downloadApk(String url){
        // Passes the URL and this bridge's WebView (null with the WebView-less constructors) to
        // the shared ApkDownloader.
        ApkDownloader.getInstance().download(activity, webView, url);
    }

    @JavascriptInterface
    public void downloadGame(String json) {
        try {
            // Parsed with fastjson, unlike the Gson parsing in startDownload. A parse or init
            // error is printed and swallowed, so the page gets no signal.
            BeanGame game = JSON.parseObject(json, BeanGame.class);
            if (downloadButton == null) {
                // Created once and reused, so each call binds the same button to the new game.
                downloadButton = new DownloadButton(activity);
            }
            downloadButton.init(activity, game);
            downloadButton.setVisibility(View.GONE);
            DownloadInfo downloadInfo = downloadButton.getDownloadInfo();
            // 状态 3 表示已下载完成，不再重复触发
            if (downloadInfo == null || downloadInfo.getState() != 3) {
                downloadButton.performClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh JSBeanAuthInfo on every call from the channel, the login token, device
     * identifiers, the OS version and the app label, and returns it as Gson JSON. A token change
     * after login therefore shows on the next call. Test and beta are always false, and the
     * company field is a fixed string.
     */
    @JavascriptInterface
    public String getAuthInfo() {
        JSBeanAuthInfo authInfo = new JSBeanAuthInfo();
        authInfo.setChannel(ChannelManager.getInstance().getChannel());
        authInfo.setTest(false);
        authInfo.setToken(UserManager.getInstance().getToken());
        authInfo.setUuid(UserManager2.getInstance().getUuid());
        authInfo.setVersionCode(versionCode);
        authInfo.setVersionName(versionName);
        authInfo.setDeviceid(SdkBootstrap.getInstance().getDeviceId());
        authInfo.setImei(UserManager2.getInstance().getImei());
        authInfo.setOaid(UserManager2.getInstance().getOaid());
        authInfo.setAndroidid(UserManager2.getInstance().getAndroidId());
        authInfo.setSim_operator_name(SimOperatorHelper.INSTANCE.getName());
        authInfo.setUseEwm(UserManager2.getInstance().isUseEwm());
        authInfo.setSdkInt("" + Build.VERSION.SDK_INT);
        authInfo.setAndroidVersion(Build.VERSION.RELEASE);
        authInfo.setBeta(false);
        authInfo.setCompany("examplecorp");

        // App label from the package manager. toString is needed because getApplicationLabel
        // returns a CharSequence.
        authInfo.setAppName(activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()).toString());
        return GsonHolder.getGson().toJson(authInfo);
    }

    @JavascriptInterface
    public String getFrom() {
        // Fixed source identifier returned to the page as text.
        return "6";
    }

    /**
     * 获取当前所有客服未读消息数
     */
    @JavascriptInterface
    public int getKefuUnreadCount() {
        // Reads the static counter on ContactHelper2 directly, so the page sees its value at call
        // time.
        return ContactHelper2.unreadCount;
    }

    @JavascriptInterface
    public String getModel() {
        return android.os.Build.MODEL;
    }

    @JavascriptInterface
    public String getPackageName() {
        return activity.getPackageName();
    }


    @JavascriptInterface
    public String getProtocolKey() {
        // Returns a fixed key string to the page.
        return "glgkv";
    }

    @JavascriptInterface
    public String getStatusBarHeight() {
        // Converted with String.valueOf, so the page receives a string in the units DensityUtil
        // returns.
        return String.valueOf(DensityUtil.getStatusBarHeight(activity.getResources()));
    }

    @JavascriptInterface
    public String getToken() {
        return UserManager.getInstance().getToken();
    }

    @JavascriptInterface
    public void goToBoxRoleDetail(String rid) {
        // The trade id arrives as text. A non-numeric value makes parseInt throw; this is caught
        // and printed, and nothing opens.
        if (!TextUtils.isEmpty(rid)) {
            try {
                AccountSaleDetailActivity.startByTradeId(activity, Integer.parseInt(rid));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @JavascriptInterface
    public void goToFanliDetails(String id, String title, String url, int type) {
        // Types 1 and 2 open the target with isWeb false. Every other type, for example 0 or 3,
        // keeps isWeb true.
        boolean isWeb = true;
        if(type == 1  ||  type ==2){
            isWeb = false;
        }
        WebViewActivity.startByGameActive(activity, id, true, title, url, isWeb);
    }

    @JavascriptInterface
    public void goToGame(String id) {
        // The one-argument goTo overloads pass an empty info string, so pages can call them with
        // just an id.
        goToGame(id, "");
    }

    @JavascriptInterface
    public void goToGame(String id, String info) {
        GameDetailActivity.start(activity, id, info);
    }

    @JavascriptInterface
    public void goToGameCoupon(String id) {
        goToGameCoupon(id, "");
    }

    @JavascriptInterface
    public void goToGameCoupon(String id, String info) {
        GameDetailActivity.startDetailAndCoupon(activity, id, info);
    }

    @JavascriptInterface
    public void goToGameFanli(String id, String info) {
        GameDetailActivity.startDetailAndFanli(activity, id, info);
    }

    @JavascriptInterface
    public void goToGameGift(String id) {
        goToGameGift(id, "");
    }

    @JavascriptInterface
    public void goToGameGift(String id, String info) {
        GameDetailActivity.startDetailAndGift(activity, id, info);
    }

    @JavascriptInterface
    public void goToUpCouponCenter(int status) {
        UpCouponCenterActivity.Companion.start(activity,status);
    }

    @JavascriptInterface
    public boolean isInFragment() {
        return inFragment;
    }

    @JavascriptInterface
    public boolean isMinimization() {
        // Picture-in-picture mode exists only from API 24 (N). The version check short-circuits,
        // so isInPictureInPictureMode is never called on older systems.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInPictureInPictureMode();
    }

    @JavascriptInterface
    public boolean isSupportMinimization() {
        // True only on API 26 (O) or later when the device declares the picture-in-picture
        // feature; false on anything older.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
        }
        return false;
    }

    @JavascriptInterface
    public void login() {
        // Debounce: a call within 200 ms of the last accepted one is dropped, and only accepted
        // calls update lastLoginClickTime. For example, calls at t=1000 and t=1150 start login
        // once. A call at t=1250 starts it again, because 1250-1000=250.
        long now = System.currentTimeMillis();
        if (now - lastLoginClickTime < 200) {
            return;
        }
        lastLoginClickTime = now;
        LoginActivity.startForResult(activity);
    }

    @JavascriptInterface
    public void makeGold() {
        ActivityNavigator.startActivity(activity, BtnMakeGoldActivity.class);
    }

    @JavascriptInterface
    public void memAuth() {
        ActivityNavigator.startActivity(activity, CertificationActivity.class);
    }

    @JavascriptInterface
    public void minimization() {
        // Delegates to the host when it implements MinimizationListener; otherwise the call is
        // ignored.
        if (activity instanceof MinimizationListener) {
            MinimizationListener minimizationListener = (MinimizationListener) activity;
            minimizationListener.minimization();
        }
    }

    @JavascriptInterface
    public void mobShare(String title, String desc) {
        // Requests share info for the title and description. On success it registers the
        // MobShareEvent listener once and launches the share. On failure onNg does nothing, so the
        // page gets no callback.
        ApiManager.getInstance().requestShareInfo(activity, title, desc, new ApiCallback<JBeanShareInfo>() {

            private void sendShareResult(MobShareEvent event) throws Exception {
                // Calls JSBridge.getMobShareCallback(code, data) in the page. Data is concatenated
                // as raw text, so it has to be valid JavaScript already, such as a number or a
                // JSON value.
                getWebView(JsBridge.this).evaluateJavascript("JSBridge.getMobShareCallback(" + event.getCode() + "," + event.getData() + ")", null);
            }

            @Override
            public void onOk(JBeanShareInfo jBeanShareInfo) {
                // Subscribes only when no listener exists, so repeated shares reuse one listener
                // instead of sending duplicate callbacks to the page.
                if (getMobShareSubscription(JsBridge.this) == null) {
                    setMobShareSubscription(JsBridge.this, RxBus.getDefault().toObservable(MobShareEvent.class).subscribe(event -> sendShareResult(event)));
                }
                // The share content combines the server data with the page's own title and
                // description.
                ShareBean share = jBeanShareInfo.getData().getShareInfo(title, desc);
                ShareLauncher.share(getActivity(JsBridge.this), share);
            }

            @Override
            public void onNg(int code, String msg) {

            }
        });
    }

    /**
     * 取消所有订阅
     */
    public void unsubscribeAll() {
        // Each field is nulled after disposal, so a later share, mobShare or wxOAuth2 call
        // subscribes again rather than relying on a disposed subscription.
        RxBus.unsubscribe(shareSubscription);
        shareSubscription = null;
        RxBus.unsubscribe(wxSubscription);
        wxSubscription = null;
        RxBus.unsubscribe(mobShareSubscription);
        mobShareSubscription = null;
    }

    public void setCloseCallback(ValueCallback2<Boolean> closeCallback) {
        this.closeCallback = closeCallback;
    }

    @JavascriptInterface
    public void onUserLogin(String token) {
        // An empty token is rejected with a toast before any loading dialog appears.
        if (TextUtils.isEmpty(token)) {
            ToastUtils.show(activity, activity.getString(R.string.token_cannot_be_empty));
            return;
        }
        LoadingDialogUtil.show(activity);
        // The loading dialog stays up until loginWithToken reports back. Success saves the user;
        // failure shows the returned message.
        UserManager.getInstance().loginWithToken(activity, token, new UserManager.LoginCallback2() {
            @Override
            public void onSuccess(BeanUser beanUser) {
                LoadingDialogUtil.dismiss();
                UserManager.getInstance().saveUser(beanUser);
            }

            @Override
            public void onFailure(String message) {
                LoadingDialogUtil.dismiss();
                ToastUtils.show(activity, message);
            }
        });
    }

    @JavascriptInterface
    public void openApp(String packageName) {
        // Checking installation first means a missing package shows a toast instead of reaching
        // startActivity.
        if (!AppUtils.isAppInstalled(activity, packageName)) {
            ToastUtils.show(activity, activity.getString(R.string.the_app_is_not_installed));
            return;
        }

        PackageManager packageManager = activity.getPackageManager();
        Intent intent;
        // The package manager's launch intent for the package's launcher entry.
        intent = packageManager.getLaunchIntentForPackage(packageName);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void openInBrowser(String url) {
        // One-argument form: no message, so no dialog is shown on failure.
        openInBrowser(url, null);
    }

    @JavascriptInterface
    public boolean openInBrowser(String url, String message) {
        // Passes true as the third argument only when no message was given.
        boolean openUrl = ActivityNavigator.openUrl(activity, url, TextUtils.isEmpty(message));
        // A tip dialog appears only when a non-empty URL failed to open and a message was
        // supplied. The openUrl result is returned to the page in every case.
        if (!TextUtils.isEmpty(url) && !openUrl) {
            if (!TextUtils.isEmpty(message)
                    && !ActivityNavigator.isActivityUnavailable(activity)) { // Activity没有被销毁掉时才弹框
                CommonDialog commonDialog = new CommonDialog(activity);
                commonDialog.setTitle(activity.getString(R.string.tips));
                commonDialog.setMsg(message);
                commonDialog.show();
            }
        }
        return openUrl;
    }

    @JavascriptInterface
    public void openInNewFullScreenWindow(String url) {
        // The fast-click guard keeps repeated taps from opening several windows. openInNewWindow
        // and openInNewWindowRefresh use the same guard.
        if (ClickUtils.isFastClick())
            return;

        FullScreenWebViewActivity.start(activity, url);
    }

    @JavascriptInterface
    public void openInNewFullScreenWindow(String url, String showTitle) {
        if (ClickUtils.isFastClick())
            return;

        FullScreenWebViewActivity.start(activity, url, showTitle);
    }

    @JavascriptInterface
    public void openInNewWindow(String url) {
        if (ClickUtils.isFastClick())
            return;

        WebViewActivity.start(activity, url);
    }

    @JavascriptInterface
    public void openInNewWindowHiddenToolBar(String url) {
        WebViewActivity.startNoToolBar(activity, url);
    }

    @JavascriptInterface
    public void openInNewWindowRefresh(String url) {
        if (ClickUtils.isFastClick())
            return;

        // Starts the page for a result with request code 1001 and the flag true, so a host
        // expecting a result can match on 1001.
        WebViewActivity.startForResult(activity, url, true, 1001);
    }

    @JavascriptInterface
    public void openQQ(String qq) {
        ClipboardUtils.openQq(activity, qq);
    }

    public void setReceiveCallback(ValueCallback2<SVIPWebReceiveData> receiveCallback) {
        this.receiveCallback = receiveCallback;
    }

    @JavascriptInterface
    public void popToRecommend() {
        PlayerRecommendActivity.start(activity);
    }

    @JavascriptInterface
    public void postMessage(String data) {
        try {
            // Bad JSON throws, is printed and ignored, leaving receiveData and the callback
            // untouched.
            receiveData = GsonHolder.getGson().fromJson(data, SVIPWebReceiveData.class);
            if (receiveCallback != null) {
                receiveCallback.onReceive(receiveData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 领取首充劵成功后，隐藏浮窗入口
     */
    @JavascriptInterface
    public void receiveFirstChargeSuccess() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Listeners match on this exact string, so changing it stops them from reacting.
                RxBus.getDefault().post("float_image_first_coupon_hide");
            }
        });
    }

    @JavascriptInterface
    public void sendEmail(String email) {
        // The subject and body passed are both empty.
        ClipboardUtils.sendEmail(activity, email, "", "");
    }

    /**
     * 设置是否可截屏
     */
    @JavascriptInterface
    public void setCanScreenShots(boolean can) {
        // FLAG_SECURE blocks screenshots and screen capture of the host window only. True clears
        // it; false sets it.
        if (can) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @JavascriptInterface
    public void setScreenOrientation(int screenOrientation) {
        // 0 switches to landscape and 1 to portrait. Any other value leaves the orientation
        // unchanged.
        if (screenOrientation == 0) {
            DisplayUtil.setLandscape(activity);
        } else if (screenOrientation == 1) {
            DisplayUtil.setPortrait(activity);
        }
    }

    @JavascriptInterface
    public void setScreenOrientation(String orientation) {
        // The string form is reversed from the int form: "0" means portrait, and any other string,
        // including null, means landscape. Nothing is applied on API 26 (O) exactly.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            activity.setRequestedOrientation("0".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @JavascriptInterface
    public void setShowRedPoint(boolean flag) {
        // Only stores the flag in AppSettings; nothing is redrawn here.
        AppSettings.getInstance().setRedPointVisible(flag);
    }

    @JavascriptInterface
    public void setStatusBarVisibility(boolean visible) {
        if (activity instanceof StatusBarController) {
            StatusBarController statusBarController = (StatusBarController) activity;
            statusBarController.setStatusBarVisibility(visible);
        }
    }

    @JavascriptInterface
    public void share(String json, String key) {
        try {
            // The key is stored before parsing, so it is kept even if the JSON fails to parse. In
            // that case no listener is added.
            shareKey = key;
            ShareBean share = GsonHolder.getGson().fromJson(json, ShareBean.class);
            ShareLauncher.share(activity, share);
            // Adds one String listener if none is active. When share_success arrives, the current
            // key is confirmed with the server and the listener removes itself, so each
            // confirmation needs a new share call.
            if (shareSubscription == null) {
                shareSubscription = RxBus.getDefault().toObservable(String.class).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Other String events on the bus are ignored, and the listener keeps
                        // waiting.
                        if ("share_success".equals(s)) {
                            ApiManager.getInstance().confirmShare(getActivity(JsBridge.this), getShareKey(JsBridge.this));
                            RxBus.unsubscribe(getShareSubscription(JsBridge.this));
                            setShareSubscription(JsBridge.this, null);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void showActivity(String activityName) {
        // Maps short codes from the page to screens. Any code not listed is treated as a fully
        // qualified class name in the default branch.
        switch (activityName) {
            case "jl":
                PickUpHomeActivity.start(activity);
                break;
            case "qd":
                ActivityNavigator.startActivity(activity, ClockInActivity.class);
                break;
            case "fx":
                ActivityNavigator.startActivity(activity, InviteFriendsActivity.class);
                break;
            case "jy":
                // Finishes first; MainActivity then opens 100 ms later through jumpToMainActivity.
                activity.finish();
                jumpToMainActivity();
                break;
            case "zjb":
                makeGold();
                break;
            case "xhhs":
                ActivityNavigator.startActivity(activity, XiaoHaoRecycleActivity.class);
                break;
            case "qbyx":
                SecondClassifyActivity.start(activity, "", "26");
                break;
            case "jbsc":
                ActivityNavigator.startActivity(activity, GoldShopActivity.class);
                break;
            case "jbzp":
                ActivityNavigator.startActivity(activity, GoldTurnTableActivity.class);
                break;
            case "grzx":
                ActivityNavigator.startActivity(activity, MyProfileActivity.class);
                break;
            case "flzx":
                // The tab jump to index 3 and the finish both run on the UI thread, in that order.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RxBus.getDefault().postEvent(new TabJumpMessage(3));
                        getActivity(JsBridge.this).finish();
                    }
                });
                break;
            case "fl":
                // Reports event "1" before opening the guide.
                ApiManager.getInstance().reportEvent(activity, "1");
                FanliGuideActivity.start(activity);
                break;
            case "lycw":
                GameZeroMainActivity.start(activity);
                break;
            case "yygl":
                AppManagerActivity.start(activity, 2, true);
                break;
            case "bdyx":
                ForceBindEmailAndPasswordActivity.Companion.start(activity, false);
                break;
            case "yxsw":
                // Requires login: a logged-out user gets LoginActivity instead of the trial
                // screen.
                if (!UserManager.getInstance().isLogin()) {
                    LoginActivity.start(activity);
                } else {
                    TrialPlayActivity.start(activity);
                }
                break;
            case "tjyx":
                PlayerRecommendActivity.start(activity);
                break;
            case "wddjq":
                MyCouponActivity.start(activity, true);
                break;
            case "yxncy":
                // Same login gate as yxsw, written with an early return.
                if (!UserManager.getInstance().isLogin()) {
                    LoginActivity.start(activity);
                    return;
                }
                ClosedBetaActivity.start(activity);
                break;
            case "index":
                // finish() only schedules the close, so this activity can still start MainActivity
                // right after.
                activity.finish();
                ActivityNavigator.startActivity(activity, MainActivity.class);
                break;
            default:
                try {
                    // The code is resolved with Class.forName. A missing class or a failed start
                    // is printed and ignored.
                    Intent intent = new Intent(activity, Class.forName(activityName));
                    ActivityNavigator.startIntent(activity, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @JavascriptInterface
    public void showActivityAd(final int actionId) {
        // PopupAdManager receives the id unchanged as the position to show.
        PopupAdManager.getInstance().showAtPosition(activity, actionId);
    }

    @JavascriptInterface
    public void showActivityByAction(String string) {
        // Posts to the main looper so parsing and routing run on the UI thread, not the JavaScript
        // thread.
        new Handler(Looper.getMainLooper()).post(() -> jumpToAction(string));
    }

    @JavascriptInterface
    public void showPlatformIntroduced(String videoUrl) {
        BeanGame.VideoBean videoBean = new BeanGame.VideoBean();
        videoBean.setTitle(activity.getString(R.string.platform_introduction));
        videoBean.setUrl(videoUrl);
        VideoPlayerActivity.start(activity, null, videoBean, true);
    }

    @JavascriptInterface
    public void showVideoAd(int rewardType) {
    }

    @JavascriptInterface
    public void startDownload(String json) {
        try {
            // Unlike downloadGame, the game is parsed with Gson and passed straight to
            // DownloadManager, with no hidden button and no state check.
            BeanGame game = GsonHolder.getGson().fromJson(json, BeanGame.class);
            DownloadManager.getInstance().download(activity, game);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void submitTrackingPayment(String amount, String gmCurrency, String orderNum, float moneySum) {
        // Forwarded only when tracking is enabled in AppSettings; otherwise the call is dropped.
        if (AppSettings.getInstance().isTrackingEnabled()) {
            SdkBootstrap.getInstance().trackPayment(amount, gmCurrency, orderNum, moneySum);
        }
    }

    @JavascriptInterface
    public void takeCoupon(final String json, final int contentType) {
        // Parses the coupon with fastjson on the UI thread and asks CommonUtils2 to claim it.
        // Parse errors are printed, and claim failures are ignored.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JBeanAllCoupon.DataBean.BeanAllCoupon coupon = JSON.parseObject(json, JBeanAllCoupon.DataBean.BeanAllCoupon.class);
                    CommonUtils2.INSTANCE.takeCoupon(getActivity(JsBridge.this), coupon, contentType, false, true, new CommonUtils2.CouponCallback() {
                        @Override
                        public void onFailure(int i, @Nullable String s) {
                        }

                        @Override
                        public void onSuccess(@Nullable JBeanAllCoupon.DataBean.BeanAllCoupon coupon, @Nullable String s) {
                            // A non-empty message is shown as a toast.
                            if (!TextUtils.isEmpty(s)) {
                                ToastUtils.show(getActivity(JsBridge.this), s);
                            }
                            // When a coupon comes back, the page's onResume() is called to refresh
                            // it, and AdManager.openAd is called with 4 for the coupon's game.
                            if (coupon != null) {
                                if (getWebView(JsBridge.this) != null) {
                                    getWebView(JsBridge.this).loadUrl("javascript:onResume()");
                                }
                                AdManager.getInstance().openAd(getActivity(JsBridge.this), 4, coupon.getGame(), "", true);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void takeGift(final String json, final int contentType) {
        // Same flow as takeCoupon for a gift card. Success with a card only refreshes the page
        // through onResume(); there is no toast and no ad.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    BeanCard card = JSON.parseObject(json, BeanCard.class);
                    CommonUtils2.INSTANCE.takeCard(getActivity(JsBridge.this), card, contentType, new CommonUtils2.CardCallback() {
                        @Override
                        public void onFailure(int i, @Nullable String s) {
                        }

                        @Override
                        public void onSuccess(@Nullable BeanCard card, @Nullable String o) {
                            if (card != null && getWebView(JsBridge.this) != null) {
                                getWebView(JsBridge.this).loadUrl("javascript:onResume()");
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void verifySuccess(String accountID, String token) {
        // Ignored when this bridge was built without a listener.
        if (null != verifyListener) {
            verifyListener.onVerifySuccess(accountID, token);
        }
    }

    @JavascriptInterface
    public void viewImage(String url) {
        ImageViewerActivity.start(activity, null, url);
    }

    @JavascriptInterface
    public void wxOAuth2() {
        // The login starts before the listener check, so a repeated call starts another login
        // while keeping the existing listener.
        WxAuthManager.getInstance().login(activity);
        if (wxSubscription == null) {
            // WxAuthConsumer passes the returned code to the page and then removes this
            // subscription itself.
            wxSubscription = RxBus.getDefault().toObservable(WxLoginEvent.class).subscribe(new WxAuthConsumer(this));
        }
    }

    /**
     * Host hooks for a verification page. onVerifySuccess receives the account id and the token
     * from verifySuccess; onClose is triggered by closeVerifyDialog.
     */
    public interface VerifyListener {
        void onVerifySuccess(String accountID, String ticket);

        void onClose();
    }
}
