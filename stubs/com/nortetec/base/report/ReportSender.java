// Stands in for the cloud phone SDK's report sender: sends nothing (com.nortetec).
package com.nortetec.base.report;

public class ReportSender {
}
