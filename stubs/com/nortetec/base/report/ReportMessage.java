// Stands in for the cloud phone SDK's report message (com.nortetec).
package com.nortetec.base.report;

public class ReportMessage {

    public final int type;
    public final long time;

    private ReportMessage(int type) {
        this.type = type;
        this.time = System.currentTimeMillis();
    }

    public static ReportMessage obtain(int type) {
        return new ReportMessage(type);
    }
}
