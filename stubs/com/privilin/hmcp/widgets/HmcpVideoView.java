// Stands in for the cloud-play SDK's (com.privilin.hmcp) streaming video view: no stream is served, so play reports the service unavailable.
package com.privilin.hmcp.widgets;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.privilin.hmcp.beans.IntentExtraData;
import com.privilin.hmcp.beans.ResolutionInfo;
import com.privilin.hmcp.beans.VideoDelayInfo;
import com.privilin.hmcp.enums.ScreenOrientation;
import com.privilin.hmcp.listeners.PlayerListener;
import com.privilin.hmcp.listeners.OnUpdataGameUIDListener;
import com.privilin.hmcp.utils.StatusCallbackUtil;
import com.privilin.hmcp.widgets.beans.VirtualOperateType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HmcpVideoView extends BaseVideoView {

    public static final int STATUS_NETWORK_ERROR = 6;

    private PlayerListener playerListener;
    private Context attachContext;
    private Object userInfo;
    private String configInfo;
    private IntentExtraData extraData;
    private ScreenOrientation screenOrientation = ScreenOrientation.LANDSCAPE;
    private VirtualOperateType virtualDeviceType = VirtualOperateType.NONE;
    private final VideoDelayInfo delayInfo = new VideoDelayInfo();
    private final List<ResolutionInfo> resolutionList = new ArrayList<>();
    private ResolutionInfo curResolution;

    public HmcpVideoView(Context context) {
        super(context);
        attachContext = context;
    }

    public HmcpVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachContext = context;
    }

    public void setHmcpPlayerListener(PlayerListener listener) {
        this.playerListener = listener;
    }

    public void setAttachContext(Context context) {
        this.attachContext = context;
    }

    public void setUserInfo(Object userInfo) {
        this.userInfo = userInfo;
    }

    public void setConfigInfo(String configInfo) {
        this.configInfo = configInfo;
    }

    public void setExtraData(IntentExtraData extraData) {
        this.extraData = extraData;
    }

    public void setScreenOrientation(ScreenOrientation orientation) {
        this.screenOrientation = orientation;
    }

    public ScreenOrientation getScreenOrientation() {
        return screenOrientation;
    }

    public void setVirtualDeviceType(VirtualOperateType type) {
        this.virtualDeviceType = type;
    }

    public void play() {
        play(null);
    }

    public void play(Bundle bundle) {
        if (playerListener == null) return;
        try {
            JSONObject status = new JSONObject();
            status.put(StatusCallbackUtil.STATUS, STATUS_NETWORK_ERROR);
            status.put(StatusCallbackUtil.DATA, "cloud play service unavailable");
            playerListener.HmcpPlayerStatusCallback(status.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void startStreaming() {
    }

    public void entryQueue() {
    }

    public void exitQueue() {
    }

    public void reconnection() {
        play(null);
    }

    public void release() {
    }

    public void updateGameUID(Bundle bundle, OnUpdataGameUIDListener listener) {
        if (listener != null) {
            listener.fail("cloud play service unavailable");
        }
    }

    public void handlePermissionResult(String permission, boolean granted) {
    }

    public VideoDelayInfo getClockDiffVideoLatencyInfo() {
        return delayInfo;
    }

    public List<ResolutionInfo> getResolutionList() {
        return resolutionList;
    }

    public ResolutionInfo getCurResolution() {
        return curResolution;
    }

    public void onSwitchResolution(int level, ResolutionInfo info, int cloudId) {
        curResolution = info;
    }

    public void startRecord() {
    }

    public void resetInputTimer() {
    }

    public void onStart() {
    }

    public void onRestart(int time) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        playerListener = null;
        attachContext = null;
    }

    public void startPlay() {
        play(null);
    }

    public void switchKeyboard(boolean show) {
    }
}
