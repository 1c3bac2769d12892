// Stands in for the AppLog analytics SDK's tracker instance (com.bytedance.applog): keeps its settings, sends nothing.
package engine;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.oneid.IDBindCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import appapi.AppLogApi;
import appapi.AppLogCallback;
import appapi.AppLogIdListener;
import appapi.DataFilterRule;
import appapi.EventConfig;
import appapi.EventRecordListener;
import appapi.EventReporter;
import appapi.IAppLogAdapter;
import appapi.ListenerFilter;
import appapi.ParamsProvider;
import appapi.ParamsTransformer;
import appapi.RequestConfig;
import appapi.StateListener;

public class AppLogApiImpl implements AppLogApi {

    /**
     * Header values set through setCustomHeader, registerHeader and setHeaderParams. Every read
     * and write locks on this object, because JSONObject has no locking of its own.
     */
    private final JSONObject headerParams = new JSONObject();
    /**
     * Filled by initWithParams and read by resolveConfigValue. getParamsMap hands out a copy of
     * it, and clearAllData empties it.
     */
    private final Map<String, String> paramsMap = new HashMap<>();
    /**
     * Classes registered through ignoreClasses. ignoreClasses and isClassIgnored both guard it
     * with its own monitor.
     */
    private final Set<Class<?>> ignoredClasses = new HashSet<>();
    /**
     * Weak keys let an entry go once its view is otherwise unreachable, so the map does not hold
     * views alive. The synchronized wrapper serializes single calls such as put and get.
     */
    private final Map<View, JSONObject> viewData = Collections.synchronizedMap(new WeakHashMap<View, JSONObject>());
    /**
     * Used as a set of views marked by markViewTracked: only key presence is checked, and every
     * value is TRUE.
     */
    private final Map<View, Boolean> trackedViews = Collections.synchronizedMap(new WeakHashMap<View, Boolean>());
    /**
     * A single instance created with this object, with nothing overridden; getNetworkRequester
     * returns this same one each time.
     */
    private final network.NetworkRequester networkRequester = new network.NetworkRequester() {
    };

    /**
     * Holds the application context when set by initWithConfig, but the raw context when set by
     * initWithParams; getAppName reads it.
     */
    private Context context;
    private IAppLogAdapter configObject;
    private AppContext appContext;
    private EventReporter eventReporter;
    /**
     * Written by setSessionConfig and read back by getEventConfig.
     */
    private EventConfig eventConfig;
    private ParamsProvider paramsProvider;
    private remote.RemoteListener remoteListener;
    private filtering.EventFilter eventFilter;
    /**
     * Set by initWithConfig, initializeWithActivity or initWithParams and never cleared; start
     * needs it before it will set started.
     */
    private boolean initialized;
    /**
     * Set only by start and cleared only by stopTracking; isSdkStarted and isTrackingPaused read
     * it.
     */
    private boolean started;
    private boolean debugEnabled;
    private boolean legacyMode;
    private String channel = "";
    private String userUniqueId;
    /**
     * A random UUID per tracker object, replaced by resetSession.
     */
    private String sessionId = UUID.randomUUID().toString();

    @NonNull
    @Override
    public JSONObject getHeaderParams() {
        synchronized (headerParams) {
            try {
                // Returns a deep copy made by round-tripping through text, so callers can change
                // it without touching the shared headers or holding the lock.
                return new JSONObject(headerParams.toString());
            } catch (JSONException e) {
                return new JSONObject();
            }
        }
    }

    @Override
    public void addIdListener(AppLogIdListener listener) {
    }

    @Override
    public void setReportMode(int reportMode) {
    }

    @Override
    public void attachObjectData(Object target, JSONObject data) {
    }

    @Override
    public void setAutoTrackEnabled(boolean enabled) {
    }

    @Override
    public submodule.SubModule getSubModule() {
        return null;
    }

    @Override
    public void setCustomHeader(String key, Object value) {
        synchronized (headerParams) {
            try {
                // A null key, or a NaN or infinite number, makes put throw JSONException; it is
                // swallowed, so that header is simply not stored. A null value removes the key.
                headerParams.put(key, value);
            } catch (JSONException ignored) {
            }
        }
    }

    @Override
    public void initializeWithActivity(@NonNull Context context, @NonNull IAppLogAdapter adapter, Activity activity) {
        // The activity is not used; this does the same as initWithConfig.
        initWithConfig(context, adapter);
    }

    @Override
    public void setViewData(View view, JSONObject data) {
        // Replaces any earlier data of the view; getViewData and setViewJson use the same map.
        viewData.put(view, data);
    }

