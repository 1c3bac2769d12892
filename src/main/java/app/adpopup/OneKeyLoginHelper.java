/*
 * Wraps the phone-number auth SDK's PhoneNumberAuthHelper in a process-wide singleton for one-tap
 * login. initAuth must run first: it builds the SDK helper with one token listener and sets the
 * SDK info, and until it succeeds startLogin and isEnvUnavailable report that one-tap login is
 * unavailable. startLogin stores the caller's LoginCallback, shows a loading dialog, configures
 * the auth page and then requests a token. The listener parses each SDK result on the main thread
 * and reports through the stored callback, where onResult(true) means the caller should offer
 * another login method. useLongTimeout, set once a switch-needed code arrives, raises later
 * timeouts from 1000 to 5000 ms.
 */
package app.adpopup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.ClickUtils;
import util.DensityUtil;
import util.LoadingDialogUtil;
import util.LogUtils2;
import util.ToastUtils;

import manager.AppSettings;
import manager.UserManager;

import app.api.ApiEndpoints2.H5PageUrls;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.dialog.UserPrivacyDialog;
import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import util.PermissionUtils;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * 一键登录的帮助类
 *
 */
public class OneKeyLoginHelper {

    public static final String TAG = "a0";

    //阿里云返回数据中定义的登录的code
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_NO_SIM_ERROR = "600001";
    /**
     * If a success string contains this code, useLongTimeout is set, and that code's result then
     * returns without calling back or closing the page.
     */
    public static final String CODE_SWITCH_NEEDED = "600024";

    /**
     * onTokenFailed treats this code like CODE_SUCCESS and reports onResult(false).
     */
    public static final String CODE_FALLBACK = "700000";

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    /**
     * Stays null until initAuth passes its permission and SDK-info checks; every public entry
     * point checks it first.
     */
    public PhoneNumberAuthHelper authHelper;
    @SuppressLint("StaticFieldLeak")
    public volatile static OneKeyLoginHelper instance;
    /**
     * Shared by both SDK listeners and the custom button. startLogin and setCallback replace it,
     * and accelerateLogin(true) clears it.
     */
    public LoginCallback callback;

    /**
     * Only ever set to true in this class, so once the switch-needed code has been seen, all later
     * token and pre-fetch requests use 5000 ms.
     */
    public boolean useLongTimeout = false;

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    /**
     * On a successful token, onResult(false) is called before onToken.
     */
    public interface LoginCallback {
        /**
         * 授权登陆成功，获取到token
         *
         * @param oprToken 授权code
         */
        void onToken(String oprToken);

