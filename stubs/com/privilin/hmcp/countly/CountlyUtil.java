// Stands in for the cloud-play SDK's (com.privilin.hmcp) event statistics: records nothing.
package com.privilin.hmcp.countly;

public class CountlyUtil {
    public static void recordEvent(String eventId, String data) {
    }
}
