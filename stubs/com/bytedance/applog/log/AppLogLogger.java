// Stands in for the AppLog analytics SDK's log switch (com.bytedance.applog).
package com.bytedance.applog.log;

public class AppLogLogger {

    private static volatile boolean enabled;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
