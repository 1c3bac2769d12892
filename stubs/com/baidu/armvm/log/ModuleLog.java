// Stands in for the cloud phone SDK's per-module logger (com.baidu.armvm).
package com.baidu.armvm.log;

import android.util.Log;

public class ModuleLog {
    public static void log(String module, String msg) {
        Log.d(module, String.valueOf(msg));
    }
}
