// Stands in for the cloud phone SDK's statistics helpers (com.nortetec).
package com.nortetec.base.stats;

import org.json.JSONObject;

public class StatsUtils {

    private static volatile boolean reconnecting;

    public static void setReconnecting(boolean value) {
        reconnecting = value;
    }

    public static boolean isReconnecting() {
        return reconnecting;
    }

    /**
     * Reads "transportMode" from a play info JSON; "" when absent or unreadable.
     */
    public static String parseTransportMode(String playInfo) {
        try {
            return new JSONObject(playInfo).optString("transportMode", "");
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isValidVideoQuality(int quality) {
        return quality >= 1 && quality <= 5;
    }
}
