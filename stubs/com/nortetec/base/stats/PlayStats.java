// Stands in for the cloud phone SDK's playback statistics record (com.nortetec).
package com.nortetec.base.stats;

public class PlayStats {
    public static int getReconnectCount() {
        return 0;
    }

    public static void setReconnectedTime(long time) {
    }

    public static void setReconnectState(int value) {
    }

    public static void setReconnectStartTime(long time) {
    }

    public static void setReconnectCount(int value) {
    }

    public static void setDisconnectTime(long time) {
    }

    public static void setBitrate(int value) {
    }

    public static void setFps(int value) {
    }

    public static void setVideoQuality(int value) {
    }

    public static void setVideoWidth(int value) {
    }

    public static void setVideoHeight(int value) {
    }

    public static void setLoginInfo(String text, String text2, String text3, int value, int value2, int value3) {
    }

    public static int getSdkVersion() {
        return 0;
    }

    public static int getClientInfo() {
        return 0;
    }

    public static void setResolution(String text) {
    }

    public static int getReconnectStartTime() {
        return 0;
    }
}
