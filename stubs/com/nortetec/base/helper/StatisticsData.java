// Stands in for the cloud phone SDK's session statistics record (com.nortetec).
package com.nortetec.base.helper;

public class StatisticsData {
    public static void setServerToken(String text) {
    }

    public static void setTokenSuffix(String text) {
    }

    public static void setPlayEndTime(long time) {
    }

    public static int getFirstFrameTime() {
        return 0;
    }

    public static void setConnectCount(int value) {
    }

    public static void setReconnectSuccessTime(long time) {
    }

    public static void setPlayStartTime(long time) {
    }

    public static void setReconnectStartTime(long time) {
    }

    public static void setClientToken(String text) {
    }

    public static void setAppId(int value) {
    }
}
