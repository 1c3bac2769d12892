package manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.a3733.gamebox.app.App;
import com.a3733.gamebox.bean.BeanStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;

/**
 * Local settings of this device and its user: flags the screens set and read back across starts
 * (SharedPreferences), the device identifiers, and the web pages the app opens.
 */
public class UserManager2 {

    private static final String PREFS = "user_settings";

    private static volatile UserManager2 instance;

    private final Gson gson = new Gson();
    private String androidId;
    private String imei;
    private String oaid;
    private int appMode;

    public static UserManager2 getInstance() {
        if (instance == null) {
            synchronized (UserManager2.class) {
                if (instance == null) {
                    instance = new UserManager2();
                }
            }
        }
        return instance;
    }

    private SharedPreferences sp() {
        return App.app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    private String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    private long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    private void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    private int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    // Start-up loaders, called in this order by AppUtils.initAppConfig.

    public String getUuid() {
        return getString("uuid", null);
    }

    public void createUuid(Context context) {
        putString("uuid", UUID.randomUUID().toString());
    }

    public void initConfig() {
        appMode = getInt("app_mode", 0);
        ApiManager.getInstance().settingInit(null, new ApiCallback<JsonObject>() {
            @Override
            public void onOk(JsonObject answer) {
                AppSettings.getInstance().saveConfig(answer.get("data"));
            }
        });
    }

    public void loadChannel(Context context) {
        String channel = null;
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null) {
                Object value = meta.get("CHANNEL");
                channel = value == null ? null : String.valueOf(value);
            }
        } catch (Exception ignored) {
        }
        ChannelManager.getInstance().setChannel(channel);
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public void loadDeviceInfo(Context context) {
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        imei = getString("imei", null);
        if (TextUtils.isEmpty(imei)) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imei = tm == null ? null : tm.getDeviceId();
            } catch (Exception e) {
                imei = null;
            }
            if (!TextUtils.isEmpty(imei)) {
                putString("imei", imei);
            }
        }
        oaid = getString("oaid", "");
    }

    public void loadUserAgent(Context context) {
        String userAgent;
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
        putString("user_agent", userAgent);
    }

    public void loadLocalConfig(Context context) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null && meta.containsKey("APP_MODE")) {
                appMode = meta.getInt("APP_MODE");
                sp().edit().putInt("app_mode", appMode).apply();
            }
        } catch (Exception ignored) {
        }
    }

    public String getAndroidId() {
        return androidId == null ? "" : androidId;
    }

    public String getImei() {
        return imei == null ? "" : imei;
    }

    public String getOaid() {
        return oaid == null ? "" : oaid;
    }

    public boolean isUseEwm() {
        return getBoolean("use_ewm", false);
    }

    // App mode: 3 is the classify-page mode, 2 the collection mode of "my games".

    public int getAppMode() {
        return appMode;
    }

    public int getAppType() {
        return appMode;
    }

    public int getType() {
        return appMode;
    }

    public int getMode() {
        return appMode;
    }

    public int getAuthCheckMode() {
        return getInt("auth_check_mode", 0);
    }

    public int getAccessState() {
        return getInt("access_state", 0);
    }

    public boolean showRecommendTab() {
        return appMode != 3;
    }

    // Sign-in

    public boolean isLogin() {
        return UserManager.getInstance().isLogin();
    }

    public boolean isLogined() {
        return isRelaunchRequired();
    }

    public String getSavedUsername() {
        return getString("saved_username", "");
    }

    public String getSavedPassword() {
        return getString("saved_password", "");
    }

    /** Keeps the account name; the password is not written to the settings file, which backups can read. */
    public void setSavedAccount(String username, String password) {
        sp().edit().putString("saved_username", username).remove("saved_password").apply();
    }

    public boolean isSavePassword() {
        return getBoolean("save_password", false);
    }

    public void setSavePassword(boolean save) {
        putBoolean("save_password", save);
    }

    public void setMobile(String mobile) {
        putString("mobile", mobile);
    }

    public String getLastMobile() {
        return getString("last_mobile", "");
    }

    public void setLastMobile(String mobile) {
        putString("last_mobile", mobile);
    }

    public String getLoginPhone() {
        return getString("login_phone", "");
    }

    public void setLoginPhone(String phone) {
        putString("login_phone", phone);
    }

    public boolean isAgreed() {
        return getBoolean("agreed", false);
    }

    public boolean isRelaunchRequired() {
        return getBoolean("relaunch_required", false);
    }

    // Web pages

    public String getVipAgreementUrl() {
        return ApiEndpoints2.H5PageUrls.agreementUrl();
    }

    public String getMemberRightsUrl() {
        return ApiEndpoints2.FloatBoxUrls.svipUrl();
    }

    public String getSvipRechargeUrl() {
        return ApiEndpoints2.FloatBoxUrls.svipPayUrl();
    }

    public String getHelpUrl() {
        return ApiEndpoints2.H5PageUrls.useGuideUrl();
    }

    public String getCardUrl() {
        return ApiEndpoints2.H5PageUrls.gameCardUrl();
    }

    public String getDefaultWebUrl() {
        return ApiEndpoints2.MainPageUrls.webAppBaseUrl();
    }

    public String getUserWebUrl() {
        return ApiEndpoints2.MainPageUrls.webAppBaseUrl();
    }

    public String getWelfareUrl() {
        return ApiEndpoints2.MainPageUrls.welfareUrl();
    }

    public String getGoldUrl() {
        return ApiEndpoints2.MainPageUrls.goldCoinUrl();
    }

    public String getGoldInfo() {
        return getGoldUrl();
    }

    public String getPtbData() {
        return ApiEndpoints2.FloatBoxUrls.platCoinUrl();
    }

    public String getCardToolbarStartColor() {
        return getString("card_toolbar_start_color", "#FF6A3D");
    }

    public String getCardToolbarEndColor() {
        return getString("card_toolbar_end_color", "#FF3D3D");
    }

    public String getInviteText() {
        return getString("invite_text", "");
    }

    // Tips and flags

    public long getTimeErrorRemindTime() {
        return getLong("time_error_remind_time", 0);
    }

    public void setTimeErrorRemindTime(long time) {
        putLong("time_error_remind_time", time);
    }

    public boolean isAppListPermissionGranted() {
        return getBoolean("app_list_permission", false);
    }

    public boolean hasPackagePermission() {
        return isAppListPermissionGranted();
    }

    public boolean isPermissionRequested() {
        return getBoolean("permission_requested", false);
    }

    public void setPermissionRequested(boolean requested) {
        putBoolean("permission_requested", requested);
    }

    public boolean isSandboxUpdateDialogEnabled() {
        return getBoolean("sandbox_update_dialog", true);
    }

    public boolean isShowGuide() {
        return getBoolean("show_guide", true);
    }

    public void setShowGuide(boolean show) {
        putBoolean("show_guide", show);
    }

    public boolean hasAcceptedExtTip() {
        return getBoolean("ext_tip_accepted", false);
    }

    public long getExtTipTime() {
        return getLong("ext_tip_time", 0);
    }

    public void setInstallPermission(boolean allowed) {
        putBoolean("install_permission", allowed);
    }

    public void setInstallPermitted(boolean allowed) {
        setInstallPermission(allowed);
    }

    public boolean isSkipCloudCloseTip() {
        return getBoolean("skip_cloud_close_tip", false);
    }

    public long getMiuiTipTime() {
        return getLong("miui_tip_time", 0);
    }

    public void setMiuiTipTime(long time) {
        putLong("miui_tip_time", time);
    }

    public boolean isAutoPlay() {
        return getBoolean("auto_play", true);
    }

    public boolean isAutoPlayEnabled() {
        return isAutoPlay();
    }

    public boolean isMobileAutoPlay() {
        return getBoolean("mobile_auto_play", false);
    }

    public List<BeanStrategy> getSelectedStrategies() {
        String json = getString("selected_strategies", null);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        List<BeanStrategy> list = gson.fromJson(json, new TypeToken<List<BeanStrategy>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void setSelectedStrategies(List<BeanStrategy> list) {
        putString("selected_strategies", gson.toJson(list));
    }

    public void setExitFlag(boolean flag) {
        putBoolean("exit_flag", flag);
    }

    public void setClosedFlag(boolean flag) {
        putBoolean("closed_flag", flag);
    }

    public boolean isWelfareTipsEnabled() {
        return getBoolean("welfare_tips", true);
    }

    public void markWelfareTipsRead() {
        putBoolean("welfare_tips", false);
    }

    public void setPtbClicked(boolean clicked) {
        putBoolean("ptb_clicked", clicked);
    }

    public void setNewcomerTaskClicked(boolean clicked) {
        putBoolean("newcomer_task_clicked", clicked);
    }

    public boolean hasReceivedFirstCoupon() {
        return getBoolean("first_coupon_received", false);
    }

    public boolean isShowAutoRotateDialog() {
        return getBoolean("show_auto_rotate_dialog", true);
    }

    public void setShowAutoRotateDialog(boolean show) {
        putBoolean("show_auto_rotate_dialog", show);
    }

    public boolean isAutoRotate() {
        return getBoolean("auto_rotate", false);
    }

    public void setAutoRotate(boolean rotate) {
        putBoolean("auto_rotate", rotate);
    }

    public String getBoundGameId() {
        return getString("bound_game_id", "");
    }

    public void setBoundGameId(String id) {
        putString("bound_game_id", id);
    }

    public String getRoleId() {
        return getString("role_id", "");
    }

    public void setRoleId(String id) {
        putString("role_id", id);
    }

    public String getRoleName() {
        return getString("role_name", "");
    }

    public void setRoleName(String name) {
        putString("role_name", name);
    }

    public String getServer() {
        return getString("server", "");
    }

    public void setServer(String server) {
        putString("server", server);
    }

    public void setLastCommentTime(long time) {
        putLong("last_comment_time", time);
    }

    public boolean isPolishTipDisabled() {
        return getBoolean("polish_tip_disabled", false);
    }

    public void disablePolishTip() {
        putBoolean("polish_tip_disabled", true);
    }

    public long getPolishTipTime() {
        return getLong("polish_tip_time", 0);
    }

    public void setPolishTipTime(long time) {
        putLong("polish_tip_time", time);
    }

    public String getChannelAdDate() {
        long seconds = getLong("channel_ad_time", 0);
        if (seconds <= 0) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(seconds * 1000));
    }

    public void setChannelAdTime(long seconds) {
        putLong("channel_ad_time", seconds);
    }

    public void setClockInTipChecked(boolean checked) {
        putBoolean("clock_in_tip_checked", checked);
    }

    public void setShowGoldTurnTips(boolean show) {
        putBoolean("show_gold_turn_tips", show);
    }

    public boolean isShowGoldTurnTips() {
        return getBoolean("show_gold_turn_tips", true);
    }

    public void setShowPermissionTips(boolean show) {
        putBoolean("show_permission_tips", show);
    }

    public void setShowPickUpTip(boolean show) {
        putBoolean("show_pick_up_tip", show);
    }

    public void setPickUpTipEnabled(boolean enabled) {
        putBoolean("pick_up_tip_enabled", enabled);
    }
}
