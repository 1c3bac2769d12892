/*
 * Declares the full contract of the analytics logger: setup, event tracking in several input
 * shapes (a bare name, a Bundle, a JSONObject, a raw object), identity and user properties,
 * tagging of views and pages, listeners, header and parameter settings, and flushing. AppLogFacade
 * creates one implementation of it and forwards its static calls to that instance. TrackerResolver
 * hands out the same instance when asked for its app key.
 */
package appapi;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.oneid.IDBindCallback;

import engine.AppContext;
import engine.EncryptionConfig;
import engine.StorageHook;
import engine.StorageManager;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface AppLogApi {

    @NonNull
    JSONObject getHeaderParams();

    void addIdListener(AppLogIdListener listener);

    void setReportMode(int reportMode);

    void attachObjectData(Object target, JSONObject data);

    void setAutoTrackEnabled(boolean enabled);

    submodule.SubModule getSubModule();

    void setCustomHeader(String key, Object value);

    /**
     * When reached through AppLogFacade.initializeWithActivity, this runs only after the facade
     * has set its initialized flag and given the adapter a storage name if it had none, so the
     * adapter arrives with a non-empty storage name.
     */
    void initializeWithActivity(@NonNull Context context, @NonNull IAppLogAdapter adapter, Activity activity);

    void setViewData(View view, JSONObject data);


    void addFilteredListener(EventRecordListener listener, ListenerFilter config);

    void trackBundleEvent(@NonNull String event, @Nullable Bundle params);

    @WorkerThread
    void flushSync();

    void trackEvent(@NonNull String event);

    EventReporter getEventReporter();

    @NonNull
    String getClientId();

    void setUniqueId(@Nullable String key, @Nullable String value);

    void setUserProperty(@NonNull String key, @NonNull String value);

    /**
     * Reached through AppLogFacade.initialize under the same conditions as initializeWithActivity:
     * the adapter then carries a non-empty storage name and the facade flag is already set.
     */
    void initWithConfig(@NonNull Context context, @NonNull IAppLogAdapter adapter);

    @Nullable
    JSONObject getPendingEvents();

    void trackBundleEventWithMode(@NonNull String event, @Nullable Bundle params, int mode);

    void ignoreClasses(Class<?>... classes);

    void setReferrer(String ref);

    boolean isCollectEnabled();

    void trackActivityEvent(Activity activity, JSONObject data);

    /**
     * Same inputs as onEventV3 plus an int mode; the facade passes the mode through unchanged.
     */
    void trackEventWithMode(@NonNull String event, @Nullable JSONObject parms,int mode);

    void bindIdentity(Map<String, String> identity, IDBindCallback callback);

    void clearUserProperty(@NonNull String key);

    void setAppListener(@NonNull AppContext listener);

    void setRemoteListener(remote.RemoteListener listener);

    void registerHeader(JSONObject headerContent);

    void attachTag(Object target, String tag);

    void setIgnoreKeys(String[] keys);

    boolean isClassIgnored(Class<?> cls);

    @Nullable
    EventConfig getEventConfig();

    void setAccountId(@NonNull String id);

    void setInitCallback(StateListener callback);

    void setStorageHook(StorageHook storageHook);

    boolean isInitialized();

    void setDebugEnabled(boolean enabled);

    void setSessionConfig(EventConfig config);

    @NonNull
    String getAppKey();

    void registerObject(Object storeObject);

    void registerViewClasses(Class<?>... viewTypes);

    void trackRawEvent(JSONObject rawEvent);

    boolean isDebugMode();

    @Nullable
    <T> T getStoredValue(String key, T defaultValue);

    int getLaunchCount();

    <T> T getTypedValue(String key, T defaultValue, Class<T> type);

    boolean isSdkStarted();

    void activityResumed(Activity activity);

    String getDeviceId();

    StorageManager getStorageManager();

    @NonNull
    String getUserId();

    /**
     * The facade exposes this unchanged as AppLogFacade.resolveConfigValue and returns its result
     * as is.
     */
    String resolveConfigValue(Context context, String key, boolean force, RequestConfig config);

    @Deprecated
    void setLegacyMode(boolean enabled);

    void registerActivityRequest(@NonNull Activity activity, int requestCode);

    filtering.EventFilter getEventFilter();

    @Nullable
    IAppLogAdapter getConfigObject();

    /**
     * Declares four reflection exceptions plus JSONException, so every caller,
     * AppLogFacade.handleDeepLink included, has to catch or redeclare them.
     */
    void handleDeepLink(Uri uri) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException;

    void trackCustomEvent(@NonNull String eventName, @Nullable JSONObject params);

    void setChannelName(@NonNull String channel);

    void markViewTracked(View view);

    void setSendEnabled(boolean enabled);

    void bindViewEvent(@NonNull View view, @NonNull String event);

    void setUserIdKey(String identifierKey);

    void setParamsProvider(ParamsProvider provider);

    void addEventListener(EventRecordListener listener);

    void setHostUrl(@NonNull String host);

    void setDataFilter(int filterType, DataFilterRule rule);

    void setIgnoreEventNames(List<String> eventNames, boolean excludeMode);

    @Nullable
    String getUserUniqueId();

    void registerLifecycle(@NonNull Context context);

    void setParamsTransformer(ParamsTransformer transformer);

    /**
     * AppLogFacade.getAbTestSettings passes its key argument in as this region.
     */
    remote.AbTestSettings getAbTestSettings(@NonNull String region);

    @NonNull
    String getInstallId();

    boolean isTrackingPaused();

    void trackWithCallback(JSONObject params, tracking.TrackCallback callback);

    boolean isReportOnlyWifi();

    boolean isAbTestEnabled();

    void trackDialogShow(Dialog dialog, String screenName);

    void setLoginState(boolean isLogin, String userUniqueID);

    void trackPurchase(JSONObject purchase);

    @NonNull
    network.NetworkRequester getNetworkRequester();

    @AnyThread
    void fetchRemoteConfig(@Nullable AppLogCallback callback);

    void setCustomParams(HashMap<String, Object> customParams);

    void clearCachedKey(String key);

    void setUserAgent(String userAgent);

    void clearLocalData(@NonNull Context context);

    void setHeaderParams(Map<String, String> params);

    @Nullable
    ParamsProvider getParamsProvider();

    void removeIdListener(AppLogIdListener listener);

    @Deprecated
    boolean isLegacyMode();

    void trackSecureWithCallback(JSONObject params, tracking.TrackCallback callback);

    void removeEventListener(EventRecordListener listener, ListenerFilter config);

    boolean isViewTracked(View view);

    void setDataChangeListener(StateListener callback);

    void setUserProfile(JSONObject profile);

    String getProcessName();

    @NonNull
    String getDeviceModel();

    void bindViewName(@NonNull View view, @NonNull String name);

    void setAccount(Account account);

    void trackViewClick(View view);

    void initWithParams(Context context, Map<String, String> params, boolean enabled, RequestConfig config);

    void onAppForeground(@NonNull Context context);

    @NonNull
    String getNetworkType();

    @NonNull
    String getSdkVersion();

    JSONObject getViewData(View view);

    void clearAllData();

    void setSessionTimeoutMs(long timeout);

    void setUserToken(@Nullable String token);

    void setRegion(String region);

    void clearCache();

    @WorkerThread
    void flush();

    void setAppVersion(@NonNull String version);

    @Deprecated
    String getAid();

    @Nullable
    AppContext getAppContext();

    @NonNull
    String getAppId();

    Context getContext();

    @NonNull
    String getSessionId();

    void setTrackId(Long trackId);

    void trackExtra(String extraEvent, JSONObject params);

    /**
     * The facade's parameters are named latitude, longitude and source; they are passed here by
     * position, so the names differ but the order of the values stays the same.
     */
    void setLocation(float charge, float frequency, String timestamp);

    Map<String, String> getParamsMap();

    @Nullable
    EncryptionConfig getEncryptionConfig();

    boolean isSdkReady();

    void stopTracking();

    void setRemoteConfig(JSONObject config);

    /**
     * The facade exposes this under the name trackEventV3.
     */
    void onEventV3(@NonNull String event, @Nullable JSONObject params);

    remote.RemoteListener getRemoteConfigListener();

    void setExtraInfo(JSONObject extraInfo);

    void addReportListener(EventRecordListener listener);

    void setEventFilter(filtering.EventFilter filter);

    /**
     * The facade exposes this as startTracking.
     */
    void start();

    void setEventReporter(EventReporter reporter);

    @NonNull
    String getAppName();

    void setSessionListener(@Nullable AppLogCallback listener);

    void resetSession();

    void setViewName(View view, String name);

    void setViewJson(View view, JSONObject jsonObject);

    @NonNull
    String getChannel();
}
