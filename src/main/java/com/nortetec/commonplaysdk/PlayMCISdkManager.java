package com.nortetec.commonplaysdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.armvm.api.SdkView;
import com.nortetec.api.ConnectDevicesParams;
import com.nortetec.api.MCIPaasApi;
import com.nortetec.base.MciSdkError;
import com.nortetec.base.PlayInitListener;
import com.nortetec.base.SWDataSourceListener;
import com.nortetec.base.common.DeviceInfo;
import com.nortetec.base.common.SdkVersionConfig;
import com.nortetec.base.util.CommonUtils;
import com.nortetec.play.PlaySdkManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds static init and HTTP helpers on top of PlaySdkManager, and adapts its stream events to two
 * app callbacks. The static methods check their arguments and then delegate to SWHttp or to the
 * base init. An instance keeps sdkCallback and aSdkCallback. setParams hands the private
 * dataSourceListener to the base class, and that listener forwards each event to one of the two
 * callbacks, checking for null first. Play info also feeds delay samples into
 * check2TestNetworkDelay. Set callbacks before events start arriving, because events that find no
 * callback are dropped.
 */
public class PlayMCISdkManager extends PlaySdkManager {

    /**
     * These values are passed to handlerSaasNetwork to choose which SaaS request to send: login is
     * 1, pad list is 2, connect is 3.
     */
    public static final int NETWORK_TYPE_LOGIN = 1;
    public static final int NETWORK_TYPE_PAD_LIST = 2;
    public static final int NETWORK_TYPE_CONNECT = 3;

    /**
     * Used in place of a missing init listener. It forwards a result only when its inner delegate
     * is non-null.
     */
    private static PlayInitListener defaultInitListener = new PlayInitListener() {
        private PlayInitListener delegate = null;

        @Override
        public void initCallBack(int code, String result) {
            if (delegate != null) {
                delegate.initCallBack(code, result);
            }
        }
    };
    PlaySdkCallbackInterface sdkCallback = null;
    private ASdkCallback aSdkCallback;

    @Deprecated
    public PlayMCISdkManager(Activity activity) {
        this(activity, false);
    }

    public PlayMCISdkManager(Context context, boolean isDefault) {
        // The super call sets up the session first, then the SDK version name and code are written
        // to the shared config on every construction.
        super(context, isDefault);
        SdkVersionConfig.setVersionName("2.20.1");
        SdkVersionConfig.setVersionCode(78);
    }

    /**
     * 安卓容器的初始化API
     *
     * @param logLevel 1-6，超出范围时使用1
     */
    public static void init(Application application, String appKey, int logLevel, boolean isDebug, final PlayInitListener listener) {
        // A null application is reported to the listener with code -1 and stops init. The
        // six-argument overload skips this check.
        if (null == application) {
            Log.e("PlayMCISdkManager", "init application param value is null.");
            if (null != listener) {
                listener.initCallBack(-1, "init application param value is null.");
            }
            return;
        }
        // An out-of-range level falls back to 1 instead of failing, so 0 or 7 both become 1.
        if (logLevel < 1 || logLevel > 6) {
            Log.w("PlayMCISdkManager","logLevel param value " + logLevel + " is out of range.");
            logLevel = 1;
        }
        // This overload always passes isOut as true.
        init(application, appKey, logLevel, isDebug, true, listener);
    }

    /**
     * 安卓容器的初始化API
     */
    public static void init(Application application, String appKey, int logLevel, boolean isDebug, boolean isOut, PlayInitListener listener) {
        // Without a listener, the base SDK is told to use its local native library and the default
        // listener receives the result.
        if (listener == null) {
            PlaySdkManager.setUseLocalSo(true);
            listener = defaultInitListener;
        }
        // Stores the application in a static field for shared use before the base init runs.
        CommonUtils.sApplication = application;

        String kernelVersion = DeviceInfo.getKernelVersion();
        // Delegates to the base init with fixed endpoint and client identity strings, plus isOut
        // and the device kernel version.
        PlaySdkManager.init(application, appKey, logLevel, isDebug, listener, "https://sdk-check.example",
                "YOUR_CLIENT_ID", "YOUR_CLIENT_KEY", isOut, kernelVersion);
    }

    public static void simulatePhoneInfo(MCIPaasApi mciPaasApi, int phoneBrand, int phoneModle, int androidVersion, SWHttp.OnResponseListener listener) {
        SWHttp.simulatePhoneInfo(mciPaasApi, phoneBrand, phoneModle, androidVersion, listener);
    }