    @Override
    public void addFilteredListener(EventRecordListener listener, ListenerFilter config) {
    }

    @Override
    public void trackBundleEvent(@NonNull String event, @Nullable Bundle params) {
    }

    @Override
    public void flushSync() {
    }

    @Override
    public void trackEvent(@NonNull String event) {
    }

    @Override
    public EventReporter getEventReporter() {
        return eventReporter;
    }

    @NonNull
    @Override
    public String getClientId() {
        return "";
    }

    @Override
    public void setUniqueId(@Nullable String key, @Nullable String value) {
    }

    @Override
    public void setUserProperty(@NonNull String key, @NonNull String value) {
    }

    @Override
    public void initWithConfig(@NonNull Context context, @NonNull IAppLogAdapter adapter) {
        // Keeps the application context when there is one, so the tracker does not hold on to a
        // short-lived component; otherwise it falls back to the context passed in.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.configObject = adapter;
        // Initialization counts as done whatever adapter is given; nothing here checks it.
        initialized = true;
    }

    @Nullable
    @Override
    public JSONObject getPendingEvents() {
        return null;
    }

    @Override
    public void trackBundleEventWithMode(@NonNull String event, @Nullable Bundle params, int mode) {
    }

    @Override
    public void ignoreClasses(Class<?>... classes) {
        synchronized (ignoredClasses) {
            // Repeated classes collapse in the set. A null array would make Collections.addAll
            // throw.
            Collections.addAll(ignoredClasses, classes);
        }
    }

    @Override
    public void setReferrer(String ref) {
    }

    @Override
    public boolean isCollectEnabled() {
        return false;
    }

    @Override
    public void trackActivityEvent(Activity activity, JSONObject data) {
    }

    @Override
    public void trackEventWithMode(@NonNull String event, @Nullable JSONObject parms, int mode) {
    }

    @Override
    public void bindIdentity(Map<String, String> identity, IDBindCallback callback) {
        if (callback != null) {
            // Always reports failure with code -1, synchronously on the calling thread; the
            // identity map is not read and no success callback ever comes.
            callback.onFail(-1, "analytics unavailable");
        }
    }

    @Override
    public void clearUserProperty(@NonNull String key) {
    }

    @Override
    public void setAppListener(@NonNull AppContext listener) {
        appContext = listener;
    }

    @Override
    public void setRemoteListener(remote.RemoteListener listener) {
        remoteListener = listener;
    }

