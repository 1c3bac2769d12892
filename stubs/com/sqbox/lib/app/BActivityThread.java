// Stands in for the app sandbox's process state (com.sqbox.lib): no sandboxed app runs here, so it names none.
package com.sqbox.lib.app;

public class BActivityThread {

    public static String getAppPackageName() {
        return "";
    }

    public static int getUserId() {
        return 0;
    }
}