    /**
     * 登录SaaS服务
     */
    public static void login(SaasParams data, final OnResponseListener listener) {
        // When data is null the call does nothing and the listener is never called; the same holds
        // for getPadList and connectPadCode.
        if (null != data) {
            SWHttp.handlerSaasNetwork(data, NETWORK_TYPE_LOGIN, listener);
        }
    }

    public static void getPadList(SaasParams data, OnResponseListener listener) {
        if (null != data) {
            SWHttp.handlerSaasNetwork(data, NETWORK_TYPE_PAD_LIST, listener);
        }
    }

    public static void connectPadCode(SaasParams data, OnResponseListener listener) {
        if (null != data) {
            SWHttp.handlerSaasNetwork(data, NETWORK_TYPE_CONNECT, listener);
        }
    }

    /**
     * Open pad Api
     */
    public static void connectDevice(HttpSign httpSign, ConnectDevicesParams connectDevicesParams, final OnResponseListener listener) {
        // The listener is checked first because it is the only channel for reporting the later
        // argument errors, which arrive with code -1.
        if (null == listener) {
            Log.e("PlayMCISdkManager", "connectDevice listener param value is null.");
            return;
        }
        if (null == httpSign) {
            Log.e("PlayMCISdkManager", "connectDevice sign param value is null.");
            listener.onResponse(-1, "connectDevice sign param value is null.");
            return;
        }
        if (null == connectDevicesParams) {
            Log.e("PlayMCISdkManager", "connectDevice params value is null.");
            listener.onResponse(-1, "connectDevice params value is null.");
            return;
        }
        SWHttp.connectRequest(httpSign, connectDevicesParams, listener);
    }

    /**
     * Open pad Api
     */
    public static void connectDevice(HttpSign httpSign, String failover, int preference, int retry, int connectType, String pads, int gameAppId, int timeout, boolean arrayTag, OnResponseListener listener) {
        // This overload and the next do no checks of their own and pass every argument straight to
        // SWHttp.
        SWHttp.connectRequest(httpSign, failover, preference, retry, connectType, pads, gameAppId, timeout, arrayTag, listener);
    }

    /**
     * Open pad Api
     */
    public static void connectDevice(HttpSign httpSign, String failover, int preference, int retry, String devicess, String gameAppId, int connectType, int timeout, boolean arrayTag, OnResponseListener listener) {
        SWHttp.connectRequest(httpSign, failover, preference, retry, devicess, gameAppId, connectType, timeout, arrayTag, listener);
    }

    /**
     * 关闭远端设备
     */
    public static void disconnectDevice(HttpSign httpSign, String appId, int stopType, String uuid) {
        // There is no listener here, so each rejection is only logged. uuid must be non-empty and
        // at most 64 characters, so a 65-character uuid is rejected; appId is not checked.
        if (null == httpSign) {
            Log.e("PlayMCISdkManager", "disconnectDevice sign param value is null.");
        } else if (TextUtils.isEmpty(uuid) || uuid.length() > 64) {
            Log.e("PlayMCISdkManager", "disconnectDevice uuid param value is empty or length greater than 64.");
        } else {
            SWHttp.disconnectRequest(httpSign, appId, stopType, uuid);
        }
    }

    /**
     * 获取云手机列表
     */
    public static void getDevicesList(HttpSign httpSign, int page, int pages, int deviceType, int connectType, OnResponseListener listener) {
        SWHttp.devicesListRequest(httpSign, page, pages, deviceType, connectType, listener);
    }

    /**
     * 获取云游戏列表
     */
    public static void getGameList(HttpSign httpSign, int platId, OnResponseListener listener) {
        SWHttp.appListRequest(httpSign, platId, listener);
    }

    /**
     * sdkCallback receives the core session events: connection, disconnects, video size, rotation,
     * first frame, play info, transparent messages and screenshots.
     */
    public void setSdkCallback(PlaySdkCallbackInterface sdkCallback) {
        this.sdkCallback = sdkCallback;
    }

    /**
     * aSdkCallback receives the extra events: clipboard, decode type, phone calls, permissions,
     * keyboard, game video, streaming protocol, brightness, cloud app events and the sensor input
     * that carries mcData.
     */
    public void setASdkCallback(ASdkCallback aSdkCallback) {
        this.aSdkCallback = aSdkCallback;
    }