    @Override
    public void registerHeader(JSONObject headerContent) {
        if (headerContent == null) {
            return;
        }
        // Each top-level key goes through setCustomHeader, so each put takes the lock separately.
        // Existing keys are overwritten, other stored keys stay, and nested objects are stored as
        // the same references, not copies.
        Iterator<String> keys = headerContent.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            setCustomHeader(key, headerContent.opt(key));
        }
    }

    @Override
    public void attachTag(Object target, String tag) {
    }

    @Override
    public void setIgnoreKeys(String[] keys) {
    }

    @Override
    public boolean isClassIgnored(Class<?> cls) {
        synchronized (ignoredClasses) {
            // The match is on the exact class: a subclass of an ignored class is not reported as
            // ignored.
            return ignoredClasses.contains(cls);
        }
    }

    @Nullable
    @Override
    public EventConfig getEventConfig() {
        return eventConfig;
    }

    @Override
    public void setAccountId(@NonNull String id) {
    }

    @Override
    public void setInitCallback(StateListener callback) {
    }

    @Override
    public void setStorageHook(StorageHook storageHook) {
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    @Override
    public void setSessionConfig(EventConfig config) {
        eventConfig = config;
    }

    @NonNull
    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public void registerObject(Object storeObject) {
    }

    @Override
    public void registerViewClasses(Class<?>... viewTypes) {
    }

    @Override
    public void trackRawEvent(JSONObject rawEvent) {
    }

    @Override
    public boolean isDebugMode() {
        return debugEnabled;
    }

    @Nullable
    @Override
    public <T> T getStoredValue(String key, T defaultValue) {
        return defaultValue;
    }

    @Override
    public int getLaunchCount() {
        return 0;
    }

    @Override
    public <T> T getTypedValue(String key, T defaultValue, Class<T> type) {
        return defaultValue;
    }

    @Override
    public boolean isSdkStarted() {
        return started;
    }

    @Override
    public void activityResumed(Activity activity) {
    }

    @Override
    public String getDeviceId() {
        return null;
    }

    @Override
    public StorageManager getStorageManager() {
        return null;
    }

    @NonNull
    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public String resolveConfigValue(Context context, String key, boolean force, RequestConfig config) {
        // Only looks the key up in the params given to initWithParams; context, force and config
        // are not used, and an unknown key gives null.
        return paramsMap.get(key);
    }

    @Override
    public void setLegacyMode(boolean enabled) {
        legacyMode = enabled;
    }

    @Override
    public void registerActivityRequest(@NonNull Activity activity, int requestCode) {
    }

    @Override
    public filtering.EventFilter getEventFilter() {
        return eventFilter;
    }

    @Nullable
    @Override
    public IAppLogAdapter getConfigObject() {
        return configObject;
    }

    @Override
    public void handleDeepLink(Uri uri) {
    }

    @Override
    public void trackCustomEvent(@NonNull String eventName, @Nullable JSONObject params) {
    }

    @Override
    public void setChannelName(@NonNull String channel) {
        this.channel = channel;
    }

    @Override
    public void markViewTracked(View view) {
        trackedViews.put(view, Boolean.TRUE);
    }

    @Override
    public void setSendEnabled(boolean enabled) {
    }

    @Override
    public void bindViewEvent(@NonNull View view, @NonNull String event) {
    }

    @Override
    public void setUserIdKey(String identifierKey) {
    }

    @Override
    public void setParamsProvider(ParamsProvider provider) {
        paramsProvider = provider;
    }

    @Override
    public void addEventListener(EventRecordListener listener) {
    }

    @Override
    public void setHostUrl(@NonNull String host) {
    }

    @Override
    public void setDataFilter(int filterType, DataFilterRule rule) {
    }

    @Override
    public void setIgnoreEventNames(List<String> eventNames, boolean excludeMode) {
    }

    @Nullable
    @Override
    public String getUserUniqueId() {
        return userUniqueId;
    }

    @Override
    public void registerLifecycle(@NonNull Context context) {
    }

    @Override
    public void setParamsTransformer(ParamsTransformer transformer) {
    }

    @Override
    public remote.AbTestSettings getAbTestSettings(@NonNull String region) {
        return null;
    }

    @NonNull
    @Override
    public String getInstallId() {
        return "";
    }

    @Override
    public boolean isTrackingPaused() {
        // The inverse of started, so this is true before start, after stopTracking, and whenever
        // start ran before any initialization.
        return !started;
    }

    @Override
    public void trackWithCallback(JSONObject params, tracking.TrackCallback callback) {
    }

    @Override
    public boolean isReportOnlyWifi() {
        return false;
    }

    @Override
    public boolean isAbTestEnabled() {
        return false;
    }

    @Override
    public void trackDialogShow(Dialog dialog, String screenName) {
    }

    @Override
    public void setLoginState(boolean isLogin, String userUniqueID) {
        // A logout drops the stored id whatever userUniqueID holds; a login with a null id also
        // leaves it null.
        userUniqueId = isLogin ? userUniqueID : null;
    }

    @Override
    public void trackPurchase(JSONObject purchase) {
    }

    @NonNull
    @Override
    public network.NetworkRequester getNetworkRequester() {
        return networkRequester;
    }

    @Override
    public void fetchRemoteConfig(@Nullable AppLogCallback callback) {
    }

    @Override
    public void setCustomParams(HashMap<String, Object> customParams) {
    }

    @Override
    public void clearCachedKey(String key) {
    }

    @Override
    public void setUserAgent(String userAgent) {
    }

    @Override
    public void clearLocalData(@NonNull Context context) {
    }

    @Override
    public void setHeaderParams(Map<String, String> params) {
        // A null map changes nothing. Otherwise entries merge into the current headers, so keys
        // not in the map are kept.
        if (params == null) {
            return;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Each entry goes through setCustomHeader, so a null value removes that header instead
            // of storing it.
            setCustomHeader(entry.getKey(), entry.getValue());
        }
    }

    @Nullable
    @Override
    public ParamsProvider getParamsProvider() {
        return paramsProvider;
    }

    @Override
    public void removeIdListener(AppLogIdListener listener) {
    }

    @Override
    public boolean isLegacyMode() {
        return legacyMode;
    }

    @Override
    public void trackSecureWithCallback(JSONObject params, tracking.TrackCallback callback) {
    }

    @Override
    public void removeEventListener(EventRecordListener listener, ListenerFilter config) {
    }

    @Override
    public boolean isViewTracked(View view) {
        // Key presence only; once a tracked view has been collected its entry drops out, and it
        // reads as untracked.
        return trackedViews.containsKey(view);
    }

    @Override
    public void setDataChangeListener(StateListener callback) {
    }

    @Override
    public void setUserProfile(JSONObject profile) {
    }

    @Override
    public String getProcessName() {
        // Application.getProcessName exists only from API 28, so earlier devices get null.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
    }

    @NonNull
    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public void bindViewName(@NonNull View view, @NonNull String name) {
    }

    @Override
    public void setAccount(Account account) {
    }

    @Override
    public void trackViewClick(View view) {
    }

    @Override
    public void initWithParams(Context context, Map<String, String> params, boolean enabled, RequestConfig config) {
        // Unlike initWithConfig, this keeps the context as given, not its application context.
        this.context = context;
        if (params != null) {
            // Params merge into any earlier ones, and later values replace those with an equal
            // key; a null map still marks the tracker initialized.
            paramsMap.putAll(params);
        }
        initialized = true;
    }

    @Override
    public void onAppForeground(@NonNull Context context) {
    }

    @NonNull
    @Override
    public String getNetworkType() {
        return "";
    }

    @NonNull
    @Override
    public String getSdkVersion() {
        return "";
    }

    @Override
    public JSONObject getViewData(View view) {
        return viewData.get(view);
    }

    @Override
    public void clearAllData() {
        // Clears the stored params, view data and tracked views; initialized, started, the session
        // id and the listeners all stay as they were.
        paramsMap.clear();
        viewData.clear();
        trackedViews.clear();
        synchronized (headerParams) {
            // JSONObject has no clear method, so each key is taken off through the keys() iterator
            // while holding the headers lock.
            Iterator<String> keys = headerParams.keys();
            while (keys.hasNext()) {
                keys.next();
                keys.remove();
            }
        }
    }

    @Override
    public void setSessionTimeoutMs(long timeout) {
    }

    @Override
    public void setUserToken(@Nullable String token) {
    }

    @Override
    public void setRegion(String region) {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void setAppVersion(@NonNull String version) {
    }

    @Override
    public String getAid() {
        // Delegates to getAppKey, so getAid, getAppId and getAppKey always agree.
        return getAppKey();
    }

    @Nullable
    @Override
    public AppContext getAppContext() {
        return appContext;
    }

    @NonNull
    @Override
    public String getAppId() {
        return getAppKey();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @NonNull
    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void setTrackId(Long trackId) {
    }

    @Override
    public void trackExtra(String extraEvent, JSONObject params) {
    }

    @Override
    public void setLocation(float charge, float frequency, String timestamp) {
    }

    @Override
    public Map<String, String> getParamsMap() {
        // Returns a copy: changes to the returned map do not reach the stored params.
        return new HashMap<>(paramsMap);
    }

    @Nullable
    @Override
    public EncryptionConfig getEncryptionConfig() {
        return null;
    }

    @Override
    public boolean isSdkReady() {
        // Same as isInitialized: true after initialization, whether or not start was called.
        return initialized;
    }

    @Override
    public void stopTracking() {
        // Only started is cleared; initialized stays set, so start can turn tracking back on.
        started = false;
    }

    @Override
    public void setRemoteConfig(JSONObject config) {
    }

    @Override
    public void onEventV3(@NonNull String event, @Nullable JSONObject params) {
    }

    @Override
    public remote.RemoteListener getRemoteConfigListener() {
        return remoteListener;
    }

    @Override
    public void setExtraInfo(JSONObject extraInfo) {
    }

    @Override
    public void addReportListener(EventRecordListener listener) {
    }

    @Override
    public void setEventFilter(filtering.EventFilter filter) {
        eventFilter = filter;
    }

    @Override
    public void start() {
        // Before initialization, start silently does nothing and started stays false.
        if (initialized) {
            started = true;
        }
    }

    @Override
    public void setEventReporter(EventReporter reporter) {
        eventReporter = reporter;
    }

    @NonNull
    @Override
    public String getAppName() {
        // With no context yet, meaning no init call has run, no label can be read.
        if (context == null) {
            return "";
        }
        ApplicationInfo info = context.getApplicationInfo();
        // The label comes from the package manager for this context's application info.
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    @Override
    public void setSessionListener(@Nullable AppLogCallback listener) {
    }

    @Override
    public void resetSession() {
        // Replaces the id with a fresh random UUID; earlier values from getSessionId no longer
        // match.
        sessionId = UUID.randomUUID().toString();
    }

    @Override
    public void setViewName(View view, String name) {
    }

    @Override
    public void setViewJson(View view, JSONObject jsonObject) {
        // Writes into the same map as setViewData, so getViewData returns whichever of the two
        // wrote last.
        setViewData(view, jsonObject);
    }

    @NonNull
    @Override
    public String getChannel() {
        // Returns whatever setChannelName stored last, or the initial value if it was never
        // called.
        return channel;
    }
}
