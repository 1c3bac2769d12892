// Stands in for the cloud phone SDK's statistics uploader: sends nothing (com.nortetec).
package com.nortetec.base.stats;

public class StatsReporter {
    public static void upload(String text) {
    }

    public static void report(int value) {
    }

    public static void reportWithMessage(int value, String text) {
    }
}
