/*
 * Runs a cloud phone or cloud game streaming session on top of a play manager. initWithParams
 * checks a parameter map, stores the values in fields and marks the instance initialized.
 * startSession then posts an encoded connect request and, when the response is good, pushes the
 * stored settings into the manager and starts playback. Network failures on that request are
 * retried, with each attempt spaced at least two seconds after the previous one. Manager events
 * come back through one data source listener that forwards them to the caller's callback.
 * stopSession releases the manager and callback and records end-of-play statistics.
 */
package com.nortetec.commonplaysdk;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.armvm.api.SdkView;
import com.baidu.armvm.log.LogPrinter;
import com.baidu.armvm.log.SWLog;
import com.nortetec.base.PlayDataSource;
import com.nortetec.base.SWDataSourceListener;
import com.nortetec.base.SWPlayInfo;
import com.nortetec.base.bean.AVEncodeParamsBean;
import com.nortetec.base.helper.BodyEncoder;
import com.nortetec.base.helper.StatisticsData;
import com.nortetec.base.helper.StatisticsReporter;
import com.nortetec.base.util.CommonUtils;
import com.nortetec.commonplaysdk.base.IBaseInfo;
import com.nortetec.play.PlaySdkManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Init copies its configuration into the fields below, and startPlayback later applies them to the
 * manager. The manager is the only live session object: stopSession sets it to null, and
 * initWithParams or startSession create a new one when it is missing.
 */
public class BgsSdk implements IBaseInfo {
    /**
     * Most public wrappers check this for null and then do nothing or return a default, so calls
     * made after stopSession and before the next init or start have no effect.
     */
    private PlayMCISdkManagerV2 playManager;
    private String uuid;
    private int onlineTime;
    private int appId;
    private SdkView sdkView;
    public static final String CALL_TYPE_CLOUD_PHONE = "CloudPhone";
    public static final String CALL_TYPE_CLOUD_GAME = "CloudGame";
    public static long sDebugConnectDeviceSleepTime = -1L;
    public static String sDebugConnectDeviceUrl;
    private boolean useSSL;
    private boolean useSWDecode;
    private String serverToken;
    private BgsSdkCallback callback;
    /**
     * Set to true only at the very end of a successful initWithParams run and never cleared in
     * this class. A later init that fails part way therefore leaves an earlier success in effect.
     */
    private boolean initialized = false;
    /**
     * Passed to setParams in startPlayback; init puts the value back to 2 when it is given a value
     * of 0 or less.
     */
    private int apiLevel = 2;
    private int businessType = 0;
    /**
     * Starts at NO_VIDEO_DATA_TIMEOUT; init replaces it only with non-negative integers and
     * otherwise keeps the current value.
     */
    private int noVideoDataTimeout = NO_VIDEO_DATA_TIMEOUT;
    private boolean gameScreenRotate;
    private boolean autoSwitchDecodeMode = true;
    private boolean forcePortrait;
    /**
     * Holds 1 or 0, taken from a Boolean init parameter (true gives 1).
     */
    private int defaultRotation = 0;
    private boolean useSdkCollectVideo;
    private boolean useSdkCollectAudio;
    private boolean autoControlQuality = false;
    /**
     * Filled by init from VideoLevelParser only when autoControlQuality is true, and cleared by
     * stopSession, so each session only gets levels from its own init.
     */
    private SWPlayInfo.VideoLevel[] videoLevels;// 画质档位
    /**
     * Init replaces negative values for this and the background timeout with 0. Both are applied
     * together through setNoOpsTimeOut, and only after setParams succeeds.
     */
    private int foregroundTimeOut = 0;// 前台无操作超时时间
    private int backgroundTimeOut = 0;// 后台无操作超时时间
    /**
     * Init requires width, height, bitrate and fps keys. A negative width, height or bitrate puts
     * these defaults back but still fails init; an fps outside 0 to 120 inclusive puts back 30.
     */
    private int width = 720;// 推流宽
    private int height = 1280;// 推流高
    private int bitrate = 4096;// 推流码率
    private int fps = 30;// 推流帧率
    /**
     * Base of the connect URL; connectDevice appends connectUrl, the token and a nonce to it. Init
     * puts this default back when it is given an empty string.
     */
    private String openApiHost = "https://platform.cloudsdk.example";//接口域名
    /**
     * In cloud phone mode connectDevice replaces this path with the cloud-phone path only while it
     * still equals this default, and the change stays in the field for later connects.
     */
    private String connectUrl = "/sdk/instance/connect";//连接接口url
    private int forceEncodeType = -1; //指定编码类型
    private int h265StreamMode = -1; // h265视频流方式
    /**
     * Given to the manager in startPlayback. stopSession sets the manager's value to 0 but leaves
     * this field as it is.
     */
    private int protocolMode = -1;
    private boolean checkYuvCut = true;
    /**
     * Counts connect requests in the current session. startSession resets it to 0 and
     * connectDevice adds one per request. The response handler retries negative codes while it is
     * 1 or 2, so a session gets up to three attempts on that path.
     */
    private int connectDeviceNum = 0;
    /**
     * Time of the latest connect request; connectAfterDelay measures its two-second spacing from
     * it.
     */
    private long lastConnectTime = 0;
    private static final int NO_VIDEO_DATA_TIMEOUT = 30;
    /**
     * True from the moment startPlayback is about to call play until stopSession writes the
     * end-of-play statistics.
     */
    private boolean playing = false;
    private String packageName;
    private boolean isAudioPlay = true; //是否播放声音
    private boolean sdkHandleNotSupportVideo = true; // sdk 内部处理不播放视频回调
    /**
     * Written by the listener's first-frame callback and read and reset by stopSession; volatile
     * keeps the write visible if these run on different threads.
     */
    private volatile boolean firstFrameRendered = false;
    private boolean autoTcp = true; // 是否开启自动降级tcp 默认开启
    private boolean evaData = false; // 是否开启云游评价 默认false
    /**
     * Only sent in cloud game mode. Init resets it to null, and stays null when
     * ClientInfoUtil.isValidIp rejects the value.
     */
    private String clientIP;
    private String instanceCode;
    private Activity activity;

    /**
     * Creates the manager at once, so wrappers work even before init.
     * CommonUtils.setAllowDefaultVideoLevels(false) is called before the manager is built.
     */
    public BgsSdk(Activity activity) {
        this.activity = activity;
        CommonUtils.setAllowDefaultVideoLevels(false);
        playManager = new PlayMCISdkManagerV2(activity);
    }


    /**
     * Unlike most wrappers, pause and resume also require a completed init, not just a manager.
     */
    @Override
    public void pause() {
        if (initialized && playManager != null) {
            playManager.pause();
        }
    }

    @Override
    public void resume() {
        if (initialized && playManager != null) {
            playManager.resume();
        }
    }