    public int setParams(String token, String ip, int port, int gamePadType, SdkView sdkView, final PlaySdkCallbackInterface sdkCallback) {
        // The callback is stored before the base call because events may arrive once streaming
        // starts.
        this.sdkCallback = sdkCallback;
        // The base class gets the internal adapter, not the caller's callback, so every event
        // passes through the routing below; the base result is returned unchanged.
        return super.setParams(token, ip, port, gamePadType, sdkView, dataSourceListener);
    }

    // Intentionally does nothing.
    public void setParams(String userId, int appType, String deviceId, String channelId, String extra, String ext) {
    }

    @Override
    public void release() {
        // Only sdkCallback is cleared; aSdkCallback stays set and keeps receiving its events after
        // release.
        super.release();
        this.sdkCallback = null;
    }

    private SWDataSourceListener dataSourceListener = new SWDataSourceListener() {
        @Override
        public void onPlayInfo(final String info) {
            // Play info is delivered raw first and then parsed. The delay sampling happens only
            // while sdkCallback is set.
            if (null != sdkCallback) {
                sdkCallback.onPlayInfo(info);

                try {
                    JSONObject jsonObject = new JSONObject(info);
                    if (jsonObject.has("delayTime")) {
                        int delayTime = jsonObject.getInt("delayTime");
                        check2TestNetworkDelay(delayTime);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onSensorInput(int mciFpsStatus, int fps) {
            if (null != sdkCallback) {
                sdkCallback.onSensorInput(mciFpsStatus, fps);
            }
        }

        @Override
        public void onSensorInput(int mciFpsStatus, int fps, String mcData) {
            // mcData goes only to aSdkCallback; the two-argument call that follows also notifies
            // sdkCallback without it.
            if (null != aSdkCallback) {
                aSdkCallback.onSensorInput(mciFpsStatus, fps, mcData);
            }
            onSensorInput(mciFpsStatus, fps);
        }

        @Override
        public void onTransparentMsg(int startKeySize, int keySize, int valueSize, String key,
                String value) {
            if (null != sdkCallback) {
                sdkCallback.onTransparentMsg(startKeySize, keySize, valueSize, key, value);
            }
        }

        @Override
        public void onTransparentMsg(int msg_id, String key, String value) {
            if (null != sdkCallback) {
                sdkCallback.onTransparentMsg(msg_id, key, value);
            }
        }

        @Override
        public void onTransparentMsgFail(int msg_id, String key, String value) {
            if (null != sdkCallback) {
                sdkCallback.onTransparentMsgFail(msg_id, key, value);
            }
        }

        @Override
        public void onCopyFromRemote(String text) {
            if (null != aSdkCallback) {
                // Text copied on the remote side reaches the app through onOutputClipper.
                aSdkCallback.onOutputClipper(text);
            }
        }

        @Override
        public void onDecodeVideoType(int type) {
            if (null != aSdkCallback) {
                aSdkCallback.onDecodeVideoType(type);
            }
        }

        @Override
        public void onGameScreenshots(String url, byte[] screenShotData) {
            if (null != sdkCallback) {
                sdkCallback.onGameScreenshots(url, screenShotData);
            }
        }

        @Override
        public void onTelphoneCall(String phoneNumbers) {
            if (null != aSdkCallback) {
                aSdkCallback.onTelphoneCall(phoneNumbers);
            }
        }

        @Override
        public void onRequestPermission(String method) {
            if (null != aSdkCallback) {
                aSdkCallback.onRequestPermission(method);
            }
        }

        @Override
        public void onKeyboardType(int keyboardType) {
            if (null != aSdkCallback) {
                aSdkCallback.onKeyboardType(keyboardType);
            }
        }

        @Override
        public void onGameVideo(String header, String fileName, int errCode) {
            if (null != aSdkCallback) {
                aSdkCallback.onGameVideo(header, fileName, errCode);
            }
        }

        @Override
        public void onStreamingProtocol(int streamProtocolId) {
            if (null != aSdkCallback) {
                aSdkCallback.onStreamingProtocol(streamProtocolId);
            }
        }

        @Override
        public void onPlayError(MciSdkError mciSdkError, int errorCode, String msg) {
            // The error object and message are dropped, and the error is handled as a disconnect,
            // so code 10006 also stops the session.
            onDisconnected(errorCode);
        }

        @Override
        public void onDisconnected(int errorCode) {
            if (null != sdkCallback) {
                sdkCallback.onDisconnected(errorCode);
                // Code 10006 stops the session after the app has been told, but only while
                // sdkCallback is set.
                if (10006 == errorCode) {
                    stop();
                }
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            if (null != sdkCallback) {
                sdkCallback.onVideoSizeChanged(width, height);
            }
        }

        @Override
        public void onVideoSizeChanged(MciSdkError mciSdkError, int width, int height) {
            if (null != sdkCallback) {
                sdkCallback.onVideoSizeChanged(width, height);
            }
        }

        @Override
        public void onConnected() {
            if (null != sdkCallback) {
                sdkCallback.onConnected();
            }
        }

        @Override
        public void onRenderedFirstFrame(MciSdkError mciSdkError, int width, int height) {
            if (null != sdkCallback) {
                sdkCallback.onRenderedFirstFrame(width, height);
            }
        }

        @Override
        public void onReconnecting(int reconnectNum) {
            if (null != sdkCallback) {
                sdkCallback.onReconnecting(reconnectNum);
            }
        }

        @Override
        public void onTimeOut(int step, long time) {
            if (null != sdkCallback) {
                // The timeout step is mapped to a disconnect code: step 1 gives 20005 and any
                // other step gives 20004. The elapsed time is ignored.
                if (1 == step) {
                    sdkCallback.onDisconnected(20005);
                } else {
                    sdkCallback.onDisconnected(20004);
                }
            }
        }

        @Override
        public void onScreenRotation(MciSdkError mciSdkError, int rotation) {
            if (null != sdkCallback) {
                sdkCallback.onScreenRotation(rotation);
            }
        }

        @Override
        public void onScreenRotation(int rotation) {
            if (null != sdkCallback) {
                sdkCallback.onScreenRotation(rotation);
            }
        }

        @Override
        public void onDisconnected(boolean isOut, int errorCode) {
            if (null != sdkCallback) {
                // The disconnect is forwarded only when it matches the transport in use: with
                // WebRTC only isOut true passes, without WebRTC only isOut false passes. For
                // example, isOut true without WebRTC is not forwarded.
                if ((isUseWebRtc() && isOut) || (!isUseWebRtc() && !isOut)) {
                    sdkCallback.onDisconnected(errorCode);
                }

                // The stop on code 10006 runs whether or not the disconnect was forwarded.
                if (10006 == errorCode) {
                    stop();
                }
            }
        }

        @Override
        public void onDisconnected(boolean isOut, int errorCode, String reason) {
            if (null != sdkCallback) {
                // This variant forwards every disconnect, drops the reason and never stops the
                // session.
                sdkCallback.onDisconnected(errorCode);
            }
        }

        @Override
        public void onControlVideo(int type, int fps) {
            if (null != sdkCallback) {
                sdkCallback.onControlVideo(type, fps);
            }
        }

        @Override
        public void onOutputBright(float bright) {
            if (null != aSdkCallback) {
                aSdkCallback.onOutputBright(bright);
            }
        }

        @Override
        public void onCloudAppEvent(int event, int projectId) {
            if (null != aSdkCallback) {
                aSdkCallback.onCloudAppEvent(event, projectId);
            }
        }

        @Override
        public void onCloudNotify(int code, String msg) {
            if (aSdkCallback != null) {
                aSdkCallback.onCloudNotify(code, msg);
            }
        }
    };

    /**
     * These counters persist across play-info events for the life of the manager.
     */
    private int delaySum = 0, delayCount = 0;

    // Sums five delay samples (each capped at 500), then resets the counters.
    public void check2TestNetworkDelay(int delayTime) {
        // For example, samples 100, 200, 600, 300 and 400 add to 1500, because 600 is capped to
        // 500.
        if (delayCount < 5) {
            int delay = Math.min(delayTime, 500);
            delaySum += delay;
            delayCount++;
        } else if (delayCount == 5) {
            int averageDelay = delaySum / 5;
            delayCount = 0;
            delaySum = 0;
        }
    }

    /**
     * Aliases the SWHttp signing type so callers can use the name on this class.
     */
    public interface HttpSign extends SWHttp.SWSign {

    }

    /**
     * Aliases the SWHttp response listener. simulatePhoneInfo still takes the SWHttp type
     * directly.
     */
    public interface OnResponseListener extends SWHttp.OnResponseListener {
    }

}
