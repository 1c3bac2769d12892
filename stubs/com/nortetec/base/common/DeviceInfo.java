// Stands in for the cloud phone SDK's device facts (com.nortetec).
package com.nortetec.base.common;

public class DeviceInfo {
    public static String getKernelVersion() {
        String version = System.getProperty("os.version");
        return version == null ? "" : version;
    }
}