        /**
         * 一键登录流程结束时调用
         *
         * @param showUserChoosed true  表示希望用户选择其他方式登录，
         *                        false 表示不需要其他方式登录
         */
        void onResult(boolean showUserChoosed);
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet.
     */
    public static OneKeyLoginHelper getInstance() {
        if (instance == null) {
            synchronized (OneKeyLoginHelper.class) {
                if (instance == null) {
                    instance = new OneKeyLoginHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 监听授权的回调
     **/
    private TokenResultListener createTokenListener() {
        // The same listener is given both to PhoneNumberAuthHelper.getInstance and to
        // setAuthListener in initAuth.
        return new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                LogUtils2.log(TAG, "onTokenSuccess(): ret -> " + s);
                // The raw string is checked on the SDK's callback thread, before parsing, so the
                // flag is set even if parsing later fails.
                if (s != null && s.contains(CODE_SWITCH_NEEDED)) {
                    // 收到600024时，之后使用较长的超时时间
                    useLongTimeout = true;
                }
                // The work moves to the main thread because dismissing the dialog, calling back
                // and quitting the page touch the UI.
                new Handler(Looper.getMainLooper()).post(() -> {
                    closeLoading();
                    TokenRet ret;
                    try {
                        ret = JSON.parseObject(s, TokenRet.class);
                    } catch (Exception e) {
                        ret = null;
                        e.printStackTrace();
                    }
                    // If the result cannot be parsed, the callback asks for another login method,
                    // and the auth page is left open.
                    if (ret == null) {
                        if (callback != null) callback.onResult(true);
                        return;
                    } else {
                        switch (ret.getCode()) {
                            case CODE_SUCCESS:
                                String rawText = ret.getToken();//已经获取token了
                                if (callback != null) {
                                    // The callback learns that no fallback is needed before it
                                    // receives the token.
                                    callback.onResult(false);
                                    callback.onToken(rawText);
                                }
                                break;
                            // For both of these codes the lambda returns without a callback and
                            // without quitting the auth page.
                            case CODE_NO_SIM_ERROR:
                                return;
                            case CODE_SWITCH_NEEDED:
                                return;
                            default:
                                if (callback != null) callback.onResult(true);
                                break;
                        }
                    }
                    // Reached only after the success case or the default case.
                    authHelper.quitLoginPage();
                });
            }

            @Override
            public void onTokenFailed(String s) {
                LogUtils2.log(TAG, "onTokenFailed(): ret -> " + s);
                new Handler(Looper.getMainLooper()).post(() -> {
                    closeLoading();
                    TokenRet ret = null;
                    try {
                        ret = JSON.parseObject(s, TokenRet.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (ret == null) {
                        if (callback != null) callback.onResult(true);
                        return;
                    }

                    // For example, a failure whose code is "700000" reports onResult(false) and so
                    // offers no fallback.
                    if (CODE_SUCCESS.equals(ret.getCode()) || CODE_FALLBACK.equals(ret.getCode())) {
                        if (callback != null) callback.onResult(false);
                    } else {
                        if (callback != null) {
                            // For any other code, a fallback is requested only when no user is
                            // logged in; a logged-in user gets onResult(false).
                            boolean isLogin = UserManager.getInstance().isLoggedIn();
                            callback.onResult(!isLogin);
                        }
                    }
                    authHelper.hideLoginLoading();
                    authHelper.quitLoginPage();
                });
            }
        };
    }


    /**
     * 判断当前环境是否不支持一键登录
     *
     * @return true 不支持一键登录（包括未初始化）；false 支持一键登录
     */
    public boolean isEnvUnavailable(Activity context) {
        // The context argument is not used; the check relies only on authHelper and the SDK's own
        // environment check.
        if (authHelper == null) return true;
        return !authHelper.checkEnvAvailable();
    }

    /**
     * @param context 授权页面所在的Activity
     */
    public void startLogin(Activity context, final LoginCallback callback) {
        // The callback is stored before the early returns, so later SDK events still reach this
        // caller.
        this.callback = callback;
        if (authHelper == null) {
            if (callback != null) callback.onResult(true);
            return;
        }

        //不支持一键登录使用手动登录
        if (isEnvUnavailable(context)) {
            if (this.callback != null) callback.onResult(true);
            return;
        }
        // The order matters: the loading dialog and the page UI are set before the token request
        // opens the auth page.
        LoadingDialogUtil.show(context);
        configureLoginUi(context);
        requestToken(context);
    }

    private void configureLoginUi(Activity context) {
        if (authHelper == null) return;
        //先清除之前的配置(包含了自定义 XML和View)
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        //从XML布局添加自定义按钮
        TextView textView = (TextView) View.inflate(context, R.layout.one_key_other_way_login, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The button is centred horizontally, 320 dp below the top of its parent.
        params.setMargins(0, DensityUtil.dp2px(320), 0, 0);
        textView.setLayoutParams(params);

        // The "other way" button closes loading and quits the page, then asks for a fallback. A
        // second click within 500 ms is ignored, but the loading dialog is still closed.
        authHelper.addAuthRegistViewConfig("login_other_way", new AuthRegisterViewConfig.Builder()
                .setView(textView)
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        closeLoading();
                        if (ClickUtils.isFastClick(500)) return;
                        authHelper.quitLoginPage();
                        //点击了授权页面中的"其他方式登录"按钮
                        if (callback != null) callback.onResult(true);
                    }
                }).build());

        //Android 8.0 (API 26) 使用单独的屏幕方向
        int sdkInt = Build.VERSION.SDK_INT;
        int or = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Only API 26 uses SCREEN_ORIENTATION_BEHIND; every other level uses sensor portrait.
        if (sdkInt == 26) or = ActivityInfo.SCREEN_ORIENTATION_BEHIND;

        int colorPrimary = context.getResources().getColor(com.mobile.auth.R.color.colorPrimary);
        int white = context.getResources().getColor(R.color.white);
        int black = context.getResources().getColor(R.color.black);
        int grey666 = context.getResources().getColor(R.color.trade_grey666);
        int blue = context.getResources().getColor(R.color.privacy_blue);

        // The number, slogan and login button are stacked at Y offsets 160, 210 and 270.
        // setPrivacyState(false) leaves the agreement checkbox unticked, so the user must tick it
        // or accept the privacy dialog.
        AuthUIConfig.Builder builder = new AuthUIConfig.Builder()
                .setStatusBarColor(white)
                .setLightColor(true)
                .setWebViewStatusBarColor(white)

                .setNavColor(white)
                .setNavText(context.getString(R.string.one_click_login_with_local_number))
                .setNavTextColor(black)
                .setNavTextSize(18)
                .setNavReturnImgPath("icon_left")
                .setNavReturnImgWidth(DensityUtil.dp2px(10))
                .setNavReturnImgHeight(DensityUtil.dp2px(10))

                .setWebNavColor(white)
                .setWebNavTextColor(black)
                .setWebNavTextSize(18)
                .setWebNavReturnImgPath("icon_left")

                .setLogoHidden(true)
                .setLogoScaleType(ImageView.ScaleType.FIT_XY)

                //手机号码显示样式配置
                .setNumberColor(black)
                .setNumberSize(32)
                .setNumberLayoutGravity(Gravity.CENTER_HORIZONTAL)
                .setNumFieldOffsetY(160)

                //添加品牌标记
                .setSloganTextSize(12)
                .setSloganTextColor(context.getResources().getColor(R.color.text_333))
                .setSloganOffsetY(210)
                .setSloganText("未注册手机号通过验证将自动注册")

                //登录按钮显示文字配置
                .setLogBtnText(context.getString(R.string.one_click_login_with_local_number))
                .setLogBtnTextSize(16)
                .setLogBtnTextColor(context.getResources().getColor(R.color.white))
                .setLogBtnBackgroundPath("one_key_login_btn_bg")
                .setLogBtnOffsetY(270)
                .setLogBtnLayoutGravity(Gravity.CENTER_HORIZONTAL)

                //隐藏切换按钮
                .setSwitchAccHidden(true)
                .setAppPrivacyOne(context.getString(R.string.user_agreement_2),
                        H5PageUrls.agreementUrl())
                .setAppPrivacyTwo(context.getString(R.string.privacy_policy_2),
                        H5PageUrls.privacyUrl())

                //隐私协议的配置
                .setPrivacyTextSize(12)
                .setAppPrivacyColor(grey666, colorPrimary)
                .setCheckBoxHeight(14)
                .setCheckBoxWidth(14)
                .setCheckedImgPath("ic_login_checked")
                .setUncheckedImgPath("ic_login_check_normal")
                .setPrivacyOffsetY_B(DensityUtil.dp2px(15))
                .setPrivacyState(false)
                .setPrivacyMargin(DensityUtil.dp2px(10))
                .setCheckboxHidden(false)
                .setLogBtnToastHidden(true)
                //隐私栏 前后文字说明
                 .setPrivacyBefore(context.getString(R.string.login_means_consent))
                 .setPrivacyEnd(context.getString(R.string.authorization_to_obtain_local_number))
                 .setVendorPrivacyPrefix("《")
                 .setVendorPrivacySuffix("》")
                .setPageBackgroundPath(null)
                .setScreenOrientation(or);
        // The config must be applied before requestToken opens the page for it to take effect.
        AuthUIConfig authUIConfig = builder.create();
        authHelper.setAuthUIConfig(authUIConfig);

    }


    // 1-初始化 接口调用
    public void initAuth(Activity context) {
        // Returning early here leaves authHelper null, so startLogin will immediately report
        // onResult(true).
        if (PermissionUtils.lacksPermissions(context, null)) return;
        String info = AppSettings.getInstance().getAuthSdkInfo();
        if (TextUtils.isEmpty(info)) return;

        TokenResultListener mTokenListener = createTokenListener();
        authHelper = PhoneNumberAuthHelper.getInstance(context, mTokenListener);//初始化对象

        // 设置授权页监听
        authHelper.setAuthListener(mTokenListener);

        //关闭SDK日志
        authHelper.getReporter().setLoggerEnable(false);
        authHelper.setAuthSDKInfo(info);
        //检测当前环境是否支持一键登录
        authHelper.checkEnvAvailable(2);

        authHelper.expandAuthPageCheckedScope(true);

        /*
         * 设置自定义的UI控件的点击监听
         */
        authHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                LogUtils2.log(TAG, "OnUIControlClick:code=" + code + ", jsonString=" + (jsonObj == null ? "" : jsonObj));
                JSONObject object = null;
                try {
                    // An empty payload gives a null object, while a payload that fails to parse
                    // gives an empty object; with an empty object optBoolean returns false, so the
                    // privacy prompt is shown.
                    object = TextUtils.isEmpty(jsonObj) ? null : new JSONObject(jsonObj);
                } catch (Exception e) {
                    object = new JSONObject();
                }

                switch (code) {
                    // When the control code is "700002" and isChecked is false, the privacy prompt
                    // is shown instead of proceeding.
                    case "700002":
                        if (!object.optBoolean("isChecked")) showPrivacyAgreement(context);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * 请求token
     */
    private void requestToken(Context context) {
        // For example, before any switch-needed code the timeout is 1000 ms; after one it is 5000
        // ms.
        int timeout = useLongTimeout ? 5000 : 1000;
        authHelper.getLoginToken(context, timeout);
    }

    //关闭加载框
    private void closeLoading() {
        // Errors from dismissing are printed, not thrown, because this runs from several callbacks
        // where the dialog may already be gone.
        try {
            LoadingDialogUtil.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出隐私协议的示意对话框
     */
    private void showPrivacyAgreement(Context context) {
        // A quick repeat tap is ignored so that two privacy dialogs do not stack.
        if (ClickUtils.isFastClick()) return;

        String warnInfo;
        Context top = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (top instanceof LoginAuthActivity) {
            try {
                LoginAuthActivity activity = (LoginAuthActivity) top;
                // Reads the SDK activity's private mVendorProtocol and mVendorClick fields by
                // reflection and passes their string values to UserPrivacyDialog. Any failure
                // drops to the toast below.
                Class<?> authActivity = Class.forName("com.mobile.auth.gatewayauth.LoginAuthActivity");

                Field vendorClick = authActivity.getDeclaredField("mVendorClick");
                Field vendorProtocol = authActivity.getDeclaredField("mVendorProtocol");
                vendorClick.setAccessible(true);
                vendorProtocol.setAccessible(true);

                String protocol = String.valueOf(vendorProtocol.get(activity));
                String click = String.valueOf(vendorClick.get(activity));

                LogUtils2.log(TAG, "LoginAuthActivity: mProtocol -> " + protocol + " mVendorClick ->" + click);

                // Access is turned off again once both values have been read.
                vendorClick.setAccessible(false);
                vendorProtocol.setAccessible(false);

                UserPrivacyDialog udp = new UserPrivacyDialog(activity, protocol, click);
                udp.setOnUserChoose(new UserPrivacyDialog.OnUserChooseListener() {
                    @Override
                    public void onChoose(boolean isAgree) {
                        // Agreeing ticks the SDK's protocol checkbox; declining leaves it unticked
                        // and does nothing else.
                        if (isAgree) {
                            if (authHelper != null) {
                                authHelper.setProtocolChecked(true);
                            }
                        }
                    }
                });
                udp.show();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                // The toast text is taken from the top activity when reflection fails, and from
                // the passed context when the SDK page is not on top.
                warnInfo = top.getString(R.string.please_agree_to_the_terms_of_service);
            }
        } else {
            warnInfo = context.getString(R.string.please_agree_to_the_terms_of_service);
        }
        //通过toast进行提示
        ToastUtils.show(context, warnInfo);
    }

    /**
     * 一键登录提前加载
     *
     * @param moreThanOnce 为true时先清除当前回调
     */
    public void accelerateLogin(boolean moreThanOnce) {
        // With moreThanOnce set, results that arrive later are not sent to the previous caller
        // until startLogin or setCallback sets a new callback. This happens even when authHelper
        // is null.
        if (moreThanOnce) callback = null;
        if (authHelper == null) return;
        // Pre-fetch uses the same 1000 or 5000 ms rule; both outcomes only log and dismiss the
        // loading dialog on the main thread.
        authHelper.accelerateLoginPage(useLongTimeout ? 5000 : 1000, new PreLoginResultListener() {

            @Override
            public void onTokenFailed(String vendor, String ret) {
                LogUtils2.log(TAG, "预取号失败: vendor -> " + vendor + ", ret -> " + ret);
                new Handler(Looper.getMainLooper()).post(() -> {
                    closeLoading();
                });
            }

            @Override
            public void onTokenSuccess(String vendor) {
                LogUtils2.log(TAG, "预取号成功: vendor -> " + vendor);
                new Handler(Looper.getMainLooper()).post(() -> {
                    closeLoading();
                });
            }
        });
    }

}
