// Stands in for the cloud-play SDK's (com.privilin.hmcp) streaming video view: play runs a session through the statuses the app handles (1 started; 7, then 13 for each place as the queue moves up every few seconds, and 16 at its front, when queued; 102 connected; 3 when released) on a plain view with no picture; nothing is streamed and no input is sent.
package com.privilin.hmcp.widgets;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
    public static final int STATUS_START = 1;
    public static final int STATUS_STOP = 3;
    public static final int STATUS_ENTER_QUEUE = 7;
    public static final int STATUS_QUEUING = 13;
    public static final int STATUS_QUEUE_SUCCESS = 16;
    public static final int STATUS_CONNECTED = 102;
    public static final String SCENE_WAIT_STREAMING = "waitStreamingConfirm";
    /** Seconds a queued player is told to wait for each player ahead. */
    public static final int SECONDS_PER_PLAYER = 60;
    /** How long the stand-in's queue takes to move up one place. */
    public static final long STEP_MILLIS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The running session's play options (the app's "priority" above 0 asks for a queue); null when none runs. */
    private Bundle session;
    private boolean queued;

    private PlayerListener playerListener;
    private Context attachContext;
    private Object userInfo;
    private String configInfo;
    private IntentExtraData extraData;
    private ScreenOrientation screenOrientation = ScreenOrientation.LANDSCAPE;
    private VirtualOperateType virtualDeviceType = VirtualOperateType.NONE;
    private final VideoDelayInfo delayInfo = new VideoDelayInfo();
    /** The levels a session offers, lowest first; the middle one is in use at the start. */
    private final List<ResolutionInfo> resolutionList = resolutions("标清", "高清", "超清");
    private ResolutionInfo curResolution = resolutionList.get(1);

    public HmcpVideoView(Context context) {
        super(context);
        attachContext = context;
    }

    public HmcpVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachContext = context;
    }

    private static List<ResolutionInfo> resolutions(String... names) {
        List<ResolutionInfo> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            ResolutionInfo info = new ResolutionInfo();
            info.id = String.valueOf(i + 1);
            info.name = names[i];
            list.add(info);
        }
        return list;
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

    /** Goes on with the running session: into the queue when its options ask for one, else on to the wait for streaming. */
    public void play() {
        if (session == null) {
            play(null);
        } else if (!queued && session.getInt("priority") > 0) {
            report(STATUS_ENTER_QUEUE, "");
        } else {
            handler.post(() -> {
                if (playerListener != null) playerListener.onSceneParsed(SCENE_WAIT_STREAMING);
            });
        }
    }

    /** Starts a session with these options: status 1 first, as the service does. */
    public void play(Bundle bundle) {
        handler.removeCallbacksAndMessages(null);
        session = bundle == null ? new Bundle() : bundle;
        queued = false;
        report(STATUS_START, "");
    }

    public void startStreaming() {
        if (session != null) {
            report(STATUS_CONNECTED, "");
        }
    }

    /** Enters the queue behind the players of its channel (extra data "queue" + priority, else the priority); it moves up one place each STEP_MILLIS. */
    public void entryQueue() {
        if (session == null) return;
        String ahead = extraData == null ? null : extraData.getStringExtra().get("queue" + session.getInt("priority"));
        advance(ahead == null ? session.getInt("priority") : Integer.parseInt(ahead));
    }

    /** Tells the position, then moves up after a step; at the front, success and the wait for streaming. */
    private void advance(int index) {
        if (index <= 0) {
            queued = true;
            report(STATUS_QUEUE_SUCCESS, "");
            handler.post(this::play);
            return;
        }
        try {
            JSONObject queue = new JSONObject();
            queue.put("index", index);
            queue.put("time", index * SECONDS_PER_PLAYER);
            report(STATUS_QUEUING, queue.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.postDelayed(() -> advance(index - 1), STEP_MILLIS);
    }

    public void exitQueue() {
        handler.removeCallbacksAndMessages(null);
    }

    public void reconnection() {
        play(session);
    }

    /** Ends the session; the stop status is told at once, while the app still holds this view. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (session == null) return;
        session = null;
        if (playerListener != null) {
            playerListener.HmcpPlayerStatusCallback(status(STATUS_STOP, ""));
        }
    }

    private void report(int code, String data) {
        String json = status(code, data);
        handler.post(() -> {
            if (playerListener != null) playerListener.HmcpPlayerStatusCallback(json);
        });
    }

    private static String status(int code, String data) {
        try {
            JSONObject status = new JSONObject();
            status.put(StatusCallbackUtil.STATUS, code);
            status.put(StatusCallbackUtil.DATA, data);
            return status.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void updateGameUID(Bundle bundle, OnUpdataGameUIDListener listener) {
        if (listener != null) {
            listener.success(session != null);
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
        play(session);
    }

    public void switchKeyboard(boolean show) {
    }
}
