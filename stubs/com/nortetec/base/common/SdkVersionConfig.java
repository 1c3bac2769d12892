// Stands in for the cloud phone SDK's version record (com.nortetec).
package com.nortetec.base.common;

public class SdkVersionConfig {
    public static void setVersionName(String text) {
    }

    public static void setVersionCode(int value) {
    }
}
