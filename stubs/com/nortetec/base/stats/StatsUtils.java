// Stands in for the cloud phone SDK's statistics helpers (com.nortetec).
package com.nortetec.base.stats;

public class StatsUtils {
    public static void setReconnecting(boolean enable) {
    }

    public static void parseTransportMode(String text) {
    }

    public static boolean isValidVideoQuality(int value) {
        return false;
    }
}
