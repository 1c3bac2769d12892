/*
 * Lazily created, process-wide holder of one main-looper Handler, so work from any thread can be
 * queued onto the main thread.
 */
package com.a3733.lib_hmycloud.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerTool {

    private static volatile HandlerTool instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Double-checked locking on the volatile field means concurrent first calls build only one
     * instance.
     */
    public static HandlerTool instance() {
        if (instance == null) {
            synchronized (HandlerTool.class) {
                if (instance == null) {
                    instance = new HandlerTool();
                }
            }
        }
        return instance;
    }

    public boolean post(Runnable runnable) {
        // Returns false when the queue cannot take the runnable, such as when its looper is
        // quitting.
        return handler.post(runnable);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }

}