    /**
     * Checks the token, stores it for the connect request and for statistics, then begins
     * connecting with a fresh attempt counter. If the instance is not initialized, a non-empty
     * token is still stored before the call fails with 330202.
     */
    public void startSession(String mode, String token) {
        // 检查参数
        if (TextUtils.isEmpty(token)) {
            // An empty or null token is reported both to the callback and to StatisticsReporter,
            // and the stored token is left unchanged.
            Log.e("", "serverToken param value is empty.");
            if (callback != null) {
                callback.onConnectFail(330101, "serverToken param value is empty.");
            }
            StatisticsReporter.reportError(330101, "serverToken param value is empty.");
            return;
        }
        this.serverToken = token;
        StatisticsData.setServerToken(token);
        // Keeps what follows the first 32 characters. A 40-character token yields its last 8
        // characters; a token of 32 characters or fewer yields nothing.
        StatisticsData.setTokenSuffix(serverToken.substring(Math.min(32, serverToken.length())));
        if (initialized) {
            // stopSession sets the manager to null, so starting again without a new init needs a
            // fresh one. Options that init sets only on the manager (keyBoardSwitch,
            // notScreenRotation) are not reapplied here.
            if (playManager == null) { // released by stopSession
                playManager = new PlayMCISdkManagerV2(activity);
            }
            // Resetting the counter here gives each start its own retry budget in connectDevice.
            connectDeviceNum = 0;
            connectDevice(mode);
        } else {
            Log.e("", "please call init before start.");
            if (callback != null) {
                callback.onConnectFail(330202, "please call init before start.");
            }
            StatisticsReporter.reportError(330202, "please call init before start.");
        }
    }

    /**
     * Stops the manager, tells the callback, and then drops the callback, manager and video
     * levels. Events and control calls after this are ignored until init or start runs again.
     * Playback statistics are closed only if startPlayback had set playing.
     */
    public void stopSession() {
        if (playManager != null) {
            playManager.stop();
            // Puts the manager's protocol mode back to 0 before the manager is released; the
            // protocolMode field keeps its init value.
            playManager.setProtocolMode(0);
        }
        // This must run before the callback is cleared below; otherwise onStopped would never
        // reach the caller.
        if (callback != null) {
            callback.onStopped();
        }
        videoLevels = null;
        callback = null;
        playManager = null;
        if (playing) {
            StatisticsData.setPlayEndTime(System.currentTimeMillis());
            if (firstFrameRendered) { // 只有第一帧渲染过后，才做stop上报
                StatisticsReporter.reportEvent("END_PLAY");
            } else if (StatisticsData.getFirstFrameTime() <= 0) {
                StatisticsReporter.reportProtocolError(10012,
                        PlaySdkManager.isUseWebRtc() ? 1 : 2);
            }
            playing = false;
        }
        // Reset whether or not playback started, so the next session begins with no first frame.
        firstFrameRendered = false;
    }

