// Stands in for the cloud phone SDK's playback statistics record (com.nortetec): keeps the figures; nothing is uploaded.
package com.nortetec.base.stats;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayStats {

    public static final String SDK_VERSION = "2.20.1";

    private static int reconnectCount;
    private static int reconnectState;
    private static long reconnectStartTime;
    private static long reconnectedTime;
    private static long disconnectTime;
    private static int bitrate;
    private static int fps;
    private static int videoWidth;
    private static int videoHeight;
    private static int videoQuality;
    private static String resolution;
    private static String transportMode;
    private static String padCode;
    private static String sessionId;
    private static String controlIp;
    private static int controlPort;
    private static int userId;
    private static int netMode;

    public static int getReconnectCount() {
        return reconnectCount;
    }

    public static void setReconnectCount(int count) {
        reconnectCount = count;
    }

    public static void setReconnectState(int state) {
        reconnectState = state;
    }

    public static long getReconnectStartTime() {
        return reconnectStartTime;
    }

    public static void setReconnectStartTime(long time) {
        reconnectStartTime = time;
    }

    public static void setReconnectedTime(long time) {
        reconnectedTime = time;
    }

    public static void setDisconnectTime(long time) {
        disconnectTime = time;
    }

    public static void setBitrate(int value) {
        bitrate = value;
    }

    public static void setFps(int value) {
        fps = value;
    }

    public static void setVideoWidth(int value) {
        videoWidth = value;
    }

    public static void setVideoQuality(int value) {
        videoQuality = value;
    }

    public static void setVideoHeight(int value) {
        videoHeight = value;
    }

    public static void setResolution(String value) {
        resolution = value;
    }

    public static void setTransportMode(String mode) {
        transportMode = mode;
    }

    public static void setLoginInfo(String padCode, String sessionId, String controlIp, int controlPort, int userId, int netMode) {
        PlayStats.padCode = padCode;
        PlayStats.sessionId = sessionId;
        PlayStats.controlIp = controlIp;
        PlayStats.controlPort = controlPort;
        PlayStats.userId = userId;
        PlayStats.netMode = netMode;
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static JSONObject getClientInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("padCode", padCode);
            json.put("sessionId", sessionId);
            json.put("userId", userId);
            json.put("netMode", netMode);
            json.put("transportMode", transportMode);
            json.put("resolution", resolution);
            json.put("videoQuality", videoQuality);
            json.put("bitrate", bitrate);
            json.put("fps", fps);
            json.put("reconnectCount", reconnectCount);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
