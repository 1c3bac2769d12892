// Stands in for the cloud phone SDK's report tracker: sends nothing (com.nortetec).
package com.nortetec.base.report;

public class ReportTracker {
    public static void track(String text) {
    }
}
