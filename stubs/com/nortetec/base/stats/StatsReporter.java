// Stands in for the cloud phone SDK's statistics uploader (com.nortetec): sends nothing.
package com.nortetec.base.stats;

public class StatsReporter {

    public static void report(int code) {
    }

    public static void reportWithMessage(int code, String message) {
    }

    public static void upload(String type) {
    }
}
