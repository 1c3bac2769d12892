package manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.a3733.gamebox.app.App;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.api.ApiCallback;
import app.api.ApiManager;
import bus.RxBus;

/**
 * Keeps the signed-in user and its token across starts (SharedPreferences, the user as JSON) and
 * runs the sign-in, registration and sign-out flows.
 */
public class UserManager {

    public static final int REQUEST_CODE_LOGIN = 1001;

    private static final String PREFS = "user_manager";
    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SYNC_DATA = "sync_data";

    private static volatile UserManager instance;

    private final Gson gson = new Gson();
    private BeanUser user;
    private String token;
    private boolean loaded;
    private LoginCallback pendingLoginCallback;

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public static UserManager instance() {
        return getInstance();
    }

    public boolean isVip() {
        return isSvip();
    }

    private SharedPreferences prefs() {
        return App.app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        SharedPreferences sp = prefs();
        String json = sp.getString(KEY_USER, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                user = gson.fromJson(json, BeanUser.class);
            } catch (Exception e) {
                user = null;
            }
        }
        token = sp.getString(KEY_TOKEN, null);
    }

    public BeanUser getUser() {
        load();
        return user;
    }

    public BeanUser getLoginUser() {
        return getUser();
    }

    public boolean isLogin() {
        load();
        return user != null && !TextUtils.isEmpty(token);
    }

    public boolean isLogined() {
        return isLogin();
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public String getToken() {
        load();
        return token;
    }

    public String getUserId() {
        BeanUser u = getUser();
        return u == null ? null : u.getUserId();
    }

    public String getUsername() {
        BeanUser u = getUser();
        return u == null ? null : u.getUsername();
    }

    public String getAccount() {
        return getUsername();
    }

    public String getPhone() {
        BeanUser u = getUser();
        return u == null ? null : u.getMobile();
    }

    public String getSafePhone() {
        String phone = getPhone();
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public boolean isSvip() {
        BeanUser u = getUser();
        return u != null && u.getIsSvip();
    }

    public boolean isAdFree() {
        return getInt("is_ad_free") == 1;
    }

    public void setHmyVip(boolean hmyVip) {
        putField("is_hmy_vip", hmyVip ? 1 : 0);
    }

    public boolean isAdmin() {
        return getInt("is_admin") == 1;
    }

    public boolean isTester() {
        return getInt("is_tester") == 1;
    }

    public boolean canDebug() {
        return isTester() || isAdmin();
    }

    public boolean isDebugUser() {
        return canDebug();
    }

    public int getCodeType() {
        return getInt("code_type");
    }

    public int getAccountType() {
        return getInt("account_type");
    }

    public List<BeanAction> getDynamicItems() {
        List<BeanAction> list = new ArrayList<>();
        JsonObject json = userJson();
        JsonElement items = json == null ? null : json.get("dynamic_items");
        if (items != null && items.isJsonArray()) {
            for (JsonElement item : items.getAsJsonArray()) {
                list.add(gson.fromJson(item, BeanAction.class));
            }
        }
        return list;
    }

    public void setUser(BeanUser newUser) {
        load();
        boolean wasLogin = isLogin();
        saveUser(newUser);
        RxBus.getDefault().post(new RefreshEvent());
        if (newUser != null) {
            if (!wasLogin) {
                RxBus.getDefault().post(new LoginEvent(newUser));
            }
            LoginCallback callback = pendingLoginCallback;
            pendingLoginCallback = null;
            if (callback != null) {
                callback.dispatch(newUser);
            }
        }
    }

    public synchronized void saveUser(BeanUser newUser) {
        load();
        user = newUser;
        if (newUser != null && !TextUtils.isEmpty(newUser.getToken())) {
            token = newUser.getToken();
        }
        SharedPreferences.Editor editor = prefs().edit();
        if (newUser == null) {
            token = null;
            editor.remove(KEY_USER).remove(KEY_TOKEN).remove(KEY_SYNC_DATA);
        } else {
            editor.putString(KEY_USER, gson.toJson(newUser)).putString(KEY_TOKEN, token);
        }
        editor.apply();
    }

    /** A copy of the signed-in user with the fields of the given payload laid over it. */
    public BeanUser buildUser(Object data) {
        JsonObject json = userJson();
        if (json == null) {
            json = new JsonObject();
        }
        if (data != null) {
            JsonElement extra = gson.toJsonTree(data);
            if (extra.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : extra.getAsJsonObject().entrySet()) {
                    json.add(e.getKey(), e.getValue());
                }
            }
        }
        return gson.fromJson(json, BeanUser.class);
    }

    public BeanUser updateUser(Object data) {
        if (!isLogin()) {
            return getUser();
        }
        BeanUser merged = buildUser(data);
        saveUser(merged);
        return merged;
    }

    public BeanUser updateBalance(Object data) {
        return updateUser(data);
    }

    public void setGold(int gold) {
        BeanUser u = getUser();
        if (u != null) {
            u.setGold(gold);
            saveUser(u);
        }
    }

    public void updateGold(int gold) {
        setGold(gold);
    }

    public String getSyncData() {
        return prefs().getString(KEY_SYNC_DATA, null);
    }

    public void syncUserData(String data) {
        BeanUser u = getUser();
        String value = data != null ? data : (u == null ? null : gson.toJson(u));
        prefs().edit().putString(KEY_SYNC_DATA, value).apply();
    }

    public void checkLogin(Activity activity, boolean isForResult, LoginCallback callback) {
        if (isLogin()) {
            if (callback != null) {
                callback.dispatch(getUser());
            }
            return;
        }
        pendingLoginCallback = callback;
        if (activity == null) {
            return;
        }
        LoginActivity.oneKeyLogin(activity, isForResult);
    }

    public void login(Activity activity, boolean isForResult, LoginCallback callback) {
        checkLogin(activity, isForResult, callback);
    }

    public void loginByPassword(Activity activity, String account, String password, boolean savePassword, LoginCallback2 callback) {
        ApiManager.getInstance().login(activity, account, password, userCallback(null, true, callback));
    }

    public void loginByCode(Activity activity, String phone, String code, String countryCode, LoginCallback2 callback) {
        ApiManager.getInstance().registerNew(activity, phone, code, countryCode, null, userCallback(null, true, callback));
    }

    public void loginByVerifyCode(Activity activity, String phone, String code, String countryCode, LoginCallback2 callback) {
        loginByCode(activity, phone, code, countryCode, callback);
    }

    public void registerWithPhone(Activity activity, String phone, String code, String countryCode, String inviteCode,
                                  boolean login, LoginCallback2 callback) {
        ApiManager.getInstance().registerNew(activity, phone, code, countryCode, inviteCode,
                userCallback(null, login, callback));
    }

    public void registerWithUsername(Activity activity, String username, String password, boolean login, LoginCallback2 callback) {
        ApiManager.getInstance().register(activity, username, password, userCallback(null, login, callback));
    }

    public void wxBindPhone(Activity activity, String mobile, String code, String countryCode, String wxInfoId, LoginCallback2 callback) {
        ApiManager.getInstance().wxLoginBindMob(activity, mobile, code, countryCode, wxInfoId, userCallback(null, true, callback));
    }

    public void loginByToken(Activity activity, String newToken, LoginCallback2 callback) {
        if (TextUtils.isEmpty(newToken)) {
            if (callback != null) {
                callback.onFailure("token is empty");
            }
            return;
        }
        synchronized (this) {
            load();
            token = newToken;
            prefs().edit().putString(KEY_TOKEN, newToken).apply();
        }
        ApiManager.getInstance().getUserInfo(false, activity, userCallback(newToken, true, callback));
    }

    public void loginWithToken(Activity activity, String newToken, LoginCallback2 callback) {
        loginByToken(activity, newToken, callback);
    }

    public void refreshUserInfo(Activity activity, String currentToken, LoginCallback2 callback) {
        loginByToken(activity, currentToken, callback);
    }

    public void loginByUrl(Activity activity, String url, LoginCallback2 callback) {
        String urlToken = null;
        try {
            urlToken = Uri.parse(url).getQueryParameter("token");
        } catch (Exception ignored) {
        }
        loginByToken(activity, urlToken, callback);
    }

    public void logout(LogoutCallback callback) {
        saveUser(null);
        RxBus.getDefault().post(new RefreshEvent());
        if (callback != null) {
            callback.onLogout();
        }
    }

    private ApiCallback<JBeanUser> userCallback(final String knownToken, final boolean signIn, final LoginCallback2 callback) {
        return new ApiCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser bean) {
                BeanUser data = bean == null ? null : bean.getData();
                if (data == null) {
                    if (callback != null) {
                        callback.onFailure(null);
                    }
                    return;
                }
                if (knownToken != null && TextUtils.isEmpty(data.getToken())) {
                    data.setToken(knownToken);
                }
                if (signIn) {
                    setUser(data);
                }
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onNg(int code, String msg) {
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }
        };
    }

    private JsonObject userJson() {
        BeanUser u = getUser();
        if (u == null) {
            return null;
        }
        JsonElement json = gson.toJsonTree(u);
        return json.isJsonObject() ? json.getAsJsonObject() : null;
    }

    private int getInt(String field) {
        JsonObject json = userJson();
        JsonElement value = json == null ? null : json.get(field);
        try {
            return value == null || value.isJsonNull() ? 0 : value.getAsInt();
        } catch (Exception e) {
            return 0;
        }
    }

    private void putField(String field, int value) {
        JsonObject json = userJson();
        if (json == null) {
            return;
        }
        json.addProperty(field, value);
        saveUser(gson.fromJson(json, BeanUser.class));
    }

    /** Posted whenever the signed-in user changes (sign-in, refresh, sign-out). */
    public static class RefreshEvent {
    }

    /** Posted when a user signs in. */
    public static class LoginEvent {

        public final BeanUser user;

        public LoginEvent(BeanUser user) {
            this.user = user;
        }
    }

    public abstract static class LoginCallback {

        public void onLogin(BeanUser user) {
        }

        public void onSuccess(BeanUser user) {
        }

        public void onLoginSuccess(BeanUser user) {
        }

        void dispatch(BeanUser user) {
            onLogin(user);
            onSuccess(user);
            onLoginSuccess(user);
        }
    }

    public abstract static class LoginCallback2 {

        public void onSuccess(BeanUser user) {
        }

        public void onFailure(String msg) {
        }
    }

    public interface LogoutCallback {

        void onLogout();
    }
}
