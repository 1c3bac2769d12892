// Stands in for the cloud phone SDK's report sender (com.nortetec): sends nothing.
package com.nortetec.base.report;

public class ReportSender {
    public static void send(ReportMessage message) {
    }
}
