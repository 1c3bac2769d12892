// Stands in for the cloud phone SDK's statistics reporter: sends nothing (com.nortetec).
package com.nortetec.base.helper;

public class StatisticsReporter {
    public static void reportError(int value, String text) {
    }

    public static void reportEvent(String text) {
    }

    public static void reportProtocolError(int value, int value2) {
    }

    public static void markPlayStart() {
    }

    public static void setReportUrl(String text) {
    }

    public static void setCallType(Object object) {
    }

    public static void setCallType(String text) {
    }
}
