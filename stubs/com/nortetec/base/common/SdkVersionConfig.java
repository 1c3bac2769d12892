// Stands in for the cloud phone SDK's version record (com.nortetec).
package com.nortetec.base.common;

public class SdkVersionConfig {
    private static String versionName;
    private static int versionCode;

    public static void setVersionName(String versionName) {
        SdkVersionConfig.versionName = versionName;
    }

    public static void setVersionCode(int versionCode) {
        SdkVersionConfig.versionCode = versionCode;
    }
}
