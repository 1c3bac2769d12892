// Stands in for the cloud phone SDK's report message (com.nortetec).
package com.nortetec.base.report;

public class ReportMessage {
    public static void obtain(int value) {
    }
}
