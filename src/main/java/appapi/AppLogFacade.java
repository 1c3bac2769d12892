/*
 * Static entry point to a single shared AppLogApi instance. When the class loads, the field api is
 * filled with an engine.AppLogApiImpl, and most methods pass their arguments straight to it and
 * return its result. Two methods do more than forward. The initialize methods first check and set
 * a class-wide flag under a lock and give the adapter a default storage name. setLogEnabled goes
 * to the logger class instead of the instance. Callers are expected to run one initialize method
 * first, then track, configure and flush through the other methods.
 */
package appapi;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.oneid.IDBindCallback;

import engine.AppContext;
import engine.Utils;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppLogFacade {

    /**
     * Set once when the class is initialized and final afterwards, so every static method and
     * TrackerResolver work with this same object.
     */
    public static final AppLogApi api = createDefaultApi();
    /**
     * Records whether initialize or initializeWithActivity has got past its guard. It is separate
     * from api.isInitialized(), which asks the implementation itself. Volatile makes a write by
     * one thread visible to reads by others.
     */
    public static volatile boolean initialized = false;

    /**
     * Returns the same instance every time; TrackerResolver uses it to match app ids.
     */
    public static AppLogApi getInstance() {
        return api;
    }

    public static void handleDeepLink(Uri uri) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException {
        api.handleDeepLink(uri);
    }

    public static boolean isDebugMode() {
        return api.isDebugMode();
    }

    /**
     * Reports the implementation's own state, not the facade's initialized field.
     */
    public static boolean isInitialized() {
        return api.isInitialized();
    }

    public static remote.AbTestSettings getAbTestSettings(@NonNull String key) {
        return api.getAbTestSettings(key);
    }

    /**
     * Called once, from the initializer of api; each direct call builds a fresh instance that the
     * facade does not keep.
     */
    public static AppLogApi createDefaultApi() {
        return new engine.AppLogApiImpl();
    }

    public static void clearAllData() {
        api.clearAllData();
    }

    public static void registerActivityRequest(@NonNull Activity activity, int requestCode) {
        api.registerActivityRequest(activity, requestCode);
    }

    public static void trackEvent(@NonNull String eventName) {
        api.trackEvent(eventName);
    }

    public static void trackBundleEvent(@NonNull String eventName, @Nullable Bundle params) {
        api.trackBundleEvent(eventName, params);
    }

    public static void trackBundleEventWithMode(@NonNull String eventName, @Nullable Bundle params, int mode) {
        api.trackBundleEventWithMode(eventName, params, mode);
    }

    /**
     * The name differs from the interface method it calls, onEventV3.
     */
    public static void trackEventV3(@NonNull String event, @Nullable JSONObject params) {
        api.onEventV3(event, params);
    }

    public static void trackEventWithMode(@NonNull String eventName, @Nullable JSONObject params, int mode) {
        api.trackEventWithMode(eventName, params, mode);
    }

    @NonNull
    public static network.NetworkRequester getNetworkRequester() {
        return api.getNetworkRequester();
    }

    @NonNull
    public static String getNetworkType() {
        return api.getNetworkType();
    }

    public static Map<String, String> getParamsMap() {
        return api.getParamsMap();
    }

    @NonNull
    public static String getInstallId() {
        return api.getInstallId();
    }

    @NonNull
    public static String getSessionId() {
        return api.getSessionId();
    }

    @NonNull
    public static String getAppName() {
        return api.getAppName();
    }

    public static void setHeaderParams(Map<String, String> params) {
        api.setHeaderParams(params);
    }

    /**
     * TrackerResolver compares app ids against this value to decide whether to return the shared
     * instance.
     */
    @NonNull
    public static String getAppKey() {
        return api.getAppKey();
    }

    @Nullable
    public static EventConfig getEventConfig() {
        return api.getEventConfig();
    }

    @Nullable
    public static String getUserUniqueId() {
        return api.getUserUniqueId();
    }

    @NonNull
    public static String getChannel() {
        return api.getChannel();
    }

    public static submodule.SubModule getSubModule() {
        return api.getSubModule();
    }

    public static JSONObject getViewData(View view) {
        return api.getViewData(view);
    }

    public static boolean isCollectEnabled() {
        return api.isCollectEnabled();
    }

    public static void trackViewClick(View view) {
        api.trackViewClick(view);
    }

    public static void ignoreClasses(Class<?>... classes) {
        api.ignoreClasses(classes);
    }

    public static void registerViewClasses(Class<?>... classes) {
        api.registerViewClasses(classes);
    }

    /**
     * Meant to be called once per process; a second call, or a call after initializeWithActivity,
     * is refused by the shared flag.
     */
    public static void initialize(@NonNull Context context, @NonNull IAppLogAdapter adapter) {
        // Locking on the class makes the check and the setting of the flag one step, so two
        // threads calling at the same time cannot both pass the guard.
        synchronized (AppLogFacade.class) {
            // When Utils.warnIf reports the flag as already set, the method returns and the
            // adapter is left untouched.
            if (Utils.warnIf(AppLogFacade.initialized, "Default AppLog is initialized, please create another instance by `AppLog.newInstance()`")) {
                return;
            }

            // The flag is set before initWithConfig runs, so it stays set even if initWithConfig
            // throws, and any later call is refused.
            initialized = true;
            // An adapter with a null or empty storage name receives the name "applog_stats"; a
            // name the caller set is kept as it is.
            if (TextUtils.isEmpty(adapter.getStorageName())) {
                adapter.setStorageName("applog_stats");
            }

            api.initWithConfig(context, adapter);
        }
    }

    /**
     * Uses the same lock and flag as initialize, so only the first of the two methods to run gets
     * past the guard.
     */
    public static void initializeWithActivity(@NonNull Context context, @NonNull IAppLogAdapter adapter, Activity activity) {
        synchronized (AppLogFacade.class) {
            if (Utils.warnIf(AppLogFacade.initialized, "Default AppLog is initialized, please create another instance by `new AppLogInstance()`")) {
                return;
            }

            // As in initialize, the flag is set before delegating, so a failure inside the
            // delegate still blocks any retry.
            initialized = true;
            if (TextUtils.isEmpty(adapter.getStorageName())) {
                adapter.setStorageName("applog_stats");
            }

            // Hands the Activity on as a third argument; the adapter has already been given a
            // default storage name if needed.
            api.initializeWithActivity(context, adapter, activity);
        }
    }

    public static void bindViewEvent(@NonNull View view, @NonNull String event) {
        api.bindViewEvent(view, event);
    }

    public static void bindViewName(@NonNull View view, @NonNull String viewName) {
        api.bindViewName(view, viewName);
    }

    public static boolean isViewTracked(View view) {
        return api.isViewTracked(view);
    }

    public static boolean isClassIgnored(Class<?> cls) {
        return api.isClassIgnored(cls);
    }

    public static boolean isReportOnlyWifi() {
        return api.isReportOnlyWifi();
    }

    public static boolean isSdkStarted() {
        return api.isSdkStarted();
    }

    public static boolean isTrackingPaused() {
        return api.isTrackingPaused();
    }

    public static void removeIdListener(AppLogIdListener listener) {
        api.removeIdListener(listener);
    }

    public static void setAppListener(@NonNull AppContext listener) {
        api.setAppListener(listener);
    }

    public static void setUserProperty(@NonNull String key, @NonNull String value) {
        api.setUserProperty(key, value);
    }

    public static void setExtraInfo(JSONObject extraInfo) {
        api.setExtraInfo(extraInfo);
    }

    public static void setSendEnabled(boolean enabled) {
        api.setSendEnabled(enabled);
    }

    /**
     * One of the methods that does not go to the shared instance: it switches logging on the
     * logger class, so it also works before either initialize method has run.
     */
    public static void setLogEnabled(boolean logEnabled) {
        com.bytedance.applog.log.AppLogLogger.setEnabled(logEnabled);
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        api.setDebugEnabled(debugEnabled);
    }

    public static void setIgnoreEventNames(List<String> eventNames, boolean excludeMode) {
        api.setIgnoreEventNames(eventNames, excludeMode);
    }

    public static void setRemoteListener(remote.RemoteListener listener) {
        api.setRemoteListener(listener);
    }

    public static void setChannelName(@NonNull String channel) {
        api.setChannelName(channel);
    }

    public static void setParamsTransformer(ParamsTransformer transformer) {
        api.setParamsTransformer(transformer);
    }

    /**
     * Deprecated together with the interface method it calls; isLegacyMode reads the same setting.
     */
    @Deprecated
    public static void setLegacyMode(boolean legacy) {
        api.setLegacyMode(legacy);
    }

    public static void trackCustomEvent(@NonNull String eventName, @Nullable JSONObject params) {
        api.trackCustomEvent(eventName, params);
    }

    public static void onAppForeground(@NonNull Context context) {
        api.onAppForeground(context);
    }

    public static void registerLifecycle(@NonNull Context context) {
        api.registerLifecycle(context);
    }

    public static void setUserAgent(String ua) {
        api.setUserAgent(ua);
    }

    public static void trackPurchase(JSONObject purchase) {
        api.trackPurchase(purchase);
    }

    public static void setUserProfile(JSONObject profile) {
        api.setUserProfile(profile);
    }

    public static void trackRawEvent(JSONObject rawEvent) {
        api.trackRawEvent(rawEvent);
    }

    public static void registerHeader(JSONObject headerContent) {
        api.registerHeader(headerContent);
    }

    public static void setUserIdKey(String identifierKey) {
        api.setUserIdKey(identifierKey);
    }

    public static void resetSession() {
        api.resetSession();
    }

    /**
     * filterType and rule are passed together, so the rule is tied to that int type in the
     * implementation.
     */
    public static void setDataFilter(int filterType, DataFilterRule rule) {
        api.setDataFilter(filterType, rule);
    }

    /**
     * Unlike initialize, this does not check or set the initialized flag and does not lock the
     * class; it calls the instance directly.
     */
    public static void initWithParams(Context context, Map<String, String> params, boolean debug, RequestConfig config) {
        api.initWithParams(context, params, debug, config);
    }

    public static void setEventReporter(EventReporter reporter) {
        api.setEventReporter(reporter);
    }

    public static void clearCache() {
        api.clearCache();
    }

    public static void addIdListener(AppLogIdListener listener) {
        api.addIdListener(listener);
    }

    public static void addReportListener(EventRecordListener listener) {
        api.addReportListener(listener);
    }

    public static void addFilteredListener(EventRecordListener listener, ListenerFilter config) {
        api.addFilteredListener(listener, config);
    }

    public static void clearCachedKey(String name) {
        api.clearCachedKey(name);
    }

    public static void setSessionListener(@Nullable AppLogCallback listener) {
        api.setSessionListener(listener);
    }

    public static void setDataChangeListener(StateListener listener) {
        api.setDataChangeListener(listener);
    }

    @Deprecated
    public static boolean isLegacyMode() {
        return api.isLegacyMode();
    }

    public static void setRegion(String region) {
        api.setRegion(region);
    }

    public static void setEventFilter(filtering.EventFilter filter) {
        api.setEventFilter(filter);
    }

    public static void setAccount(Account account) {
        api.setAccount(account);
    }

    public static void setParamsProvider(ParamsProvider provider) {
        api.setParamsProvider(provider);
    }

    public static void addEventListener(EventRecordListener listener) {
        api.addEventListener(listener);
    }

    public static void trackActivityEvent(Activity activity, JSONObject eventData) {
        api.trackActivityEvent(activity, eventData);
    }

    public static void registerObject(Object storeObject) {
        api.registerObject(storeObject);
    }

    public static void attachObjectData(Object storeObject, JSONObject dataContent) {
        api.attachObjectData(storeObject, dataContent);
    }

    public static void trackWithCallback(JSONObject event, tracking.TrackCallback callback) {
        api.trackWithCallback(event, callback);
    }

    public static void trackSecureWithCallback(JSONObject event, tracking.TrackCallback callback) {
        api.trackSecureWithCallback(event, callback);
    }

    /**
     * The values are passed by position into the interface's (charge, frequency, timestamp)
     * parameters.
     */
    public static void setLocation(float latitude, float longitude, String source) {
        api.setLocation(latitude, longitude, source);
    }

    public static void setHostUrl(@NonNull String host) {
        api.setHostUrl(host);
    }

    public static void setCustomHeader(String key, Object value) {
        api.setCustomHeader(key, value);
    }

    public static void setCustomParams(HashMap<String, Object> params) {
        api.setCustomParams(params);
    }

    @AnyThread
    public static void fetchRemoteConfig(@Nullable AppLogCallback callback) {
        api.fetchRemoteConfig(callback);
    }

    public static void setAutoTrackEnabled(boolean enabled) {
        api.setAutoTrackEnabled(enabled);
    }

    public static void setTrackId(Long id) {
        api.setTrackId(id);
    }

    public static void setLoginState(boolean logged, String id) {
        api.setLoginState(logged, id);
    }

    public static void setAppVersion(@NonNull String version) {
        api.setAppVersion(version);
    }

    public static void setRemoteConfig(JSONObject config) {
        api.setRemoteConfig(config);
    }

    public static void setSessionConfig(EventConfig config) {
        api.setSessionConfig(config);
    }

    public static void clearUserProperty(@NonNull String key) {
        api.clearUserProperty(key);
    }

    public static void setSessionTimeoutMs(long timeoutMs) {
        api.setSessionTimeoutMs(timeoutMs);
    }

    public static void setUserToken(@Nullable String token) {
        api.setUserToken(token);
    }

    public static void setUniqueId(@Nullable String key, @Nullable String value) {
        api.setUniqueId(key, value);
    }

    public static void trackDialogShow(Dialog dialog, String title) {
        api.trackDialogShow(dialog, title);
    }

    public static void setViewName(View view, String name) {
        api.setViewName(view, name);
    }

    public static void attachTag(Object target, String tag) {
        api.attachTag(target, tag);
    }

    public static void setViewJson(View view, JSONObject jsonObject) {
        api.setViewJson(view, jsonObject);
    }

    /**
     * Calls the interface method start; the two names differ only here.
     */
    public static void startTracking() {
        api.start();
    }

    public static void setReferrer(String referrer) {
        api.setReferrer(referrer);
    }

    public static void setAccountId(@NonNull String id) {
        api.setAccountId(id);
    }

    public static void trackExtra(String eventName, JSONObject params) {
        api.trackExtra(eventName, params);
    }

    public static void markViewTracked(View view) {
        api.markViewTracked(view);
    }

    public static void setViewData(View view, JSONObject data) {
        api.setViewData(view, data);
    }

    public static void activityResumed(Activity activity) {
        api.activityResumed(activity);
    }

    /**
     * Takes the listener together with its filter config, the same pair that addFilteredListener
     * takes.
     */
    public static void removeEventListener(EventRecordListener listener, ListenerFilter config) {
        api.removeEventListener(listener, config);
    }

    public static String resolveConfigValue(Context context, String key, boolean force, RequestConfig config) {
        return api.resolveConfigValue(context, key, force, config);
    }

    public static void setInitCallback(StateListener callback) {
        api.setInitCallback(callback);
    }

    public static void bindIdentity(Map<String, String> identity, IDBindCallback callback) {
        api.bindIdentity(identity, callback);
    }

    @WorkerThread
    public static void flushSync() {
        api.flushSync();
    }

    @WorkerThread
    public static void flushEvents() {
        api.flush();
    }

    /**
     * The default fixes the type T; the result may still be null.
     */
    @Nullable
    public static <T> T getStoredValue(String key, T defaultValue) {
        return api.getStoredValue(key, defaultValue);
    }

    @NonNull
    public static String getUserId() {
        return api.getUserId();
    }

    @Nullable
    public static ParamsProvider getParamsProvider() {
        return api.getParamsProvider();
    }

    @Deprecated
    public static String getAid() {
        return api.getAid();
    }

    @NonNull
    public static JSONObject getHeaderParams() {
        return api.getHeaderParams();
    }

    @Nullable
    public static AppContext getAppContext() {
        return api.getAppContext();
    }

    @NonNull
    public static String getAppId() {
        return api.getAppId();
    }

    @NonNull
    public static String getClientId() {
        return api.getClientId();
    }

    public static Context getContext() {
        return api.getContext();
    }

    @NonNull
    public static String getDeviceModel() {
        return api.getDeviceModel();
    }

    public static boolean isAbTestEnabled() {
        return api.isAbTestEnabled();
    }

    @Nullable
    public static String getDeviceId() {
        return api.getDeviceId();
    }

    @Nullable
    public static JSONObject getPendingEvents() {
        return api.getPendingEvents();
    }

    public static EventReporter getEventReporter() {
        return api.getEventReporter();
    }

    /**
     * The Class argument lets the implementation check the stored value's type; T is fixed by both
     * the default and this class.
     */
    public static <T> T getTypedValue(String key, T defaultValue, Class<T> type) {
        return api.getTypedValue(key, defaultValue, type);
    }

    @NonNull
    public static String getSdkVersion() {
        return api.getSdkVersion();
    }

    /**
     * May return null, for example when the implementation holds no adapter.
     */
    @Nullable
    public static IAppLogAdapter getConfigObject() {
        return api.getConfigObject();
    }
}
