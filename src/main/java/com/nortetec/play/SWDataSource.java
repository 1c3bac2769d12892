/*
 * Bridges a native streaming session to Android: Java calls pass settings, input and media to
 * native methods under the shared lock, and native code reports events back through
 * postEventFromNative. Each event first updates the static reconnect statistics and the static
 * CommonStates, then is queued to EventHandler on a private HandlerThread, which turns event codes
 * into listener, statistics and tracking calls. startPlay picks the transport and video settings
 * before start2 starts the native session; stop clears handlers, timers and the thread, and
 * release frees native state. Idle countdowns, restarted by input and by resetTime, stop the
 * session when they run out.
 */
package com.nortetec.play;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;

import cloud.play.core.util.HandlerUtils;
import com.baidu.armvm.media.AVCallback;
import com.baidu.armvm.log.ModuleLog;
import com.baidu.armvm.log.SWLog;
import com.baidu.armvm.mciwebrtc.AndroidVideoDecoder;
import com.baidu.armvm.tracking.TrackingUpdater;
import com.baidu.armvm.videodecoder.VideoFormats;
import com.nortetec.base.SWDataSourceListener;
import com.nortetec.base.SWPlayInfo;
import com.nortetec.base.bean.TouchEventInfo;
import com.nortetec.base.device.DeviceSensors;
import com.nortetec.base.stats.PlayStats;
import com.nortetec.base.stats.StatsReporter;
import com.nortetec.base.stats.StatsUtils;
import com.nortetec.base.util.CommonUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SWDataSource extends BasePlayer implements PlayerInterface {
    /**
     * AAC sampling-frequency table: a rate's position here is the index that
     * nativeOnAudioStreamChanged writes into the AudioSpecificConfig, so the order must not
     * change. For example, 48000 sits at index 3 and 44100 at index 4.
     */
    private static final int[] SAMPLE_RATES = new int[]{
            96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050,
            16000, 12000, 11025, 8000};
    /**
     * Static, so the latest stream change on any instance sets it for all of them;
     * nativeOnVideoStreamChanged sets it to "video/hevc" or "video/avc".
     */
    public static String mimeType;
    /**
     * Static and shared by every instance: created lazily in startPlay from the context's connect
     * info, read by the static processNativeEvent, and released and set to null by release.
     */
    private static CommonStates commonStates;
    public SWDataSourceListener listener = null;
    /**
     * Filled by nativeOnVideoStreamChanged: for H.265 the SPS and PPS bytes joined, for H.264 the
     * result of Util.addH264Heads on the SPS.
     */
    public byte[] codecSpecificData = null;
    /**
     * Stays -1 until startPlay. The p2p mode sets 3 and the gw mode sets 4; EventHandler sends
     * play info to onWebrtcPlayInfo for 3 and 4, and for 4 it skips the SDK info and encryption
     * shake after connecting.
     */
    public int decodeType = -1;
    //原生代码中保存的上下文
    private long mNativeContext = 0;
    /**
     * Set by setBusinessType. A value of 1 makes startPlay take every video setting from
     * SWPlayInfo, and 0 or 2 turn on pointer-up handling in handleTouch.
     */
    protected int businessType = 0;
    /**
     * Runs on handlerThread and receives messages from postEventFromNative and
     * nativeOnVideoStreamChanged; stop sets it to null, so later events are dropped.
     */
    private EventHandler eventHandler = null;
    /**
     * Null when no main looper is found; stop clears it.
     */
    private MainThreadHandler mainHandler = null;
    /**
     * The last mime type reported. nativeOnVideoStreamChanged compares against it to decide
     * whether a new size also means a decoder reset.
     */
    private String lastMimeType;
    //播放超时提醒和自动断线回调
    private TimeoutTimer foregroundTimer;
    private TimeoutTimer backgroundTimer;
    /**
     * Milliseconds. setNoOpsTimeOut stores seconds times 1000; a value of zero or less means no
     * timer of that kind is made.
     */
    private long foregroundTimeOut;
    private long backgroundTimeOut;
    //定时器的Handler
    private Handler timeOutHandler;
    /**
     * Started in the constructor and shared by eventHandler and timeOutHandler; stop quits it and
     * sets it to null.
     */
    private HandlerThread handlerThread;

    /**
     * The event thread and its handler are built before nativeSetup, so any native event posted
     * after setup finds a handler. nativeSetup runs under the shared lock like every other native
     * call.
     */
    public SWDataSource(int id, SWDataSourceListener listener) {
        handlerThread = new HandlerThread("SWDataSourceHandlerThread");
        handlerThread.start();
        this.eventHandler = new EventHandler(this, handlerThread.getLooper());
        Looper myLooper = Looper.getMainLooper();
        if (myLooper != null) {
            this.mainHandler = new MainThreadHandler(myLooper);
        }
        this.listener = listener;
        synchronized (lock) {
            nativeSetup(id);
        }
    }

    /**
     * Has no input-enabled check and takes no lock of its own; the 10003 case in EventHandler
     * takes the owner's lock around it.
     */
    public static int sendTouchEvent(SWDataSource dataSource, int action, int count, int[] xs, int[] ys, float[] pressures) {
        return dataSource.nativeSendTouchEvent(action, count, xs, ys, pressures);
    }

    /**
     * Runs on the thread native code posts from, before the event is queued, and returns the arg1
     * that gets queued. For 201 and 2011, a network error marks the reconnect as failed, and
     * unless the connect state is 1 the code goes through commonStates and is read back, so the
     * listener may see a different code than the one native code sent. 200 closes an in-progress
     * reconnect and tells commonStates; 199 counts the attempt. Other codes pass through
     * unchanged.
     */
    private static int processNativeEvent(int what, int arg1, int arg2) {
        boolean isError;
        switch (what) {
            case 201:
            case 2011: {
                isError = Util.checkIsNetworkError(arg1);
                if (isError) {
                    updateReconnectInfo(false);
                }
                try {
                    // Missing connect info counts as state 0, so the code is still recorded when
                    // commonStates exists without connect info.
                    if ((commonStates != null && commonStates.getConnectInfo() != null ? commonStates.getConnectInfo().getConnectState() : 0) != 1) {
                        if (commonStates != null) {
                            commonStates.setErrorCode(arg1);
                            // The code is read back after being set, so any change CommonStates
                            // makes to it is what EventHandler receives.
                            arg1 = commonStates.getErrorCode();
                        }
                    }
                } catch (Exception e) {
                    SWLog.ex("netCheckSetParams PLAY_ONDISCONNECTED", e);
                }
                break;
            }
            case 200: {
                // Runs only when a reconnect was counted; a first connection leaves the reconnect
                // stats untouched.
                if (PlayStats.getReconnectCount() > 0) {
                    PlayStats.setReconnectedTime(System.currentTimeMillis());
                    PlayStats.setReconnectState(1);
                    //连接成功，更新重连状态
                    updateReconnectInfo(true);
                }
                if (null != commonStates) {
                    commonStates.onConnected();
                }
                break;
            }
            case 199: {
                if (1 == arg1) {
                    //本次为第一次尝试重连，记录最初开始重连时间
                    PlayStats.setReconnectStartTime(System.currentTimeMillis());
                }
                //正在重连
                PlayStats.setReconnectCount(arg1);
                // arg1 is the attempt number and arg2 the value EventHandler later passes to
                // notifyReconnecting as the maximum count.
                if (null != commonStates) {
                    commonStates.onReconnecting(arg1, arg2);
                }
                break;
            }
        }
        return arg1;
    }

    /**
     * Entry point for native events; weakThiz is the owning SWDataSource and is cast directly. The
     * message carries what, the possibly rewritten arg1, arg2 and obj, with msg in its data bundle
     * under "msg", which cases 231, 240, 241 and 261 read back. After stop has cleared
     * eventHandler, processNativeEvent still updates the stats but nothing is delivered.
     */
    public static void postEventFromNative(Object weakThiz, int what,
                                           int arg1, int arg2, String obj, String msg) {
        int newArg1 = processNativeEvent(what, arg1, arg2);
        SWDataSource s = (SWDataSource) weakThiz;
        if (s != null) {

            SWDataSource.EventHandler eventHandler = s.eventHandler;
            if (eventHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("msg", msg);
                Message obtainMessage = eventHandler.obtainMessage(what, newArg1, arg2, obj);
                obtainMessage.setData(bundle);
                eventHandler.sendMessage(obtainMessage);
            }
        }
    }

    /**
     * Does nothing unless at least one reconnect attempt was counted. Otherwise it stamps the
     * reconnected or disconnect time, sets state 1 or 0, and uploads the "reconnectInfo" stats.
     */
    private static void updateReconnectInfo(boolean isConnected) {
        if (PlayStats.getReconnectCount() > 0) {
            long time = System.currentTimeMillis();
            int connectState;
            if (isConnected) {
                PlayStats.setReconnectedTime(time);
                connectState = 1;
            } else {
                PlayStats.setDisconnectTime(time);
                connectState = 0;
            }
            PlayStats.setReconnectState(connectState);
            StatsReporter.upload("reconnectInfo");
        }
    }

    /**
     * Clears every reconnect field. Called by start2 and, through resetStats, at the end of
     * EventHandler's 200 case, after that case has sampled the reconnect count and duration.
     */
    private static void resetPlayStats() {
        PlayStats.setReconnectCount(0);
        PlayStats.setReconnectState(0);
        PlayStats.setReconnectStartTime(0L);
        PlayStats.setReconnectedTime(0L);
        PlayStats.setDisconnectTime(0L);
    }

    public static void resetStats() {
        resetPlayStats();
    }

    /**
     * Static accessors for the timer fields, used by the anonymous timeout handler and by
     * TimeoutTimer; each setter returns the timer it stored.
     */
    public static TimeoutTimer getForegroundTimer(SWDataSource s) {
        return s.foregroundTimer;
    }

    public static TimeoutTimer setForegroundTimer(SWDataSource s, TimeoutTimer timer) {
        s.foregroundTimer = timer;
        return timer;
    }

    public static long getForegroundTimeOut(SWDataSource s) {
        return s.foregroundTimeOut;
    }

    public static TimeoutTimer getBackgroundTimer(SWDataSource s) {
        return s.backgroundTimer;
    }

    public static TimeoutTimer setBackgroundTimer(SWDataSource s, TimeoutTimer timer) {
        s.backgroundTimer = timer;
        return timer;
    }

    public static long getBackgroundTimeOut(SWDataSource s) {
        return s.backgroundTimeOut;
    }

    /**
     * Static bridges that let the static EventHandler reach the instance methods for cases 200,
     * 259 and 260.
     */
    public static void parseEncryptTypes(SWDataSource s, Object obj) {
        s.parseEncryptTypes(obj);
    }

    public static void sendEncryptShake(SWDataSource s, boolean isFirstReq) {
        s.sendTransparentEncodeShake(isFirstReq);
    }

    /**
     * Scales a size to fit the maximum for the encode type: 2 uses the H.264 limits, 10 uses the
     * H.265 limits, and any other type passes through. A limit of 0 turns the check off. Portrait
     * sizes are scaled to the maximum height, or to the maximum width if they still overflow;
     * other sizes are set to the maximum width. With a 1920x1080 limit, 2560x1440 becomes
     * 1920x1080 and 1080x2400 becomes 486x1080, since integer division truncates. Any change is
     * reported as stats event 20007.
     */
    private int[] verifyWidthHeight(int encodeType, int width, int height) {
        SWLog.d("SWDataSourcer-j", "verifyWidthHeight: type = " + encodeType + " width = " + width + ", height = " + height);
        int[] array = new int[2];
        array[0] = width;
        array[1] = height;
        if (encodeType == 2) {
            if ((CommonUtils.h264MaxWidth != 0 && CommonUtils.h264MaxHeight != 0)
                    && (width > CommonUtils.h264MaxWidth || height > CommonUtils.h264MaxHeight)) {
                if (width < height) {
                    array[0] = width * CommonUtils.h264MaxHeight / height;
                    if (array[0] <= CommonUtils.h264MaxWidth) {
                        array[1] = CommonUtils.h264MaxHeight;
                    } else {
                        array[0] = CommonUtils.h264MaxWidth;
                        array[1] = height * CommonUtils.h264MaxWidth / width;
                    }
                } else {
                    array[0] = CommonUtils.h264MaxWidth;
                    array[1] = height * CommonUtils.h264MaxWidth / width;
                }
            }
        } else if (encodeType == 10) {
            if ((CommonUtils.h265MaxWidth != 0 && CommonUtils.h265MaxHeight != 0)
                    && (width > CommonUtils.h265MaxWidth || height > CommonUtils.h265MaxHeight)) {
                if (width < height) {
                    array[0] = width * CommonUtils.h265MaxHeight / height;
                    if (array[0] <= CommonUtils.h265MaxWidth) {
                        array[1] = CommonUtils.h265MaxHeight;
                    } else {
                        array[0] = CommonUtils.h265MaxWidth;
                        array[1] = height * CommonUtils.h265MaxWidth / width;
                    }
                } else {
                    array[0] = CommonUtils.h265MaxWidth;
                    array[1] = height * CommonUtils.h265MaxWidth / width;
                }
            }
        }
        SWLog.d("SWDataSourcer-j", "verifyWidthHeight after: width = " + array[0] + ", height = " + array[1]);
        if (width != array[0] || height != array[1]) {
            //提示
            StatsReporter.report(20007);
        }
        return array;
    }

    /**
     * Keeps the peer's comma-separated types that exactly match a known type in
     * Util.MSG_ENCODE_ARRAY, in the peer's order, so " 2" or "02" does not match 2. If the known
     * types were 1 and 2, "2,9,1" would give [2, 1]. An empty result leaves encryptTypes unchanged
     * and does not call the listener.
     */
    private void parseEncryptTypes(Object obj) {
        if (null == obj || !(obj instanceof String)) {
            SWLog.e("SWDataSourcer-j", "Transparent Shake supportEncrypts is null or not String");
            return;
        }
        //对端支持的消息加密类型，以逗号分隔
        String strEncrypt = (String) obj;
        String[] supportEncryptArray = strEncrypt.split(",");
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < supportEncryptArray.length; i++) {
            for (int j = 0; j < Util.MSG_ENCODE_ARRAY.length; j++) {
                if (TextUtils.equals(supportEncryptArray[i], String.valueOf(Util.MSG_ENCODE_ARRAY[j]))) {
                    list.add(Util.MSG_ENCODE_ARRAY[j]);
                }
            }
        }
        if (list.size() > 0) {
            this.encryptTypes = list;
            SWLog.d("SWDataSourcer-j", "Transparent support encrypt list:" + Util.intList2String(list));
            if (null != this.listener) {
                this.listener.onSupportMsgEncryptTypes(list);
            }
        } else {
            SWLog.e("SWDataSourcer-j", "Transparent Shake is not common encrypt" + strEncrypt);
        }
    }

    /**
     * Offers all known types, joined by Util.intList2String. A first request clears encryptTypes,
     * so sendEncodedTransparentMsg refuses every type until the peer's reply is parsed; otherwise
     * this call answers a request from the peer. Nothing is sent if the joined list is empty.
     */
    private void sendTransparentEncodeShake(boolean isFirstReq) {
        String str = Util.intList2String(Arrays.asList(Util.MSG_ENCODE_ARRAY));
        if (str.length() > 0) {
            synchronized (lock) {
                if (isFirstReq) {
                    encryptTypes.clear();
                    nativeSendTransparentEncodeShakeReq(0, str);
                } else {
                    nativeSendTransparentEncodeShakeRes(0, str);
                }
            }
        }
    }

    /**
     * The sensor senders pass their values to native code under the lock and return its result.
     * Unlike the touch, key and game-controller paths, none of them checks context.isInputEnabled.
     */
    public int sendInputLight(float value) {
        int ret = 0;
        synchronized (lock) {
            ret = nativeSendInputLight(value);
        }
        return ret;
    }

    public int sendInputAltimeter(float value, float precision) {
        int ret = 0;
        synchronized (lock) {
            ret = nativeSendInputAltimeter(value, precision);
        }
        return ret;
    }

    public int sendInputAccelerometer(float x, float y, float z) {
        int ret = 0;
        synchronized (lock) {
            ret = nativeSendInputAccelerometer(x, y, z);
        }
        return ret;
    }

    public int sendInputLocation(float locationAccuracy, float locationLatitude, float locationLongitude, float p1, float p2, float p3, float p4, float p5, String locationType) {
        int ret = 0;
        synchronized (lock) {
            ret = nativeSendInputLocation(locationAccuracy, locationLatitude, locationLongitude, p1, p2, p3, p4, p5, locationType);
        }
        return ret;
    }

    public int sendInputPressure(float pressure) {
        int ret = 0;
        synchronized (lock) {
            ret = nativeSendInputPressure(pressure);
        }
        return ret;
    }

    public int sendInputCompass(float x, float y, float z) {
        int ret = 0;
        synchronized (lock) {
            ret = nativeSendInputCompass(x, y, z);
        }
        return ret;
    }

    public int sendInputStepCount(float stepCount) {
        int ret = 0;
        synchronized (lock) {
            ret = nativeSendInputStepCount(stepCount);
        }
        return ret;
    }

    public int sendInputStepDetector(float stepDetector) {
        int ret = 0;
        synchronized (lock) {
            ret = nativeSendInputStepDetector(stepDetector);
        }
        return ret;
    }

    public int sendInputMagnetometer(float x, float y, float z) {
        int ret = 0;
        synchronized (lock) {
            ret = nativeSendInputMagnetometer(x, y, z);
        }
        return ret;
    }

    public int sendInputTemperature(float temperature) {
        int ret = 0;
        synchronized (lock) {
            ret = nativeSendInputTemperature(temperature);
        }
        return ret;
    }

    /**
     * Records bitrate, fps and quality in PlayStats, clamps the size with verifyWidthHeight, then
     * sends the level to native code. Both the stats and the native call get the clamped size, not
     * the requested one.
     */
    public int setVideoLevelWithStats(int encodeType, int resolutionLevel, int width, int height, int videoQuality, int bitrate, int maxFps) {
        int level = 0;
        synchronized (lock) {
            PlayStats.setBitrate(bitrate);
            PlayStats.setFps(maxFps);
            PlayStats.setVideoQuality(videoQuality);
            //对编码类型和分辨率进行校正，保证其不超过最大分辨率后再传输底层
            int[] x_y = verifyWidthHeight(encodeType, width, height);
            if (null != x_y && x_y.length == 2) {
                width = x_y[0];
                height = x_y[1];
            }
            PlayStats.setVideoWidth(width);
            PlayStats.setVideoHeight(height);
            level = nativeSetVideoLevel2(encodeType, resolutionLevel, width, height, videoQuality, bitrate, maxFps);
        }
        return level;
    }

    /**
     * Takes seconds: 300 and 60 become 300000 and 60000 ms. When either value is positive, this
     * builds timeOutHandler on handlerThread and sends message 0, which creates the timers without
     * starting them; they start only when resetTime sends message 1. On a first call with both
     * values zero, no handler is built and resetTime has no effect.
     */
    public void setNoOpsTimeOut(long foreGroundTimeOut, long backGroundTimeOut) {
        this.foregroundTimeOut = foreGroundTimeOut * 1000;
        this.backgroundTimeOut = backGroundTimeOut * 1000;
        SWLog.d(14, "setNoOpsTimeOut mForeGroundTimeOut: " + foregroundTimeOut + ", mBackgroundTimeOut: mBackgroundTimeOut" + backgroundTimeOut);
        if (foregroundTimeOut > 0 || backgroundTimeOut > 0) {
            timeOutHandler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    SWLog.d(14, "msg.what: " + msg.what + ", msg.obj： " + msg.obj
                            + ", mForeGroundCountDownTimer: " + getForegroundTimer(SWDataSource.this) + ", mBackgroundCountDownTimer: " + getBackgroundTimer(SWDataSource.this));
                    switch (msg.what) {
                        // Message 0 cancels and drops any existing timers before making new ones,
                        // so repeated setNoOpsTimeOut calls never leave two timers of one kind
                        // running.
                        case 0:
                            if (getForegroundTimer(SWDataSource.this) != null) {
                                getForegroundTimer(SWDataSource.this).cancel();
                                setForegroundTimer(SWDataSource.this, null);
                            }
                            if (getBackgroundTimer(SWDataSource.this) != null) {
                                getBackgroundTimer(SWDataSource.this).cancel();
                                setBackgroundTimer(SWDataSource.this, null);
                            }
                            //前台超时类型为2，后台超时类型为1
                            if (getForegroundTimeOut(SWDataSource.this) > 0) {
                                setForegroundTimer(SWDataSource.this, new TimeoutTimer(2, getForegroundTimeOut(SWDataSource.this), 1000L));
                            }
                            if (getBackgroundTimeOut(SWDataSource.this) > 0) {
                                setBackgroundTimer(SWDataSource.this, new TimeoutTimer(1, getBackgroundTimeOut(SWDataSource.this), 1000L));
                            }
                            break;
                        // Message 1 carries a Boolean. True restarts the foreground countdown from
                        // its full length and stops the background one; false does the reverse.
                        // Calling cancel before start makes each call restart a timer rather than
                        // stack a second run, and absent timers are skipped.
                        case 1:
                            boolean isResume = (Boolean) msg.obj;
                            if (isResume) {
                                if (getForegroundTimer(SWDataSource.this) != null) {
                                    getForegroundTimer(SWDataSource.this).cancel();
                                    getForegroundTimer(SWDataSource.this).start();
                                }
                                if (getBackgroundTimer(SWDataSource.this) != null) {
                                    getBackgroundTimer(SWDataSource.this).cancel();
                                }
                            } else {
                                if (getForegroundTimer(SWDataSource.this) != null) {
                                    getForegroundTimer(SWDataSource.this).cancel();
                                }
                                if (getBackgroundTimer(SWDataSource.this) != null) {
                                    getBackgroundTimer(SWDataSource.this).cancel();
                                    getBackgroundTimer(SWDataSource.this).start();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            };
            HandlerUtils.sendEmptyMessage(timeOutHandler, 0);
        }
    }

    /**
     * Returns -5 without sending when the context has input disabled; with no context at all, the
     * input is sent.
     */
    public int sendGameControllerInput(int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9) {
        if (null != context && !context.isInputEnabled()) {
            return -5;
        }
        int ret = 0;
        synchronized (lock) {
            ret = nativeSendInputGameController(p1, p2, p3, p4, p5, p6, p7, p8, p9);
        }
        return ret;
    }

    /**
     * Sends the text as given; sendEncodedTransparentMsg is the variant that checks and applies a
     * negotiated encryption type.
     */
    public int sendTransparentMsg(int type, String id, String msg) {
        int ret = 0;
        synchronized (lock) {
            ret = nativeSendTransparentMsgReq(type, id, msg);
        }
        return ret;
    }

    /**
     * Returns -2 unless encryptType is in the list negotiated by parseEncryptTypes. The message is
     * encoded with Util.encodeMsg inside the lock, then sent.
     */
    public int sendEncodedTransparentMsg(int type, String msg, String id, int encryptType) {
        boolean isContain = false;
        for (Integer encry : encryptTypes) {
            if (encry == encryptType) {
                isContain = true;
            }
        }
        if (!isContain) {
            Log.e("SWDataSourcer-j", "sendTransparentMsgReq encryptType param value " + encryptType + " is not include " + Util.intList2String(encryptTypes));
            return -2;
        }
        int ret = 0;
        synchronized (lock) {
            String encodeMsg = Util.encodeMsg(msg, encryptType);
            ret = nativeSendTransparentMsgEncodedReq(type, encodeMsg, id, encryptType);
        }
        return ret;
    }

    /**
     * Binary data goes through the same native call as text, encoded as Base64 DEFAULT text, which
     * wraps long output with newline characters.
     */
    public int sendTransparentData(int type, byte[] data, String id) {
        int ret = 0;
        synchronized (lock) {
            ret = nativeSendTransparentMsgReq(type, id, Base64.encodeToString(data, Base64.DEFAULT));
        }
        return ret;
    }

    /**
     * Called from the AVCallback in EventHandler's 245 case for dataTransport 211; sendVideo
     * serves 199 and 212.
     */
    public int sendAudio(int type, byte[] bytes) {
        int ret = 0;
        synchronized (lock) {
            ret = nativeSendAudio(type, bytes);
        }
        return ret;
    }

    public int sendVideo(int type, byte[] bytes) {
        int ret = 0;
        synchronized (lock) {
            ret = nativeSendVideo(type, bytes);
        }
        return ret;
    }

    /**
     * Returns the play info's result code at once when it is non-zero. Returns -1 when the info is
     * null, or when commonStates has to be created but there is no context. Picks the control
     * address and transport mode and sends the login parameters; only when login returns 0 does it
     * work out the video settings and send the play parameters. The value returned is then the
     * result of setPlayParams; the result of setVideoLevels is not used.
     */
    public int startPlay(SWPlayInfo swPlayInfo, String gatewayDomain, int decodeType, int businessMode, SWPlayInfo.VideoLevel videoLevel) {
        int ret = 0;
        if (swPlayInfo != null) {
            ret = swPlayInfo.getResultCode();
            if (0 != ret) {
                return ret;
            }
            // Stored before the mode switch, so the p2p and gw modes can override it with 3 or 4.
            this.decodeType = decodeType;
            //保存信息到SDK内部
            int userId = swPlayInfo.getUserId();
            String sessionId = swPlayInfo.getSessionId();
            String padCode = swPlayInfo.getPadCode();
            // Stays 0 when there is no context to ask for the net mode.
            int type_net = 0;
            if (commonStates == null) {
                if (this.context == null) {
                    SWLog.e("commonStates is null");
                    return -1;
                }
                commonStates = new CommonStates(this.context.getConnectInfo());
            }
            try {
                commonStates.setPadCode(padCode);
                commonStates.setUserId(String.valueOf(userId));
                commonStates.setSessionId(sessionId);
                commonStates.setTraceServer(swPlayInfo.getTraceServer());
            } catch (Exception e) {
                SWLog.ex("SWDataSourcer-j", e);
            }
            // The default is plain tcp to the play info's control address; the modes below replace
            // it only when their data is usable.
            controlIp = swPlayInfo.getControlIp();
            controlPort = swPlayInfo.getControlPort();
            transportMode = "tcp";
            // tcpP2P switches to the first remote's TCP address only when its IP is non-empty and
            // its port is positive; otherwise the mode stays "tcp".
            if ("tcpP2P".equals(swPlayInfo.getWebrtcMode())) {
                SWPlayInfo.WebrtcRemoteList[] players = swPlayInfo.getWebrtcRemoteLists();
                if (null != players && players.length > 0) {
                    SWPlayInfo.WebrtcRemoteList player = players[0];
                    if (null != player) {
                        if (!TextUtils.isEmpty(player.remoteTcpIp) && player.remoteTcpPort > 0) {
                            controlIp = player.remoteTcpIp;
                            controlPort = player.remoteTcpPort;
                            transportMode = "tcpP2P";
                        }
                    }
                }
            } else if ("p2p".equals(swPlayInfo.getWebrtcMode())) {
                // p2p always sets decodeType 3 and the "p2p" mode, but it takes the first remote's
                // WebSocket address only when that remote is complete and the address is valid;
                // otherwise the control address is kept.
                SWPlayInfo.WebrtcRemoteList[] players = swPlayInfo.getWebrtcRemoteLists();
                if (null != players && players.length > 0) {
                    SWPlayInfo.WebrtcRemoteList player = players[0];
                    if (null != player && player.isComplete) {
                        if (!TextUtils.isEmpty(player.remoteWsIp) && player.remoteWsPort > 0) {
                            controlIp = player.remoteWsIp;
                            controlPort = player.remoteWsPort;
                        }
                    }
                }
                // rtcMode false gives business mode 1 and true gives 0; this replaces the caller's
                // businessMode for the setPlayParams call.
                businessMode = !rtcMode ? 1 : 0;
                this.decodeType = 3;
                transportMode = "p2p";
            } else if ("gw".equals(swPlayInfo.getWebrtcMode())) {
                // gw always takes the gateway address and sets decodeType 4, which later makes
                // startPlay pass the cluster control address to setGatewayControlInfo.
                controlIp = swPlayInfo.getWebRtcGatewayIp();
                controlPort = swPlayInfo.getWebRtcGatewayPort();
                businessMode = !rtcMode ? 1 : 0;
                this.decodeType = 4;
                transportMode = "gw";
            }
            PlayStats.setTransportMode(transportMode);
            if (this.context != null) {
                type_net = context.getNetMode();
            }
            ret = setLoginParams(controlIp, controlPort, userId, sessionId, padCode, type_net);
            if (0 == ret) {
                int encodeType = swPlayInfo.getEncodeType();
                int width = swPlayInfo.getWidth();
                int height = swPlayInfo.getHeight();
                int maxFPS = swPlayInfo.getMaxFPS();
                int minFPS = swPlayInfo.getMinFPS();
                int bitRate = swPlayInfo.getBitrate();
                int gop = swPlayInfo.getGop();
                int resolutionLevel = 0;
                boolean isPlayAudio = (swPlayInfo.getPlayAudio() == 1);
                int videoQualityLevel = swPlayInfo.getVideoQuality();

                //调整分辨率
                SWPlayInfo.VideoLevel[] videoLevels = swPlayInfo.getVideoLevels();
                SWPlayInfo.VideoLevel mainVideoLevel;
                // Precedence, lowest first: the play info values, then the first video level's
                // bitrate and size, then all fields of the caller's videoLevel (with quality
                // forced to 1) when default levels are not allowed, then, for business type 1, the
                // play info values again, including resolutionLevel.
                if (videoLevels != null && videoLevels.length > 0) {
                    mainVideoLevel = videoLevels[0];
                    if (null != mainVideoLevel) {
                        bitRate = mainVideoLevel.bitrate;
                        width = mainVideoLevel.width;
                        height = mainVideoLevel.height;
                    }
                }
                if (!CommonUtils.isAllowDefaultVideoLevels() && videoLevel != null) {
                    encodeType = videoLevel.encodeType;
                    width = videoLevel.width;
                    height = videoLevel.height;
                    maxFPS = videoLevel.maxFps;
                    minFPS = videoLevel.minFps;
                    bitRate = videoLevel.bitrate;
                    gop = videoLevel.gop;
                    videoQualityLevel = 1;
                }

                //业务类型为1时使用SWPlayInfo中的参数
                if (1 == businessType) {
                    encodeType = swPlayInfo.getEncodeType();
                    width = swPlayInfo.getWidth();
                    height = swPlayInfo.getHeight();
                    maxFPS = swPlayInfo.getMaxFPS();
                    minFPS = swPlayInfo.getMinFPS();
                    bitRate = swPlayInfo.getBitrate();
                    gop = swPlayInfo.getGop();
                    videoQualityLevel = swPlayInfo.getVideoQuality();
                    isPlayAudio = (swPlayInfo.getPlayAudio() == 1);
                    resolutionLevel = swPlayInfo.getResolutionLevel();
                }

                //对编码类型和分辨率进行校正，保证其不超过最大分辨率后再传输底层
                int[] x_y = verifyWidthHeight(encodeType, width, height);
                if (null != x_y && x_y.length == 2) {
                    width = x_y[0];
                    height = x_y[1];
                }
                // The stats get the clamped size, the same one sent to native code below.
                PlayStats.setVideoWidth(width);
                PlayStats.setVideoHeight(height);
                PlayStats.setFps(maxFPS);
                PlayStats.setBitrate(bitRate);

                // Tracking info is refreshed only when baseInfo already exists. It is then
                // replaced by trackingData.getBaseInfo() and filled with the final values.
                if (null != baseInfo) {
                    baseInfo = trackingData.getBaseInfo();
                    baseInfo.setPackageName(gatewayDomain);
                    baseInfo.setPadCode(padCode);
                    baseInfo.setCloudEncodeType(encodeType);
                    baseInfo.setResolution(width + "x" + height);
                    baseInfo.setFps(maxFPS);
                    baseInfo.setBitrate(bitRate);
                    baseInfo.setSessionId(swPlayInfo.getSessionId());
                    // 记录媒体传输协议
                    baseInfo.setStreamingProtocol(transportMode);
                }
                // this.decodeType, not the decodeType argument, is passed here, so the p2p and gw
                // overrides take effect.
                ret = setPlayParams(gatewayDomain, encodeType, width, height, maxFPS, minFPS, bitRate, gop, resolutionLevel, videoQualityLevel, isPlayAudio, this.decodeType, businessMode);
                setVideoLevels(swPlayInfo.getVideoLevels());
                if (this.decodeType == 4) {
                    //网关模式下设置集群控制信息
                    String usIp = swPlayInfo.getWebRtcControlIp();
                    int usPort = swPlayInfo.getWebRtcControlPort();
                    setGatewayControlInfo(usIp, usPort);
                }

            }
        } else {
            ret = -1;
            SWLog.e("SWPlayInfo is null");
        }
        return ret;
    }

    /**
     * Resets the reconnect stats, starts the foreground idle countdown through resetTime, and
     * clears disconnected, so a disconnect already reported for an earlier run does not stop
     * EventHandler's 201 case from reporting one for this run.
     */
    @Override
    public int start2() {
        int ret = 0;
        synchronized (lock) {
            resetPlayStats();
            //重置定时
            resetTime(true);
            //开始播放时复位断线标记
            disconnected = false;
            ret = nativeStart();
        }
        return ret;
    }

    /**
     * Clears the main and timeout handlers, stops the native session, cancels both idle timers,
     * then clears the event handler and quits its thread with quitSafely, which still runs
     * messages that are already due. Afterwards eventHandler is null, so postEventFromNative and
     * the sendHandlerMessage helpers drop their messages. TimeoutTimer.onFinish also calls this
     * method.
     */
    @Override
    public void stop() {
        synchronized (lock) {
            SWLog.ex("hard decode stop stack: ", new Exception("stop track"));
            if (mainHandler != null) {
                mainHandler.removeCallbacksAndMessages(null);
                mainHandler = null;
            }
            if (timeOutHandler != null) {
                timeOutHandler.removeCallbacksAndMessages(null);
                timeOutHandler = null;
            }
            nativeStop();
            if (backgroundTimer != null) {
                backgroundTimer.cancel();
                backgroundTimer = null;
            }
            if (foregroundTimer != null) {
                foregroundTimer.cancel();
                foregroundTimer = null;
            }
            if (eventHandler != null) {
                eventHandler.removeCallbacksAndMessages(null);
                eventHandler = null;
            }
            if (handlerThread != null) {
                handlerThread.quitSafely();
                handlerThread = null;
            }
        }
    }

    /**
     * Releases the base player, then the static commonStates that every instance shares, so the
     * next startPlay on any instance creates a new one. The listener is dropped before native
     * state is freed.
     */
    @Override
    public void release() {
        super.release();
        if (commonStates != null) {
            commonStates.release();
            commonStates = null;
        }
        listener = null;
        synchronized (lock) {
            nativeRelease();
        }
    }

    /**
     * The audio mode is 3 when audio is played and 1 otherwise; the resolution level is passed as
     * the native method's group type parameter.
     */
    public int setPlayParams(String gatewayDomain, int encodeType, int width, int height, int maxFPS, int minFPS, int bitRate, int gop, int resolutionLevel, int videoQualityLevel, boolean isPlayAudio, int decodeType, int businessType) {
        synchronized (lock) {
            int audioPlayMode = 1;
            if (isPlayAudio) {
                audioPlayMode = 3;
            }
            Log.d("SWDataSourcer-j", "setPlayParams resolutionLevel : " + resolutionLevel + ", videoQuality : " + videoQualityLevel);

            return nativeSetPlayParams(gatewayDomain, encodeType, width, height, maxFPS, minFPS, bitRate, gop, resolutionLevel, videoQualityLevel, audioPlayMode, decodeType, businessType);
        }
    }

    /**
     * Before the native call, and all under the lock, stores the control IP and port joined by a
     * colon in commonStates (when one exists) and the login info in PlayStats.
     */
    public int setLoginParams(String controlIp, int controlPort, int userId, String sessionId, String padCode, int netMode) {
        synchronized (lock) {
            if (null != commonStates) {
                final String controlRemotes = controlIp + ":" + controlPort;
                commonStates.setControlRemotes(controlRemotes);
            }
            PlayStats.setLoginInfo(padCode, sessionId, controlIp, controlPort, userId, netMode);
            return nativeSetLoginParams(controlIp, controlPort, userId, sessionId, padCode, netMode);
        }
    }

    public int setSessionId(String sessionId) {
        synchronized (lock) {
            return nativeSetSessionId(sessionId);
        }
    }

    /**
     * These three helpers pick the main-thread handler or the event handler and do nothing once
     * that handler is null. That is the case after stop, or for the main handler when no main
     * looper was found.
     */
    public void removeHandlerMessages(boolean isMainThread, int what) {
        Handler handler = isMainThread ? mainHandler : eventHandler;
        if (handler == null) {
            return;
        }
        handler.removeMessages(what);
    }

    public void sendHandlerMessage(boolean isMainThread, Message msg) {
        Handler handler = isMainThread ? mainHandler : eventHandler;
        if (handler == null) {
            return;
        }
        handler.sendMessage(msg);
    }

    public void sendHandlerMessageDelayed(boolean isMainThread, Message msg, long delayMillis) {
        Handler handler = isMainThread ? mainHandler : eventHandler;
        if (handler == null) {
            return;
        }
        handler.sendMessageDelayed(msg, delayMillis);
    }

    /**
     * The value is kept in Java as well, because startPlay and handleTouch read businessType.
     */
    public void setBusinessType(int businessType) {
        synchronized (lock) {
            this.businessType = businessType;
            nativeSetBusinessType(businessType);
        }
    }

    public int setVideoLevel(int qualityLevel) {
        synchronized (lock) {
            return nativeSetVideoLevel(qualityLevel);
        }
    }

    @Override
    public void setId(int id) {
        super.setId(id);
        synchronized (lock) {
            nativeSetId(id);
        }
    }

    public int getVideoLevel() {
        synchronized (lock) {
            return nativeGetVideoLevel();
        }
    }

    @Override
    public int popVideoFrame(DecoderInputBuffer decoderInputBuffer, int videoEosNo) {
        synchronized (lock) {
            return nativePopVideoFrame(decoderInputBuffer, videoEosNo);
        }
    }

    @Override
    public int popAudioFrame(DecoderInputBuffer decoderInputBuffer, int audioEosNo) {
        synchronized (lock) {
            return nativePopAudioFrame(decoderInputBuffer, audioEosNo);
        }
    }

    public void sendWebrtcSdp(String sdp) {
        synchronized (lock) {
            nativeSendWebrtcSdp(sdp);
        }
    }

    public void sendWebrtcCandidate(String candidate, int sdpMLineIndex, String sdpMid) {
        synchronized (lock) {
            nativeSendWebrtcCandidate(candidate, sdpMLineIndex, sdpMid);
        }
    }

    public int sendInputString(byte[] bytes) {
        int ret = 0;
        synchronized (lock) {
            ret = nativeSendInputString(bytes);
        }
        return ret;
    }

    public int copyToRemote(byte[] bytes, boolean isApp) {
        int ret = 0;
        synchronized (lock) {
            ret = nativeCopyToRemote(bytes, isApp);
        }
        return ret;
    }

    public void setReconnectable(boolean isReconnectable) {
        synchronized (lock) {
            nativeSetReconnectable(isReconnectable);
        }
    }

    public void setVideoType(int discardFrameNum) {
        synchronized (lock) {
            nativeSetDiscardVideoFrameNum(discardFrameNum);
        }
    }

    /**
     * Packs each non-null level as 11 ints in native byte order, 44 bytes per level, after setting
     * its maximum and minimum delay to 150 and 100; the order of the puts is the record layout
     * passed to native code. Null entries are skipped, so count can be less than the array length,
     * and the buffer's tail then stays zero. A null array returns -1 without calling native code.
     */
    public int setVideoLevels(SWPlayInfo.VideoLevel[] videoLevels) {
        synchronized (lock) {
            int ret = -1;
            if (videoLevels != null) {
                ByteBuffer byteBuffer = ByteBuffer.allocate(videoLevels.length * 11 * 4);
                byteBuffer.order(ByteOrder.nativeOrder());
                int count = 0;
                for (int i = 0; i < videoLevels.length; i++) {
                    if (null != videoLevels[i]) {
                        // These delays are written into the caller's objects as well as into the
                        // buffer.
                        videoLevels[i].maxDelay = 150;
                        videoLevels[i].minDelay = 100;
                        byteBuffer.putInt(videoLevels[i].getEncodeType());
                        byteBuffer.putInt(videoLevels[i].getWidth());
                        byteBuffer.putInt(videoLevels[i].getHeight());
                        byteBuffer.putInt(videoLevels[i].getMaxFps());
                        byteBuffer.putInt(videoLevels[i].getMaxFps());
                        byteBuffer.putInt(videoLevels[i].getBitrate());
                        byteBuffer.putInt(videoLevels[i].getGop());
                        byteBuffer.putInt(videoLevels[i].getResolutionLevel());
                        byteBuffer.putInt(videoLevels[i].getVideoQuality());
                        byteBuffer.putInt(videoLevels[i].getMaxDelay());
                        byteBuffer.putInt(videoLevels[i].minDelay);
                        count++;
                    }
                }
                ret = (nativeSetVideoLevels(byteBuffer.array(), count));
            }
            return ret;
        }
    }

    public void collectVideoRenderer() {
        synchronized (lock) {
            nativeCollectVideoRenderer();
        }
    }

    @Override
    public void collectDecodeTime(int ms) {
        synchronized (lock) {
            nativeCollectDecodeTime(ms);
        }
    }

    public int getNavBarState() {
        synchronized (lock) {
            return nativeGetNavBarState();
        }
    }

    public int requestReconnect() {
        SWLog.i("requestReconnect!");
        synchronized (lock) {
            return nativeRequestReconnect();
        }
    }

    public void setExtraData(int type, String data) {
        synchronized (lock) {
            nativeSetExtraData(type, data);
        }
    }

    /**
     * Listener exceptions are logged rather than thrown, so the event thread keeps running.
     */
    public void notifyReconnecting(int reconnectCount, int maxCount) {
        try {
            if (null != listener) {
                listener.onReconnecting(reconnectCount, maxCount);
            }
        } catch (Exception e) {
            SWLog.ex("SWDataSourcer-j", e);
        }
    }

    /**
     * When baseListener is set, it decides whether this code is reported. The answer is stored in
     * disconnected, which makes EventHandler's 201 case skip later codes until start2 clears it.
     * Without baseListener, every code is reported.
     */
    public void notifyDisconnected(int errorCode, String errorMsg) {
        boolean isNotify;
        if (baseListener != null) {
            isNotify = baseListener.shouldNotifyDisconnect(errorCode);
        } else {
            isNotify = true;
        }
        disconnected = isNotify;
        try {
            if (null != listener && isNotify) {
                listener.onDisconnected(false, errorCode, errorMsg);
            }
        } catch (Exception e) {
            SWLog.ex("SWDataSourcer-j", e);
        }
    }

    /**
     * Every touch restarts the foreground idle countdown, even when input is disabled. Android
     * actions map to native action codes 0 for down, 2 for move, 1 for up and 4 for scroll. The
     * log line reads index 0, so xs and ys must hold at least one entry, and scroll needs two
     * pressure slots.
     */
    @Override
    public void handleTouch(int action, int count, int[] xs, int[] ys, float[] pressures, MotionEvent event) {
        resetTime(true);
        SWLog.d(16, "eventAction: " + action + ", x: " + xs[0] + ", y: " + ys[0]);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                sendTouchEventNative(0, count, xs, ys, pressures);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                sendTouchEventNative(2, count, xs, ys, pressures);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Up and cancel set the first count slots of all three arrays to -1, so native
                // code sees every pointer released; the caller's arrays are changed in place.
                Arrays.fill(xs, 0, count, -1);
                Arrays.fill(ys, 0, count, -1);
                Arrays.fill(pressures, 0, count, -1);
                sendTouchEventNative(1, count, xs, ys, pressures);
                break;
            }
            // Only business types 0 and 2 send anything for a pointer up. The lifted pointer is
            // found by pointer id, not by action index, and is set to -1 only when that id is
            // below count.
            case MotionEvent.ACTION_POINTER_UP:
                if (0 == businessType || 2 == businessType) {
                    int indexUp = event.getPointerId(event.getActionIndex());
                    if (indexUp >= 0 && indexUp < count) {
                        xs[indexUp] = -1;
                        ys[indexUp] = -1;
                        pressures[indexUp] = -1;
                    }
                    sendTouchEventNative(1, count, xs, ys, pressures);
                }
                break;
            // Mouse hover moves go out as game-controller input, with 22 as the third argument and
            // the first point as coordinates, but only when Util reports a mouse in use. The lock
            // is reentrant, so sendGameControllerInput can take it again.
            case MotionEvent.ACTION_HOVER_MOVE:
                if (Util.isUseMouse()) {
                    synchronized (lock) {
                        SWLog.d(16, "mouse move x: " + xs[0] + ", y: " + ys[0]);
                        sendGameControllerInput(0, 0, 22, 0, 0, xs[0], ys[0], 0, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_SCROLL:
                // The first two pressure slots are overwritten with the roller step and count. The
                // count argument is replaced by the direction: 2 when the vertical scroll axis is
                // negative, 3 otherwise, including 0.
                pressures[0] = Util.getRollerStep();
                pressures[1] = Util.getRollerNum();
                int motionEventScrollType;
                if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) < 0) {
                    motionEventScrollType = 2;
                } else {
                    motionEventScrollType = 3;
                }
                SWLog.d(16, "ACTION_SCROLL step: " + pressures[0] + ", num: " + pressures[1] + ", index: " + motionEventScrollType);
                sendTouchEventNative(4, motionEventScrollType, xs, ys, pressures);
                break;
            default:
                break;
        }
    }

    /**
     * Posts message 1 to the timeout handler; true restarts the foreground countdown and false the
     * background one. Has no effect before setNoOpsTimeOut builds the handler or after stop clears
     * it.
     */
    public void resetTime(boolean isResume) {
        SWLog.d(14, "resetTime isResume: " + isResume + ", mTimeOutHandler: " + timeOutHandler);
        if (timeOutHandler != null) {
            Message startMsg = timeOutHandler.obtainMessage();
            startMsg.what = 1;
            startMsg.obj = isResume;
            timeOutHandler.sendMessage(startMsg);
        }
    }

    /**
     * When input is disabled this drops the event silently, whereas the key and game-controller
     * paths return -5.
     */
    public void sendTouchEventNative(int action, int count, int[] xs, int[] ys, float[] pressures) {
        if (null != context && !context.isInputEnabled()) {
            return;
        }
        synchronized (lock) {
            nativeSendTouchEvent(action, count, xs, ys, pressures);
        }
    }

    public int screenSharing(int isAppScreencast) {
        int ret = 0;
        synchronized (lock) {
            ret = nativeScreenSharing(isAppScreencast);
        }
        return ret;
    }

    /**
     * Returns -5 when input is disabled; otherwise, under the lock, it also restarts the
     * foreground idle countdown before sending.
     */
    public int sendKeyEvent(int action, int keyCode) {
        if (null != context && !context.isInputEnabled()) {
            return -5;
        }
        synchronized (lock) {
            SWLog.i("SWDataSourcer-j", "action : " + action + ", scanCode : " + keyCode);
            resetTime(true);
            return nativeSendKeyEvent(action, keyCode);
        }
    }

    //扫描码158：返回键
    public int sendBackKey() {
        // Sends action 1 and then action 2 for the same scan code; the value returned is the
        // result of the second call only.
        sendKeyEvent(1, 158);
        return sendKeyEvent(2, 158);
    }

    //扫描码139：菜单键
    public int sendMenuKey() {
        // Same two-call pair as sendBackKey.
        sendKeyEvent(1, 139);
        return sendKeyEvent(2, 139);
    }

    //扫描码172：主页键
    public int sendHomeKey() {
        // Same two-call pair as sendBackKey.
        sendKeyEvent(1, 172);
        return sendKeyEvent(2, 172);
    }

    public int sendInputEmpty() {
        int ret = 0;
        synchronized (lock) {
            // Sends a new eight-byte array of zeros.
            ret = nativeSendInputEmpty(new byte[8]);
        }
        return ret;
    }

    public int sendControlGrant(boolean bControlGrant) {
        int ret = 0;
        synchronized (lock) {
            ret = nativeSendControlGrant(bControlGrant);
        }
        return ret;
    }

    public int currentControlMode() {
        synchronized (lock) {
            return nativeCurrentControlMode();
        }
    }

    public void setInstanceType(int instanceType) {
        synchronized (lock) {
            nativeSetInstanceType(instanceType);
        }
    }

    public int sendInputProximity(float proximity) {
        int ret = 0;
        synchronized (lock) {
            ret = nativeSendInputProximity(proximity);
        }
        return ret;
    }

    public int setNavBarState(int state) {
        synchronized (lock) {
            return nativeSetNavBarState(state);
        }
    }

    public void requestTimeStamp(boolean isIntReq, boolean isIosPlatform) {
        synchronized (lock) {
            nativeRequestTimeStamp(isIntReq, isIosPlatform);
        }
    }

    @Override
    public long getNativeContext() {
        return mNativeContext;
    }

    public int sendInputGyro(float x, float y, float z) {
        int ret = 0;
        synchronized (lock) {
            ret = nativeSendInputGyro(x, y, z);
        }
        return ret;
    }

    public int sendInputGravity(float x, float y, float z) {
        int ret = 0;
        synchronized (lock) {
            ret = nativeSendInputGravity(x, y, z);
        }
        return ret;
    }

    public int avTransRequest(int type) {
        synchronized (lock) {
            return nativeAVTransReq(type);
        }
    }

    /**
     * Makes the same native call as avTransRequest.
     */
    public int avTransRequestAlt(int type) {
        synchronized (lock) {
            return nativeAVTransReq(type);
        }
    }

    public void saveVideo(String s) {
        synchronized (lock) {
            nativeSaveVideo(s);
        }
    }

    @Override
    public PlayerInterface asPlayerInterface() {
        return this;
    }

    public int setActiveKeyboard(int active) {
        ModuleLog.log("local_keyboard", "setRemoteKeyboardActive active:" + active);
        synchronized (lock) {
            return nativeSetActiveKeyboard(active);
        }
    }

    /**
     * Builds a JSON object with the SDK version, platform 1, play mode 0, client info as a string
     * and an evaluation flag. The flag also drives the global
     * AndroidVideoDecoder.sAllowPrintEvaLog, which is reset to false on every call and set to true
     * only when the context enables evaluation. The JSON is sent only when
     * CommonUtils.enableKeyBoardSwitch is set, but the log flag changes either way.
     */
    public void sendSdkInformation() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sdkVersion", PlayStats.getSdkVersion());
            jsonObject.put("sdkPlatform", 1);
            jsonObject.put("playMode", 0);
            JSONObject binderJsonObject = PlayStats.getClientInfo();
            if (null != binderJsonObject) {
                jsonObject.put("clientInfo", binderJsonObject.toString());
            }
            //评测打开控制
            int evaData = 0;
            AndroidVideoDecoder.sAllowPrintEvaLog = false;
            if (context != null && context.isEvaEnabled()) {
                AndroidVideoDecoder.sAllowPrintEvaLog = true;
                evaData = 1;
            }
            jsonObject.put("evaData", evaData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String sdkInfo = jsonObject.toString();
        if (!TextUtils.isEmpty(sdkInfo)) {
            synchronized (lock) {
                //拉起键盘设置
                if (CommonUtils.enableKeyBoardSwitch) {
                    nativeSendSdkInformation(sdkInfo);
                }
            }
        }
    }

    public int sendKeyboardSwitch(int keyboardSwitch) {
        synchronized (lock) {
            return nativeSendKeyboardSwitch(keyboardSwitch);
        }
    }

    public void setGatewayControlInfo(String ip, int port) {
        synchronized (lock) {
            nativeSetGateWayControlInfo(ip, port);
        }
    }

    /**
     * Only logs when the sample rate is outside 8000 to 96000 or the channel count is not 1 or 2.
     * A rate inside that range but missing from SAMPLE_RATES, such as 47000, falls back to index
     * 4. The two bytes follow the AAC AudioSpecificConfig layout: 5 bits of object type (profile +
     * 1), 4 bits of rate index, 4 bits of channels. For example, profile 1, 48000 Hz and 2
     * channels give index 3, byte 0 = (2 << 3) | (3 >> 1) = 0x11, and byte 1 = 0x80 | (2 << 3) =
     * 0x90.
     */
    public void nativeOnAudioStreamChanged(int audioObjectType, int audioProfile, int sampleRate, int channelCount) {
        if (sampleRate < 8000 || sampleRate > 96000 || channelCount <= 0 || channelCount > 2) {
            SWLog.i("SWDataSourcer-j", "id:" + id + ", onAudioStreamChanged, sampleRate(" + sampleRate + ") or channelCount(" + channelCount + ") invalid");
        } else {
            int sampleRateIndex = 4;
            for (int i = 0; i < SAMPLE_RATES.length; ++i) {
                if (SAMPLE_RATES[i] == sampleRate) {
                    sampleRateIndex = i;
                    break;
                }
            }
            //AAC AudioSpecificConfig
            byte info1 = (byte) (((audioProfile + 1) << 3) | (sampleRateIndex >> 1));
            byte info2 = (byte) ((sampleRateIndex << 7) & 0x80);
            info2 |= channelCount << 3;
            List<byte[]> initializationData = new ArrayList<>(1);
            byte[] audioSpecificConfig = new byte[2];
            audioSpecificConfig[0] = info1;
            audioSpecificConfig[1] = info2;
            initializationData.add(audioSpecificConfig);
            // The listener is told after setFormat, so it can read the new format.
            setFormat(StreamFormat.createAudioFormat("audio/mp4a-latm", channelCount, sampleRate, audioProfile, initializationData));
            if (null != audioStreamListener) {
                audioStreamListener.onAudioStreamChanged(SWDataSource.this);
            }
        }
    }

    /**
     * Only logs when the size is outside 1 to 65535 or the SPS or PPS is null or shorter than 5
     * bytes. Otherwise it records the size, picks H.265 or H.264 from the NAL types, ends a
     * pending decoder change as a success, and sets the format. It then posts 999 so EventHandler
     * passes the size to the listener, and tells videoStreamListener the rotation and the size.
     */
    public void nativeOnVideoStreamChanged(int videoWidth, int videoHeight, byte[] sps, byte[] pps) {
        if (videoWidth <= 0 || videoWidth > 0xFFFF || videoHeight <= 0 || videoHeight > 0xFFFF) {
            SWLog.i("SWDataSourcer-j", "id:" + id + ", onVideoStreamChanged, videoWidth(" + videoWidth + ") or videoHeight(" + videoHeight + ") invalid");
        } else if (sps == null) {
            SWLog.i("SWDataSourcer-j", "id:" + id + ", onVideoStreamChanged, sps = null");
        } else if (sps.length < 5) {
            SWLog.i("SWDataSourcer-j", "id:" + id + ", onVideoStreamChanged, sps size is " + sps.length);
        } else if (pps == null) {
            SWLog.i("SWDataSourcer-j", "id:" + id + ", onVideoStreamChanged, pps = null");
        } else if (pps.length < 5) {
            SWLog.i("SWDataSourcer-j", "id:" + id + ", onVideoStreamChanged, pps size is " + pps.length);
        } else {
            SWLog.d(19, "nativeOnVideoStreamChanged videoWidth: " + videoWidth + ", videoHeight: " + videoHeight);
            PlayStats.setVideoWidth(videoWidth);
            PlayStats.setVideoHeight(videoHeight);
            SWDataSource.this.videoWidth = videoWidth;
            SWDataSource.this.videoHeight = videoHeight;
            // Byte 4 is the header byte that follows a four-byte start code, and bits 1 to 6 give
            // the H.265 NAL type. 0x40 gives 32 and 0x42 gives 33, while an H.264 SPS header 0x67
            // gives 51 and so falls to the H.264 branch.
            byte spsType = (byte) ((sps[4] & 0x7E) >> 1);
            byte ppsType = (byte) ((pps[4] & 0x7E) >> 1);
            SWLog.i("nativeOnVideoStreamChanged spsType: " + spsType + ", ppsType: " + ppsType);
            //NAL类型为32和33时按H265处理，否则按H264处理
            if (spsType == 32 && ppsType == 33) {
                // H.265 codec data is the two buffers joined, with the SPS first.
                codecSpecificData = new byte[sps.length + pps.length];
                System.arraycopy(sps, 0, codecSpecificData, 0, sps.length);
                System.arraycopy(pps, 0, codecSpecificData, sps.length, pps.length);
                mimeType = "video/hevc";
                //设置SDK内部解码器类型
                if (null != baseInfo) {
                    baseInfo.setSdkDecodeType("H265HardDecode");
                }
            } else {
                codecSpecificData = Util.addH264Heads(sps);
                Util.addH264Heads(pps);
                mimeType = "video/avc";
                //设置SDK内部解码器类型
                if (null != baseInfo) {
                    baseInfo.setSdkDecodeType("H264HardDecode");
                }
            }
            if (SWDataSource.this.decodeChangePending) {
                TrackingUpdater.recordDecodeChangeEnd(SWDataSource.this.baseInfo, true);
                SWDataSource.this.decodeChangePending = false;
            }
            boolean isReset = false;
            // isReset is true only when the type changes from an earlier non-empty one: a first
            // avc stream gives false, and a later switch to hevc gives true. An unchanged type
            // leaves it false and skips onMimeTypeChanged.
            if (!mimeType.equals(lastMimeType)) {
                isReset = !TextUtils.isEmpty(lastMimeType);
                lastMimeType = mimeType;
                //记录编码格式
                if (null != baseListener) {
                    baseListener.onMimeTypeChanged(lastMimeType);
                }
            }
            List<byte[]> initializationData = new ArrayList<>(2);
            initializationData.add(sps);
            initializationData.add(pps);

            //记录播放尺寸
            PlayStats.setResolution(videoWidth + " x " + videoHeight);

            Util.setVideoWidth(videoWidth);
            Util.setVideoHeight(videoHeight);
            setFormat(VideoFormats.Factory.create(mimeType, videoWidth, videoHeight, 0.0F, initializationData));
            // Posted rather than called directly, so listener.onVideoSizeChanged runs on the event
            // thread; skipped after stop.
            if (null != eventHandler) {
                Message msg = eventHandler.obtainMessage();
                msg.what = 999;
                msg.arg1 = videoWidth;
                msg.arg2 = videoHeight;
                eventHandler.sendMessage(msg);
            }
            int orientation;
            // Landscape frames always report rotation 1; portrait frames use the rotation last
            // stored by EventHandler's 202 case.
            orientation = videoWidth > videoHeight ? 1 : Util.getVideoScreenRotation();
            if (null != videoStreamListener) {
                SWLog.d(20, "nativeOnVideoStreamChanged videoWidth: " + videoWidth + ", videoHeight: " + videoHeight);
                videoStreamListener.onRotationChanged(SWDataSource.this, orientation);
            }
            if (null != videoStreamListener) {
                videoStreamListener.onVideoSizeChanged(SWDataSource.this, videoWidth, videoHeight, isReset);
            }
        }
    }

    /**
     * Decodes data with the platform default charset; exceptions from the listener are logged.
     */
    public void onGameScreenshotsNative(byte[] data, byte[] appData) {
        try {
            if (null != listener) {
                listener.onGameScreenshots(new String(data), appData);
            }
        } catch (Exception e) {
            SWLog.ex("SWDataSourcer-j", e);
        }
    }

    public void setAutoControlVideoQuality(int videoQualityLevel) {
        synchronized (lock) {
            nativeSetAutoControlVideoQuality(videoQualityLevel);
        }
    }

    public void setFixedResolution(boolean isFixedResolution) {
        synchronized (lock) {
            nativeSetFixedResolution(isFixedResolution);
        }
    }

    /**
     * Every Java caller in this class wraps these native methods in synchronized (lock), except
     * sendTouchEvent, whose caller in EventHandler holds the lock.
     */
    private native void nativeSetup(int id);

    private native void nativeSetInstanceType(int instanceType);

    private native int nativeStart();

    private native void nativeStop();

    private native void nativeSetBusinessType(int businessType);

    private native void nativeSetAutoControlVideoQuality(int videoQualityLevel);

    private native void nativeSetFixedResolution(boolean isFixedResolution);

    private native void nativeSetReconnectable(boolean isReconnectable);

    private native void nativeSetDiscardVideoFrameNum(int discardFrameNum);

    private native int nativeSetVideoLevels(byte[] videoLevelExtraArr, int videoLevelExtraArrNum);

    private native int nativeSetPlayParams(String packageName, int type, int width, int height, int maxFps, int minFps, int bitrate, int gop, int groupType, int qualityLevel, int audioPlayMode, int decodeType, int businessMode);

    private native int nativeSetLoginParams(String controlIp, int controlPort, int userId, String sessionId, String padCode, int netMode);

    private native int nativeSetSessionId(String sessionId);

    private native void nativeSetId(int id);

    private native void nativeSetExtraData(int type, String data);

    private native int nativeSetVideoLevel(int qualityLevel);

    private native int nativeSetVideoLevel2(int encodeType, int resolutionLevel, int width, int height, int videoQuality, int bitrate, int maxFps);

    private native int nativeSetNavBarState(int navBarState);

    private native int nativeSendSdkInformation(String sdkInfo);

    private native int nativeAVTransReq(int avTransType);

    private native int nativeGetVideoLevel();

    private native int nativeGetVideoFrameCount();

    private native int nativeGetAudioFrameCount();

    private native int nativeSendInputAccelerometer(float f1, float f2, float f3);

    private native int nativeSendInputAltimeter(float f1, float f2);

    private native int nativeSendInputCompass(float f1, float f2, float f3);

    private native int nativeSendInputGameController(int deviceID, int devicePort, int originID, int eventIndex, int timeInterval, int index1, int index2, int index3, int index4);

    private native int nativeSendInputGravity(float f1, float f2, float f3);

    private native int nativeSendInputGyro(float f1, float f2, float f3);

    private native int nativeSendInputLight(float f1);

    private native int nativeSendInputLocation(float locationAccuracy, float locationLatitude, float locationLongitude, float f7, float f8, float f9, float f10, float f11, String locationType);

    private native int nativeSendInputMagnetometer(float f1, float f2, float f3);

    private native int nativeSendInputPressure(float f1);

    private native int nativeSendInputProximity(float f1);

    private native int nativeSendInputStepCount(float f1);

    private native int nativeSendInputStepDetector(float f1);

    private native int nativeSendInputTemperature(float f1);

    private native int nativeSendInputEmpty(byte[] empty);

    private native int nativeSendInputString(byte[] str);

    private native int nativeCopyToRemote(byte[] clipboard, boolean isLocalDevice);

    private native int nativeSendTouchEvent(int action, int count, int[] xs, int[] ys, float[] pressures);

    private native int nativePopVideoFrame(DecoderInputBuffer decoderInputBuffer, int videoEosNo);

    private native int nativePopAudioFrame(DecoderInputBuffer decoderInputBuffer, int audioEosNo);

    private native int nativeSendVideo(int isVideo, byte[] bytes);

    private native int nativeSendAudio(int isAudio, byte[] bytes);

    private native void nativeSaveVideo(String savePath);

    private native void nativeSendWebrtcSdp(String sdp);

    private native void nativeSendWebrtcCandidate(String candidate, int sdpMLineIndex, String sdpMid);

    private native void nativeCollectVideoRenderer();

    private native void nativeCollectDecodeTime(int ms);

    private native void nativeRelease();

    private native int nativeGetNavBarState();

    private native int nativeRequestReconnect();

    private native int nativeSendKeyEvent(int eventType, int keyCode);

    private native int nativeCurrentControlMode();

    private native int nativeSendTransparentMsgReq(int dataTransport, String outId, String outData);

    private native int nativeSendTransparentMsgEncodedReq(int nativeEncodeType, String nativeMsgData, String nativeMsgId, int encryptType);

    private native int nativeSendTransparentMsgRes(int sendId, int ret, String recvId);

    private native int nativeSendControlGrant(boolean grant);

    private native void nativeRequestTimeStamp(boolean isInit, boolean isIosPlatform);

    private native int nativeSetActiveKeyboard(int isActive);

    private native int nativeSendKeyboardSwitch(int keyboardSwitchType);

    private native int nativeSendTransparentEncodeShakeReq(int encryptStatus, String encryptArray);

    private native int nativeSendTransparentEncodeShakeRes(int encryptStatus, String encryptArray);

    private native void nativeSaveAudio(String savePath);

    private native void nativeSaveAV(String savePath);

    private native int nativeScreenSharing(int isAppScreencast);

    private native void nativeSetGateWayControlInfo(String ip, int port);

    /**
     * Static handler on handlerThread that keeps a strong reference to its owner. It turns each
     * native event code into listener, statistics and tracking updates. Listener exceptions are
     * caught, so one failing callback does not end the handling of later messages.
     */
    public static class EventHandler extends Handler {
        private SWDataSource owner;
        /**
         * Counts warnings from the sensor callback over the handler's lifetime; only the first one
         * is reported as stats event 10009.
         */
        int errNum;

        public EventHandler(SWDataSource s, Looper looper) {
            super(looper);
            owner = s;
            errNum = 0;
        }

        @Override
        public void handleMessage(Message msg) {
            String objStr = null;
            Bundle bundle = msg.getData();
            SWDataSource s = owner;
            int msgWhat = msg.what;
            switch (msgWhat) {
                // Disconnect handling runs only with a listener and a context, and only when the
                // user did not stop the session. It ends any pending decoder change as a failure
                // and stores the code, then reports only when the connect state is not 1 and no
                // disconnect has been reported yet. When Util says the SDK handles unsupported
                // video, code 65520 instead asks baseListener for "requestH264" and returns
                // without a disconnect report.
                case 201:
                case 2011: {
                    // This is the code after processNativeEvent's possible rewrite, not
                    // necessarily the one native code sent.
                    int errorCode = msg.arg1;
                    try {
                        if (s.listener != null && s.context != null && !s.context.isUserStopped()) {
                            if (s.decodeChangePending) {
                                TrackingUpdater.recordDecodeChangeEnd(s.baseInfo, false);
                                s.decodeChangePending = false;
                            }
                            //非用户主动断线，记录错误码
                            s.context.setDisconnectCode(errorCode);
                            int connectState = s.context.getConnectInfo() != null ? s.context.getConnectInfo().getConnectState() : 0;
                            if (connectState != 1 && !s.disconnected) {
                                StatsReporter.report(errorCode);
                                if (65520 == errorCode && Util.isSdkHandleNotSupportVideo()) {
                                    if (null != s.baseListener) {
                                        s.baseListener.onCommand("requestH264");
                                    }
                                    return;
                                }
                                if (msg.obj != null) {
                                    objStr = (String) msg.obj;
                                }
                                s.notifyDisconnected(errorCode, objStr);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                // Posted by nativeOnVideoStreamChanged, with the width in arg1 and the height in
                // arg2.
                case 999:
                    try {
                        if (s != null && s.listener != null) {
                            s.listener.onVideoSizeChanged(msg.arg1, msg.arg2);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                case 10002:
                    if (null != s) {
                        s.onAudioMgrInit();
                    }
                    break;
                // Touch events queued as a TouchEventInfo are sent only while input is enabled or
                // there is no context, and under the owner's lock, since sendTouchEvent takes
                // none.
                case 10003:
                    try {
                        TouchEventInfo touchEvent = (TouchEventInfo) msg.obj;
                        if (s != null && (s.context == null || s.context.isInputEnabled())) {
                            synchronized (s.lock) {
                                SWDataSource.sendTouchEvent(s, touchEvent.getAction(), touchEvent.getPointerCount(), touchEvent.getXs(), touchEvent.getYs(), touchEvent.getPressures());
                            }
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                // After a connection, except in gateway mode (decodeType 4), the SDK info, the nav
                // bar query and the first encryption shake go out. A reconnect's attempt count and
                // duration are sampled into tracking before resetStats at the end clears them. The
                // connect state becomes 2 unless it is 1.
                case 200:
                    if (null != s) {
                        if (s.decodeType != 4) {
                            s.sendSdkInformation();
                            s.getNavBarState();
                            sendEncryptShake(s, true);
                        }
                        try {
                            if (s.context != null) {
                                s.context.setReconnectStartTime(-1L);
                            }
                            if (PlayStats.getReconnectCount() > 0) {
                                TrackingUpdater.recordBitrateSample(s.trackingData, PlayStats.getReconnectCount(), System.currentTimeMillis() - PlayStats.getReconnectStartTime());
                            }
                            int connectState = s.context != null && s.context.getConnectInfo() != null ? s.context.getConnectInfo().getConnectState() : 0;
                            if (connectState != 1) {
                                if (s.context != null && s.context.getConnectInfo() != null) {
                                    s.context.getConnectInfo().setConnectState(2);
                                }
                            }
                            if (null != s.listener) {
                                s.listener.onConnected();
                            }
                        } catch (Exception e) {
                            SWLog.ex("SWDataSourcer-j", e);
                        }
                    }
                    // Runs for every 200 event, so the next reconnect starts counting from zero.
                    SWDataSource.resetStats();
                    break;
                // Each reconnect attempt sets the connect state to 1, which makes the 201 case
                // skip disconnect reports. The first attempt (arg1 of 1) stamps the start time,
                // and the listener gets the attempt number and the maximum count.
                case 199:
                    try {
                        if (null != s && null != s.context && null != s.context.getConnectInfo()) {
                            s.context.getConnectInfo().setConnectState(1);
                        }
                        if (1 == msg.arg1) {
                            //本次为第一次尝试重连，记录最初开始重连时间
                            if (null != s && null != s.context) {
                                s.context.setReconnectStartTime(System.currentTimeMillis());
                            }
                        }
                        if (null != s && null != s.listener) {
                            StatsUtils.setReconnecting(true);
                            s.notifyReconnecting(msg.arg1, msg.arg2);
                        }
                    } catch (Exception e) {
                        SWLog.ex("PLAY_ONRECONNECTING", e);
                    }
                    break;
                // Screenshot results pass the object string, the bundle's "msg" text, the result
                // code and a fixed 2.
                case 240: {
                    int result = msg.arg1;
                    if (msg.obj != null && (msg.obj instanceof String)) {
                        objStr = (String) msg.obj;
                    }
                    String tmpMsg = msg.getData().getString("msg", null);
                    try {
                        if (s != null && s.listener != null) {
                            s.listener.onGameScreenshots(objStr, tmpMsg, result, 2);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                }
                // Game video events pass the object string, the bundle's "msg" text and arg1 as
                // the type.
                case 241: {
                    Log.d("game_video", "receive Event");
                    int type = msg.arg1;
                    if (msg.obj != null && (msg.obj instanceof String)) {
                        objStr = (String) msg.obj;
                    }
                    String gameStr = msg.getData().getString("msg", null);
                    try {
                        if (s != null && s.listener != null) {
                            s.listener.onGameVideo(objStr, gameStr, type);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                }
                // arg1 %= 2 rewrites msg.arg1 itself, so the stored rotation and the value given
                // to both listeners agree: 3 becomes 1 and 2 becomes 0. A landscape videoSize
                // overrides the stream listener's value with 1, but the listener still receives
                // arg1.
                case 202: {
                    //取值只保留0或1
                    Util.setVideoScreenRotation(msg.arg1 %= 2);
                    if (s.videoStreamListener != null) {
                        if (s.videoSize != null && s.videoSize.width > s.videoSize.height) {
                            SWLog.d(20, "PLAY_ONSCREENROTATION width：" + s.videoSize.width + ", height: " + s.videoSize.height);
                            s.videoStreamListener.onRotationChanged(s, 1);
                        } else {
                            SWLog.d(20, "PLAY_ONSCREENROTATION rotation: " + msg.arg1);
                            s.videoStreamListener.onRotationChanged(s, msg.arg1);
                        }
                    }
                    try {
                        if (s.listener != null) {
                            s.listener.onScreenRotation(msg.arg1);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                }
                case 203:
                    try {
                        if (s != null && s.listener != null) {
                            s.listener.onSensorInput(msg.arg1, msg.arg2);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                // The play info string sets the stats transport mode and the tracking video
                // format, then goes to the listener, or to onWebrtcPlayInfo when decodeType is 3
                // or 4.
                case 204: {
                    String playInfo = (String) msg.obj;
                    PlayStats.setTransportMode(StatsUtils.parseTransportMode(playInfo));
                    try {
                        if (s != null) {
                            TrackingUpdater.parseVideoFormat(s.trackingData, playInfo);
                            int decodeType = s.decodeType;
                            if (decodeType != 3 && decodeType != 4) {
                                if (s.listener != null) {
                                    s.listener.onPlayInfo(playInfo);
                                }
                            } else {
                                s.onWebrtcPlayInfo(playInfo);
                            }
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                }
                case 205:
                    try {
                        if (s != null && s.listener != null) {
                            s.listener.onControlUserCount(msg.arg1);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                case 206:
                    try {
                        if (s != null && s.listener != null) {
                            s.listener.onControlQueryAuthReq(msg.arg1);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                case 207:
                    try {
                        if (s != null && s.listener != null) {
                            s.listener.onControlAuthChangeNotify(msg.arg1);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                case 208:
                    try {
                        if (s != null && s.listener != null) {
                            s.listener.onControlTime(msg.arg1);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                case 209:
                    try {
                        if (s != null && s.listener != null) {
                            s.listener.onCopyToRemoteRes(msg.arg1);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                // The quality enters the stats and triggers a "videoInfo" upload only when it is
                // positive and valid per StatsUtils; the listener gets arg1 and arg2 either way.
                case 210: {
                    int videoQuality = msg.arg1;
                    if (videoQuality > 0 && StatsUtils.isValidVideoQuality(videoQuality)) {
                        PlayStats.setVideoQuality(msg.arg1);
                        StatsReporter.upload("videoInfo");
                    }
                    try {
                        if (s != null && s.listener != null) {
                            s.listener.onControlVideo(msg.arg1, msg.arg2);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                }
                case 211:
                    try {
                        if (s != null && s.listener != null) {
                            s.listener.onScreenSharing(msg.arg1 != 0, msg.arg2 != 0);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                // Delivered through both listener overloads: the short one with arg1, the text and
                // the message id, and the long one also with the event code 231 and a 0.
                case 231: {
                    int arg1 = msg.arg1;
                    if (null != msg.obj && (msg.obj instanceof String)) {
                        objStr = (String) msg.obj;
                    }
                    String msgId = bundle.getString("msg", null);
                    try {
                        if (s != null && s.listener != null) {
                            s.listener.onTransparentMsg(arg1, objStr, msgId);
                            s.listener.onTransparentMsg(msg.what, 0, arg1, objStr, msgId);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                }
                // Only an arg1 of 1 is reported, as a failure with arg2 as the result code and the
                // string "1" as the id.
                case 232: {
                    int sendResultCode = msg.arg2;
                    String tmpStr = null;
                    if (msg.obj != null && msg.obj instanceof String) {
                        tmpStr = (String) msg.obj;
                    }
                    try {
                        if (s != null && s.listener != null) {
                            if (1 == msg.arg1) {
                                s.listener.onTransparentMsgFail(sendResultCode, msg.arg1 + "", tmpStr);
                            }
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                }
                // Both cases read obj as text: 233 forwards it as a cloud app notification, and
                // 235 parses it with CommonUtils.parseClipper before calling onCopyFromRemote.
                case 233:
                case 235:
                    try {
                        if (s != null && s.listener != null) {
                            if (msg.obj != null && (msg.obj instanceof String)) {
                                objStr = (String) msg.obj;
                            }
                            if (233 == msg.what) {
                                s.listener.onCloudAppNotification(objStr);
                            } else {
                                String text = CommonUtils.parseClipper(objStr);
                                s.listener.onCopyFromRemote(text);
                            }
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                // arg1 carries the brightness scaled by one million, so 500000 becomes 0.5.
                // DeviceSensors receives it even when there is no listener.
                case 234: {
                    float result1 = (float) msg.arg1 / 1000000f;
                    try {
                        if (s != null && s.listener != null) {
                            s.listener.onOutputBright(result1);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    //亮度变化通知
                    DeviceSensors.setBrightness(result1);
                    break;
                }
                case 236:
                    SWLog.i("PLAY_ONOUTPUTCURSOR：" + msg.arg1);
                    try {
                        if (s != null && s.listener != null) {
                            s.listener.onRemoteEditModeActive(msg.arg1);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                // Sensor-on request; nothing happens without an owner and a listener.
                // DeviceSensors handles the request with the callback below when it can, and only
                // when it returns false does the listener's onSensorInput get the request. The
                // callback routes frames by dataTransport, 211 to sendAudio and 199 or 212 to
                // sendVideo, and passes info strings to onRequestPermission.
                case 245:
                    SWLog.d(12, "PLAY_ONSENSORINPUT_ON type:" + msg.arg1 + " on param:" + (String) msg.obj);
                    if (s != null && s.listener != null && !DeviceSensors.handleSensorRequest(msg.arg1, 1, (String) msg.obj, new AVCallback() {
                        @Override
                        public void onFrameData(int dataTransport, int encodeType, byte[] nativeData) {
                            SWLog.d(12, "sendAVData avType: " + dataTransport + ", frameType: " + encodeType + ", len: " + nativeData.length);
                            switch (dataTransport) {
                                case 211:
                                    if (null != getOwner(EventHandler.this)) {
                                        getOwner(EventHandler.this).sendAudio(encodeType, nativeData);
                                    }
                                    break;
                                case 199:
                                case 212:
                                    if (null != getOwner(EventHandler.this)) {
                                        getOwner(EventHandler.this).sendVideo(encodeType, nativeData);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onError(Exception e, String msg) {
                            SWLog.ex("SWDataSourcer-j " + msg, e);
                        }

                        @Override
                        public void onInfo(String info) {
                            try {
                                if (null != getOwner(EventHandler.this) && null != getOwner(EventHandler.this).listener) {
                                    getOwner(EventHandler.this).listener.onRequestPermission(info);
                                }
                            } catch (Exception e) {
                                SWLog.ex("SWDataSourcer-j", e);
                            }
                        }

                        @Override
                        public void logDebug(String msg) {
                            SWLog.i("SWDataSourcer-j", msg);
                        }

                        // Every warning is logged with the running count, but only the first one,
                        // while errNum is still 0, is reported.
                        @Override
                        public void logWarning(String msg) {
                            SWLog.i("SWDataSourcer-j", "onErr sErrNum: " + errNum);
                            if (errNum == 0) {
                                StatsReporter.reportWithMessage(10009, "SWDataSourcer-j " + msg);
                            }
                            errNum++;
                        }
                    })) {
                        try {
                            if (s.listener != null) {
                                s.listener.onSensorInput(msg.arg1, 1, (String) msg.obj);
                            }
                        } catch (Exception e) {
                            SWLog.ex("SWDataSourcer-j", e);
                        }
                    }
                    break;
                // Sensor-off request: it goes to DeviceSensors without a callback and falls back
                // to the listener in the same way as case 245.
                case 246:
                    SWLog.d(12, "PLAY_ONSENSORINPUT_OFF type:" + msg.arg1 + " off param:" + (String) msg.obj);
                    try {
                        if (s != null && s.listener != null && !DeviceSensors.handleSensorRequest(msg.arg1, 0, (String) msg.obj, null)) {
                            s.listener.onSensorInput(msg.arg1, 0, (String) msg.obj);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                case 247:
                    SWLog.i("PLAY_ONKEYBOARDTYPE：" + msg.arg1);
                    try {
                        if (s != null && s.listener != null) {
                            s.listener.onKeyboardType(msg.arg1);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                case 248:
                    try {
                        if (s != null && s.listener != null) {
                            s.listener.onCloudNotify(msg.arg1, (String) msg.obj);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                case 249:
                    if (null != msg.obj && (msg.obj instanceof String)) {
                        SWLog.i("PLAY_ONSDKINFO_RES：" + (String) msg.obj);
                    }
                    break;
                case 250:
                    try {
                        if (s != null && s.listener != null) {
                            s.listener.onCloudAppEvent(msg.arg1, msg.arg2);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                // CommonUtils.handleCloudPhoneEvent receives the listener even when it is null.
                case 251:
                    if (s != null) {
                        CommonUtils.handleCloudPhoneEvent(s.listener, (String) msg.obj);
                    }
                    break;
                // Signal link result: state 0 with attempt number 1 triggers onReconnectSucceeded,
                // and state 0 also stores the time since baseInfo's start of play as the signal
                // connect time.
                case 252: {
                    int connectState = msg.arg1;
                    int reconnectNum = msg.arg2;
                    if (connectState == 0 && reconnectNum == 1) {
                        if (s != null) {
                            s.onReconnectSucceeded();
                        }
                    }
                    try {
                        if (s != null) {
                            if (s.baseInfo != null) {
                                SWLog.i("SWDataSourcer-j", "PLAY_ONWSSHAKE_SUCCESSED state: " + connectState + ", reconnectNum: " + reconnectNum);
                                s.baseInfo.setSignalLinkConnectResult(connectState);
                                if (0 == connectState) {
                                    s.baseInfo.setSignalConnectTime(System.currentTimeMillis() - s.baseInfo.getStartPlayTime());
                                }
                            }
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                }
                // Signal type 6 carries JSON: an "sdp" field goes to onRemoteSdp, and the whole
                // string goes to onSignalMessage even when it is not valid JSON. Type 13 resends
                // the SDK info and queries the nav bar state.
                case 253: {
                    int signalType = msg.arg1;
                    if (signalType == 6) {
                        if (msg.obj instanceof String && s != null) {
                            String signalMsg = (String) msg.obj;
                            if (!TextUtils.isEmpty(signalMsg)) {
                                try {
                                    JSONObject object = new JSONObject(signalMsg);
                                    if (object.has("sdp")) {
                                        String sdp = object.getString("sdp");
                                        if (s != null) {
                                            s.onRemoteSdp(sdp);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (s != null) {
                                    s.onSignalMessage(signalMsg);
                                }
                            }
                        }
                    } else if (signalType == 13) {
                        if (s != null) {
                            s.sendSdkInformation();
                            s.getNavBarState();
                        }
                    }
                    break;
                }
                // Here type 4 is a raw SDP string and type 7 a raw signal message; neither is
                // parsed.
                case 254: {
                    int signalType = msg.arg1;
                    if (signalType == 4) {
                        if (msg.obj instanceof String && s != null) {
                            s.onRemoteSdp((String) msg.obj);
                        }
                    } else if (signalType == 7) {
                        if (msg.obj instanceof String && s != null) {
                            s.onSignalMessage((String) msg.obj);
                        }
                    }
                    break;
                }
                // TCP link result, recorded the same way as case 252 but without a reconnect
                // callback.
                case 255: {
                    int connectState = msg.arg1;
                    int reconnectNum = msg.arg2;
                    try {
                        if (s != null) {
                            if (s.baseInfo != null) {
                                SWLog.i("SWDataSourcer-j", "PLAY_TCP_CONNECTED state: " + connectState + ", reconnectNum: " + reconnectNum);
                                s.baseInfo.setTcpLinkConnectResult(connectState);
                                if (0 == connectState) {
                                    if (s != null) {
                                        s.baseInfo.setTcpConnectTime(System.currentTimeMillis() - s.baseInfo.getStartPlayTime());
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                }
                case 256:
                    try {
                        if (s != null) {
                            if (s.trackingData != null) {
                                TrackingUpdater.parseVideoFormat(s.trackingData, (String) msg.obj);
                            }
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                case 257:
                    SWLog.i("PLAY_NAV_BAR_STATE：" + msg.arg1);
                    try {
                        if (s != null && s.listener != null) {
                            s.listener.onNavBarState(msg.arg1);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                case 258:
                    SWLog.i("PLAY_REMOTE_KEYBOARD_RES：" + msg.arg1);
                    try {
                        if (s != null && s.listener != null) {
                            s.listener.onRemoteKeyboardActive(msg.arg1);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                // The peer started the shake: reply with our types first, then keep the ones the
                // peer offered.
                case 259:
                    try {
                        if (s != null) {
                            sendEncryptShake(s, false);
                            parseEncryptTypes(s, msg.obj);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                // The peer's reply to our shake request; only its type list is parsed.
                case 260:
                    SWLog.i("PLAY_ONTRANSPARENT_ENCODE_SHAKE_RES：" + msg.arg1);
                    try {
                        if (s != null) {
                            parseEncryptTypes(s, msg.obj);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                // Encrypted message: Util.decodeMsg gets obj and arg2, and the bundle's "msg"
                // value is the message id.
                case 261: {
                    int arg1 = msg.arg1;
                    String msgString = Util.decodeMsg(msg.obj, msg.arg2);
                    String tmpMsgId = bundle.getString("msg", null);
                    try {
                        if (s != null && s.listener != null) {
                            s.listener.onTransparentMsg(arg1, msgString, tmpMsgId);
                        }
                    } catch (Exception e) {
                        SWLog.ex("SWDataSourcer-j", e);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        /**
         * Lets the AVCallback in case 245 reach the owning source.
         */
        public static SWDataSource getOwner(EventHandler eventHandler) {
            return eventHandler.owner;
        }
    }

    /**
     * Handler on the main looper: message 10001 passes arg1 to onMainThreadMessage, and other
     * codes are ignored. Messages reach it through sendHandlerMessage with isMainThread set to
     * true.
     */
    public class MainThreadHandler extends Handler {
        public MainThreadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10001:
                    SWDataSource.this.onMainThreadMessage(msg.arg1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Idle countdown whose one-second tick is used only for logging. When it finishes with a
     * listener set, it stops the whole session and, unless the user stopped it, stores the timer
     * type as the disconnect code and calls onTimeOut with the configured milliseconds.
     */
    public final class TimeoutTimer extends CountDownTimer {
        private int timerType;

        public TimeoutTimer(int timerType, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.timerType = timerType;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            SWLog.d(14, "MyCountDownTimer onTick mType: " + timerType + ", millisUntilFinished: " + millisUntilFinished);
        }

        @Override
        public void onFinish() {
            try {
                if (listener != null) {
                    // Type 1 reports the background length; any other type, 2 here, reports the
                    // foreground one.
                    long milliSecond = (timerType == 1) ? getBackgroundTimeOut(SWDataSource.this) : getForegroundTimeOut(SWDataSource.this);
                    SWLog.d(14, "MyCountDownTimer onFinish mType: " + timerType + ", milliSecond: " + milliSecond);
                    // The session is already stopped, and both timers cleared, by the time
                    // onTimeOut runs.
                    stop();
                    if (context != null && !context.isUserStopped()) {
                        context.setDisconnectCode(timerType);
                        listener.onTimeOut(timerType, milliSecond);
                    }
                }
            } catch (Exception e) {
                SWLog.ex("SWDataSourcer-j", e);
            }
        }
    }
}