    /**
     * The one listener given to the manager in startPlayback, both through setSWDataSourceListener
     * and through setParams. Each forwarding method checks the callback for null, because
     * stopSession clears it.
     */
    private SWDataSourceListener dataSourceListener = new SWDataSourceListener() {

        @Override
        public void onDisconnected(int resultCode) {
            if (playManager != null) {
                playManager.removeNetTest();
            }
            if (callback != null) {
                if (resultCode == 20003) {
                    // 设备信息解析失败错误回调出来时，进行errorcode转换
                    callback.onConnectFail(resultCode, "device info parse fail");
                } else {
                    callback.onDisconnected(resultCode);
                }
            }
        }

        @Override
        public void onDisconnected(boolean isWebrtc, final int resultCode) {
            if (playManager != null) {
                playManager.removeNetTest();
            }
            // 仅当回调所属协议与当前使用的协议一致时才回调断开
            if (callback != null && ((PlaySdkManager.isUseWebRtc() && isWebrtc)
                    || (!PlaySdkManager.isUseWebRtc() && !isWebrtc))) {
                callback.onDisconnected(resultCode);
            }
        }

        @Override
        public void onNavBarState(int state) {
            if (callback != null) {
                callback.onNavBarState(state);
            }
        }

        @Override
        public void onDisconnected(boolean isWebrtc, final int resultCode, String result) {
            if (playManager != null) {
                playManager.removeNetTest();
            }
            if (callback != null) {
                callback.onDisconnected(resultCode);
            }
        }

        @Override
        public void onConnected() {
            if (callback != null) {
                callback.onConnectSuccess();
            }
        }

        @Override
        public void onPlayInfo(String playInfo) {
            if (callback != null) {
                callback.onPlayInfo(playInfo);
                try {
                    JSONObject jobj_ = new JSONObject(playInfo);
                    if (jobj_.has("delayTime")) {
                        int delay = jobj_.getInt("delayTime");
                        if (playManager != null) {
                            playManager.check2TestNetworkDelay(delay);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onScreenRotation(int rotation) {
            if (callback != null) {
                callback.onScreenRotation(rotation);
            }
        }

        @Override
        public void onScreenRotation(PlayDataSource sender, int rotation) {
            if (callback != null) {
                callback.onScreenRotation(rotation);
            }
        }

        @Override
        public void onTimeOut(int type, long time) {
            if (callback != null) {
                int resultCode = 20004;

                // 前台无操作超时
                if (type == 1) {
                    resultCode = 20005;
                }
                callback.onDisconnected(resultCode);
            }
        }

        @Override
        public void onControlVideo(int control, int param) {
            if (callback != null) {
                callback.onControlVideo(control, param);
            }
        }

        @Override
        public void onCloudNotify(int code, String msg) {
            if (callback != null) {
                callback.onCloudNotify(code, msg);
            }
        }

        @Override
        public void onPlayError(PlayDataSource sender, int error, String desc) {
            onDisconnected(error);
        }

        @Override
        public void onRenderedFirstFrame(PlayDataSource sender, int width, int height) {
            // Set before forwarding, so that stopSession reports END_PLAY rather than the 10012
            // protocol error.
            firstFrameRendered = true;
            if (playManager != null) {
                // The network delay test stops once the first frame is on screen, as it does on
                // disconnects.
                playManager.removeNetTest();
            }
            if (callback != null) {
                callback.onRenderedFirstFrame(width, height);
            }
        }

        @Override
        public void onVideoSizeChanged(PlayDataSource sender, int width, int height) {
            if (callback != null) {
                callback.onVideoSizeChanged(width, height);
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            if (callback != null) {
                callback.onVideoSizeChanged(width, height);
            }
        }

        @Override
        public void onOutputBright(float bright) {
            if (callback != null) {
                callback.onOutputBright(bright);
            }
        }

        @Override
        public void onRequestPermission(String permission) {
            if (callback != null) {
                callback.onRequestPermission(permission);
            }
        }

        @Override
        public void onSensorInput(int sensorId, int inputType, String value) {
            if (callback != null) {
                callback.onSensorInput(sensorId, inputType, value);
            }
        }

        @Override
        public void onStreamingProtocol(int protocolType) {
            if (callback != null) {
                callback.onStreamingProtocol(protocolType);
            }
        }

        @Override
        public void onReconnecting(int reconnectingCount) {
            if (callback != null) {
                callback.onReconnecting(reconnectingCount);
            }
        }

        @Override
        public void onDecodeVideoType(int type) {
            if (callback != null) {
                callback.onDecodeVideoType(type);
            }
        }

        @Override
        public void onKeyboardType(int type) {
            if (callback != null) {
                callback.onKeyboardType(type);
            }
        }

        @Override
        public void onGameVideo(String code, String path, int type) {
            if (callback != null) {
                callback.onGameVideo(code, path, type);
            }
        }

        @Override
        public void onGameScreenshots(String code, byte[] data) {
            if (callback != null) {
                callback.onGameScreenshots(code, data);
            }
        }

        @Override
        public void onCopyFromRemote(String copyText) {
            if (callback != null) {
                callback.onOutputClipper(copyText);
            }
        }

        @Override
        public void onTransparentMsg(int transparentType, String appPkg, String msg) throws JSONException {
            if (callback != null) {
                callback.onTransparentMsg(transparentType, appPkg, msg);
            }
        }

        @Override
        public void onTransparentMsgFail(int transparentType, String msgId, String msg) {
            if (callback != null) {
                callback.onTransparentMsgFail(transparentType, msgId, msg);
            }
        }

        @Override
        public void onCloudAppEvent(int event, int projectId) {
            if (callback != null) {
                callback.onCloudAppEvent(event, projectId);
            }
        }

        @Override
        public void onTelphoneCall(String phoneCallInfo) {
            if (callback != null) {
                callback.onTelphoneCall(phoneCallInfo);
            }
        }

        @Override
        public void onSupportMsgEncryptTypes(List<Integer> supportTypes) {
            // An exception thrown by the callback here is logged with SWLog.ex instead of going
            // back to the listener's caller.
            try {
                if (callback != null) {
                    callback.onSupportMsgEncryptTypes(supportTypes);
                }
            } catch (Exception e) {
                SWLog.ex("", e);
            }
        }
    };

    /**
     * Builds the request body for the mode, encodes it with the server token, builds the URL with
     * the token and a timestamp nonce, and posts it through SWHttp.saasConnectRequest. The
     * response handler then either retries, fails with a code, or hands the body to startPlayback.
     * Cloud game mode sends uuid, onlineTime, appId and the optional instanceCode and clientIP.
     * Any other mode sends uuid, a new client token and the server token wrapped in an array.
     */
    private void connectDevice(final String mode) {
        // 前往连接接口，连接到设备
        // step 1. 构造连接参数
        try {
            JSONObject json = new JSONObject();
            JSONObject postParams = new JSONObject();
            json.put("uuid", uuid);
            // In this branch an empty instanceCode or clientIP is left out of the body rather than
            // sent empty.
            if (CALL_TYPE_CLOUD_GAME.equals(mode)) {
                // -- 云游连接接口特有的参数 begin
                json.put("onlineTime", onlineTime);
                json.put("appId", appId);
                if (!TextUtils.isEmpty(instanceCode)) {
                    json.put("instanceCode", instanceCode);
                }
                if (!TextUtils.isEmpty(clientIP)) {
                    json.put("clientIP", clientIP);
                }
                // -- 云游连接接口特有的参数 end
            } else {
                // clientToken
                json.put("clientToken",
                        fetchClientToken(mode));
                // 连接token
                JSONArray serverArr = new JSONArray();
                serverArr.put(serverToken);
                json.put("serverTokens", serverArr);
            }

            // 需要对以下为code body加密
            final String codeBody = BodyEncoder
                    .encode(serverToken, json.toString());
            // An encoding failure ends the attempt with 330110 and no retry, and the attempt
            // counter is left unchanged.
            if (TextUtils.isEmpty(codeBody)) {
                if (callback != null) {
                    callback.onConnectFail(330110,
                            "connectEncodeFail");
                }
                StatisticsReporter.reportError(330110,
                        "connectEncodeFail");
                return;
            }
            // 最终请求参数
            postParams.put("", codeBody);

            final StringBuilder urlString = new StringBuilder(this.openApiHost);
            // 当前接口，若使用云手机连接接口，需要使用/sdk/instance/cloud-phone-connect
            if (CALL_TYPE_CLOUD_PHONE.equals(mode) && "/sdk/instance/connect".equals(connectUrl)) {
                connectUrl = "/sdk/instance/cloud-phone-connect";
            }
            // For example, with the default host in cloud phone mode and token abc, the URL is the
            // host, then /sdk/instance/cloud-phone-connect?serverToken=abc, then &nonce= and the
            // current milliseconds.
            urlString.append(connectUrl)
                    .append("?serverToken=" + serverToken)
                    .append("")
                    .append("&nonce=" + System.currentTimeMillis());
            // The count and timestamp are updated before the request, so the response handler and
            // connectAfterDelay see this attempt.
            connectDeviceNum++;
            lastConnectTime = System.currentTimeMillis();
            SWLog.i("", "bindGameCloudPhone connectDeviceNum: " + connectDeviceNum);
            SWHttp.saasConnectRequest(urlString.toString(), postParams.toString(), 15000, new SWHttp.OnResponseListener() {
                @Override
                public void onResponse(int responseCode, String resultContent) {
                    // On attempt 2 or later, a code of 0 or above 100 first records
                    // reconnect-success statistics and then falls through. For example, attempt 2
                    // answering 0 starts playback, while attempt 2 answering 500 still fails with
                    // 330204. Codes 1 to 100 skip the statistics and fail with 330204.
                    if (connectDeviceNum > 1 && (responseCode == 0 || responseCode > 100)) {
                        StatisticsData.setConnectCount(connectDeviceNum);
                        StatisticsData.setReconnectSuccessTime(System.currentTimeMillis());
                        StatisticsReporter.reportEvent("aPaasBindDevicesReconnectSuccess");
                    } else if (responseCode < 0) {
                        // Attempts 1 and 2 retry after the spacing delay. A negative code on
                        // attempt 3 fails with 330201 and passes the response text on.
                        if (connectDeviceNum <= 2) { // 重试
                            connectAfterDelay(mode);
                        } else {
                            if (callback != null) {
                                callback.onConnectFail(330201, resultContent);
                            }
                            StatisticsReporter.reportError(330201, resultContent);
                        }
                        return;
                    }
                    if (responseCode == 0) {
                        // Only a 0 response code reaches startPlayback, which then checks the JSON
                        // body itself.
                        startPlayback(resultContent);
                    } else {
                        SWLog.i("", "saasConnectRequest failed: " + resultContent);
                        if (callback != null) {
                            callback.onConnectFail(330204, resultContent);
                        }
                        StatisticsReporter.reportError(330204, responseCode + ":" + resultContent);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            if (connectDeviceNum > 2) {
                if (callback != null) {
                    callback.onConnectFail(330201,
                            "connectFail");
                }
                SWLog.i("", "bindCloudPhone Exception:" + e.getMessage());
                StatisticsReporter.reportError(330201,
                        "exception: " + e.getMessage());
            } else {
                connectAfterDelay(mode);
            }
        }
    }

    /**
     * Fixed statistics collection endpoint, given to StatisticsReporter by preLoad.
     */
    private static String getStatUrl() {
        return "https://stat.cloudsdk.example/stat/info/collection";
    }

    /**
     * Checks the connect response, then starts the session. A missing code, a non-zero code, or a
     * missing, null or empty data object each fail and stop, with 330205 or 330206. On success it
     * copies the stored settings into the manager and passes the whole response to setParams. Only
     * when setParams returns 0 does it apply the remaining settings, mark playing and call play.
     */
    private void startPlayback(String content) {
        if (TextUtils.isEmpty(content)) {
            if (callback != null) {
                callback.onConnectFail(330205,
                        "connect response is empty");
            }
            StatisticsReporter.reportError(330205,
                    "connect response is empty");
            return;
        }
        try {
            JSONObject json = new JSONObject(content);
            String errorReason = null;
            if (!json.has("code")) {
                errorReason = "connectFail";
            } else if (json.getInt("code") != 0) {
                if (json.has("msg")) {
                    // A failing code with a msg joins the two with no separator; for example, code
                    // 1001 with msg denied gives 1001denied. Without a msg, only the code text is
                    // used.
                    errorReason = json.getInt("code") + json.getString("msg");
                } else {
                    errorReason = json.getString("code");
                }
            }
            if (!TextUtils.isEmpty(errorReason)) {
                if (callback != null) {
                    callback.onConnectFail(330205,
                            errorReason);
                }
                StatisticsReporter.reportError(330205,
                        content);
                return;
            }
            // has is checked before get, because get throws for a missing key. A JSON null or an
            // object with no keys fails with 330206. A data value that is not an object makes
            // getJSONObject throw, which the catch below reports as 330205.
            if (!(json.has("data")
                    && json.get("data") != JSONObject.NULL
                    && json.getJSONObject("data").length() != 0)) {
                if (callback != null) {
                    callback.onConnectFail(330206,
                            "apaas connect data is empty");
                }
                StatisticsReporter.reportError(330206,
                        "apaas connect data is empty");
                return;
            }
        } catch (JSONException e) {
            if (callback != null) {
                callback.onConnectFail(330205,
                        "connectFail");
            }
            StatisticsReporter.reportError(330205,
                    content);
            e.printStackTrace();
            return;
        }
        // 云手机session建立
        if (playManager != null) {
            // 设置参数
            playManager.setNoVideoDataTimeout(noVideoDataTimeout);
            playManager.setGameScreenRotate(gameScreenRotate);
            playManager.autoSwitchDecodeMode(autoSwitchDecodeMode);
            playManager.setForcePortrait(forcePortrait);
            playManager.setDefaultRotation(defaultRotation);
            playManager.setUseSdkCollectAudio(useSdkCollectAudio);
            playManager.setUseSdkCollectVideo(useSdkCollectVideo);
            playManager.setSWDataSourceListener(this.dataSourceListener);
            playManager.setStreamConfig(width, height, bitrate, fps);
            playManager.setForceUseEncodeType(forceEncodeType);
            playManager.setH265StreamMode(h265StreamMode);
            playManager.setProtocolMode(protocolMode);
            playManager.setEvaData(evaData);
            // 调用连接
            int result = playManager.setParams(
                    content,
                    useSWDecode,
                    packageName,
                    apiLevel,
                    useSSL ? 1 : 0,
                    sdkView,
                    dataSourceListener);
            // A result of -2 returns with no callback, no statistics and no disconnect. Any other
            // non-zero result reports 330205 to the callback and statistics, then raises a
            // disconnect through the listener.
            if (result != 0) {
                if (-2 == result) {
                    return;
                }
                Log.e("", result + " : connectFail.");
                if (callback != null) {
                    if (result != -2) {
                        callback.onConnectFail(330205,
                                "connectFail.");
                    }
                }
                String errorReason = "playCloudPhone error:" + result + ", content:" + content;
                SWLog.i("", errorReason);
                StatisticsReporter.reportError(330205,
                        errorReason);
                if (dataSourceListener != null) {
                    // Passing false means this reaches the callback only while
                    // PlaySdkManager.isUseWebRtc() is false, because of the protocol check in that
                    // listener method.
                    dataSourceListener.onDisconnected(false, 330205);
                }
                return;
            }
            // These settings depend on setParams having accepted the response, so they are applied
            // only after it returns 0.
            playManager.setBusinessType(businessType);
            playManager.setAutoControlVideoQuality(autoControlQuality);
            playManager.setNoOpsTimeOut(foregroundTimeOut, backgroundTimeOut);
            playManager.setVideoLevels(videoLevels);
            playManager.setCheckYuvCut(checkYuvCut);
            playManager.audioPauseOrResume(isAudioPlay);
            playManager.setAutoTcp(autoTcp);
            // Statistics start and playing is set before play, so that stopSession closes them
            // even if playback never renders a frame.
            StatisticsData.setPlayStartTime(System.currentTimeMillis());
            playing = true;
            StatisticsReporter.reportEvent("START_PLAY");
            StatisticsReporter.markPlayStart();
            // This is a static setting on PlaySdkManager, so it covers whatever uses that class,
            // not just this instance.
            PlaySdkManager.setSdkHandleNotSupportVideo(sdkHandleNotSupportVideo);
            playManager.play();
        }
    }

    /**
     * Sleeps on the calling thread for whatever remains of two seconds since the last request. For
     * example, a failure 500 ms after sending waits 1500 ms, and a failure after 2 s or more does
     * not wait. An interrupt only ends the wait early. It then records the reconnect start time
     * and calls connectDevice, which adds one to the attempt counter.
     */
    private void connectAfterDelay(String mode) {
        long delayTime = 2 * 1000 - (System.currentTimeMillis() - lastConnectTime);
        if (delayTime > 0) {
            try {
                Thread.sleep(delayTime);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
        StatisticsData.setReconnectStartTime(System.currentTimeMillis());
        connectDevice(mode);
    }

    /**
     * Returns null when there is no manager, such as after stopSession.
     */
    @Override
    public String getVersion() {
        if (playManager != null) {
            return playManager.getVersion();
        }
        return null;
    }

    @Override
    public void setExtraData(int type, String extraData) {
        if (playManager != null) {
            playManager.setExtraData(type, extraData);
        }
    }

    @Override
    public void setStreamConfig(int width, int height, int bitrate, int fps) {
        if (playManager != null) {
            playManager.setStreamConfig(width, height, bitrate, fps);
        }
    }

    /**
     * Reports true when there is no manager.
     */
    @Override
    public boolean isRemoteKeyboardActive() {
        if (playManager != null) {
            return playManager.isRemoteKeyboardActive();
        }
        return true;
    }

    @Override
    public void setRemoteKeyboardActive(boolean active) {
        if (playManager != null) {
            playManager.setRemoteKeyboardActive(active);
        }
    }

    @Override
    public void reConnect() {
        if (playManager != null) {
            playManager.reConnect();
        }
    }

    @Override
    public void sendKeyEvent(int kind, int keyParam) {
        if (playManager != null) {
            playManager.sendKeyEvent(kind, keyParam);
        }
    }

    @Override
    public void sendKeyboardType(int type) {
        if (playManager != null) {
            playManager.sendKeyboardType(type);
        }
    }

    /**
     * Both sensor overloads return -1 when there is no manager; otherwise they return the
     * manager's result.
     */
    @Override
    public int sendSensorData(int sensorId, float[] data) {
        if (playManager != null) {
            return playManager.sendSensorData(sensorId, data);
        }
        return -1;
    }

    @Override
    public int sendSensorData(int sensorId, float data) {
        if (playManager != null) {
            return playManager.sendSensorData(sensorId, data);
        }
        return -1;
    }

    @Override
    public String getProtocolType() {
        if (playManager != null) {
            return playManager.getProtocolType();
        }
        return null;
    }

    @Override
    public void copyToRemote(byte[] data, boolean autoPaste) {
        if (playManager != null) {
            playManager.copyToRemote(data, autoPaste);
        }
    }

    @Override
    public void copyToRemote(byte[] data) {
        // The single-argument form always asks for automatic paste.
        copyToRemote(data, true);
    }

    @Override
    public void sendInputString(byte[] string) {
        if (playManager != null) {
            playManager.sendInputString(string);
        }
    }

    @Override
    public void setVideoLevel(final int videoLevel) {
        if (playManager != null) {
            playManager.setVideoLevel(videoLevel);
        }
    }

    @Override
    public void setAutoControlVideoQuality(boolean auto) {
        if (playManager != null) {
            playManager.setAutoControlVideoQuality(auto);
        }
    }

    /**
     * Returns -1 when there is no manager.
     */
    @Override
    public int getVideoLevel() {
        if (playManager != null) {
            return playManager.getVideoLevel();
        }
        return -1;
    }

    @Override
    public void setAVEncodeParams(AVEncodeParamsBean paramsBean) {
        if (playManager != null) {
            playManager.setAVEncodeParams(paramsBean);
        }
    }

    /**
     * Reports true when there is no manager.
     */
    public boolean isAudioResume() {
        if (playManager != null) {
            return playManager.isAudioResume();
        }
        return true;
    }

    public void setNavBarVisible(boolean isVisible) {
        if (playManager != null) {
            playManager.setNavBarVisible(isVisible);
        }
    }

    /**
     * 声音是否在播放
     */
    public void audioPauseOrResume(boolean isOn) {
        // Affects only the live manager. startPlayback applies the isAudioPlay field from init,
        // which this does not change.
        if (playManager != null) {
            playManager.audioPauseOrResume(isOn);
        }
    }

    // 推流相关配置
    public void setUseSdkCollectVideo(boolean useSdkCollectVideo) {
        // Neither of these collect setters updates its field. startPlayback applies the init
        // values again, replacing a value set here before the session starts.
        if (playManager != null) {
            playManager.setUseSdkCollectVideo(useSdkCollectVideo);
        }
    }

    // 推流相关配置
    public void setUseSdkCollectAudio(boolean useSdkCollectAudio) {
        if (playManager != null) {
            playManager.setUseSdkCollectAudio(useSdkCollectAudio);
        }
    }

    @Override
    public void openCamera() {
        if (playManager != null) {
            playManager.openCamera();
        }
    }

    @Override
    public void openMic() {
        if (playManager != null) {
            playManager.openMic();
        }
    }

    /**
     * 获取navBar状态
     */
    public int getNavBarState() {
        // Returns -1 when there is no manager.
        if (playManager != null) {
            return playManager.getNavBarState();
        }
        return -1;
    }

    /**
     * 获取推流面板
     */
    public String getPadCode() {
        // Returns null when there is no manager.
        if (playManager != null) {
            return playManager.getPadCode();
        }
        return null;
    }

    @Override
    public int sendLocationData(float longitude, float latitude, float altitude, float accuracy, float verticalAccuracy, float rad, float ver_speed, float hor_speed, String locType) {
        // Returns -1 when there is no manager; otherwise it returns the manager's result.
        if (playManager != null) {
            return playManager.sendLocationData(longitude, latitude, altitude, accuracy, verticalAccuracy, rad, ver_speed, hor_speed, locType);
        }
        return -1;
    }

    @Override
    public int sendTransparentMsgReq(int transparentType, String appPkg, String msg, int time) {
        // Both transparent message overloads return -1 when there is no manager.
        if (playManager != null) {
            return playManager.sendTransparentMsgReq(transparentType, appPkg, msg, time);
        }
        return -1;
    }
    @Override
    public int sendTransparentMsgReq(int transparentType, String appPkg, String msg){
        if (playManager != null) {
            return playManager.sendTransparentMsgReq(transparentType, appPkg, msg);
        }
        return -1;
    }

    public void switchToSoftDecode() {
        if (playManager != null) {
            playManager.switchToSoftDecode();
        }
    }

    public int sendJoystickInput(int joystickId, int keyCode, int action, int axisX, int axisY, int axisZ, int axisRz) {
        // Returns -1 when there is no manager; otherwise it returns the manager's result.
        if (playManager != null) {
            return playManager.sendJoystickInput(joystickId, keyCode, action, axisX, axisY, axisZ, axisRz);
        }
        return -1;
    }

    /**
     * Static setup to run before any instance. It sets the report URL and, for a non-null map,
     * adds isReport as true when the key is absent, which changes the caller's map. It also clears
     * the call type and passes the map to PlayMCISdkManagerV2.preLoad.
     */
    public static void preLoad(Application application, HashMap params) {
        // 设置上报地址
        StatisticsReporter.setReportUrl(getStatUrl());
        if (params != null) {
            // 设置启动参数，默认上报开启
            if (!params.containsKey("isReport")) {
                params.put("isReport", true);
            }
        }
        // Cleared here; initGame and initPhone later set CLOUD_APP or CLOUD_PHONE before their
        // init.
        StatisticsReporter.setCallType(null);
        PlayMCISdkManagerV2.preLoad(application, params);
        SWLog.i("BgsSdk version:2.20.1");
    }

    /**
     * Sets the call type for statistics before init, so it is in place even if init fails.
     */
    public void initGame(HashMap<String, Object> param) {
        StatisticsReporter.setCallType("CLOUD_APP");
        initWithParams(CALL_TYPE_CLOUD_GAME, param);
    }

    public void startGame(String serverToken) {
        startSession(CALL_TYPE_CLOUD_GAME, serverToken);
    }

    public void stopGame() {
        stopSession();
    }

    /**
     * Same as initGame, but tagged CLOUD_PHONE; init then skips the onlineTime and appId checks.
     */
    public void initPhone(HashMap param) {
        StatisticsReporter.setCallType("CLOUD_PHONE");
        initWithParams(CALL_TYPE_CLOUD_PHONE, param);
    }

    public void startPhone(String serverToken) {
        startSession(CALL_TYPE_CLOUD_PHONE, serverToken);
    }

    public void stopPhone() {
        stopSession();
    }

    /**
     * Keeps only the first error of an init run but logs every one, so later problems do not
     * overwrite the first.
     */
    private void recordInitError(String error) {
        if (TextUtils.isEmpty(firstInitError)) {
            firstInitError = error;
        }
        Log.w("", "init " + error);
    }

    /**
     * The first problem recorded during the latest initWithParams run; reset at the start of each
     * run.
     */
    private String firstInitError;

    /**
     * Reads the map in a fixed order. Problems with uuid, the game-mode onlineTime and appId,
     * width, height, bitrate or sdkView stop init with onInitFail. Problems with the optional keys
     * that follow are only recorded, and the default or previous value is kept. Values stay in
     * fields across calls, so an absent key keeps its earlier value. The exceptions are uuid,
     * sdkView, packageName and clientIP, which are reset first. A null map fails at the uuid
     * check.
     */
    public void initWithParams(String mode, HashMap params) {
        firstInitError = null;
        String errorReason = null;
        Log.d("", "----------- init, params start ------------");
        if (params != null) {
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                LogPrinter.print("", entry.getKey() + "" + entry.getValue() + "");
            }
        }
        Log.d("", "----------- init, params end ------------");
        // The callback is read first so later failures can reach it. A value of the wrong type is
        // only recorded, and any earlier callback is kept.
        if (params != null && params.containsKey("sdkCallback")) {
            if (params.get("sdkCallback") instanceof BgsSdkCallback) {
                this.callback = (BgsSdkCallback) params.get("sdkCallback");
            } else {
                recordInitError("sdkCallback param type is not BgsSdkCallback.");
            }
        }
        // 检查参数
        uuid = null;
        if (params != null && params.containsKey("uuid")) {
            if (params.get("uuid") instanceof String) {
                uuid = (String) params.get("uuid");
            } else {
                recordInitError("uuid param type is not String.");
                if (callback != null) {
                    callback.onInitFail(330102,
                            "uuid param type is not String.");
                }
                return;
            }
        }
        // A missing uuid key leaves uuid null after the reset above, so that case fails here too,
        // as does a uuid of 65 characters or more.
        if (TextUtils.isEmpty(uuid) || uuid.length() > 64) {
            String error = "uuid param value is empty or length greater than 64.";
            recordInitError(error);
            if (callback != null) {
                callback.onInitFail(330102,
                        error);
            }
            return;
        }
        CommonUtils.setUUID(uuid, true);
        if (CALL_TYPE_CLOUD_GAME.equals(mode)) {
            if (params != null && params.containsKey("onlineTime")) {
                if (params.get("onlineTime") instanceof Integer) {
                    onlineTime = (int) params.get("onlineTime");
                } else {
                    recordInitError("onlineTime param type is not int.");
                    if (callback != null) {
                        callback.onInitFail(330104,
                                "onlineTime param type is not int.");
                    }
                    return;
                }
            }
            // With the key absent, onlineTime keeps its earlier value. The field starts at 0, so a
            // first game init without it fails here.
            if (onlineTime < 1) {
                String error = "onlineTime param value is not greater than 0.";
                recordInitError(error);
                if (callback != null) {
                    callback.onInitFail(330104,
                            "onlineTime param value is not greater than 0.");
                }
                return;
            }
            if (params != null && params.containsKey("appId")) {
                if (params.get("appId") instanceof Integer) {
                    appId = (int) params.get("appId");
                } else {
                    recordInitError("appId param type is not int.");
                    if (callback != null) {
                        callback.onInitFail(330105,
                                "appId param type is not int.");
                    }
                    return;
                }
            }
            // fetchClientToken sets appId to -1 in cloud phone mode, so a later game init that
            // leaves out appId fails here.
            if (appId <= 0) {
                String error = "appId param value is not greater than 0.";
                recordInitError(error);
                if (callback != null) {
                    callback.onInitFail(330105,
                            "appId param value is not greater than 0.");
                }
                return;
            }
        }

        // Unlike the optional keys below, a missing width is an error. A negative width puts 720
        // back but still fails with 330106, while 0 is accepted.
        if (params != null && params.containsKey("width")) {
            if (params.get("width") instanceof Integer) {
                width = (int) params.get("width");
                if (width < 0) {
                    errorReason = "width param value " + width + " is less than 0.";
                    width = 720;
                }
            } else {
                errorReason = "width param type is not int.";
            }
        } else {
            errorReason = "width param is null.";
        }

        if (!TextUtils.isEmpty(errorReason)) {
            recordInitError(errorReason);
            if (callback != null) {
                callback.onInitFail(330106,
                        errorReason);
            }
            return;
        }

        // Same rules as width, with default 1280 and error 330107.
        if (params != null && params.containsKey("height")) {
            if (params.get("height") instanceof Integer) {
                height = (int) params.get("height");
                if (height < 0) {
                    errorReason = "height param value " + height + " is less than 0.";
                    height = 1280;
                }
            } else {
                errorReason = "height param type is not int.";
            }
        } else {
            errorReason = "height param is null.";
        }

        if (!TextUtils.isEmpty(errorReason)) {
            recordInitError(errorReason);
            if (callback != null) {
                callback.onInitFail(330107,
                        errorReason);
            }
            return;
        }

        // Same rules as width, with default 4096 and error 330108.
        if (params != null && params.containsKey("bitrate")) {
            if (params.get("bitrate") instanceof Integer) {
                bitrate = (int) params.get("bitrate");
                if (bitrate < 0) {
                    errorReason = "bitrate param value " + bitrate + " is less than 0.";
                    bitrate = 4096;
                }
            } else {
                errorReason = "bitrate param type is not int.";
            }
        } else {
            errorReason = "bitrate param is null.";
        }
        if (!TextUtils.isEmpty(errorReason)) {
            recordInitError(errorReason);
            if (callback != null) {
                callback.onInitFail(330108,
                        errorReason);
            }
            return;
        }

        if (params != null && params.containsKey("fps")) {
            if (params.get("fps") instanceof Integer) {
                fps = (int) params.get("fps");
                // The range is 0 to 120 inclusive; for example, 121 gives an error and puts 30
                // back.
                if (fps < 0 || fps > 120) {
                    errorReason = "fps param value " + fps + " is less than 0 or greater than 120.";
                    fps = 30;
                }
            } else {
                errorReason = "fps param type is not int.";
            }
        } else {
            errorReason = "fps param is null.";
        }

        if (!TextUtils.isEmpty(errorReason) && callback != null) {
            callback.onInitFail(330109,
                    errorReason);
            return;
        }

        // Reset on each init, so a valid SdkView must be supplied every time; a missing key fails
        // the check below with 330103.
        sdkView = null;
        if (params != null && params.containsKey("sdkView")) {
            if (params.get("sdkView") instanceof SdkView) {
                sdkView = (SdkView) params.get("sdkView");
            } else {
                recordInitError("sdkView param type is not SdkView.");
                if (callback != null) {
                    callback.onInitFail(330103,
                            "sdkView param type is not SdkView.");
                }
                return;
            }
        }
        if (sdkView == null) {
            String error = "sdkView param value is null.";
            recordInitError(error);
            if (callback != null) {
                callback.onInitFail(330103,
                        error);
            }
            return;
        }

        // Problems with instanceCode are only recorded. An empty string is still stored, and
        // connectDevice then leaves it out of the body.
        if (params != null && params.containsKey("instanceCode")) {
            if (params.get("instanceCode") instanceof String) {
                instanceCode = (String) params.get("instanceCode");
                if (TextUtils.isEmpty(instanceCode)) {
                    errorReason = "instanceCode param type is null.";
                    recordInitError(errorReason);
                }
            } else {
                errorReason = "instanceCode param type is not String.";
                recordInitError(errorReason);
            }
        }

        // A value of 0 or less is recorded and replaced with 2; a value of the wrong type keeps
        // the previous one.
        if (params != null && params.containsKey("apiLevel")) {
            if (params.get("apiLevel") instanceof Integer) {
                apiLevel = (int) params.get("apiLevel");
                if (apiLevel <= 0) {
                    String error = "setParams apiLevel param value " + apiLevel + " is not greater 0.";
                    recordInitError(error);
                    apiLevel = 2;
                }
            } else {
                String error = "apiLevel param type is not int.";
                recordInitError(error);
            }
        }

        if (params != null && params.containsKey("businessType")) {
            if (params.get("businessType") instanceof Integer) {
                businessType = (int) params.get("businessType");
                if (businessType < 0) {
                    String error = "businessType param value " + businessType + " is less than 0.";
                    recordInitError(error);
                    businessType = 0;
                }
            } else {
                String error = "businessType param type is not int.";
                recordInitError(error);
            }
        }

        if (params != null && params.containsKey("useSSL")) {
            if (params.get("useSSL") instanceof Boolean) {
                this.useSSL = (boolean) params.get("useSSL");
            } else {
                String error = "useSSL param type is not Boolean.";
                recordInitError(error);
            }
        }

        if (params != null && params.containsKey("useSWDecode")) {
            if (params.get("useSWDecode") instanceof Boolean) {
                useSWDecode = (boolean) params.get("useSWDecode");
            } else {
                String error = "useSWDecode param type is not Boolean.";
                recordInitError(error);
            }
        }

        if (params != null && params.containsKey("noVideoDataTimeout")) {
            if (params.get("noVideoDataTimeout") instanceof Integer) {
                // A negative value is recorded and the previous timeout is kept, rather than going
                // back to the default.
                if ((int) params.get("noVideoDataTimeout") >= 0) {
                    this.noVideoDataTimeout = (int) params.get("noVideoDataTimeout");
                } else {
                    String error = "noVideoDataTimeout param value is less than 0.";
                    recordInitError(error);
                }
            } else {
                String error = "noVideoDataTimeout param type is not int.";
                recordInitError(error);
            }
        }

        if (params != null && params.containsKey("gameScreenRotate")) {
            if (params.get("gameScreenRotate") instanceof Boolean) {
                gameScreenRotate = (boolean) params.get("gameScreenRotate");
            } else {
                String error = "gameScreenRotate param type is not Boolean.";
                recordInitError(error);
            }
        }

        if (params != null && params.containsKey("autoSwitchDecodeMode")) {
            if (params.get("autoSwitchDecodeMode") instanceof Boolean) {
                autoSwitchDecodeMode = (boolean) params.get("autoSwitchDecodeMode");
            } else {
                String error = "autoSwitchDecodeMode param type is not Boolean.";
                recordInitError(error);
            }
        }

        if (params != null && params.containsKey("forcePortrait")) {
            if (params.get("forcePortrait") instanceof Boolean) {
                forcePortrait = (boolean) params.get("forcePortrait");
            } else {
                String error = "forcePortrait param type is not Boolean.";
                recordInitError(error);
            }
        }

        if (params != null && params.containsKey("defaultRotation")) {
            if (params.get("defaultRotation") instanceof Boolean) {
                defaultRotation = (boolean) params.get("defaultRotation") ? 1 : 0;
            } else {
                String error = "defaultRotation param type is not Boolean.";
                recordInitError(error);
            }
        }

        // 推流相关配置
        if (params != null && params.containsKey("useSdkCollectVideo")) {
            if (params.get("useSdkCollectVideo") instanceof Boolean) {
                useSdkCollectVideo = (boolean) params.get("useSdkCollectVideo");
            } else {
                String error = "useSdkCollectVideo param type is not Boolean.";
                recordInitError(error);
            }
        }

        // 推流相关配置
        if (params != null && params.containsKey("useSdkCollectAudio")) {
            if (params.get("useSdkCollectAudio") instanceof Boolean) {
                useSdkCollectAudio = (boolean) params.get("useSdkCollectAudio");
            } else {
                String error = "useSdkCollectAudio param type is not Boolean.";
                recordInitError(error);
            }
        }

        // 画质调节相关参数检查
        if (params != null && params.containsKey("autoControlQuality")) {
            if (params.get("autoControlQuality") instanceof Boolean) {
                autoControlQuality = (boolean) params.get("autoControlQuality");
                // Levels are parsed only when auto control is turned on. A String result is an
                // error message, recorded if it is not empty. An array is stored, and any other
                // result is recorded as a parse failure.
                if (autoControlQuality) {
                    Object videoLevelsObj = VideoLevelParser.parse(params);
                    if (videoLevelsObj instanceof String) {
                        if (!TextUtils.isEmpty((String) videoLevelsObj)) {
                            recordInitError((String) videoLevelsObj);
                        }
                    } else if (videoLevelsObj instanceof SWPlayInfo.VideoLevel[]) {
                        videoLevels = (SWPlayInfo.VideoLevel[]) videoLevelsObj;
                    } else {
                        recordInitError("parse videoLevels failed!");
                    }
                }
            } else {
                String error = "autoControlQuality param type is not Boolean.";
                recordInitError(error);
            }
        }

        // 无操作超时参数
        if (params != null && params.containsKey("foregroundTimeOut")) {
            if (params.get("foregroundTimeOut") instanceof Integer) {
                // Negative foreground or background timeouts are recorded and replaced with 0.
                foregroundTimeOut = (int) params.get("foregroundTimeOut");
                if (foregroundTimeOut < 0) {
                    String error = "foregroundTimeOut param value " + foregroundTimeOut + " is less than 0.";
                    recordInitError(error);
                    foregroundTimeOut = 0;
                }
            } else {
                String error = "foregroundTimeOut param type is not int.";
                recordInitError(error);
            }
        }

        if (params != null && params.containsKey("backgroundTimeOut")) {
            if (params.get("backgroundTimeOut") instanceof Integer) {
                backgroundTimeOut = (int) params.get("backgroundTimeOut");
                if (backgroundTimeOut < 0) {
                    String error = "backgroundTimeOut param value " + backgroundTimeOut + " is less than 0.";
                    recordInitError(error);
                    backgroundTimeOut = 0;
                }
            } else {
                String error = "backgroundTimeOut param type is not int.";
                recordInitError(error);
            }
        }

        if (params != null && params.containsKey("forceEncodeType")) {
            if (params.get("forceEncodeType") instanceof Integer) {
                forceEncodeType = (int) params.get("forceEncodeType");
            } else {
                String error = "forceEncodeType param type is not int.";
                recordInitError(error);
            }
        }

        if (params != null && params.containsKey("h265StreamMode")) {
            if (params.get("h265StreamMode") instanceof Integer) {
                h265StreamMode = (int) params.get("h265StreamMode");
            } else {
                String error = "h265StreamMode param type is not int.";
                recordInitError(error);
            }
        }

        if (params != null && params.containsKey("protocolMode")) {
            if (params.get("protocolMode") instanceof Integer) {
                protocolMode = (int) params.get("protocolMode");
            } else {
                String error = "protocolMode param type is not int.";
                recordInitError(error);
            }
        }

        if (params != null && params.containsKey("openApiHost")) {
            if (params.get("openApiHost") instanceof String) {
                openApiHost = (String) params.get("openApiHost");
                // An empty host is recorded and replaced with the default base.
                if (TextUtils.isEmpty(openApiHost)) {
                    String error = "openApiHost param value is empty.";
                    recordInitError(error);
                    openApiHost = "https://platform.cloudsdk.example";
                }
            } else {
                String error = "openApiHost param type is not String.";
                recordInitError(error);
            }
        }

        if (params != null && params.containsKey("connectUrl")) {
            if (params.get("connectUrl") instanceof String) {
                connectUrl = (String) params.get("connectUrl");
                // An empty path goes back to the default, which in cloud phone mode is later
                // swapped for the cloud-phone path.
                if (TextUtils.isEmpty(connectUrl)) {
                    String error = "connectUrl param value is empty.";
                    recordInitError(error);
                    connectUrl = "/sdk/instance/connect";
                }
            } else {
                String error = "connectUrl param type is not String.";
                recordInitError(error);
            }
        }

        if (params != null && params.containsKey("checkYuvCut")) {
            if (params.get("checkYuvCut") instanceof Boolean) {
                checkYuvCut = (boolean) params.get("checkYuvCut");
            } else {
                String error = "checkYuvCut param type is not Boolean.";
                recordInitError(error);
            }
        }

        // Reset on each init; an empty value is recorded but still passed to setParams.
        packageName = null;
        if (params != null && params.containsKey("packageName")) {
            if (params.get("packageName") instanceof String) {
                packageName = (String) params.get("packageName");
                if (TextUtils.isEmpty(packageName)) {
                    String error = "packageName param value is empty.";
                    recordInitError(error);
                }
            } else {
                String error = "packageName param type is not String.";
                recordInitError(error);
            }
        }

        if (params != null && params.containsKey("sdkHandleNotSupportVideo")) {
            if (params.get("sdkHandleNotSupportVideo") instanceof Boolean) {
                sdkHandleNotSupportVideo = (boolean) params.get("sdkHandleNotSupportVideo");
            } else {
                String error = "sdkHandleNotSupportVideo param type is not Boolean.";
                recordInitError(error);
            }
        }


        clientIP = null;
        if (params != null && params.containsKey("clientIP")) {
            if (params.get("clientIP") instanceof String) {
                clientIP = (String) params.get("clientIP");
                // An address rejected by ClientInfoUtil.isValidIp is recorded and dropped, so
                // connectDevice does not send it.
                if (!ClientInfoUtil.isValidIp(clientIP)) {
                    String error = "clientIP param value " + clientIP + " is invalid.";
                    recordInitError(error);
                    clientIP = null;
                }
            } else {
                String error = "clientIP param type is not String.";
                recordInitError(error);
            }
        }

        if (params != null && params.containsKey("isAudioPlay")) {
            if (params.get("isAudioPlay") instanceof Boolean) {
                isAudioPlay = (boolean) params.get("isAudioPlay");
            } else {
                String error = "isAudioPlay param type is not Boolean.";
                recordInitError(error);
            }
        }

        if (params != null && params.containsKey("autoTcp")) {
            if (params.get("autoTcp") instanceof Boolean) {
                autoTcp = (boolean) params.get("autoTcp");
            } else {
                String error = "autoTcp param type is not Boolean.";
                recordInitError(error);
            }
        }

        if (params != null && params.containsKey("")) {
            if (params.get("") instanceof Boolean) {
                evaData = (boolean) params.get("");
            } else {
                String error = "evaData param type is not Boolean.";
                recordInitError(error);
            }
        }

        // The manager must exist here because the two options below are set on the manager
        // directly rather than stored in fields.
        if (playManager == null) { // released by stopSession
            playManager = new PlayMCISdkManagerV2(activity);
        }
        if (params != null && params.containsKey("keyBoardSwitch")) {
            if (params.get("keyBoardSwitch") instanceof Boolean) {
                playManager.enableKeyBoardSwitch((boolean) params.get("keyBoardSwitch"));
            } else {
                String error = "keyBoardSwitch param type is not Boolean.";
                recordInitError(error);
            }
        }

        if (params != null && params.containsKey("notScreenRotation")) {
            if (params.get("notScreenRotation") instanceof Boolean) {
                playManager.setNotScreenRotation((boolean) params.get("notScreenRotation"));
            } else {
                String error = "notScreenRotation param type is not Boolean.";
                recordInitError(error);
            }
        }


        // Reached only when none of the required checks above returned, even if optional problems
        // were recorded.
        Log.w("", "init success.");
        initialized = true;
        if (callback != null) {
            callback.onInitSuccess();
        }
    }

    /**
     * Requires init. In cloud phone mode it sets appId to -1 before building the token, and it
     * records both the token and appId for statistics. Without init it reports 330202 and returns
     * null.
     */
    public String fetchClientToken(String mode) {
        if (!initialized) {
            Log.e("", "please call init before getClientToken.");
            if (callback != null) {
                callback.onConnectFail(330202,
                        "please call init before getClientToken.");
            }
            StatisticsReporter.reportError(330202,
                    "please call init before getClientToken.");
            return null;
        }
        if (CALL_TYPE_CLOUD_PHONE.equals(mode)) {
            appId = -1;
        }
        String clientToken = ClientInfoUtil
                .createClientToken(appId);
        StatisticsData.setClientToken(clientToken);
        StatisticsData.setAppId(appId);
        return clientToken;
    }

    /**
     * Uses game mode, so appId is kept as set by init.
     */
    public String getClientToken() {
        return fetchClientToken(CALL_TYPE_CLOUD_GAME);
    }
}
