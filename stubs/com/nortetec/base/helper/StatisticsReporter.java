// Stands in for the cloud phone SDK's statistics reporter (com.nortetec): keeps its settings and sends nothing.
package com.nortetec.base.helper;

public class StatisticsReporter {

    private static String reportUrl;
    private static String callType;
    private static long playStartMark;

    public static void setReportUrl(String url) {
        reportUrl = url;
    }

    public static void setCallType(String type) {
        callType = type;
    }

    public static void markPlayStart() {
        playStartMark = System.currentTimeMillis();
    }

    public static void reportError(int code, String message) {
    }

    public static void reportEvent(String event) {
    }

    public static void reportProtocolError(int code, int protocol) {
    }
}
