// Stands in for the cloud phone SDK's session statistics record (com.nortetec).
package com.nortetec.base.helper;

public class StatisticsData {
    private static String serverToken;
    private static String tokenSuffix;
    private static long playEndTime;
    private static int connectCount;
    private static long reconnectSuccessTime;
    private static long playStartTime;
    private static long reconnectStartTime;
    private static String clientToken;
    private static int appId;
    private static long firstFrameTime;

    public static void setServerToken(String serverToken) {
        StatisticsData.serverToken = serverToken;
    }

    public static void setTokenSuffix(String tokenSuffix) {
        StatisticsData.tokenSuffix = tokenSuffix;
    }

    public static void setPlayEndTime(long playEndTime) {
        StatisticsData.playEndTime = playEndTime;
    }

    public static long getFirstFrameTime() {
        return firstFrameTime;
    }

    public static void setFirstFrameTime(long firstFrameTime) {
        StatisticsData.firstFrameTime = firstFrameTime;
    }

    public static void setConnectCount(int connectCount) {
        StatisticsData.connectCount = connectCount;
    }

    public static void setReconnectSuccessTime(long reconnectSuccessTime) {
        StatisticsData.reconnectSuccessTime = reconnectSuccessTime;
    }

    public static void setPlayStartTime(long playStartTime) {
        StatisticsData.playStartTime = playStartTime;
    }

    public static void setReconnectStartTime(long reconnectStartTime) {
        StatisticsData.reconnectStartTime = reconnectStartTime;
    }

    public static void setClientToken(String clientToken) {
        StatisticsData.clientToken = clientToken;
    }

    public static void setAppId(int appId) {
        StatisticsData.appId = appId;
    }
}
