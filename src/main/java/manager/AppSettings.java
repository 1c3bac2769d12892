/*
 * Keeps the server-issued configuration as one JsonObject, cached in memory and saved as text in
 * the app_settings SharedPreferences file, with local boolean flags stored in the same file.
 * saveConfig replaces and persists the object, and config() loads it lazily from preferences on
 * first read. Getters read keys through small typed helpers (str, num, flag, bean, list), which
 * turn a missing, null or malformed value into a default instead of throwing. Several public
 * getters are plain aliases that return another getter's value.
 */
package manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.a3733.gamebox.app.App;
import com.a3733.gamebox.bean.BeanConfigCardTab;
import com.a3733.gamebox.bean.BeanConfigKefu;
import com.a3733.gamebox.bean.BeanConfigRankingTab;
import com.a3733.gamebox.bean.BeanStyleData;
import com.a3733.gamebox.bean.DefaultSearchBean;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings: the configuration the server hands out (kept as JSON in SharedPreferences
 * by saveConfig, so it holds across starts) and the local flags the screens set.
 */
public class AppSettings {

    private static final String PREFS = "app_settings";
    private static final String KEY_CONFIG = "config";

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AppSettings instance;

    private final Gson gson = new Gson();
    /**
     * Null until the first read or save. After that it is never null, because every assignment
     * falls back to an empty object.
     */
    private JsonObject config;

