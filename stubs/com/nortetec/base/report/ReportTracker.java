// Stands in for the cloud phone SDK's report tracker (com.nortetec): records nothing.
package com.nortetec.base.report;

public class ReportTracker {
    public static void track(String event) {
    }
}
