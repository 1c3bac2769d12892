// Stands in for the cloud phone SDK's play manager (com.nortetec): play connects at once and reports a first frame of the stream's size on a view with no picture; nothing is streamed, no input is sent, and only stop ends the session, telling the disconnect.
package com.nortetec.commonplaysdk;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.baidu.armvm.api.SdkView;
import com.nortetec.base.PlayDataSource;
import com.nortetec.base.SWDataSourceListener;
import com.nortetec.base.SWPlayInfo;
import com.nortetec.base.bean.AVEncodeParamsBean;

import java.util.HashMap;

public class PlayMCISdkManagerV2 {

    public static final int PRELOAD_OK = 0;
    public static final int RESULT_OK = 0;
    public static final int RESULT_UNAVAILABLE = -1;
    /** The disconnect code told when the app stops the session. */
    public static final int DISCONNECT_STOPPED = 0;
    public static final String VERSION = "stand-in";

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SWDataSourceListener listener;
    private int streamWidth = 720;
    private int streamHeight = 1280;
    private int videoLevel;
    private boolean remoteKeyboardActive;
    private boolean audioResume = true;

    public PlayMCISdkManagerV2(Activity activity) {
        this.activity = activity;
    }

    public static void preLoad(Application application, HashMap<String, Object> params) {
        Object listener = params == null ? null : params.get("preLoadListener");
        if (listener instanceof PreLoadListener) {
            ((PreLoadListener) listener).onPreLoad(PRELOAD_OK, "");
        }
    }

    public void setSWDataSourceListener(SWDataSourceListener listener) {
        this.listener = listener;
    }

    public int setParams(String content, boolean useSWDecode, String packageName, int apiLevel, int useSSL,
                         SdkView sdkView, SWDataSourceListener listener) {
        this.listener = listener;
        return RESULT_OK;
    }

    public void play() {
        handler.post(() -> {
            if (listener == null) return;
            listener.onConnected();
            listener.onRenderedFirstFrame((PlayDataSource) null, streamWidth, streamHeight);
        });
    }

    public void reConnect() {
        play();
    }

    public void pause() {
    }

    public void resume() {
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        if (listener != null) listener.onDisconnected(false, DISCONNECT_STOPPED);
        listener = null;
    }

    public String getVersion() {
        return VERSION;
    }

    public String getPadCode() {
        return "";
    }

    public String getProtocolType() {
        return "";
    }

    public int getNavBarState() {
        return 0;
    }

    public void setVideoLevels(SWPlayInfo.VideoLevel[] videoLevels) {
    }

    public void setVideoLevel(int videoLevel) {
        this.videoLevel = videoLevel;
    }

    public int getVideoLevel() {
        return videoLevel;
    }

    public boolean isRemoteKeyboardActive() {
        return remoteKeyboardActive;
    }

    public void setRemoteKeyboardActive(boolean active) {
        this.remoteKeyboardActive = active;
    }

    public void audioPauseOrResume(boolean resume) {
        this.audioResume = resume;
    }

    public boolean isAudioResume() {
        return audioResume;
    }

    public boolean check2TestNetworkDelay(int type) {
        return false;
    }

    public void removeNetTest() {
    }

    public void setProtocolMode(int mode) {
    }

    public void setNoVideoDataTimeout(int timeout) {
    }

    public void setGameScreenRotate(boolean rotate) {
    }

    public void autoSwitchDecodeMode(boolean auto) {
    }

    public void setForcePortrait(boolean portrait) {
    }

    public void setDefaultRotation(int rotation) {
    }

    public void setUseSdkCollectAudio(boolean use) {
    }

    public void setUseSdkCollectVideo(boolean use) {
    }

    public void setStreamConfig(int width, int height, int fps, int bitrate) {
        streamWidth = width;
        streamHeight = height;
    }

    public void setForceUseEncodeType(int encodeType) {
    }

    public void setH265StreamMode(int mode) {
    }

    public void setEvaData(boolean evaData) {
    }

    public void setBusinessType(int type) {
    }

    public void setAutoControlVideoQuality(boolean auto) {
    }

    public void setNoOpsTimeOut(int foreground, int background) {
    }

    public void setCheckYuvCut(boolean check) {
    }

    public void setAutoTcp(boolean autoTcp) {
    }

    public void setExtraData(int type, String data) {
    }

    public void setNavBarVisible(boolean visible) {
    }

    public void enableKeyBoardSwitch(boolean enable) {
    }

    public void setNotScreenRotation(boolean notRotation) {
    }

    public void setAVEncodeParams(AVEncodeParamsBean params) {
    }

    public void openCamera() {
    }

    public void openMic() {
    }

    public void switchToSoftDecode() {
    }

    public void sendKeyEvent(int action, int keyCode) {
    }

    public void sendKeyboardType(int type) {
    }

    public void sendInputString(byte[] text) {
    }

    public void copyToRemote(byte[] text, boolean isPaste) {
    }

    public int sendSensorData(int sensorType, float[] values) {
        return RESULT_UNAVAILABLE;
    }

    public int sendSensorData(int sensorType, float value) {
        return RESULT_UNAVAILABLE;
    }

    public int sendLocationData(float longitude, float latitude, float altitude, float floor, float horizontalAccuracy,
                                float verticalAccuracy, float speed, float direction, String timestamp) {
        return RESULT_UNAVAILABLE;
    }

    public int sendTransparentMsgReq(int type, String msg, String msgId, int encryptType) {
        return RESULT_UNAVAILABLE;
    }

    public int sendTransparentMsgReq(int type, String msg, String msgId) {
        return RESULT_UNAVAILABLE;
    }

    public int sendJoystickInput(int type, int lx, int ly, int rx, int ry, int lt, int rt) {
        return RESULT_UNAVAILABLE;
    }
}