    public static AppSettings getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = new AppSettings();
                }
            }
        }
        return instance;
    }

    public static AppSettings instance() {
        return getInstance();
    }

    private SharedPreferences sp() {
        // Reads App.app on each call, so the application object must be set before any setting is
        // read or written.
        return App.app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Stores the configuration the server returned (any bean or JSON text). */
    public synchronized void saveConfig(Object data) {
        // A String is parsed as JSON text and anything else is turned into a tree by Gson. Text
        // that is not valid JSON makes parseString throw before the cached config is touched.
        JsonElement json = data instanceof String ? JsonParser.parseString((String) data) : gson.toJsonTree(data);
        // A non-object result, such as an array or a null argument (which Gson turns into
        // JsonNull), resets the config to an empty object, so every getter then returns its
        // default.
        config = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        // The in-memory config is already updated, so reads made right after see the new values
        // while apply writes to disk in the background.
        sp().edit().putString(KEY_CONFIG, config.toString()).apply();
    }

    private synchronized JsonObject config() {
        // Synchronized with saveConfig on the same instance, so a save and a first lazy load
        // cannot interleave.
        if (config == null) {
            String json = sp().getString(KEY_CONFIG, null);
            try {
                // Missing or empty text gives an empty object, and unparsable text is caught below
                // and also gives one, so a corrupt stored value never makes a getter throw.
                JsonElement e = TextUtils.isEmpty(json) ? null : JsonParser.parseString(json);
                config = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (Exception ex) {
                config = new JsonObject();
            }
        }
        return config;
    }

    private JsonElement value(String key) {
        JsonElement e = config().get(key);
        // An explicit JSON null is treated like a missing key, so each typed helper has a single
        // absent case to handle.
        return e == null || e.isJsonNull() ? null : e;
    }

    private String str(String key) {
        JsonElement e = value(key);
        // Objects and arrays give an empty string rather than their JSON text. Numbers and
        // booleans come back in string form, for example 5 gives "5".
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private int num(String key, int def) {
        JsonElement e = value(key);
        try {
            // A numeric string such as "3" gives 3. A non-numeric string like "abc", or an object,
            // makes getAsInt throw, and the catch returns def.
            return e == null ? def : e.getAsInt();
        } catch (Exception ex) {
            return def;
        }
    }

    private boolean flag(String key, boolean def) {
        JsonElement e = value(key);
        if (e == null || !e.isJsonPrimitive()) {
            return def;
        }
        // A real JSON boolean is used directly. Otherwise the value is read as a number and only
        // exactly 1 counts as true: 1 gives true, while 0 or 2 give false. A non-numeric string
        // falls back to def, because num then returns 1 or 0 to match def.
        if (e.getAsJsonPrimitive().isBoolean()) {
            return e.getAsBoolean();
        }
        return num(key, def ? 1 : 0) == 1;
    }

    private <T> T bean(String key, Class<T> type) {
        JsonElement e = value(key);
        try {
            // A value that does not match the bean's fields makes Gson throw, which gives null
            // just as a missing key does.
            return e == null ? null : gson.fromJson(e, type);
        } catch (Exception ex) {
            return null;
        }
    }

    private <T> List<T> list(String key, Type type) {
        JsonElement e = value(key);
        List<T> list = null;
        try {
            // A non-array value gives null here, and so does a failed conversion that leaves list
            // unset. Either way the caller gets a new empty ArrayList, never null.
            list = e == null || !e.isJsonArray() ? null : gson.fromJson(e, type);
        } catch (Exception ignored) {
        }
        return list == null ? new ArrayList<>() : list;
    }

    // Server configuration

    public String getContactUrl() {
        // Like every getter built on str, this returns an empty string when the key is missing,
        // null or not a primitive.
        return str("contact_url");
    }

    public String getCustomerServiceUrl() {
        return str("customer_service_url");
    }

    public String getFeedbackUrl() {
        return str("feedback_url");
    }

    public String getHmyVipUrl() {
        return str("hmy_vip_url");
    }

    public String getAuthSdkInfo() {
        return str("auth_sdk_info");
    }

    public String getMiuiDownloadTip() {
        return str("miui_download_tip");
    }

    public String getTipMessage() {
        return str("tip_message");
    }

    public String getGoldLootUrl() {
        return str("gold_loot_url");
    }

    public boolean isGuideEnabled() {
        // Through flag, these switches accept either a JSON boolean or the numbers 1 and 0.
        return flag("guide_enabled", false);
    }

    public String getFloatEntryImage() {
        return str("float_entry_img");
    }

    public String getTopBarBg() {
        return str("top_bar_bg");
    }

    public boolean isTopBarDark() {
        return flag("top_bar_dark", false);
    }

    public int getAccelerateSwitch() {
        // Returns 0 when accelerate_switch is missing or not a number.
        return num("accelerate_switch", 0);
    }

    public String getAccelerateText() {
        return str("accelerate_text");
    }

    public String accelerateName() {
        return getAccelerateText();
    }

    public String getAccelerateDiscount() {
        return str("accelerate_discount");
    }

    public boolean isHwChannel() {
        return flag("is_hw_channel", false);
    }

    public boolean isHwLogin() {
        return flag("hw_login", false);
    }

    public boolean isHwLoginEnabled() {
        return isHwLogin();
    }

    public boolean isThirdLoginEnabled() {
        // Defaults to true, so third-party login stays on when the config lacks the key.
        return flag("third_login", true);
    }

    public boolean isVisitorEnabled() {
        return flag("visitor_enabled", false);
    }

    public int getH5Mode() {
        return num("h5_mode", 0);
    }

    public int getH5ButtonType() {
        return getH5Mode();
    }

    public int getDownloadRestriction() {
        return num("download_restriction", 0);
    }

    public boolean isCouponEnabled() {
        return flag("coupon_enabled", true);
    }

    public boolean isShowCoupon() {
        return isCouponEnabled();
    }

    public boolean isShowCouponEntry() {
        return isCouponEnabled();
    }

    public boolean isVipHidden() {
        return flag("vip_hidden", false);
    }

    public boolean isVipPriceHidden() {
        return isVipHidden();
    }

    public boolean isShareEnabled() {
        return flag("share_enabled", true);
    }

    public boolean isGiftMode() {
        return flag("gift_mode", false);
    }

    public boolean isLightTheme() {
        return flag("light_theme", false);
    }

    public boolean isWhiteTheme() {
        return isLightTheme();
    }

    public boolean isFunctionHidden() {
        return flag("function_hidden", false);
    }

    public boolean isGoldTabHidden() {
        return flag("gold_tab_hidden", false);
    }

    public boolean isRebateHidden() {
        return flag("rebate_hidden", false);
    }

    public boolean isHideRebate() {
        return isRebateHidden();
    }

    public boolean isRecycleHidden() {
        return flag("recycle_hidden", false);
    }

    public boolean isInviteHidden() {
        return flag("invite_hidden", false);
    }

    public boolean isShowInviteFriend() {
        // Inverts invite_hidden, so a missing key means the invite entry is shown.
        return !isInviteHidden();
    }

    public boolean isShowLegalItems() {
        return flag("show_legal_items", true);
    }

    public boolean isSafeMode() {
        return flag("safe_mode", false);
    }

    public boolean isTrackingEnabled() {
        return flag("tracking_enabled", false);
    }

    public boolean isSyncEnabled() {
        return flag("sync_enabled", false);
    }

    public boolean isSyncRequired() {
        return flag("sync_required", false);
    }

    public boolean isTimeLimitWelfareOpen() {
        return flag("time_limit_welfare", false);
    }

    public boolean isNavAngleEnabled() {
        return flag("nav_angle_enabled", false);
    }

    public List<JBeanIndexExtra.NavAngleBean> getNavAngleList() {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds NavAngleBean items instead of maps.
        return list("nav_angle", new TypeToken<List<JBeanIndexExtra.NavAngleBean>>() {
        }.getType());
    }

    public List<DefaultSearchBean> getSearchHintList() {
        return list("search_hint", new TypeToken<List<DefaultSearchBean>>() {
        }.getType());
    }

    public List<BeanConfigRankingTab> getRankingTabs(Context context) {
        return list("ranking_tabs", new TypeToken<List<BeanConfigRankingTab>>() {
        }.getType());
    }

    public List<BeanConfigCardTab> getCardTabs(Context context) {
        return list("card_tabs", new TypeToken<List<BeanConfigCardTab>>() {
        }.getType());
    }

    public BeanStyleData getStyleData() {
        return bean("style_data", BeanStyleData.class);
    }

    public BeanConfigKefu getKefuConfig() {
        BeanConfigKefu kefu = bean("kefu", BeanConfigKefu.class);
        // Never returns null: a missing or unreadable kefu entry yields a fresh default bean.
        return kefu == null ? new BeanConfigKefu() : kefu;
    }

    public BeanConfigKefu getConfig() {
        return getKefuConfig();
    }

    public BeanConfigKefu getUser() {
        return getKefuConfig();
    }

    public LoginConfig getLoginConfig() {
        // Same fallback as getKefuConfig: a missing or malformed login_config yields a new
        // LoginConfig whose fields are null.
        LoginConfig loginConfig = bean("login_config", LoginConfig.class);
        return loginConfig == null ? new LoginConfig() : loginConfig;
    }

    // Local flags

    private boolean local(String key, boolean def) {
        // Local flags share the preferences file with the config text but use their own keys, and
        // saveConfig writes only KEY_CONFIG.
        return sp().getBoolean(key, def);
    }

    private void setLocal(String key, boolean value) {
        // SharedPreferences updates its memory copy at once, so a later local read sees the value
        // before the disk write finishes.
        sp().edit().putBoolean(key, value).apply();
    }

    public void setMainStarted(boolean started) {
        setLocal("main_started", started);
    }

    public void setCouponChanged(boolean changed) {
        setLocal("coupon_changed", changed);
    }

    public boolean isCouponRedPoint() {
        return local("coupon_red_point", false);
    }

    public void setCouponRedPoint(boolean show) {
        setLocal("coupon_red_point", show);
    }

    public void setHasNewCoupon(boolean hasNew) {
        setLocal("has_new_coupon", hasNew);
    }

    public void setCouponTipShowing(boolean showing) {
        setLocal("coupon_tip_showing", showing);
    }

    public void setCouponTipEnabled(boolean enabled) {
        setLocal("coupon_tip_enabled", enabled);
    }

    public boolean isTimeLimitWelfareNew() {
        // Defaults to true, so the welfare entry counts as new until false is stored.
        return local("time_limit_welfare_new", true);
    }

    public void setTimeLimitWelfareNew(boolean isNew) {
        setLocal("time_limit_welfare_new", isNew);
    }

    public void setRedPointVisible(boolean visible) {
        setLocal("profile_red_point", visible);
    }

    public boolean hasProfileRedPoint() {
        return local("profile_red_point", false);
    }

    public boolean isShowRedDot() {
        return hasProfileRedPoint();
    }

    public void setRead(boolean read) {
        setLocal("msg_read", read);
    }

    public void setReplyRead(boolean read) {
        setLocal("reply_read", read);
    }

    public void setFeedbackRead(boolean read) {
        setLocal("feedback_read", read);
    }

    public void setInformRead(boolean read) {
        setLocal("inform_read", read);
    }

    public boolean hasUnreadMessage() {
        // Each read flag defaults to true, so with nothing stored there is no unread message. Any
        // single flag stored as false makes this true.
        return !local("msg_read", true) || !local("reply_read", true)
                || !local("feedback_read", true) || !local("inform_read", true);
    }

    /** The notes the login screen shows: the text to copy and the message of the notice. */
    public static class LoginConfig {

        /**
         * Field names match the JSON keys inside login_config, because Gson maps fields by name.
         */
        public String cope_text;
        public String msg;

        public String getCopeText() {
            return cope_text;
        }

        public String getMsg() {
            return msg;
        }
    }
}
